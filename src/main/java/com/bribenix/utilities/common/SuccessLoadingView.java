package com.bribenix.utilities.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The success mark of the test's finish dialog; its background is the mark.
 */
public class SuccessLoadingView extends View {

    public SuccessLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Grows the mark from nothing to its full size. */
    public void startAnim() {
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(1000).start();
    }
}
