package com.bribenix.utilities.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base Activity class for all the Activities
 */
public class BaseActivity extends AppCompatActivity {
}
