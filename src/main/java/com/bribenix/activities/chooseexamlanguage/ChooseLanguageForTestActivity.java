package com.bribenix.activities.chooseexamlanguage;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen where the examiner chooses the language of the student's test.
 */
public class ChooseLanguageForTestActivity extends AppCompatActivity {
}
