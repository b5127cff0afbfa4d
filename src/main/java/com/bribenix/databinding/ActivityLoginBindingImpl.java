/*
 * Keeps the login form and LoginActivityViewModel in step through one dirty-flag word. Changes
 * come from three places: setViewModel, the observed ObservableFields (through onFieldChange), and
 * invalidateAll; each sets a bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock, then pushes only the values whose bit is set. Edits typed by the user go
 * the other way, through the inverse listeners into the same ObservableFields. Login clicks go
 * through mCallback1.
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.login.LoginActivityViewModel;

/**
 * Binds the two school index fields and the password two-way to usernameone, usernametwo and
 * password, shows testType, and sends login clicks to onLoginClick. Flag bits: 0x1 usernameone,
 * 0x2 usernametwo, 0x4 password, 0x8 testType, 0x10 view model replaced, 0x20 full rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.bribenix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1-5 are the tagged, bound views; 6 and 7 are found by id.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvLink, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers: each writes its field's text back into the view model.
    private final InverseBindingListener etSchoolIndexOneandroidTextAttrChanged =
            () -> setField(mViewModel == null ? null : mViewModel.usernameone, etSchoolIndexOne);
    private final InverseBindingListener etSchoolIndexTwoandroidTextAttrChanged =
            () -> setField(mViewModel == null ? null : mViewModel.usernametwo, etSchoolIndexTwo);
    private final InverseBindingListener etPasswordandroidTextAttrChanged =
            () -> setField(mViewModel == null ? null : mViewModel.password, etPassword);

    /**
     * With no view model the field is null and the typed text is dropped; it is not kept anywhere
     * until a view model arrives.
     */
    private static void setField(@Nullable ObservableField<String> field, EditText view) {
        if (field != null) {
            field.set(TextViewBindingAdapter.getTextString(view));
        }
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indexes 0 to 7: the root, the five tagged views and
        // the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields: slots 0-3 are usernameone, usernametwo, password and testType, slot 4 is
        // the view model.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // layout tags.
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etSchoolIndexOne.setTag(null);
        this.etSchoolIndexTwo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTestType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bribenix.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to set every text and install the click listener and
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x20 is in every mask tested in
                // executeBindings and so covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while any dirty bit is still set, as there are no included bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivityViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActivityViewModel ViewModel) {
        // Observes the new view model in slot 4, so a whole-value change of it later sets 0x10
        // like this call does.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-3 map to bits 0x1-0x8 and slot 4 to 0x10; only whole-value changes (field id 0)
        // count.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
            synchronized(this) {
                    // Example: a new password value arrives in slot 2, giving 1 << 2 = 0x4, so
                    // only the 0x34 test in executeBindings passes and only etPassword is
                    // rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change made while binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivityViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelUsernameone = null;
        ObservableField<java.lang.String> viewModelUsernametwo = null;
        ObservableField<java.lang.String> viewModelPassword = null;
        ObservableField<java.lang.String> viewModelTestType = null;

        // Without a view model all four stay null, so each field is shown with null text and its
        // registration is dropped.
        if (viewModel != null) {
            viewModelUsernameone = viewModel.usernameone;
            viewModelUsernametwo = viewModel.usernametwo;
            viewModelPassword = viewModel.password;
            viewModelTestType = viewModel.testType;
        }
        // 0x31 = full rebind, new view model or usernameone; the other three follow the same rule.
        if ((dirtyFlags & 0x31L) != 0) {
            // Moves the slot 0 observation to the current ObservableField, so a replaced view
            // model stops reporting through its old field.
            updateRegistration(0, viewModelUsernameone);
            // When an edit comes back from the inverse listener, TextViewBindingAdapter.setText
            // finds the text unchanged and leaves the EditText alone, so typing does not loop.
            TextViewBindingAdapter.setText(this.etSchoolIndexOne, viewModelUsernameone != null ? viewModelUsernameone.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, viewModelUsernametwo);
            TextViewBindingAdapter.setText(this.etSchoolIndexTwo, viewModelUsernametwo != null ? viewModelUsernametwo.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, viewModelPassword);
            TextViewBindingAdapter.setText(this.etPassword, viewModelPassword != null ? viewModelPassword.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, viewModelTestType);
            TextViewBindingAdapter.setText(this.tvTestType, viewModelTestType != null ? viewModelTestType.get() : null);
        }
        // The click listener and text watchers read mViewModel when they fire, so they are set
        // once, on the full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSchoolIndexOne, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSchoolIndexOneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSchoolIndexTwo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSchoolIndexTwoandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once so the null check and the call use the same view model; a click with no view
        // model does nothing. sourceId is not checked, as mCallback1 is the only callback.
        LoginActivityViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onLoginClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
