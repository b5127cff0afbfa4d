/*
 * Keeps three TextViews in two-way sync with the view model's question, questionId and
 * preNextQuestion fields, and forwards clicks on btnNextQue to the view model's onButtonNextClick.
 * Every change source only ORs a bit into mDirtyFlags under the instance lock and asks for a
 * rebind. Those sources are setViewModel, a notification from a registered observable, and
 * invalidateAll. executeBindings later snapshots and clears the bits, and touches only the views
 * whose masks match. Edits on the three TextViews travel back through the inverse listeners into
 * the matching field. Observable slots are 0 for preNextQuestion, 1 for question, 2 for questionId
 * and 3 for the view model itself.
 */
package com.bribenix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bribenix.BR;
import com.bribenix.R;

/**
 * Also the target of mCallback4, which calls back into _internalCallbackOnClick with source id 1.
 */
public class ActivityInterestTestBindingImpl extends ActivityInterestTestBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 4 are absent
        // because those views are located by their binding tags: 0 is the root, 1 tvPrevNxtQuest,
        // 2 tvQuesId, 3 tvQuestion and 4 btnNextQue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLogo, 5);
        sViewsWithIds.put(R.id.ivLogoMahaCareerMitra, 6);
        sViewsWithIds.put(R.id.ivLogoSAF, 7);
        sViewsWithIds.put(R.id.tvTestName, 8);
        sViewsWithIds.put(R.id.lloutofquestions, 9);
        sViewsWithIds.put(R.id.tvseprate, 10);
        sViewsWithIds.put(R.id.tvOutOf, 11);
        sViewsWithIds.put(R.id.llQuestion, 12);
        sViewsWithIds.put(R.id.cvKalChachani, 13);
        sViewsWithIds.put(R.id.VLine, 14);
        sViewsWithIds.put(R.id.Qline, 15);
        sViewsWithIds.put(R.id.radioGroup1, 16);
        sViewsWithIds.put(R.id.rdoOpt1, 17);
        sViewsWithIds.put(R.id.rdoOpt2, 18);
        sViewsWithIds.put(R.id.rdoOpt3, 19);
        sViewsWithIds.put(R.id.rdoOpt4, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tvPrevNxtQuestandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when tvPrevNxtQuest's text changes, once executeBindings has attached the watcher
        // under flag 0x10. It copies the text into viewModel.preNextQuestion. The edit is dropped
        // when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.preNextQuestion.get()
            //         is viewModel.preNextQuestion.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPrevNxtQuest);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.bribenix.activities.interesttest.InterestTestViewModel viewModel = mViewModel;
            // viewModel.preNextQuestion
            android.databinding.ObservableField<java.lang.String> viewModelPreNextQuestion = null;
            // viewModel.preNextQuestion != null
            boolean viewModelPreNextQuestionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPreNextQuestion = viewModel.preNextQuestion;

                viewModelPreNextQuestionJavaLangObjectNull = (viewModelPreNextQuestion) != (null);
                if (viewModelPreNextQuestionJavaLangObjectNull) {




                    // Setting the field raises a change that later writes the same text back to
                    // the view. TextViewBindingAdapter.setText skips text with unchanged contents,
                    // so the round trip stops there.
                    viewModelPreNextQuestion.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from tvQuesId into viewModel.questionId. A null view model or null field
     * drops the edit.
     */
    private android.databinding.InverseBindingListener tvQuesIdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.questionId.get()
            //         is viewModel.questionId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvQuesId);
            // localize variables for thread safety
            // viewModel.questionId != null
            boolean viewModelQuestionIdJavaLangObjectNull = false;
            // viewModel.questionId
            android.databinding.ObservableField<java.lang.String> viewModelQuestionId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.bribenix.activities.interesttest.InterestTestViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuestionId = viewModel.questionId;

                viewModelQuestionIdJavaLangObjectNull = (viewModelQuestionId) != (null);
                if (viewModelQuestionIdJavaLangObjectNull) {




                    viewModelQuestionId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from tvQuestion into viewModel.question. A null view model or null field
     * drops the edit.
     */
    private android.databinding.InverseBindingListener tvQuestionandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.question.get()
            //         is viewModel.question.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvQuestion);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.question != null
            boolean viewModelQuestionJavaLangObjectNull = false;
            // viewModel
            com.bribenix.activities.interesttest.InterestTestViewModel viewModel = mViewModel;
            // viewModel.question
            android.databinding.ObservableField<java.lang.String> viewModelQuestion = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuestion = viewModel.question;

                viewModelQuestionJavaLangObjectNull = (viewModelQuestion) != (null);
                if (viewModelQuestionJavaLangObjectNull) {




                    viewModelQuestion.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // object lifecycle methods
    public ActivityInterestTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root tree into an array of 21 slots, indices 0 to 20. Tagged views
        // go to 0 to 4 and the id-mapped views to 5 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityInterestTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0 to 3) that updateRegistration and onFieldChange
        // use. Each array index must match sViewsWithIds or the tag order, or the cast fails with
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Binding tags are cleared once the views are captured. setRootTag stores this binding on
        // the root so DataBindingUtil can find it from that view.
        this.btnNextQue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrevNxtQuest.setTag(null);
        this.tvQuesId.setTag(null);
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Marks flag 0x10, so the first executeBindings attaches the click listener and text
        // watchers. It also writes the current field values, all null while no view model is set,
        // into the three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 lies in every text mask (0x19, 0x1a, 0x1c), so
                // one full pass rereads all fields and rewires every listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until the next executeBindings
     * clears the flags.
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

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value that
     * is not an InterestTestViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bribenix.activities.interesttest.InterestTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bribenix.activities.interesttest.InterestTestViewModel ViewModel) {
        // Moves the slot-3 subscription from the old view model to this one, so its whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside all three text masks, so the next pass rereads every field from the
            // new model. For example, 0x8 & 0x1a = 0x8 is non-zero, so tvQuestion is refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered in. An unknown slot returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreNextQuestion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQuestion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuestionId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.bribenix.activities.interesttest.InterestTestViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, which is what an ObservableField reports when set;
     * other ids are ignored. Each handler sets its own bit: 0x1 here, 0x2 for question, 0x4 for
     * questionId and 0x8 for the view model.
     */
    private boolean onChangeViewModelPreNextQuestion(android.databinding.ObservableField<java.lang.String> ViewModelPreNextQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestion(android.databinding.ObservableField<java.lang.String> ViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionId(android.databinding.ObservableField<java.lang.String> ViewModelQuestionId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the view model mark it dirty. A notification for one
     * named property returns false, since the three fields are observed through their own slots.
     */
    private boolean onChangeViewModel(com.bribenix.activities.interesttest.InterestTestViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change arriving while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreNextQuestionGet = null;
        com.bribenix.activities.interesttest.InterestTestViewModel viewModel = mViewModel;
        java.lang.String viewModelQuestionGet = null;
        java.lang.String viewModelQuestionIdGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPreNextQuestion = null;
        android.databinding.ObservableField<java.lang.String> viewModelQuestion = null;
        android.databinding.ObservableField<java.lang.String> viewModelQuestionId = null;

        // 0x1f is the union of all five bits. When none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is preNextQuestion (0x1) | viewModel (0x8) | full refresh (0x10). With a null
            // view model the field stays null, slot 0 is registered with null, and the TextView
            // later receives null text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preNextQuestion
                        viewModelPreNextQuestion = viewModel.preNextQuestion;
                    }
                    // Registering again each pass keeps slot 0 on whatever field object the
                    // current view model holds. A replaced field is then observed, and the
                    // previous one stops being observed.
                    updateRegistration(0, viewModelPreNextQuestion);


                    if (viewModelPreNextQuestion != null) {
                        // read viewModel.preNextQuestion.get()
                        viewModelPreNextQuestionGet = viewModelPreNextQuestion.get();
                    }
            }
            // 0x1a is question (0x2) | 0x8 | 0x10. If only question changed, dirtyFlags is 0x2, so
            // only this read and the tvQuestion update run; the other two fields are neither read
            // nor written.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.question;
                    }
                    updateRegistration(1, viewModelQuestion);


                    if (viewModelQuestion != null) {
                        // read viewModel.question.get()
                        viewModelQuestionGet = viewModelQuestion.get();
                    }
            }
            // 0x1c is questionId (0x4) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionId
                        viewModelQuestionId = viewModel.questionId;
                    }
                    updateRegistration(2, viewModelQuestionId);


                    if (viewModelQuestionId != null) {
                        // read viewModel.questionId.get()
                        viewModelQuestionIdGet = viewModelQuestionId.get();
                    }
            }
        }
        // Listeners are wired only on a full refresh, so an ordinary field change does not
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnNextQue.setOnClickListener(mCallback4);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPrevNxtQuest, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPrevNxtQuestandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvQuesId, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvQuesIdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvQuestion, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvQuestionandroidTextAttrChanged);
        }
        // Each setText uses the same mask as the read that produced its value, so it never writes
        // a value this pass skipped reading.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrevNxtQuest, viewModelPreNextQuestionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuesId, viewModelQuestionIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, viewModelQuestionGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.bribenix.activities.interesttest.InterestTestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is ignored. sourceId is not checked because
        // mCallback4 is the only callback created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onButtonNextClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.preNextQuestion
        flag 1 (0x2L): viewModel.question
        flag 2 (0x4L): viewModel.questionId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
