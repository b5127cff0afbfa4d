package com.bribenix.utilities.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal progress dialog with a message, shown while a screen waits for the server.
 */
public class ProgressDialogUtils {

    private final ProgressDialog dialog;

    public ProgressDialogUtils(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
