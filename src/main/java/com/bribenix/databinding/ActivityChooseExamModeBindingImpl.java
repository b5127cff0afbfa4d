/*
 * Wires four click callbacks onto the exam-mode views and routes each click to the current
 * ChooseExamModeActivityViewModel. The constructor maps the layout's views into a 12-slot array,
 * hands them to the base class and clears the tags on the bound views. It then creates callbacks
 * with ids 1 to 4 and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings attaches the listeners for that bit, and clicks then land in
 * _internalCallbackOnClick, which reads mViewModel at click time. Each method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package com.bribenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivityViewModel;

/**
 * Acts as the Listener for every callback OnClickListener it creates; each one reports back with
 * the source id it was built with.
 */
public class ActivityChooseExamModeBindingImpl extends ActivityChooseExamModeBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the id-only views to slots 5 to 11 of the bindings array, while slots 0 to 4 hold the
     * views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cvOnline, 6);
        sViewsWithIds.put(R.id.tvExamMode1, 7);
        sViewsWithIds.put(R.id.tvlblDetailsnst1, 8);
        sViewsWithIds.put(R.id.llDevider, 9);
        sViewsWithIds.put(R.id.tvExamMode2, 10);
        sViewsWithIds.put(R.id.tvlblDetailsnst2, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The CardView in slot 1 has no public field, yet it receives mCallback5, so a tap on it does
     * the same as a tap on btnOnlineExam.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityChooseExamModeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: indices 0 to 4 for the bound views plus the seven mapped ids at 5
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityChooseExamModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observed local field, slot 0, which holds the view model. Each cast
        // pins an array index to a view type, so for example bindings[6] must be the
        // RelativeLayout cvOnline.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[2]
                , (android.support.v7.widget.CardView) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.support.v7.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
        );
        this.btnOfflineExam.setTag(null);
        this.btnOnlineExam.setTag(null);
        this.cvOffline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.bribenix.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.bribenix.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.bribenix.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Without this first invalidation no listener would be attached and none of the four views
        // would respond to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by 0x2, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than the view model's, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ChooseExamModeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseExamModeActivityViewModel ViewModel) {
        // Points local field 0 at the new view model so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property learn of the swap, and then
        // requests a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChooseExamModeActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0; any other property id returns false and leaves the flags alone.
     * The 0x1 bit it sets marks the binding dirty, but executeBindings ignores that bit because
     * the handlers read mViewModel when clicked.
     */
    private boolean onChangeViewModel(ChooseExamModeActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during this pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseExamModeActivityViewModel viewModel = mViewModel;
        // Only 0x2 attaches the listeners. For example, a view model swap leaves dirtyFlags at
        // 0x1, 0x1 & 0x2 is 0, and the listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOfflineExam.setOnClickListener(mCallback8);
            this.btnOnlineExam.setOnClickListener(mCallback6);
            this.cvOffline.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Each branch re-reads mViewModel, so when no view model is set the tap is silently
        // ignored.
        switch(sourceId) {
            // Sources 4 (btnOfflineExam) and 3 (cvOffline) both call onExamModeOfflineClick, and
            // sources 2 (btnOnlineExam) and 1 (mboundView1) both call onExamModeOnlineClick.
            case 4: {
                ChooseExamModeActivityViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExamModeOfflineClick();
                }
                break;
            }
            case 2: {
                ChooseExamModeActivityViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExamModeOnlineClick();
                }
                break;
            }
            case 3: {
                ChooseExamModeActivityViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExamModeOfflineClick();
                }
                break;
            }
            case 1: {
                ChooseExamModeActivityViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExamModeOnlineClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
