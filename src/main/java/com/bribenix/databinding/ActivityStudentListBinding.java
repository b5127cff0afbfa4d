/*
 * Declares the typed handle for the activity_student_list layout. It holds eleven final view
 * fields, among them the RecyclerView, the search EditText, the sort ImageView, the warning
 * LinearLayout and the upload-all Button, plus the bindable StudentListActivityViewModel. Callers
 * obtain it through the static inflate and bind factories. Each factory resolves to
 * DataBindingUtil with the same layout resource, using the default DataBindingComponent unless one
 * is passed. A concrete subclass implements setViewModel and the actual wiring.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.studentlist.StudentListActivityViewModel;

/**
 * The view fields are final and set once in the constructor, so they stay valid for the binding's
 * lifetime; only mViewModel changes.
 */
public abstract class ActivityStudentListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUploadAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frStatusFrame;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final FrameLayout rlSearchBox;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStudentCount;

  @Bindable
  protected StudentListActivityViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observer slots from it.
   */
  protected ActivityStudentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnUploadAll, EditText etSearch, FrameLayout frStatusFrame,
      ImageView ivSort, LinearLayout llWarning, RelativeLayout mainContent,
      FrameLayout rlSearchBox, RecyclerView rvStudentList, Toolbar toolbar, TextView tvMsg,
      TextView tvStudentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadAll = btnUploadAll;
    this.etSearch = etSearch;
    this.frStatusFrame = frStatusFrame;
    this.ivSort = ivSort;
    this.llWarning = llWarning;
    this.mainContent = mainContent;
    this.rlSearchBox = rlSearchBox;
    this.rvStudentList = rvStudentList;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
    this.tvStudentCount = tvStudentCount;
  }

  public abstract void setViewModel(@Nullable StudentListActivityViewModel viewModel);

  @Nullable
  public StudentListActivityViewModel getViewModel() {
    // Returns null until a model is bound.
    return mViewModel;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root, and the binding still refers to the
    // layout's own root view.
    return DataBindingUtil.<ActivityStudentListBinding>inflate(inflater, R.layout.activity_student_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root view unattached and without parent
    // layout params.
    return DataBindingUtil.<ActivityStudentListBinding>inflate(inflater, R.layout.activity_student_list, null, false, bindingComponent);
  }

  public static ActivityStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStudentListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_student_list. The cast relies on the lookup
    // being tied to that layout resource.
    return (ActivityStudentListBinding)bind(bindingComponent, view, R.layout.activity_student_list);
  }
}
