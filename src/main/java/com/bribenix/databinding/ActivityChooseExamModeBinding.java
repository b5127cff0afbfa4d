/*
 * Holds final references to the ten views of the activity_choose_exam_mode layout together with a
 * bindable ChooseExamModeActivityViewModel. It also offers static inflate and bind factories, each
 * of which ends in DataBindingUtil.inflate or ViewDataBinding.bind for that layout.
 * ActivityChooseExamModeBindingImpl supplies the views through the protected constructor and
 * implements setViewModel, which is the only writer of mViewModel. getViewModel returns whatever
 * was stored last, and that is null until a view model is set.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityChooseExamModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOfflineExam;

  @NonNull
  public final Button btnOnlineExam;

  @NonNull
  public final CardView cvOffline;

  /**
   * Typed as a RelativeLayout, whereas cvOffline is a CardView; the cast of bindings[6] in the
   * subclass constructor has to match this type.
   */
  @NonNull
  public final RelativeLayout cvOnline;

  @NonNull
  public final LinearLayout llDevider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExamMode1;

  @NonNull
  public final TextView tvExamMode2;

  @NonNull
  public final TextView tvlblDetailsnst1;

  @NonNull
  public final TextView tvlblDetailsnst2;

  /**
   * Stays null until setViewModel runs; the click dispatch in the subclass checks it for null
   * before calling into it.
   */
  @Bindable
  protected ChooseExamModeActivityViewModel mViewModel;

  protected ActivityChooseExamModeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnOfflineExam, Button btnOnlineExam, CardView cvOffline,
      RelativeLayout cvOnline, LinearLayout llDevider, Toolbar toolbar, TextView tvExamMode1,
      TextView tvExamMode2, TextView tvlblDetailsnst1, TextView tvlblDetailsnst2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfflineExam = btnOfflineExam;
    this.btnOnlineExam = btnOnlineExam;
    this.cvOffline = cvOffline;
    this.cvOnline = cvOnline;
    this.llDevider = llDevider;
    this.toolbar = toolbar;
    this.tvExamMode1 = tvExamMode1;
    this.tvExamMode2 = tvExamMode2;
    this.tvlblDetailsnst1 = tvlblDetailsnst1;
    this.tvlblDetailsnst2 = tvlblDetailsnst2;
  }

  public abstract void setViewModel(@Nullable ChooseExamModeActivityViewModel viewModel);

  @Nullable
  public ChooseExamModeActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseExamModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and then delegates to the four-argument
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseExamModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChooseExamModeBinding>inflate(inflater, R.layout.activity_choose_exam_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseExamModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseExamModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller has to place it in a window or container.
    return DataBindingUtil.<ActivityChooseExamModeBinding>inflate(inflater, R.layout.activity_choose_exam_mode, null, false, component);
  }

  public static ActivityChooseExamModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseExamModeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from activity_choose_exam_mode; the cast to this type
    // holds only for that layout.
    return (ActivityChooseExamModeBinding)bind(component, view, R.layout.activity_choose_exam_mode);
  }
}
