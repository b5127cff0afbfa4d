/*
 * Declares the views and variables of a student list row, along with the ways to create one. The
 * inflate overloads build the row from its layout resource, and the bind overloads attach to a
 * view that already exists; both go through DataBindingUtil, which returns the concrete subclass.
 * View fields are final and filled once in the constructor. The listener and model fields are
 * written by the subclass's setters, so the getters return null until a setter has run.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

public abstract class LayoutStudentListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView cvStudentRow;
  @NonNull
  public final ImageView ivTestCompleted;
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final TextView tvIcon;
  @NonNull
  public final TextView tvSmgraId;
  @NonNull
  public final TextView tvStudeName;
  // variables
  @Bindable
  protected OnListItemClickedListener mListener;
  @Bindable
  protected MSStudentTestData mModel;

  /**
   * Receives views that the subclass has already located. The local field count tells the parent
   * how many observable fields the subclass watches.
   */
  protected LayoutStudentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , CardView cvStudentRow
    , ImageView ivTestCompleted
    , LinearLayout llRoot
    , TextView tvIcon
    , TextView tvSmgraId
    , TextView tvStudeName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStudentRow = cvStudentRow;
    this.ivTestCompleted = ivTestCompleted;
    this.llRoot = llRoot;
    this.tvIcon = tvIcon;
    this.tvSmgraId = tvSmgraId;
    this.tvStudeName = tvStudeName;
  }
  /**
   * Abstract so that the implementing class decides whether a listener change marks dirty state
   * and requests a rebind.
   */
  public abstract void setListener(@Nullable OnListItemClickedListener Listener);
  @Nullable
  public OnListItemClickedListener getListener() {
    return mListener;
  }
  public abstract void setModel(@Nullable MSStudentTestData Model);
  @Nullable
  public MSStudentTestData getModel() {
    return mModel;
  }
  /**
   * Uses the application-wide default component held by DataBindingUtil.
   */
  @NonNull
  public static LayoutStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutStudentListBinding>inflate(inflater, R.layout.layout_student_list, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutStudentListBinding>inflate(inflater, R.layout.layout_student_list, null, false, bindingComponent);
  }
  /**
   * Expects a view inflated from layout_student_list; the cast assumes the view came from that
   * layout.
   */
  public static LayoutStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutStudentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutStudentListBinding)bind(bindingComponent, view, R.layout.layout_student_list);
  }
}
