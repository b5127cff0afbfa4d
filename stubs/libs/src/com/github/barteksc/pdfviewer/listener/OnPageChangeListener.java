package com.github.barteksc.pdfviewer.listener;

/**
 * STAND-IN for the android-pdf-viewer listener of the same name: told the zero-based page shown
 * and the page count each time the page changes.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
