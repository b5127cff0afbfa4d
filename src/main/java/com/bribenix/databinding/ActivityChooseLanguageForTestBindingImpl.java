/*
 * Keeps the text of btnSetLang and tvHead in two-way sync with the ObservableField<String> values
 * buttonSetLang and heading on ChooseLanguageActivityViewModel, and routes taps on btnSetLang to
 * onSetLanguageClick. Three observables are watched as local fields: 0 is heading, 1 is
 * buttonSetLang and 2 is the view model, with dirty bits 0x1, 0x2 and 0x4, while 0x8 means rebind
 * everything. executeBindings re-reads only the fields whose bits are set and pushes their text
 * into the views. On a full rebind it also attaches the click listener and both text watchers,
 * which send edited text back through the two InverseBindingListener fields.
 */
package com.bribenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.chooseexamlanguage.ChooseLanguageActivityViewModel;

public class ActivityChooseLanguageForTestBindingImpl extends ActivityChooseLanguageForTestBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Sends the id-only views to slots 3 to 8, while slots 0 to 2 are the root, tvHead and
        // btnSetLang, which carry bindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ivLangChoice, 4);
        sViewsWithIds.put(R.id.rgTestLang, 5);
        sViewsWithIds.put(R.id.rdoGujarati, 6);
        sViewsWithIds.put(R.id.rdoHindi, 7);
        sViewsWithIds.put(R.id.rdoEnglish, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener btnSetLangandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after btnSetLang's text changes and copies that text into viewModel.buttonSetLang;
        // it does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.buttonSetLang.get()
            //         is viewModel.buttonSetLang.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(btnSetLang);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.buttonSetLang
            android.databinding.ObservableField<java.lang.String> viewModelButtonSetLang = null;
            // viewModel.buttonSetLang != null
            boolean viewModelButtonSetLangJavaLangObjectNull = false;
            // viewModel
            com.bribenix.activities.chooseexamlanguage.ChooseLanguageActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelButtonSetLang = viewModel.buttonSetLang;

                viewModelButtonSetLangJavaLangObjectNull = (viewModelButtonSetLang) != (null);
                if (viewModelButtonSetLangJavaLangObjectNull) {




                    // When the stored value changes, the field notifies
                    // onChangeViewModelButtonSetLang, which sets bit 0x2 so the next pass writes
                    // the same text back to the button.
                    viewModelButtonSetLang.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvHeadandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the listener above for tvHead, whose text flows into viewModel.heading and is
        // skipped when either of them is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.heading.get()
            //         is viewModel.heading.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvHead);
            // localize variables for thread safety
            // viewModel.heading != null
            boolean viewModelHeadingJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.heading
            android.databinding.ObservableField<java.lang.String> viewModelHeading = null;
            // viewModel
            com.bribenix.activities.chooseexamlanguage.ChooseLanguageActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeading = viewModel.heading;

                viewModelHeadingJavaLangObjectNull = (viewModelHeading) != (null);
                if (viewModelHeadingJavaLangObjectNull) {




                    viewModelHeading.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChooseLanguageForTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0 to 2 for the bound views and 3 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChooseLanguageForTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields (heading, buttonSetLang and the view model at indices 0, 1 and
        // 2). Each cast pins an array slot to a view type, so for example bindings[1] must be
        // tvHead.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[5]
                , (android.support.v7.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.btnSetLang.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Without this first pass no click listener or text watcher would be installed and neither
        // text would be shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xe and the 0xd masks in executeBindings, so every
                // step runs, and the assignment also clears the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so the caller can tell that this
        // layout does not use the variable.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ChooseLanguageActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseLanguageActivityViewModel ViewModel) {
        // Local field 2 follows the view model itself; the two text fields are registered later,
        // in executeBindings, once the view model's fields can be read.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which observable fired and matches the updateRegistration calls:
        // 0 is heading, 1 is buttonSetLang and 2 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeading((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonSetLang((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ChooseLanguageActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, this accepts only fieldId 0 and ORs in its own bit; any other
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelHeading(android.databinding.ObservableField<java.lang.String> ViewModelHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonSetLang(android.databinding.ObservableField<java.lang.String> ViewModelButtonSetLang, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChooseLanguageActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so changes that arrive mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadingGet = null;
        java.lang.String viewModelButtonSetLangGet = null;
        ChooseLanguageActivityViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelButtonSetLang = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeading = null;

        // 0xe is 0x2|0x4|0x8, so the button text is re-read when buttonSetLang, the view model or
        // everything changed. For example, a heading-only change gives dirtyFlags 0x1, 0x1 & 0xe
        // is 0, and this block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonSetLang
                    viewModelButtonSetLang = viewModel.buttonSetLang;
                }
                // Re-points local field 1 at the buttonSetLang that was just read, or at null when
                // there is no view model, so that later set calls on it reach onFieldChange.
                updateRegistration(1, viewModelButtonSetLang);


                // If the view model or its field is missing, viewModelButtonSetLangGet stays null
                // and that null is what gets passed to setText.
                if (viewModelButtonSetLang != null) {
                    // read viewModel.buttonSetLang.get()
                    viewModelButtonSetLangGet = viewModelButtonSetLang.get();
                }
        }
        // 0xd is 0x1|0x4|0x8, the heading counterpart of the mask above, so a change to
        // buttonSetLang alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.heading;
                }
                updateRegistration(0, viewModelHeading);


                if (viewModelHeading != null) {
                    // read viewModel.heading.get()
                    viewModelHeadingGet = viewModelHeading.get();
                }
        }
        // Uses the same mask as the read above, so the button text is written only in a pass that
        // has just re-read it.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSetLang, viewModelButtonSetLangGet);
        }
        // Only a full rebind installs the click listener and the watchers, and they read
        // mViewModel when they fire, so swapping the view model does not require reinstalling
        // them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSetLang.setOnClickListener(mCallback11);
            // The before, on and after text hooks are all null, so the only work the watcher does
            // is call the inverse listener, which copies the new text back into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnSetLang, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnSetLangandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHead, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHeadandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHead, viewModelHeadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChooseLanguageActivityViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback11, with id 1, is the only callback; while
        // mViewModel is null the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSetLanguageClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
