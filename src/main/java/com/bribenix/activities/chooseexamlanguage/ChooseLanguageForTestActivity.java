package com.bribenix.activities.chooseexamlanguage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bribenix.R;
import com.bribenix.databinding.ActivityChooseLanguageForTestBinding;
import com.bribenix.utilities.base.BaseActivity;

/**
 * The screen where the examiner chooses the language of the student's test.
 */
public class ChooseLanguageForTestActivity extends BaseActivity implements ChooseLanguageActivityViewModel.ChooseLanguageActivityListener {

    ActivityChooseLanguageForTestBinding languageBinding;
    ChooseLanguageActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_language_for_test);
        // The view model looks up the radio buttons, so it comes after setContentView.
        viewModel = new ChooseLanguageActivityViewModel(this, this);
        languageBinding.setViewModel(viewModel);
        setSupportActionBar(languageBinding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }
}
