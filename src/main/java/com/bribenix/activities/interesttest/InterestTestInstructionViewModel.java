package com.bribenix.activities.interesttest;

import android.support.v7.app.AppCompatActivity;

import com.bribenix.utilities.base.BaseActivityViewModel;

/**
 * View model of the interest test's instruction screen.
 */
public class InterestTestInstructionViewModel extends BaseActivityViewModel {

    public InterestTestInstructionViewModel(AppCompatActivity context) {
        super(context);
    }
}
