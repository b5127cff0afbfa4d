package com.bribenix.activities.chooseexammode;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bribenix.R;
import com.bribenix.databinding.ActivityChooseExamModeBinding;
import com.bribenix.utilities.base.BaseActivity;

/**
 * The examiner chooses whether the exam is held online (students searched on the server) or
 * offline (the school's whole list downloaded first).
 */
public class ChooseExamModeActivity extends BaseActivity implements ChooseExamModeActivityViewModel.ChooseExamModeActivityListener {

    ActivityChooseExamModeBinding examModeBinding;
    ChooseExamModeActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examModeBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_exam_mode);
        viewModel = new ChooseExamModeActivityViewModel(this, this);
        examModeBinding.setViewModel(viewModel);
        setSupportActionBar(examModeBinding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }
}
