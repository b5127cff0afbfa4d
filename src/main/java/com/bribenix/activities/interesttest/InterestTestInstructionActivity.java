package com.bribenix.activities.interesttest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bribenix.R;
import com.bribenix.databinding.ActivityInterestTestInstructionBinding;
import com.bribenix.utilities.base.BaseActivity;

/**
 * The instructions shown to the student before the interest test.
 */
public class InterestTestInstructionActivity extends BaseActivity implements InterestTestInstructionViewModel.InterestTestInstructionListener {

    ActivityInterestTestInstructionBinding instructionBinding;
    InterestTestInstructionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instructionBinding = DataBindingUtil.setContentView(this, R.layout.activity_interest_test_instruction);
        // The view model looks up the checkbox, so it comes after setContentView.
        viewModel = new InterestTestInstructionViewModel(this, this);
        instructionBinding.setViewModel(viewModel);
        setSupportActionBar(instructionBinding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }
}
