/*
 * Keeps the views of an examiner report row in step with a student test record. The public
 * constructor locates the row's views, hands them to the parent and schedules a first binding.
 * setModel stores a record and requests a rebind. executeBindings later reads that record and
 * writes the student name, a remark string and the visibility of two upload-status text views. The
 * only shared state is the dirty-flag word, guarded by synchronizing on the binding: bit 0x2 means
 * the model changed and 0x4 means everything must be rebound.
 */
package com.bribenix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;

public class LayoutExaminerReportBindingImpl extends LayoutExaminerReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 8 of the bindings array;
     * slot 0 is the root and slots 1 to 4 are the text views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llStudentRow, 5);
        sViewsWithIds.put(R.id.cv, 6);
        sViewsWithIds.put(R.id.llStudName, 7);
        sViewsWithIds.put(R.id.llInterestTestBlock, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutExaminerReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 given to mapBindings is the size of the bindings array, one slot for each indexed
        // view from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutExaminerReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, the number of observable fields this binding watches, so
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the mapping step used to find these views.
        this.mboundView0.setTag(null);
        this.tvInterestTestNotUploaded.setTag(null);
        this.tvInterestTestRemark.setTag(null);
        this.tvInterestTestUploaded.setTag(null);
        this.tvStudentName.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Comes last, after every view field is assigned, because the pass it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it replaces any pending bits; this is enough
                // because 0x4 alone passes every 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending whenever any dirty bit is set, including the all-ones starting
     * value.
     */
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
        // Returns false for ids other than listener and model, which lets the caller tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1: listener, 3: model
        if (BR.listener == variableId) {
            setListener((com.bribenix.interfaces.callback.OnListItemClickedListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.bribenix.sqliteroom.sqmodels.MSStudentTestData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: no dirty bit is set, and executeBindings never reads it, so no
     * view changes as a result.
     */
    @Override
    public void setListener(@Nullable com.bribenix.interfaces.callback.OnListItemClickedListener Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setModel(@Nullable com.bribenix.sqliteroom.sqmodels.MSStudentTestData Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock before notifying and requesting a rebind, so the pass
            // that follows sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields and so has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock. A setter that runs after this
        // point sets its bit again, and that change is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.bribenix.sqliteroom.sqmodels.MSStudentTestData model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.interestTestComplete
        boolean modelInterestTestCompleteJavaLangBooleanFalse = false;
        // model.studentName
        java.lang.String modelStudentName = null;
        // model.testUploadStatus
        boolean modelTestUploadStatusJavaLangBooleanFalse = false;
        // model.interestTestComplete ? @string/lblTestAttempted : @string/lblTestNotAttempted
        java.lang.String modelInterestTestCompleteTvInterestTestRemashI18nLblTestAttemptedModelInterestT = null;
        // model.testUploadStatus ? View.GONE : View.VISIBLE
        int modelTestUploadStatusViewGoneViewVISIBLE = 0;
        // model.testUploadStatus ? View.VISIBLE : View.GONE
        int modelTestUploadStatusViewVISIBLEViewGONE = 0;

        // Entered when bit 0x2 (model set) or bit 0x4 (full rebind) is present. A null model
        // yields false for both status flags and a null name, so the row shows the not-attempted
        // remark and the not-uploaded view.
        if ((dirtyFlags & 0x6L) != 0) {



                // read model != null
                modelJavaLangObjectNull = (model) != (null);


                // read model != null ? model.interestTestComplete : false
                modelInterestTestCompleteJavaLangBooleanFalse = ((modelJavaLangObjectNull) ? (model.isInterestTestComplete()) : (false));
                // read model != null ? model.testUploadStatus : false
                modelTestUploadStatusJavaLangBooleanFalse = ((modelJavaLangObjectNull) ? (model.isTestUploadStatus()) : (false));
                // read model != null ? model.studentName : null
                modelStudentName = ((modelJavaLangObjectNull) ? (model.getStudentName()) : (null));
            if((dirtyFlags & 0x6L) != 0) {
                if(modelInterestTestCompleteJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelTestUploadStatusJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(!modelTestUploadStatusJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.interestTestComplete ? @string/lblTestAttempted : @string/lblTestNotAttempted
                modelInterestTestCompleteTvInterestTestRemashI18nLblTestAttemptedModelInterestT = ((modelInterestTestCompleteJavaLangBooleanFalse) ? (tvInterestTestRemark.getResources().getString(R.string.lblTestAttempted)) : (tvInterestTestRemark.getResources().getString(R.string.lblTestNotAttempted)));
                // read model.testUploadStatus ? View.GONE : View.VISIBLE
                modelTestUploadStatusViewGoneViewVISIBLE = ((modelTestUploadStatusJavaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
                // read model.testUploadStatus ? View.VISIBLE : View.GONE
                modelTestUploadStatusViewVISIBLEViewGONE = ((modelTestUploadStatusJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }

        // With testUploadStatus true, the not-uploaded view becomes GONE and the uploaded view
        // VISIBLE. With false, or a null model, it is the reverse, so exactly one of the two views
        // is shown.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvInterestTestNotUploaded.setVisibility(modelTestUploadStatusViewGoneViewVISIBLE);
            // The remark text is read from the remark view's own resources, so it follows that
            // view's current configuration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterestTestRemark, modelInterestTestCompleteTvInterestTestRemashI18nLblTestAttemptedModelInterestT);
            this.tvInterestTestUploaded.setVisibility(modelTestUploadStatusViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, modelStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
