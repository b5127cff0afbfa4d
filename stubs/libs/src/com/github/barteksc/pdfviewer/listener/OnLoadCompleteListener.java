package com.github.barteksc.pdfviewer.listener;

/**
 * STAND-IN for the android-pdf-viewer listener of the same name: told the page count once the
 * document is open.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
