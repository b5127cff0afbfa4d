package com.bribenix.utilities.base;

import android.support.v4.app.DialogFragment;

/**
 * Base Dialog Fragment for all the dialog fragments
 */
public class BaseDialogFragment extends DialogFragment {
}
