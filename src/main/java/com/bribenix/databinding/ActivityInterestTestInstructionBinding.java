/*
 * Exposes the views of the activity_interest_test_instruction layout as typed public fields,
 * together with the view model bound to them. A subclass supplies each view through the protected
 * constructor and implements setViewModel. getViewModel just returns the protected mViewModel that
 * the subclass stores. The static inflate overloads create a new tree from that layout through
 * DataBindingUtil, and the bind overloads wrap a tree that already exists. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default.
 */
package com.bribenix.databinding;

@SuppressWarnings("deprecation")
public abstract class ActivityInterestTestInstructionBinding extends android.databinding.ViewDataBinding {
  /**
   * Stores the views found by the subclass and passes its observable slot count to
   * ViewDataBinding. Nothing here checks the views against the NonNull promise on the fields.
   */
  protected ActivityInterestTestInstructionBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.Button btnCancle
      , android.widget.Button btnStartExam
      , android.widget.CheckBox chkInstruction
      , android.widget.LinearLayout llContainer
      , android.support.v7.widget.Toolbar toolbar
      , android.widget.TextView tvInstruction
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnStartExam = btnStartExam;
    this.chkInstruction = chkInstruction;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
    this.tvInstruction = tvInstruction;
  }
  /**
   * Implemented by the subclass, which stores the model in mViewModel. getViewModel returns null
   * until this is first called.
   */
  public abstract void setViewModel(@android.support.annotation.Nullable com.bribenix.activities.interesttest.InterestTestInstructionViewModel viewModel);
  @android.support.annotation.Nullable
  public com.bribenix.activities.interesttest.InterestTestInstructionViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Bindable gives viewModel a property id that data binding can observe. Only the subclass
   * assigns it.
   */
  @android.databinding.Bindable
  protected com.bribenix.activities.interesttest.InterestTestInstructionViewModel mViewModel;
  @android.support.annotation.NonNull
  public final android.widget.Button btnCancle;
  @android.support.annotation.NonNull
  public final android.widget.Button btnStartExam;
  @android.support.annotation.NonNull
  public final android.widget.CheckBox chkInstruction;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llContainer;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvInstruction;
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned tree is not added to any
    // container.
    return android.databinding.DataBindingUtil.<com.bribenix.databinding.ActivityInterestTestInstructionBinding>inflate(inflater, com.bribenix.R.layout.activity_interest_test_instruction, null, false, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the new tree is also added to root.
    return android.databinding.DataBindingUtil.<com.bribenix.databinding.ActivityInterestTestInstructionBinding>inflate(inflater, com.bribenix.R.layout.activity_interest_test_instruction, root, attachToRoot, bindingComponent);
  }
  /**
   * For a view already inflated from activity_interest_test_instruction; the default component is
   * used.
   */
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static com.bribenix.databinding.ActivityInterestTestInstructionBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Resolves the binding for this layout id through ViewDataBinding.bind and casts it to this
    // abstract type.
    return (com.bribenix.databinding.ActivityInterestTestInstructionBinding)bind(bindingComponent, view, com.bribenix.R.layout.activity_interest_test_instruction);
  }
}
