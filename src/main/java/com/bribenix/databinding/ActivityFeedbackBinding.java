/*
 * Exposes the views of the activity_feedback layout as final fields and holds the bound
 * FeedbackActivityViewModel. The views are a submit button, an image, two LinearLayouts, eight
 * radio buttons, two radio groups, a toolbar and three text views. A subclass implements
 * setViewModel and pushes the view model's values into these views. All the static inflate and
 * bind overloads end in DataBindingUtil.inflate or the base bind with the activity_feedback
 * layout, and they pass DataBindingUtil's default component when none is given.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.testfeedback.FeedbackActivityViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView ivFeedback;
    @NonNull
    public final LinearLayout llFeedbackQuestion1;
    @NonNull
    public final LinearLayout llFeedbackQuestion2;
    @NonNull
    public final RadioButton rdoQue1OptA;
    @NonNull
    public final RadioButton rdoQue1OptB;
    @NonNull
    public final RadioButton rdoQue1OptC;
    @NonNull
    public final RadioButton rdoQue1OptD;
    @NonNull
    public final RadioButton rdoQue2OptA;
    @NonNull
    public final RadioButton rdoQue2OptB;
    @NonNull
    public final RadioButton rdoQue2OptC;
    @NonNull
    public final RadioButton rdoQue2OptD;
    @NonNull
    public final RadioGroup rgQue1;
    @NonNull
    public final RadioGroup rgQue2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFeedbackTitle;
    @NonNull
    public final TextView tvQuestionId1;
    @NonNull
    public final TextView tvQuestionId2;
    @Bindable
    protected FeedbackActivityViewModel mViewModel;

    /**
     * The views arrive already cast from the inflated hierarchy in a fixed order and are stored in
     * final fields, so each reference is fixed once this constructor runs. Swapping two arguments
     * of the same type, such as two RadioButtons or the two question TextViews, compiles fine but
     * ties each field to the wrong view.
     */
    protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , ImageView ivFeedback
        , LinearLayout llFeedbackQuestion1
        , LinearLayout llFeedbackQuestion2
        , RadioButton rdoQue1OptA
        , RadioButton rdoQue1OptB
        , RadioButton rdoQue1OptC
        , RadioButton rdoQue1OptD
        , RadioButton rdoQue2OptA
        , RadioButton rdoQue2OptB
        , RadioButton rdoQue2OptC
        , RadioButton rdoQue2OptD
        , RadioGroup rgQue1
        , RadioGroup rgQue2
        , Toolbar toolbar
        , TextView tvFeedbackTitle
        , TextView tvQuestionId1
        , TextView tvQuestionId2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivFeedback = ivFeedback;
        this.llFeedbackQuestion1 = llFeedbackQuestion1;
        this.llFeedbackQuestion2 = llFeedbackQuestion2;
        this.rdoQue1OptA = rdoQue1OptA;
        this.rdoQue1OptB = rdoQue1OptB;
        this.rdoQue1OptC = rdoQue1OptC;
        this.rdoQue1OptD = rdoQue1OptD;
        this.rdoQue2OptA = rdoQue2OptA;
        this.rdoQue2OptB = rdoQue2OptB;
        this.rdoQue2OptC = rdoQue2OptC;
        this.rdoQue2OptD = rdoQue2OptD;
        this.rgQue1 = rgQue1;
        this.rgQue2 = rgQue2;
        this.toolbar = toolbar;
        this.tvFeedbackTitle = tvFeedbackTitle;
        this.tvQuestionId1 = tvQuestionId1;
        this.tvQuestionId2 = tvQuestionId2;
    }

    /**
     * Left abstract, so the concrete binding decides which views the view model feeds and how it
     * listens for the view model's changes.
     */
    public abstract void setViewModel(@Nullable FeedbackActivityViewModel viewModel);

    @Nullable
    public FeedbackActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no container layout parameters are applied and the view is
        // not attached anywhere.
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to a view already inflated from activity_feedback rather than inflating a
     * new one; the cast relies on the view coming from that layout.
     */
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
