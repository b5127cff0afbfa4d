/*
 * Binds the student list screen's views to a StudentListActivityViewModel held in mViewModel.
 * Setting the view model, or a change in any of its four observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Clicks on three views come back
 * through numbered OnClickListener wrappers into _internalCallbackOnClick, which forwards them to
 * the view model, and two text watchers copy view text back into the view model's string fields.
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.BR;
import com.bribenix.R;
import com.bribenix.activities.studentlist.StudentListActivityViewModel;
import com.bribenix.generated.callback.OnClickListener;

public class ActivityStudentListBindingImpl extends ActivityStudentListBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and placed at array
        // slots 7 to 10; slots 0 to 6 hold the views that have bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rlSearchBox, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.tvMsg, 10);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each callback field wraps this binding with a source id (mCallback1 is 1, mCallback2 is 2,
     * mCallback3 is 3), and that id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityStudentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 gives one slot for each index 0 to 10 used below; mapBindings walks
        // the view tree to fill it before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStudentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (Button) bindings[6]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these bound views, now that each is held
        // in a field.
        this.btnUploadAll.setTag(null);
        this.frStatusFrame.setTag(null);
        this.ivSort.setTag(null);
        this.llWarning.setTag(null);
        this.mainContent.setTag(null);
        this.rvStudentList.setTag(null);
        this.tvStudentCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Field initializers have already run after the super call, so mDirtyFlags is all ones
        // here; invalidateAll replaces that with a single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20)
                // includes 0x20, so this one bit makes the next pass read every field and attach
                // the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 that invalidateAll leaves before
            // the first pass.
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
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((StudentListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StudentListActivityViewModel ViewModel) {
        // Moves the observer for local field 4 to the new view model, so that its change
        // notifications reach onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // causes all four fields to be read again and their observers to be re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 studentCount, 1
        // studentStatusCount, 2 buttonUpload, 3 pendingUploadCount, 4 the view model. A true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudentCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStudentStatusCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonUpload((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPendingUploadCount((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModel((StudentListActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentCount(ObservableField<Integer> ViewModelStudentCount, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1;
        // any other id is ignored and returns false. The next three methods follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentStatusCount(ObservableField<String> ViewModelStudentStatusCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonUpload(ObservableField<String> ViewModelButtonUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingUploadCount(ObservableField<Integer> ViewModelPendingUploadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(StudentListActivityViewModel ViewModel, int fieldId) {
        // For the view model, fieldId 0 means a change of the whole object; a change reported
        // under a single property's own id is ignored here.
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
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int warningVisibility = 0;
        int studentListVisibility = 0;
        String viewModelStudentStatusCountGet = null;
        String viewModelButtonUploadGet = null;
        int uploadButtonVisibility = 0;
        // Reads mViewModel once, so every block below uses the same instance even if setViewModel
        // runs in the meantime.
        StudentListActivityViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits; when none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means studentCount (0x1), the view model (0x10) or the initial bind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<Integer> viewModelStudentCount = null;
                    if (viewModel != null) {
                        // read viewModel.studentCount
                        viewModelStudentCount = viewModel.studentCount;
                    }
                    // Points observer slot 0 at the current ObservableField, replacing the one
                    // held for any previous view model.
                    updateRegistration(0, viewModelStudentCount);

                    // safeUnbox turns a missing field or a null value into 0, so a null count is
                    // treated as an empty list. For example, a null or 0 count gives warning
                    // VISIBLE and list GONE, while a count of 3 gives the reverse.
                    boolean hasStudents = ViewDataBinding.safeUnbox(viewModelStudentCount != null ? viewModelStudentCount.get() : null) != 0;
                    if (hasStudents) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    // the warning shows only when the list is empty
                    warningVisibility = hasStudents ? View.GONE : View.VISIBLE;
                    studentListVisibility = hasStudents ? View.VISIBLE : View.GONE;
            }
            // 0x32 means studentStatusCount (0x2), the view model or the initial bind. With no
            // view model or no field, the string stays null and tvStudentCount receives null.
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> viewModelStudentStatusCount = null;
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
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> viewModelButtonUpload = null;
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
            // 0x38 means pendingUploadCount (0x8), the view model or the initial bind. Any nonzero
            // count, negative included, shows the upload button, and null or 0 hides it.
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<Integer> viewModelPendingUploadCount = null;
                    if (viewModel != null) {
                        // read viewModel.pendingUploadCount
                        viewModelPendingUploadCount = viewModel.pendingUploadCount;
                    }
                    updateRegistration(3, viewModelPendingUploadCount);

                    boolean hasPendingUploads = ViewDataBinding.safeUnbox(viewModelPendingUploadCount != null ? viewModelPendingUploadCount.get() : null) != 0;
                    if (hasPendingUploads) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    uploadButtonVisibility = hasPendingUploads ? View.VISIBLE : View.GONE;
            }
        }

        // View updates run only after all values are computed, each gated by the same mask as the
        // block that computed its value, so a view whose inputs are unchanged is not touched.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.btnUploadAll, viewModelButtonUploadGet);
        }
        // Click listeners and text watchers are attached only on the initial pass (bit 0x20), and
        // later passes leave them in place. On that first pass the button text is set above before
        // its watcher exists.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnUploadAll.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.btnUploadAll, (null), (null), (null), btnUploadAllandroidTextAttrChanged);
            this.frStatusFrame.setOnClickListener(mCallback1);
            this.ivSort.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.tvStudentCount, (null), (null), (null), tvStudentCountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnUploadAll.setVisibility(uploadButtonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.llWarning.setVisibility(warningVisibility);
            this.rvStudentList.setVisibility(studentListVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvStudentCount, viewModelStudentStatusCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener wrapper: 1 is frStatusFrame, 2 is
        // ivSort and 3 is btnUploadAll. Each case reads mViewModel once and does nothing while it
        // is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                StudentListActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFilterClick();
                }
                break;
            }
            case 2: {
                StudentListActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFilterClick();
                }
                break;
            }
            case 3: {
                StudentListActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPendingUploadClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener btnUploadAllandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when btnUploadAll's text changes, and writes nothing while there is no view model
        // or its buttonUpload is null. Setting the field then reports a change on slot 2, which
        // marks bit 0x4 for a rebind.
        @Override
        public void onChange() {
            // writes the button text back into viewModel.buttonUpload
            String callbackArg0 = TextViewBindingAdapter.getTextString(btnUploadAll);
            // localize variables for thread safety
            StudentListActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelButtonUpload = viewModel.buttonUpload;
                if (viewModelButtonUpload != null) {
                    viewModelButtonUpload.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Follows the same path for tvStudentCount, ending in slot 1 and bit 0x2.
     */
    private InverseBindingListener tvStudentCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the count text back into viewModel.studentStatusCount
            String callbackArg0 = TextViewBindingAdapter.getTextString(tvStudentCount);
            // localize variables for thread safety
            StudentListActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelStudentStatusCount = viewModel.studentStatusCount;
                if (viewModelStudentStatusCount != null) {
                    viewModelStudentStatusCount.set(callbackArg0);
                }
            }
        }
    };
    // dirty flags: 0x1-0x8 observable fields, 0x10 view model, 0x20 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
