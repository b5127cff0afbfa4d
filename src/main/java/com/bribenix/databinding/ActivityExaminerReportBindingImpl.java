/*
 * Binds an ExaminerReportActivityViewModel to the examiner report views. Four observable fields of
 * the view model drive the student status text, the upload button's text and visibility, and the
 * visibility of the warning block and the report list. Each change sets a bit in mDirtyFlags and
 * schedules executeBindings, which snapshots and clears the bits, re-reads only the fields whose
 * bits are set and updates only the matching views. Data also flows back: text watchers on the
 * button and the count label copy their text into the view model, and a click on the button calls
 * onPendingUploadClick.
 */
package com.bribenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel;

public class ActivityExaminerReportBindingImpl extends ActivityExaminerReportBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 5 to 9 of the bindings
     * array; slots 0 to 4 hold the root and the four views that have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.llSelectFilter, 6);
        sViewsWithIds.put(R.id.etSelectType, 7);
        sViewsWithIds.put(R.id.frStatusFrame, 8);
        sViewsWithIds.put(R.id.tvMsg, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated hierarchy once and fills a 10-slot array, one slot per view
     * found by tag or listed in sViewsWithIds; the private constructor then casts these slots into
     * the typed fields.
     */
    public ActivityExaminerReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExaminerReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registration ids 0 to 4: the four view
        // model fields and the view model itself.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnUploadAll.setTag(null);
        this.llWarning.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvReport.setTag(null);
        this.tvStudentCount.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x20 and schedules the first pass; invalidateAll shows why that single bit
        // is enough to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38,
                // 0x3f), so this one bit re-reads every field and updates every view. It is also
                // the only bit that attaches the click listener and the text watchers, so plain
                // assignment loses no work that other bits would have caused.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because the change callbacks and executeBindings read and write mDirtyFlags under
        // the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ExaminerReportActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExaminerReportActivityViewModel ViewModel) {
        // Slot 4 moves the change listener from the old view model to the new one, or drops it
        // when the new one is null, so later whole-object notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four field masks, so the next pass re-reads studentCount,
            // studentStatusCount, buttonUpload and pendingUploadCount from the new object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 studentCount, 1
        // studentStatusCount, 2 buttonUpload, 3 pendingUploadCount, 4 the view model. A true
        // result means the slot's dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudentCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStudentStatusCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonUpload((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPendingUploadCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModel((ExaminerReportActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentCount(android.databinding.ObservableField<Integer> ViewModelStudentCount, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when it is set; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentStatusCount(android.databinding.ObservableField<java.lang.String> ViewModelStudentStatusCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonUpload(android.databinding.ObservableField<java.lang.String> ViewModelButtonUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingUploadCount(android.databinding.ObservableField<Integer> ViewModelPendingUploadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Other property ids of the view model are ignored; only a whole-object change marks 0x10 and
     * so re-reads all four fields.
     */
    private boolean onChangeViewModel(ExaminerReportActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStudentStatusCountGet = null;
        int viewModelPendingUploadCountGetInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelButtonUploadGet = null;
        int viewModelStudentCountInt0ViewGONEViewVISIBLE = 0;
        int viewModelStudentCountInt0ViewVISIBLEViewGONE = 0;
        // Read once into a local, so a setViewModel on another thread cannot switch objects
        // halfway through the pass.
        com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelStudentStatusCount = null;
        android.databinding.ObservableField<Integer> viewModelStudentCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelButtonUpload = null;
        boolean viewModelPendingUploadCountGetInt0 = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelStudentCountGet = 0;
        boolean viewModelStudentCountInt0 = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelPendingUploadCountGet = 0;
        android.databinding.ObservableField<Integer> viewModelPendingUploadCount = null;

        // 0x3f is the union of all six bits; if none is set, no field needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines studentCount (0x1), the view model (0x10) and invalidateAll (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.studentCount
                        viewModelStudentCount = viewModel.studentCount;
                    }
                    // Registered again on every read so the listener follows the current
                    // ObservableField instance; with no view model this passes null and drops the
                    // old listener.
                    updateRegistration(0, viewModelStudentCount);


                    // safeUnbox turns a null field or null value into 0, so a missing count
                    // behaves like zero. For example, a count of 0 makes the warning block VISIBLE
                    // and the report list GONE, while a count of 12 makes the warning GONE and the
                    // list VISIBLE.
                    if ((dirtyFlags & 0x31L) != 0) {
                            // read ViewModel.studentCount.get()
                            androidDatabindingViewDataBindingSafeUnboxViewModelStudentCountGet = android.databinding.ViewDataBinding.safeUnbox(viewModelStudentCount != null ? viewModelStudentCount.get() : null);
                            // read (ViewModel.studentCount.get()) != (0)
                            viewModelStudentCountInt0 = (androidDatabindingViewDataBindingSafeUnboxViewModelStudentCountGet != 0);
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelStudentCountInt0) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read ((ViewModel.studentCount.get()) != (0)) ? (View.GONE) : (View.VISIBLE)
                        viewModelStudentCountInt0ViewGONEViewVISIBLE = ((viewModelStudentCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read ((ViewModel.studentCount.get()) != (0)) ? (View.VISIBLE) : (View.GONE)
                        viewModelStudentCountInt0ViewVISIBLEViewGONE = ((viewModelStudentCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // 0x32 combines studentStatusCount (0x2) with the view model and invalidateAll bits;
            // the text stays null when the view model or the field is missing.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.studentStatusCount
                        viewModelStudentStatusCount = viewModel.studentStatusCount;
                    }
                    updateRegistration(1, viewModelStudentStatusCount);


                    if (viewModelStudentStatusCount != null) {
                        // read viewModel.studentStatusCount.get()
                        viewModelStudentStatusCountGet = viewModelStudentStatusCount.get();
                    }
            }
            // 0x34 combines buttonUpload (0x4) with the same two bits, and the text likewise stays
            // null if either object is missing.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.buttonUpload
                        viewModelButtonUpload = viewModel.buttonUpload;
                    }
                    updateRegistration(2, viewModelButtonUpload);


                    if (viewModelButtonUpload != null) {
                        // read viewModel.buttonUpload.get()
                        viewModelButtonUploadGet = viewModelButtonUpload.get();
                    }
            }
            // 0x38 combines pendingUploadCount (0x8) with the view model and invalidateAll bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingUploadCount
                        viewModelPendingUploadCount = viewModel.pendingUploadCount;
                    }
                    updateRegistration(3, viewModelPendingUploadCount);


                    // A null or zero pending count hides the upload button: 3 pending uploads make
                    // it VISIBLE, and 0 makes it GONE.
                    if ((dirtyFlags & 0x38L) != 0) {
                            // read ViewModel.pendingUploadCount.get()
                            androidDatabindingViewDataBindingSafeUnboxViewModelPendingUploadCountGet = android.databinding.ViewDataBinding.safeUnbox(viewModelPendingUploadCount != null ? viewModelPendingUploadCount.get() : null);
                            // read (ViewModel.pendingUploadCount.get()) != (0)
                            viewModelPendingUploadCountGetInt0 = (androidDatabindingViewDataBindingSafeUnboxViewModelPendingUploadCountGet != 0);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewModelPendingUploadCountGetInt0) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read ((ViewModel.pendingUploadCount.get()) != (0)) ? (View.VISIBLE) : (View.GONE)
                        viewModelPendingUploadCountGetInt0ViewVISIBLEViewGONE = ((viewModelPendingUploadCountGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        }
        // Runs only after invalidateAll, since no other path sets 0x20, so the click listener and
        // the two text watchers are attached once and not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnUploadAll.setOnClickListener(mCallback1);
            // The last argument is the inverse listener, which copies the button's text back into
            // viewModel.buttonUpload whenever that text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnUploadAll, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnUploadAllandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvStudentCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvStudentCountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnUploadAll.setVisibility(viewModelPendingUploadCountGetInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUploadAll, viewModelButtonUploadGet);
        }
        // Both visibilities come from the same test, so exactly one of the warning block and the
        // report list is shown.
        if ((dirtyFlags & 0x31L) != 0) {

            this.llWarning.setVisibility(viewModelStudentCountInt0ViewGONEViewVISIBLE);
            this.rvReport.setVisibility(viewModelStudentCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentCount, viewModelStudentStatusCountGet);
        }
    }
    /**
     * sourceId is not checked because mCallback1, with id 1, is the only callback; if no view
     * model is bound, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPendingUploadClick();
        }
    }
    /**
     * Runs on each text change of btnUploadAll. It reads the current text and sets it into
     * viewModel.buttonUpload, and skips the write if the view model or that field is null. The set
     * then reports a change on slot 2, which marks 0x4 and schedules a pass that writes the text
     * back to the button.
     */
    private android.databinding.InverseBindingListener btnUploadAllandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.buttonUpload.get()
            //         is viewModel.buttonUpload.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(btnUploadAll);
            // localize variables for thread safety
            // viewModel.buttonUpload
            android.databinding.ObservableField<java.lang.String> viewModelButtonUpload = null;
            // viewModel
            com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.buttonUpload != null
            boolean viewModelButtonUploadJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelButtonUpload = viewModel.buttonUpload;

                viewModelButtonUploadJavaLangObjectNull = (viewModelButtonUpload) != (null);
                if (viewModelButtonUploadJavaLangObjectNull) {




                    viewModelButtonUpload.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Works like the button's listener but for tvStudentCount and viewModel.studentStatusCount,
     * whose change marks 0x2.
     */
    private android.databinding.InverseBindingListener tvStudentCountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.studentStatusCount.get()
            //         is viewModel.studentStatusCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvStudentCount);
            // localize variables for thread safety
            // viewModel.studentStatusCount != null
            boolean viewModelStudentStatusCountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.studentStatusCount
            android.databinding.ObservableField<java.lang.String> viewModelStudentStatusCount = null;
            // viewModel
            com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStudentStatusCount = viewModel.studentStatusCount;

                viewModelStudentStatusCountJavaLangObjectNull = (viewModelStudentStatusCount) != (null);
                if (viewModelStudentStatusCountJavaLangObjectNull) {




                    viewModelStudentStatusCount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // bits of the bindings that still have to be executed; all set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
