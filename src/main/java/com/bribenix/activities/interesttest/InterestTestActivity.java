package com.bribenix.activities.interesttest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bribenix.R;
import com.bribenix.databinding.ActivityInterestTestBinding;
import com.bribenix.utilities.base.BaseActivity;

/**
 * The interest test screen: one question at a time, four options, Next and Finish.
 */
public class InterestTestActivity extends BaseActivity implements InterestTestViewModel.InterestTestListener {

    ActivityInterestTestBinding interestTestBinding;
    InterestTestViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interestTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_interest_test);
        // The view model looks up the options and the Next button, so it comes after setContentView.
        viewModel = new InterestTestViewModel(this, this);
        interestTestBinding.setViewModel(viewModel);
    }
}
