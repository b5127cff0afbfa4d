package com.bribenix.utilities.common;

import android.content.Context;
import android.widget.Toast;

import com.bribenix.R;

/**
 * Checks of the login form. Each check returns whether the value is valid and, when asked to,
 * shows the reason why it is not.
 */
public class Validation {

    /**
     * A school index is given in two parts of digits; the caller passes both parts joined.
     */
    public static boolean isValidSchoolIndexNumber(String schoolIndex, boolean showMessage, Context context) {
        if (schoolIndex == null || schoolIndex.trim().isEmpty()) {
            return invalid(context, showMessage, R.string.msgEnterSchoolIndex);
        }
        if (!schoolIndex.matches("[0-9]+")) {
            return invalid(context, showMessage, R.string.msgValidSchoolIndex);
        }
        return true;
    }

    public static boolean isValidPasswordString(String password, boolean showMessage, Context context) {
        if (password == null || password.trim().isEmpty()) {
            return invalid(context, showMessage, R.string.msgEnterPassword);
        }
        return true;
    }

    private static boolean invalid(Context context, boolean showMessage, int message) {
        if (showMessage) {
            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
