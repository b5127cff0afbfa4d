package com.bribenix.activities.interesttest;

import android.support.v7.app.AppCompatActivity;

/**
 * The instructions shown to the student before the interest test.
 */
public class InterestTestInstructionActivity extends AppCompatActivity {
}
