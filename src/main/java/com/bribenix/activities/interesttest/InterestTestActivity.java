package com.bribenix.activities.interesttest;

import android.support.v7.app.AppCompatActivity;

/**
 * The interest test screen.
 */
public class InterestTestActivity extends AppCompatActivity {
}
