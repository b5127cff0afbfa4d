/*
 * Declares the typed handle for the activity_search_student_online layout. It holds eleven final
 * view fields and the bindable SearchStudentOnlineActivityViewModel. Every static inflate and bind
 * factory ends in DataBindingUtil with this same layout resource, and uses the default
 * DataBindingComponent when none is given. A concrete subclass implements setViewModel and does
 * the actual wiring between the views and the model.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivityViewModel;

/**
 * The class is abstract so that the concrete binding decides how a new view model reaches the
 * views. Callers hold this type and see only the view fields and the view-model accessors.
 */
public abstract class ActivitySearchStudentOnlineBinding extends ViewDataBinding {
  @NonNull
  public final Button btChangeExamMode;

  @NonNull
  public final Button btSearchStudent;

  @NonNull
  public final EditText etSearchStudentOnline;

  @NonNull
  public final CardView rlInstructionBox;

  @NonNull
  public final RelativeLayout rlSearchBox;

  @NonNull
  public final TextInputLayout tlSearchSmagraId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSearchInstr;

  @NonNull
  public final TextView tvlblHeading;

  @NonNull
  public final TextView tvlblSearchStudent;

  @Bindable
  protected SearchStudentOnlineActivityViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree. _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected ActivitySearchStudentOnlineBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button btChangeExamMode, Button btSearchStudent,
      EditText etSearchStudentOnline, CardView rlInstructionBox, RelativeLayout rlSearchBox,
      TextInputLayout tlSearchSmagraId, Toolbar toolbar, TextView tvHeader, TextView tvSearchInstr,
      TextView tvlblHeading, TextView tvlblSearchStudent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChangeExamMode = btChangeExamMode;
    this.btSearchStudent = btSearchStudent;
    this.etSearchStudentOnline = etSearchStudentOnline;
    this.rlInstructionBox = rlInstructionBox;
    this.rlSearchBox = rlSearchBox;
    this.tlSearchSmagraId = tlSearchSmagraId;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvSearchInstr = tvSearchInstr;
    this.tvlblHeading = tvlblHeading;
    this.tvlblSearchStudent = tvlblSearchStudent;
  }

  public abstract void setViewModel(@Nullable SearchStudentOnlineActivityViewModel viewModel);

  @Nullable
  public SearchStudentOnlineActivityViewModel getViewModel() {
    // Returns null until a model has been set, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchStudentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component, which is null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchStudentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root, yet the returned binding still
    // refers to the layout's own views.
    return DataBindingUtil.<ActivitySearchStudentOnlineBinding>inflate(inflater, R.layout.activity_search_student_online, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchStudentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchStudentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return the view detached, so the caller must add it,
    // for example through setContentView.
    return DataBindingUtil.<ActivitySearchStudentOnlineBinding>inflate(inflater, R.layout.activity_search_student_online, null, false, bindingComponent);
  }

  public static ActivitySearchStudentOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchStudentOnlineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one. The cast
    // holds because the lookup is keyed on this same layout resource.
    return (ActivitySearchStudentOnlineBinding)bind(bindingComponent, view, R.layout.activity_search_student_online);
  }
}
