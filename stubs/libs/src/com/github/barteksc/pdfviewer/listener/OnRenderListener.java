package com.github.barteksc.pdfviewer.listener;

/**
 * STAND-IN for the android-pdf-viewer listener of the same name: told when the first page has
 * been shown.
 */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
