package com.bribenix.activities.testfeedback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bribenix.R;
import com.bribenix.databinding.ActivityFeedbackBinding;
import com.bribenix.utilities.base.BaseActivity;

/**
 * The student's feedback after the interest test.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackActivityViewModel.FeedbackListener {

    ActivityFeedbackBinding feedbackBinding;
    FeedbackActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // The view model looks up the options, so it comes after setContentView.
        viewModel = new FeedbackActivityViewModel(this, this);
        feedbackBinding.setViewModel(viewModel);
        setSupportActionBar(feedbackBinding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }
}
