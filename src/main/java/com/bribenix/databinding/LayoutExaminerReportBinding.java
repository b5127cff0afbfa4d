/*
 * Declares the binding for one layout_examiner_report item: eight views by their ids plus two
 * bindable variables, a list click listener and an MSStudentTestData model. setListener and
 * setModel are abstract. getListener and getModel return the protected fields mListener and
 * mModel, which stay null until something assigns them. Instances come from the inflate overloads,
 * which inflate R.layout.layout_examiner_report through DataBindingUtil, or from bind on an
 * existing view tree.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

public abstract class LayoutExaminerReportBinding extends ViewDataBinding {
  @Bindable
  protected OnListItemClickedListener mListener;

  @Bindable
  protected MSStudentTestData mModel;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout llInterestTestBlock;

  @NonNull
  public final LinearLayout llStudName;

  @NonNull
  public final LinearLayout llStudentRow;

  @NonNull
  public final TextView tvInterestTestNotUploaded;

  @NonNull
  public final TextView tvInterestTestRemark;

  @NonNull
  public final TextView tvInterestTestUploaded;

  @NonNull
  public final TextView tvStudentName;

  /**
   * The subclass supplies each view already looked up from the inflated layout, and the final
   * fields keep these references for the life of the binding.
   */
  protected LayoutExaminerReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cv, LinearLayout llInterestTestBlock,
      LinearLayout llStudName, LinearLayout llStudentRow, TextView tvInterestTestNotUploaded,
      TextView tvInterestTestRemark, TextView tvInterestTestUploaded, TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.llInterestTestBlock = llInterestTestBlock;
    this.llStudName = llStudName;
    this.llStudentRow = llStudentRow;
    this.tvInterestTestNotUploaded = tvInterestTestNotUploaded;
    this.tvInterestTestRemark = tvInterestTestRemark;
    this.tvInterestTestUploaded = tvInterestTestUploaded;
    this.tvStudentName = tvStudentName;
  }

  /**
   * Abstract, so storing the listener and requesting a rebind are left to the subclass.
   */
  public abstract void setListener(@Nullable OnListItemClickedListener listener);

  @Nullable
  public OnListItemClickedListener getListener() {
    return mListener;
  }

  /**
   * Abstract as well; a null model is allowed by the annotation.
   */
  public abstract void setModel(@Nullable MSStudentTestData model);

  @Nullable
  public MSStudentTestData getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutExaminerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExaminerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutExaminerReportBinding>inflate(inflater, R.layout.layout_examiner_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExaminerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExaminerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller, such as a list adapter, must
    // place the returned view.
    return DataBindingUtil.<LayoutExaminerReportBinding>inflate(inflater, R.layout.layout_examiner_report, null, false, component);
  }

  public static LayoutExaminerReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExaminerReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view tree was inflated from layout_examiner_report.
    return (LayoutExaminerReportBinding)bind(component, view, R.layout.layout_examiner_report);
  }
}
