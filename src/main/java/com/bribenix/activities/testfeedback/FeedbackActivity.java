package com.bribenix.activities.testfeedback;

import android.support.v7.app.AppCompatActivity;

/**
 * The student's feedback after the interest test.
 */
public class FeedbackActivity extends AppCompatActivity {
}
