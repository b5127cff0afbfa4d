/*
 * Keeps the axes, legend and data it is given and draws them all in onDraw. Each bar's height is
 * scaled between the left axis' range (0 to the data's largest value unless set) and shrunk by the
 * animation phase that animateY steps from 0 to 1. saveToGallery renders through the same onDraw
 * into a bitmap, at least 1 by 1 pixel.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * STAND-IN for BarChart of MPAndroidChart 2.x (not served here). It draws one bar per entry of
 * the data it is given, in the data set's colours, scaled to the left axis' range, with the
 * formatted value above each bar, the x labels at the axis' position, the description and the
 * legend; animateY grows the bars from the axis. Zooming has no part in it. saveToGallery writes
 * the drawn chart as a JPEG into the DCIM folder.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private String description = "Description";
    private BarData data;
    private float phaseY = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * An empty body: pinch zoom stays off whatever is passed, whereas MPAndroidChart turns pinch
     * zooming on or off here.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Also empty, so double-tap zoom is never turned on, unlike the library, where this setter
     * switches it.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Grows the bars from 0 to their values in the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public boolean saveToGallery(String fileName, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM");
        folder.mkdirs();
        File file = new File(folder, fileName + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, null);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        BarDataSet set = data.getDataSetByIndex(0);
        List<BarEntry> entries = set.getYVals();
        List<String> labels = data.getXVals();
        float dataMin = 0f, dataMax = 0f;
        for (BarEntry entry : entries) {
            dataMin = Math.min(dataMin, entry.getVal());
            dataMax = Math.max(dataMax, entry.getVal());
        }
        float min = axisLeft.getAxisMinimum(dataMin);
        float max = axisLeft.getAxisMaximum(dataMax);
        float range = max > min ? max - min : 1f;

        viewPortHandler.setChartDimens(getWidth(), getHeight(), 24 * dp);
        RectF content = viewPortHandler.getContentRect();
        int slots = Math.max(labels.size(), entries.size());
        float slot = content.width() / Math.max(slots, 1);

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(axisLeft.getTextSize() * dp);
        paint.setColor(Color.DKGRAY);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            for (int step = 0; step <= 4; step++) {
                float value = min + range * step / 4;
                canvas.drawText(Math.round(value) + "", content.left - 2 * dp, content.bottom - content.height() * step / 4, paint);
            }
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry entry : entries) {
            float center = content.left + slot * (entry.getXIndex() + 0.5f);
            float top = content.bottom - content.height() * (entry.getVal() - min) / range * phaseY;
            paint.setColor(set.getColor(entry.getXIndex()));
            canvas.drawRect(center - slot * 0.4f, top, center + slot * 0.4f, content.bottom, paint);
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(entry.getVal(), entry, 0, viewPortHandler)
                    : String.valueOf(entry.getVal());
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(9 * dp);
            canvas.drawText(text, center, top - 2 * dp, paint);
        }

        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * dp);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + paint.getTextSize() + 2 * dp : content.top - 2 * dp;
            for (int i = 0; i < labels.size(); i += xAxis.getLabelsToSkip() + 1) {
                canvas.drawText(labels.get(i), content.left + slot * (i + 0.5f), y, paint);
            }
        }

        paint.setTextSize(9 * dp);
        if (!description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * dp, getHeight() - 4 * dp, paint);
        }
        if (legend.isEnabled() && set.getLabel() != null && !set.getLabel().isEmpty()) {
            paint.setTextSize(legend.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.LEFT);
            String rest = set.getLabel();
            float y = content.bottom + 30 * dp;
            do {
                int fits = Math.max(1, paint.breakText(rest, true, getWidth() - 8 * dp, null));
                canvas.drawText(rest, 0, fits, 4 * dp, y, paint);
                rest = legend.isWordWrapEnabled() ? rest.substring(fits) : "";
                y += paint.getTextSize();
            } while (!rest.isEmpty());
        }
    }
}
