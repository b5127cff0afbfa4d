/*
 * Callbacks for showing a short toast and for showing or hiding a progress dialog.
 */
package com.bribenix.utilities.base;

public interface BaseViewModelListener {
    void showToast(String message);

    void showDialog();

    void hideDialog();
}
