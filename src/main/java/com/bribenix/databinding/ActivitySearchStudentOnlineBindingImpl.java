/*
 * Wires the search-student screen to its view model in both directions. The EditText shows
 * viewModel.searchStudentString and writes user edits back into it, while the two buttons forward
 * clicks to onSearchStudentOnlineClick and onExamModeOfflineClick. setViewModel, invalidateAll and
 * the observer callbacks that arrive through onFieldChange each record a change as a bit in
 * mDirtyFlags under the object lock, then call requestRebind. executeBindings later takes and
 * clears those bits and pushes only what they cover to the views. Click and text callbacks read
 * mViewModel at event time and do nothing while it is null.
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;

public class ActivitySearchStudentOnlineBindingImpl extends ActivitySearchStudentOnlineBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 12-entry bindings array that mapBindings fills. Slots 4 to
        // 11 are views found by id, while 0 to 3 are the root and the three views with
        // expressions, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rlInstructionBox, 5);
        sViewsWithIds.put(R.id.tvlblHeading, 6);
        sViewsWithIds.put(R.id.tvSearchInstr, 7);
        sViewsWithIds.put(R.id.rlSearchBox, 8);
        sViewsWithIds.put(R.id.tvHeader, 9);
        sViewsWithIds.put(R.id.tvlblSearchStudent, 10);
        sViewsWithIds.put(R.id.tlSearchSmagraId, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The click callbacks carry source ids 2 and 1, and _internalCallbackOnClick switches on that
     * id. The id given when each callback is created must therefore match the button it is
     * attached to in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchStudentOnlineandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes once the watcher is installed, and copies the
        // current text into viewModel.searchStudentString. If either the model or the field is
        // null the text is dropped, so text typed before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchStudentString.get()
            //         is viewModel.searchStudentString.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchStudentOnline);
            // localize variables for thread safety
            // viewModel.searchStudentString
            ObservableField<java.lang.String> viewModelSearchStudentString = null;
            // viewModel
            com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchStudentString != null
                boolean viewModelSearchStudentStringJavaLangObjectNull = false;

                viewModelSearchStudentString = viewModel.searchStudentString;

                viewModelSearchStudentStringJavaLangObjectNull = (viewModelSearchStudentString) != (null);
                if (viewModelSearchStudentStringJavaLangObjectNull) {
                    // Setting the field notifies its observers, which comes back through
                    // onFieldChange slot 0 and schedules another rebind.
                    viewModelSearchStudentString.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySearchStudentOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering the indices 0 to 11 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private  ActivitySearchStudentOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Two local fields: slot 0 observes searchStudentString and slot 1 observes the view
            // model itself. These are the localFieldId values that onFieldChange switches on.
            super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding markers that mapBindings used to find these views, so later tag
        // lookups on them see null.
        this.btChangeExamMode.setTag(null);
        this.btSearchStudent.setTag(null);
        this.etSearchStudentOnline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback15 = new com.bribenix.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only flag 0x4, which is the only case in which the click
        // listeners and the text watcher get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, which also replaces the all-ones
                // starting value. 0x4 already implies a full refresh, because executeBindings' 0x7
                // mask covers it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings still has work left, including the all-ones
            // value that exists before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, telling the caller that this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel ViewModel) {
        // Points slot 1's observer at the new model and drops the old one; passing null only
        // unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read searchStudentString from the new
            // model without reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. A true return means the
        // views need a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchStudentString((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchStudentString(ObservableField<java.lang.String> ViewModelSearchStudentString, int fieldId) {
        // fieldId 0 is the id sent when the whole observable reports a change, which is what
        // ObservableField.set produces. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel ViewModel, int fieldId) {
        // Only a whole-object change on the model re-reads the field. A notifyPropertyChanged for
        // a single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, then works without it. A change that arrives
        // during the pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchStudentStringGet = null;
        com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelSearchStudentString = null;

        // Example: after setViewModel alone the flags are 0x2, so this block and the setText below
        // run while the 0x4 listener block is skipped. On the first pass the flags are 0x4, and
        // all three blocks run.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchStudentString
                    viewModelSearchStudentString = viewModel.searchStudentString;
                }
                // Runs even when the field is null, so the observer lets go of a field that the
                // current model no longer exposes.
                updateRegistration(0, viewModelSearchStudentString);

                if (viewModelSearchStudentString != null) {
                    // read viewModel.searchStudentString.get()
                    viewModelSearchStudentStringGet = viewModelSearchStudentString.get();
                }
        }
        // The listeners depend on no model value, so they are attached only on a full
        // invalidation, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btChangeExamMode.setOnClickListener(mCallback15);
            this.btSearchStudent.setOnClickListener(mCallback14);
            TextViewBindingAdapter.setTextWatcher(this.etSearchStudentOnline, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchStudentOnlineandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setText leaves the view untouched when the text already matches, which stops the
            // text watcher from writing the same value back in a loop.
            TextViewBindingAdapter.setText(this.etSearchStudentOnline, viewModelSearchStudentStringGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel viewModel = mViewModel;

        // sourceId is the id given to each OnClickListener in the constructor: 2 for the exam-mode
        // button and 1 for the search button.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onExamModeOfflineClick();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSearchStudentOnlineClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchStudentString
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
