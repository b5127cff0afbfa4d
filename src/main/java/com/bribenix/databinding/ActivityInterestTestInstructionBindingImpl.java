/*
 * Connects the instruction layout's views to the fields of its base binding and forwards the two
 * buttons' clicks to the view model. The constructor resolves the views into slots, creates one
 * click listener per button carrying source id 1 or 2, and requests a full rebind. executeBindings
 * then attaches those listeners, and _internalCallbackOnClick routes each click by its id.
 * mDirtyFlags is the only changing state and is always read or written under the instance lock.
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.interesttest.InterestTestInstructionViewModel;

/**
 * Binds activity_interest_test_instruction to InterestTestInstructionViewModel: the start button
 * calls onStartExamClick and the cancel button onCancelClick. The view model is read when a button
 * is clicked, so a new one needs no rebind. Flag bits: 0x1 view model replaced, 0x2 full rebind.
 */
public class ActivityInterestTestInstructionBindingImpl extends ActivityInterestTestInstructionBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by tag;
     * slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are the two buttons, found by their binding tags.
        sViewsWithIds.put(R.id.chkInstruction, 3);
        sViewsWithIds.put(R.id.llContainer, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvInstruction, 6);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Both listeners are created once per binding and reused; each carries its source id, so one
     * callback method serves both buttons.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityInterestTestInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at 0, the buttons at 1 and 2, and the four
        // id-mapped views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityInterestTestInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange never marks anything
        // dirty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnCancle.setTag(null);
        this.btnStartExam.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Marks the root so the binding can be found again from its view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 must match the cases in _internalCallbackOnClick, or the click is
        // dropped.
        mCallback10 = new com.bribenix.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x2 and asks for a rebind, so the listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1, which loses nothing, as
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((InterestTestInstructionViewModel) variable);
            return true;
        }
        // Any other variable id is not part of this layout; false reports that it was not set.
        return false;
    }

    @Override
    public void setViewModel(@Nullable InterestTestInstructionViewModel ViewModel) {
        // The click callback reads mViewModel when it fires, so the new view model takes effect at
        // once; the 0x1 flag changes no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while bindings run is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners are installed once, on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnStartExam.setOnClickListener(mCallback9);
            this.btnCancle.setOnClickListener(mCallback10);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model the click is ignored.
        InterestTestInstructionViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Source 1 comes from mCallback9 on the start button and 2 from mCallback10 on cancel; any
        // other id does nothing.
        switch(sourceId) {
            case 1:
                viewModel.onStartExamClick();
                break;
            case 2:
                viewModel.onCancelClick();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
