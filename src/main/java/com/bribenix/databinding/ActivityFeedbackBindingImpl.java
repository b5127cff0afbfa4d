/*
 * Connects a feedback screen layout to a FeedbackActivityViewModel through Android data binding.
 * Two question labels, eight radio options (four per question) and a submit button show the String
 * values held in the view model's ObservableField members. Setting the view model, or changing any
 * of those fields, ORs a bit into mDirtyFlags under a lock on this object. executeBindings then
 * takes and clears those bits, re-reads only the affected fields, moves change listeners to the
 * current field objects and pushes text into the views. In the other direction, text watchers
 * attached on the first pass copy view text back into the matching fields, a submit click is
 * forwarded to the view model, and the constructor must end with invalidateAll so that this first
 * pass happens.
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.testfeedback.FeedbackActivityViewModel;
import com.bribenix.generated.callback.OnClickListener;

/**
 * Binding for one layout that also acts as its own click-callback target, so the submit button's
 * listener can route back into _internalCallbackOnClick with a source id.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    /**
     * No layouts are included here, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id go into fixed slots 12 to 18 of the bindings array. The
        // root at slot 0 and the eleven views with bound expressions at slots 1 to 11 are not
        // listed in this table.
        sViewsWithIds = new SparseIntArray();
        // The second number is a slot index in the bindings array, not a view id.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivFeedback, 13);
        sViewsWithIds.put(R.id.tvFeedbackTitle, 14);
        sViewsWithIds.put(R.id.llFeedbackQuestion1, 15);
        sViewsWithIds.put(R.id.rgQue1, 16);
        sViewsWithIds.put(R.id.llFeedbackQuestion2, 17);
        sViewsWithIds.put(R.id.rgQue2, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Used when the layout is inflated: mapBindings walks the root view tree once and collects the
     * views into an array, which the private constructor then unpacks.
     */
    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 covers slots 0 through 18, so every index cast in the private constructor
        // lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots (0 to 11) that updateRegistration may use. The
        // array indices cast below must line up with the base class's parameter order; reordering
        // either side hands the wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, 12
            , (Button) bindings[11]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[16]
            , (RadioGroup) bindings[18]
            , (Toolbar) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // Each bound view's tag is set to null once the view is held in its field. The root gets
        // its own tag from setRootTag, which lets the binding be looked up from the root view.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdoQue1OptA.setTag(null);
        this.rdoQue1OptB.setTag(null);
        this.rdoQue1OptC.setTag(null);
        this.rdoQue1OptD.setTag(null);
        this.rdoQue2OptA.setTag(null);
        this.rdoQue2OptB.setTag(null);
        this.rdoQue2OptC.setTag(null);
        this.rdoQue2OptD.setTag(null);
        this.tvQuestionId1.setTag(null);
        this.tvQuestionId2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so that every field above, mCallback1 included, is set before the first bind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so all pending bits are replaced by the initial-binding
                // bit 0x1000 alone. That is enough because every read and write mask in
                // executeBindings contains 0x1000 (for example 0x1000 & 0x1801 is nonzero), so
                // each view is refreshed.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one for a single field, counts as pending work. The lock keeps
            // this read consistent with the writers that OR bits in.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller this
        // binding has no such variable; a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackActivityViewModel ViewModel) {
        // Slot 11 listens to the view model object itself, so a whole-object change reaches
        // onChangeViewModel. Passing null removes the listener from the previous view model.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every mask in executeBindings. Replacing the view model
            // therefore re-reads all eleven fields from the new object and moves their listeners
            // onto them.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding object that its viewModel property changed, separately
        // from the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n sets dirty bit 1
        // shifted left by n; for example, slot 9 (tvQuestionId2) sets 0x200. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRdoQue2optB((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRdoQue1optD((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnSubmitTitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRdoQue1optA((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRdoQue2optA((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRdoQue2optD((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRdoQue1optB((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTvQuestionId1((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRdoQue2optC((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTvQuestionId2((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRdoQue1optC((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModel((FeedbackActivityViewModel) object, fieldId);
        }
        // An unknown slot changes no bit and triggers no rebind.
        return false;
    }
    private boolean onChangeViewModelRdoQue2optB(ObservableField<java.lang.String> ViewModelRdoQue2optB, int fieldId) {
        // Only field id 0, the id an ObservableField reports when its value is set, marks the bit,
        // and any other id is ignored. Each handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue1optD(ObservableField<java.lang.String> ViewModelRdoQue1optD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnSubmitTitle(ObservableField<java.lang.String> ViewModelBtnSubmitTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue1optA(ObservableField<java.lang.String> ViewModelRdoQue1optA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue2optA(ObservableField<java.lang.String> ViewModelRdoQue2optA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue2optD(ObservableField<java.lang.String> ViewModelRdoQue2optD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue1optB(ObservableField<java.lang.String> ViewModelRdoQue1optB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvQuestionId1(ObservableField<java.lang.String> ViewModelTvQuestionId1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue2optC(ObservableField<java.lang.String> ViewModelRdoQue2optC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvQuestionId2(ObservableField<java.lang.String> ViewModelTvQuestionId2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRdoQue1optC(ObservableField<java.lang.String> ViewModelRdoQue1optC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackActivityViewModel ViewModel, int fieldId) {
        // For the view model, the same check means only a change reported for all properties (id
        // 0) rebinds. A change announced for one specific property id returns false and leaves the
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a field change that arrives while
        // views are being updated sets a fresh bit and causes another pass. Without it, that
        // change would be wiped along with the old bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelRdoQue2optBGet = null;
        java.lang.String ViewModelRdoQue1optDGet = null;
        // The view model is read once into a local, so the whole pass uses one object even if
        // setViewModel runs meanwhile.
        FeedbackActivityViewModel ViewModel = mViewModel;
        java.lang.String ViewModelBtnSubmitTitleGet = null;
        ObservableField<java.lang.String> ViewModelRdoQue2optB = null;
        java.lang.String ViewModelRdoQue1optAGet = null;
        java.lang.String ViewModelRdoQue2optAGet = null;
        java.lang.String ViewModelRdoQue2optDGet = null;
        ObservableField<java.lang.String> ViewModelRdoQue1optD = null;
        java.lang.String ViewModelRdoQue1optBGet = null;
        ObservableField<java.lang.String> ViewModelBtnSubmitTitle = null;
        ObservableField<java.lang.String> ViewModelRdoQue1optA = null;
        ObservableField<java.lang.String> ViewModelRdoQue2optA = null;
        ObservableField<java.lang.String> ViewModelRdoQue2optD = null;
        ObservableField<java.lang.String> ViewModelRdoQue1optB = null;
        java.lang.String ViewModelTvQuestionId1Get = null;
        ObservableField<java.lang.String> ViewModelTvQuestionId1 = null;
        ObservableField<java.lang.String> ViewModelRdoQue2optC = null;
        java.lang.String ViewModelTvQuestionId2Get = null;
        ObservableField<java.lang.String> ViewModelTvQuestionId2 = null;
        ObservableField<java.lang.String> ViewModelRdoQue1optC = null;
        java.lang.String ViewModelRdoQue2optCGet = null;
        java.lang.String ViewModelRdoQue1optCGet = null;

        // 0x1fff covers all thirteen bits, 0 to 12. When none is set the reading phase is skipped,
        // and so is every write block below, since each of their masks falls inside 0x1fff.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block tests its own field bit together with 0x800 (view model replaced) and
            // 0x1000 (first pass). Here 0x1801 holds bit 0 for rdoQue2optB, so either a set() on
            // that field (0x1) or a new view model (0x800) reaches this read.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue2optB
                        ViewModelRdoQue2optB = ViewModel.rdoQue2optB;
                    }
                    // Re-registers slot 0 on whichever field object is current, moving the
                    // listener off a field that belonged to an earlier view model. With a null
                    // view model the argument is null and the slot ends up with no listener, which
                    // is why this runs even when ViewModel is null.
                    updateRegistration(0, ViewModelRdoQue2optB);
                    // read ViewModel.rdoQue2optB.get()
                    if (ViewModelRdoQue2optB != null) {
                        // When the field itself is null the value stays null, and the view below
                        // is given null text.
                        ViewModelRdoQue2optBGet = ViewModelRdoQue2optB.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue1optD
                        ViewModelRdoQue1optD = ViewModel.rdoQue1optD;
                    }
                    updateRegistration(1, ViewModelRdoQue1optD);
                    // read ViewModel.rdoQue1optD.get()
                    if (ViewModelRdoQue1optD != null) {
                        ViewModelRdoQue1optDGet = ViewModelRdoQue1optD.get();
                    }
            }
            // 0x1804 pairs bit 2 (btnSubmitTitle) with the view model and first-pass bits. The
            // same pattern continues for every field; for example, 0x1a00 is bit 9 (0x200) for
            // tvQuestionId2 plus 0x1800.
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.btnSubmitTitle
                        ViewModelBtnSubmitTitle = ViewModel.btnSubmitTitle;
                    }
                    updateRegistration(2, ViewModelBtnSubmitTitle);
                    // read ViewModel.btnSubmitTitle.get()
                    if (ViewModelBtnSubmitTitle != null) {
                        ViewModelBtnSubmitTitleGet = ViewModelBtnSubmitTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue1optA
                        ViewModelRdoQue1optA = ViewModel.rdoQue1optA;
                    }
                    updateRegistration(3, ViewModelRdoQue1optA);
                    // read ViewModel.rdoQue1optA.get()
                    if (ViewModelRdoQue1optA != null) {
                        ViewModelRdoQue1optAGet = ViewModelRdoQue1optA.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue2optA
                        ViewModelRdoQue2optA = ViewModel.rdoQue2optA;
                    }
                    updateRegistration(4, ViewModelRdoQue2optA);
                    // read ViewModel.rdoQue2optA.get()
                    if (ViewModelRdoQue2optA != null) {
                        ViewModelRdoQue2optAGet = ViewModelRdoQue2optA.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue2optD
                        ViewModelRdoQue2optD = ViewModel.rdoQue2optD;
                    }
                    updateRegistration(5, ViewModelRdoQue2optD);
                    // read ViewModel.rdoQue2optD.get()
                    if (ViewModelRdoQue2optD != null) {
                        ViewModelRdoQue2optDGet = ViewModelRdoQue2optD.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue1optB
                        ViewModelRdoQue1optB = ViewModel.rdoQue1optB;
                    }
                    updateRegistration(6, ViewModelRdoQue1optB);
                    // read ViewModel.rdoQue1optB.get()
                    if (ViewModelRdoQue1optB != null) {
                        ViewModelRdoQue1optBGet = ViewModelRdoQue1optB.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.tvQuestionId1
                        ViewModelTvQuestionId1 = ViewModel.tvQuestionId1;
                    }
                    updateRegistration(7, ViewModelTvQuestionId1);
                    // read ViewModel.tvQuestionId1.get()
                    if (ViewModelTvQuestionId1 != null) {
                        ViewModelTvQuestionId1Get = ViewModelTvQuestionId1.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue2optC
                        ViewModelRdoQue2optC = ViewModel.rdoQue2optC;
                    }
                    updateRegistration(8, ViewModelRdoQue2optC);
                    // read ViewModel.rdoQue2optC.get()
                    if (ViewModelRdoQue2optC != null) {
                        ViewModelRdoQue2optCGet = ViewModelRdoQue2optC.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.tvQuestionId2
                        ViewModelTvQuestionId2 = ViewModel.tvQuestionId2;
                    }
                    updateRegistration(9, ViewModelTvQuestionId2);
                    // read ViewModel.tvQuestionId2.get()
                    if (ViewModelTvQuestionId2 != null) {
                        ViewModelTvQuestionId2Get = ViewModelTvQuestionId2.get();
                    }
            }
            // 0x1c00 is 0x400 plus 0x1800, for rdoQue1optC in slot 10, the last field slot; slot
            // 11 belongs to the view model.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.rdoQue1optC
                        ViewModelRdoQue1optC = ViewModel.rdoQue1optC;
                    }
                    updateRegistration(10, ViewModelRdoQue1optC);
                    // read ViewModel.rdoQue1optC.get()
                    if (ViewModelRdoQue1optC != null) {
                        ViewModelRdoQue1optCGet = ViewModelRdoQue1optC.get();
                    }
            }
        }
        // Each write repeats the mask of its read, so a view is only touched when the value it
        // shows was just read in this pass.
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.btnSubmit, ViewModelBtnSubmitTitleGet);
        }
        // Runs only on a pass that carries 0x1000, which invalidateAll sets. The click listener
        // and text watchers are attached once and look up mViewModel when they fire, so they keep
        // working after the view model is replaced.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback1);
            // The three callback slots are null and only the inverse listener is passed, so any
            // change to the view's text, whether typed or set by this very pass, is copied back
            // into the matching field.
            TextViewBindingAdapter.setTextWatcher(this.btnSubmit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, btnSubmitandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue1OptA, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue1OptAandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue1OptB, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue1OptBandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue1OptC, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue1OptCandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue1OptD, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue1OptDandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue2OptA, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue2OptAandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue2OptB, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue2OptBandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue2OptC, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue2OptCandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rdoQue2OptD, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rdoQue2OptDandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvQuestionId1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvQuestionId1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvQuestionId2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvQuestionId2androidTextAttrChanged);
        }
        // A null value read earlier, whether from a missing view model or a missing field, is
        // passed on here as null text.
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue1OptA, ViewModelRdoQue1optAGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue1OptB, ViewModelRdoQue1optBGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue1OptC, ViewModelRdoQue1optCGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue1OptD, ViewModelRdoQue1optDGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue2OptA, ViewModelRdoQue2optAGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue2OptB, ViewModelRdoQue2optBGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue2OptC, ViewModelRdoQue2optCGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.rdoQue2OptD, ViewModelRdoQue2optDGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.tvQuestionId1, ViewModelTvQuestionId1Get);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.tvQuestionId2, ViewModelTvQuestionId2Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FeedbackActivityViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // With no view model bound, a click does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            // Uses the local copy taken above, so a setViewModel(null) running meanwhile cannot
            // turn it null between the check and this call.
            ViewModel.onButtonSubmitClick();
        }
    }
    // Listeners
    private InverseBindingListener btnSubmitandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the button's current text into btnSubmitTitle. set() on that field notifies slot
        // 2, which sets bit 0x4 and schedules another pass for the button.
        @Override
        public void onChange() {
            // Inverse of viewModel.btnSubmitTitle.get()
            //         is viewModel.btnSubmitTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(btnSubmit);
            // localize variables for thread safety
            // viewModel.btnSubmitTitle
            ObservableField<java.lang.String> viewModelBtnSubmitTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;

            // A missing view model or a missing field means the text is dropped without error and
            // nothing is notified.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBtnSubmitTitle = viewModel.btnSubmitTitle;
                if (viewModelBtnSubmitTitle != null) {
                    viewModelBtnSubmitTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option A of question 1; the resulting set() reaches slot 3 and bit 0x8.
     */
    private InverseBindingListener rdoQue1OptAandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue1optA.get()
            //         is viewModel.rdoQue1optA.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue1OptA);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rdoQue1optA
            ObservableField<java.lang.String> viewModelRdoQue1optA = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue1optA = viewModel.rdoQue1optA;
                if (viewModelRdoQue1optA != null) {
                    viewModelRdoQue1optA.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option B of question 1, reaching slot 6 and bit 0x40.
     */
    private InverseBindingListener rdoQue1OptBandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue1optB.get()
            //         is viewModel.rdoQue1optB.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue1OptB);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel.rdoQue1optB
            ObservableField<java.lang.String> viewModelRdoQue1optB = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue1optB = viewModel.rdoQue1optB;
                if (viewModelRdoQue1optB != null) {
                    viewModelRdoQue1optB.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option C of question 1, reaching slot 10 and bit 0x400.
     */
    private InverseBindingListener rdoQue1OptCandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue1optC.get()
            //         is viewModel.rdoQue1optC.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue1OptC);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel.rdoQue1optC
            ObservableField<java.lang.String> viewModelRdoQue1optC = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue1optC = viewModel.rdoQue1optC;
                if (viewModelRdoQue1optC != null) {
                    viewModelRdoQue1optC.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option D of question 1, reaching slot 1 and bit 0x2.
     */
    private InverseBindingListener rdoQue1OptDandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue1optD.get()
            //         is viewModel.rdoQue1optD.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue1OptD);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rdoQue1optD
            ObservableField<java.lang.String> viewModelRdoQue1optD = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue1optD = viewModel.rdoQue1optD;
                if (viewModelRdoQue1optD != null) {
                    viewModelRdoQue1optD.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option A of question 2, reaching slot 4 and bit 0x10.
     */
    private InverseBindingListener rdoQue2OptAandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue2optA.get()
            //         is viewModel.rdoQue2optA.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue2OptA);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rdoQue2optA
            ObservableField<java.lang.String> viewModelRdoQue2optA = null;
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue2optA = viewModel.rdoQue2optA;
                if (viewModelRdoQue2optA != null) {
                    viewModelRdoQue2optA.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option B of question 2, reaching slot 0 and bit 0x1.
     */
    private InverseBindingListener rdoQue2OptBandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue2optB.get()
            //         is viewModel.rdoQue2optB.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue2OptB);
            // localize variables for thread safety
            // viewModel.rdoQue2optB
            ObservableField<java.lang.String> viewModelRdoQue2optB = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue2optB = viewModel.rdoQue2optB;
                if (viewModelRdoQue2optB != null) {
                    viewModelRdoQue2optB.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option C of question 2, reaching slot 8 and bit 0x100.
     */
    private InverseBindingListener rdoQue2OptCandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue2optC.get()
            //         is viewModel.rdoQue2optC.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue2OptC);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel.rdoQue2optC
            ObservableField<java.lang.String> viewModelRdoQue2optC = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue2optC = viewModel.rdoQue2optC;
                if (viewModelRdoQue2optC != null) {
                    viewModelRdoQue2optC.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for option D of question 2, reaching slot 5 and bit 0x20.
     */
    private InverseBindingListener rdoQue2OptDandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rdoQue2optD.get()
            //         is viewModel.rdoQue2optD.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rdoQue2OptD);
            // localize variables for thread safety
            // viewModel.rdoQue2optD
            ObservableField<java.lang.String> viewModelRdoQue2optD = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRdoQue2optD = viewModel.rdoQue2optD;
                if (viewModelRdoQue2optD != null) {
                    viewModelRdoQue2optD.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for the first question label, reaching slot 7 and bit 0x80.
     */
    private InverseBindingListener tvQuestionId1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tvQuestionId1.get()
            //         is viewModel.tvQuestionId1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvQuestionId1);
            // localize variables for thread safety
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel.tvQuestionId1
            ObservableField<java.lang.String> viewModelTvQuestionId1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTvQuestionId1 = viewModel.tvQuestionId1;
                if (viewModelTvQuestionId1 != null) {
                    viewModelTvQuestionId1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same copy-back for the second question label, reaching slot 9 and bit 0x200.
     */
    private InverseBindingListener tvQuestionId2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tvQuestionId2.get()
            //         is viewModel.tvQuestionId2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvQuestionId2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackActivityViewModel viewModel = mViewModel;
            // viewModel.tvQuestionId2
            ObservableField<java.lang.String> viewModelTvQuestionId2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTvQuestionId2 = viewModel.tvQuestionId2;
                if (viewModelTvQuestionId2 != null) {
                    viewModelTvQuestionId2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rdoQue2optB
        flag 1 (0x2L): viewModel.rdoQue1optD
        flag 2 (0x4L): viewModel.btnSubmitTitle
        flag 3 (0x8L): viewModel.rdoQue1optA
        flag 4 (0x10L): viewModel.rdoQue2optA
        flag 5 (0x20L): viewModel.rdoQue2optD
        flag 6 (0x40L): viewModel.rdoQue1optB
        flag 7 (0x80L): viewModel.tvQuestionId1
        flag 8 (0x100L): viewModel.rdoQue2optC
        flag 9 (0x200L): viewModel.tvQuestionId2
        flag 10 (0x400L): viewModel.rdoQue1optC
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): initial binding
    flag mapping end*/
}
