/*
 * Holds final references to eight views of the activity_choose_language_for_test layout, among
 * them a Button, three RadioButtons, a RadioGroup and a heading TextView, together with a bindable
 * ChooseLanguageActivityViewModel. Its static inflate and bind factories route through
 * DataBindingUtil.inflate or ViewDataBinding.bind for that layout. They supply the default
 * DataBindingComponent when the caller passes none. ActivityChooseLanguageForTestBindingImpl fills
 * the fields through the protected constructor and implements setViewModel.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.chooseexamlanguage.ChooseLanguageActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityChooseLanguageForTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetLang;

  @NonNull
  public final ImageView ivLangChoice;

  @NonNull
  public final RadioButton rdoEnglish;

  @NonNull
  public final RadioButton rdoGujarati;

  @NonNull
  public final RadioButton rdoHindi;

  @NonNull
  public final RadioGroup rgTestLang;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHead;

  /**
   * Written only by the subclass setViewModel. The two-way text listeners and the click handler
   * there read it at event time and skip their work while it is null.
   */
  @Bindable
  protected ChooseLanguageActivityViewModel mViewModel;

  /**
   * The subclass passes 3 for _localFieldCount, one for each observable it tracks: the heading
   * field, the button text field and the view model.
   */
  protected ActivityChooseLanguageForTestBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button btnSetLang, ImageView ivLangChoice,
      RadioButton rdoEnglish, RadioButton rdoGujarati, RadioButton rdoHindi, RadioGroup rgTestLang,
      Toolbar toolbar, TextView tvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetLang = btnSetLang;
    this.ivLangChoice = ivLangChoice;
    this.rdoEnglish = rdoEnglish;
    this.rdoGujarati = rdoGujarati;
    this.rdoHindi = rdoHindi;
    this.rgTestLang = rgTestLang;
    this.toolbar = toolbar;
    this.tvHead = tvHead;
  }

  public abstract void setViewModel(@Nullable ChooseLanguageActivityViewModel viewModel);

  @Nullable
  public ChooseLanguageActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseLanguageForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseLanguageForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChooseLanguageForTestBinding>inflate(inflater, R.layout.activity_choose_language_for_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseLanguageForTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseLanguageForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns an unattached root, which the caller then has
    // to attach.
    return DataBindingUtil.<ActivityChooseLanguageForTestBinding>inflate(inflater, R.layout.activity_choose_language_for_test, null, false, component);
  }

  public static ActivityChooseLanguageForTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseLanguageForTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_choose_language_for_test, and the cast relies on that.
    return (ActivityChooseLanguageForTestBinding)bind(component, view, R.layout.activity_choose_language_for_test);
  }
}
