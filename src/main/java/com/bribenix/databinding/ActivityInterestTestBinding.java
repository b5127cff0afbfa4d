/*
 * Exposes the views of the activity_interest_test layout as typed public fields, together with the
 * view model they show. A subclass passes in every view through the protected constructor and
 * implements setViewModel. getViewModel only reads the protected mViewModel field that the
 * subclass fills. The static inflate overloads build a new view tree from that layout through
 * DataBindingUtil. The bind overloads attach to a tree that already exists. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil's default component.
 */
package com.bribenix.databinding;

@SuppressWarnings("deprecation")
public abstract class ActivityInterestTestBinding extends android.databinding.ViewDataBinding {
  /**
   * Receives each view already found by the subclass, plus the count of observable slots the
   * subclass will use, which is handed to ViewDataBinding. No view is checked here, so the NonNull
   * promise on the fields rests on what the subclass passes.
   */
  protected ActivityInterestTestBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.view.View Qline
      , android.view.View VLine
      , android.widget.Button btnNextQue
      , android.support.v7.widget.CardView cvKalChachani
      , android.widget.ImageView ivLogoMahaCareerMitra
      , android.widget.ImageView ivLogoSAF
      , android.widget.LinearLayout llLogo
      , android.widget.LinearLayout llQuestion
      , android.widget.LinearLayout lloutofquestions
      , android.widget.RadioGroup radioGroup1
      , android.widget.RadioButton rdoOpt1
      , android.widget.RadioButton rdoOpt2
      , android.widget.RadioButton rdoOpt3
      , android.widget.RadioButton rdoOpt4
      , android.widget.TextView tvOutOf
      , android.widget.TextView tvPrevNxtQuest
      , android.widget.TextView tvQuesId
      , android.widget.TextView tvQuestion
      , android.widget.TextView tvTestName
      , android.widget.TextView tvseprate
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Qline = Qline;
    this.VLine = VLine;
    this.btnNextQue = btnNextQue;
    this.cvKalChachani = cvKalChachani;
    this.ivLogoMahaCareerMitra = ivLogoMahaCareerMitra;
    this.ivLogoSAF = ivLogoSAF;
    this.llLogo = llLogo;
    this.llQuestion = llQuestion;
    this.lloutofquestions = lloutofquestions;
    this.radioGroup1 = radioGroup1;
    this.rdoOpt1 = rdoOpt1;
    this.rdoOpt2 = rdoOpt2;
    this.rdoOpt3 = rdoOpt3;
    this.rdoOpt4 = rdoOpt4;
    this.tvOutOf = tvOutOf;
    this.tvPrevNxtQuest = tvPrevNxtQuest;
    this.tvQuesId = tvQuesId;
    this.tvQuestion = tvQuestion;
    this.tvTestName = tvTestName;
    this.tvseprate = tvseprate;
  }
  /**
   * The implementing class stores the model in mViewModel and schedules a rebind. Until that first
   * call, getViewModel returns null.
   */
  public abstract void setViewModel(@android.support.annotation.Nullable com.bribenix.activities.interesttest.InterestTestViewModel viewModel);
  @android.support.annotation.Nullable
  public com.bribenix.activities.interesttest.InterestTestViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Bindable gives viewModel a property id that data binding can observe. Only the subclass
   * assigns it.
   */
  @android.databinding.Bindable
  protected com.bribenix.activities.interesttest.InterestTestViewModel mViewModel;
  @android.support.annotation.NonNull
  public final android.widget.Button btnNextQue;
  @android.support.annotation.NonNull
  public final android.view.View Qline;
  @android.support.annotation.NonNull
  public final android.view.View VLine;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.CardView cvKalChachani;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llLogo;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llQuestion;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout lloutofquestions;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton rdoOpt1;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvOutOf;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvTestName;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvseprate;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivLogoMahaCareerMitra;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivLogoSAF;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton rdoOpt2;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton rdoOpt3;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton rdoOpt4;
  /**
   * tvQuestion, tvQuesId and tvPrevNxtQuest are kept in two-way sync with the view model's string
   * fields by ActivityInterestTestBindingImpl. The other view fields are plain references that
   * nothing here updates.
   */
  @android.support.annotation.NonNull
  public final android.widget.TextView tvQuestion;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvQuesId;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvPrevNxtQuest;
  @android.support.annotation.NonNull
  public final android.widget.RadioGroup radioGroup1;
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root element's layout params are not resolved
    // against any container, and the tree is returned unattached.
    return android.databinding.DataBindingUtil.<com.bribenix.databinding.ActivityInterestTestBinding>inflate(inflater, com.bribenix.R.layout.activity_interest_test, null, false, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.bribenix.databinding.ActivityInterestTestBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as well
    // as returned.
    return android.databinding.DataBindingUtil.<com.bribenix.databinding.ActivityInterestTestBinding>inflate(inflater, com.bribenix.R.layout.activity_interest_test, root, attachToRoot, bindingComponent);
  }
  /**
   * For a view already inflated from activity_interest_test; the default component is used.
   */
  public static com.bribenix.databinding.ActivityInterestTestBinding bind(@android.support.annotation.NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static com.bribenix.databinding.ActivityInterestTestBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Resolves the binding for this layout id through ViewDataBinding.bind and casts the result to
    // this abstract type.
    return (com.bribenix.databinding.ActivityInterestTestBinding)bind(bindingComponent, view, com.bribenix.R.layout.activity_interest_test);
  }
}
