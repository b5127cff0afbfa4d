/*
 * Keeps one zoom matrix and its scale across pinch gestures. The detector's callback changes both
 * together, and onDraw draws the picture through the matrix. Every touch event goes to the
 * detector and is consumed.
 */
package com.bribenix.widget.photoviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view for a page picture that the reader can pinch to zoom, between the fitted size and
 * four times it, around the fingers.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Clamps the total scale to 1..4 and applies only the step needed to reach it: at
                // scale 3, a pinch of 2 gives min(4, 6) / 3 = 1.33, leaving scale at 4.
                float factor = Math.max(1f, Math.min(4f, scale * gesture.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The matrix is applied before super.onDraw so that the image is drawn zoomed.
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
