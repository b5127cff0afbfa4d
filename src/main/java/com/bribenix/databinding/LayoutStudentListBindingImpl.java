/*
 * Binds a student list row to a test record and forwards taps on the row. setModel stores the
 * record and requests a rebind. executeBindings then formats the student id and name into two text
 * views. A click listener on llRoot calls back into this binding with source id 1. The click path
 * reads the listener and model fields at the moment of the tap, so a later setListener or setModel
 * takes effect on the next tap without reattaching anything. Dirty bits, shared under the
 * binding's lock, are 0x1 for the listener, 0x2 for the model and 0x4 for a full rebind.
 */
package com.bribenix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.generated.callback.OnClickListener;

public class LayoutStudentListBindingImpl extends LayoutStudentListBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon and the completion image are mapped by id. The root card, llRoot and the two
     * text views have expressions and occupy slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvIcon, 4);
        sViewsWithIds.put(R.id.ivTestCompleted, 5);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    public LayoutStudentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, one for each view passed to the parent below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutStudentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cvStudentRow.setTag(null);
        this.llRoot.setTag(null);
        this.tvSmgraId.setTag(null);
        this.tvStudeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Runs after the click callback is created, because the full pass it schedules attaches
        // that callback to llRoot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone satisfies both the 0x4 and the 0x6 tests, so the next pass
                // rebuilds the text and reattaches the click listener.
                mDirtyFlags = 0x4L;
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

    @Override
    public void setListener(@Nullable com.bribenix.interfaces.callback.OnListItemClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 only leads to a rebind request. No view update in executeBindings checks it,
            // because the click path reads the listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.bribenix.sqliteroom.sqmodels.MSStudentTestData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs afterwards sets its
        // bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.bribenix.interfaces.callback.OnListItemClickedListener listener = mListener;
        // model
        com.bribenix.sqliteroom.sqmodels.MSStudentTestData model = mModel;
        // model.studentId
        java.lang.String modelStudentId = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.studentName
        java.lang.String modelStudentName = null;
        // tvSmgraId.getResources().getString(R.string.msgSamagraId, model.studentId)
        java.lang.String tvSmgraIdAndroidStringMsgSamagraIdModelStudentIdTvSmgraIdI18nMsgSamagraIdModelSt = null;
        // tvStudeName.getResources().getString(R.string.msgStudentName, model.studentName)
        java.lang.String tvStudeNameAndroidStringMsgStudentNameModelStudentNameTvStudeNameI18nMsgStudent = null;

        // Runs on a model change or a full rebind. The id and the name are passed as format
        // arguments to the msgSamagraId and msgStudentName strings; a null model passes null for
        // both, and the resulting strings are still set.
        if ((dirtyFlags & 0x6L) != 0) {


                // read model != null
                modelJavaLangObjectNull = (model) != (null);


                // read model != null ? model.studentId : null
                modelStudentId = ((modelJavaLangObjectNull) ? (model.getStudentId()) : (null));


                // read tvSmgraId.getResources().getString(R.string.msgSamagraId, model.studentId)
                tvSmgraIdAndroidStringMsgSamagraIdModelStudentIdTvSmgraIdI18nMsgSamagraIdModelSt = tvSmgraId.getResources().getString(R.string.msgSamagraId, modelStudentId);


                // read model != null ? model.studentName : null
                modelStudentName = ((modelJavaLangObjectNull) ? (model.getStudentName()) : (null));


                // read tvStudeName.getResources().getString(R.string.msgStudentName, model.studentName)
                tvStudeNameAndroidStringMsgStudentNameModelStudentNameTvStudeNameI18nMsgStudent = tvStudeName.getResources().getString(R.string.msgStudentName, modelStudentName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, which the constructor's invalidateAll triggers once.
            // The callback object itself never changes.
            this.llRoot.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmgraId, tvSmgraIdAndroidStringMsgSamagraIdModelStudentIdTvSmgraIdI18nMsgSamagraIdModelSt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudeName, tvStudeNameAndroidStringMsgStudentNameModelStudentNameTvStudeNameI18nMsgStudent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // listener
        com.bribenix.interfaces.callback.OnListItemClickedListener listener = mListener;
        // model
        com.bribenix.sqliteroom.sqmodels.MSStudentTestData model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reached for source id 1, a tap on llRoot. A tap with no listener set does nothing. When
        // a listener is set, the current model is passed as is and may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onListItemClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
