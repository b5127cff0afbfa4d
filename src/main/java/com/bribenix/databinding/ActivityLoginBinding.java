/*
 * Holds the login screen's views as final fields, each assigned once by the subclass constructor
 * from the views it resolved. The current view model lives in mViewModel, which the implementing
 * subclass sets through setViewModel and reads in its bindings and click handling.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bribenix.activities.login.LoginActivityViewModel;

/**
 * Typed view holder for the activity_login layout: the two parts of the school index, the
 * password, the test name, the login button and the registration link. mViewModel is the only
 * bindable variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSchoolIndexOne;

  @NonNull
  public final EditText etSchoolIndexTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTestType;

  @Bindable
  protected LoginActivityViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; the login implementation passes
   * 5, for its four fields and the view model.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText etPassword, EditText etSchoolIndexOne,
      EditText etSchoolIndexTwo, Toolbar toolbar, TextView tvLink, TextView tvTestType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etSchoolIndexOne = etSchoolIndexOne;
    this.etSchoolIndexTwo = etSchoolIndexTwo;
    this.toolbar = toolbar;
    this.tvLink = tvLink;
    this.tvTestType = tvTestType;
  }

  /**
   * The implementation also registers the view model for change callbacks and requests a rebind,
   * so assigning mViewModel directly would leave the views stale.
   */
  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  /**
   * Null until setViewModel is called, or after null is passed to it.
   */
  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }
}
