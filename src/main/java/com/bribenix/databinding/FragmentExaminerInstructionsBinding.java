/*
 * Gives typed access to the four views of fragment_examiner_instructions and the static ways to
 * create them. The inflate overloads pass R.layout.fragment_examiner_instructions to
 * DataBindingUtil, and the bind overloads wrap a view tree that is already inflated. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.bribenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;

public abstract class FragmentExaminerInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvlblHeading;

  /**
   * The subclass passes in the views it has already looked up, along with its count of observable
   * local fields; each view is stored once in a final field.
   */
  protected FragmentExaminerInstructionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCancel, LinearLayout llContainer, TextView tvInstructions,
      TextView tvlblHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.llContainer = llContainer;
    this.tvInstructions = tvInstructions;
    this.tvlblHeading = tvlblHeading;
  }

  @NonNull
  public static FragmentExaminerInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExaminerInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentExaminerInstructionsBinding>inflate(inflater, R.layout.fragment_examiner_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExaminerInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExaminerInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<FragmentExaminerInstructionsBinding>inflate(inflater, R.layout.fragment_examiner_instructions, null, false, component);
  }

  public static FragmentExaminerInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExaminerInstructionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view tree was inflated from fragment_examiner_instructions.
    return (FragmentExaminerInstructionsBinding)bind(component, view, R.layout.fragment_examiner_instructions);
  }
}
