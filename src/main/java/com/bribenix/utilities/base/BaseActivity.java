/*
 * Base activity that routes attachBaseContext through LocaleHelper and implements the toast and
 * progress-dialog callbacks of BaseViewModelListener.
 */
package com.bribenix.utilities.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bribenix.R;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.common.ProgressDialogUtils;

/**
 * Base Activity class for all the Activities
 */
public class BaseActivity extends AppCompatActivity implements BaseViewModelListener {

    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog helper exists only after onCreate, so a call to showDialog or hideDialog
        // before then would dereference null.
        progressDialogUtils = new ProgressDialogUtils(this);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // The message is set again on each show, from resources resolved through the
        // locale-wrapped context.
        progressDialogUtils.setMessage(getString(R.string.msgPleaseWait));
        progressDialogUtils.show();
    }

    @Override
    public void hideDialog() {
        progressDialogUtils.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before onCreate, so every resource lookup of the activity goes through
        // the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
