package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for PDFView of android-pdf-viewer, which is not served here (and whose renderer,
 * pdfium, needs a native library). It opens the PDF file it is given, counts the page objects in
 * it, reports the count and each page change to the listeners, and shows the current page as a
 * plain numbered sheet. A file with no pages shows nothing and calls no listener.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPageChangeListener onPageChange;
    private int pageCount;
    private int currentPage;
    private int spacing;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the given zero-based page, kept within the document. */
    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChange != null) {
            onPageChange.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    /** The sheet always fills the view's width. */
    public void fitToWidth() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        paint.setColor(Color.WHITE);
        canvas.drawRect(spacing, spacing, getWidth() - spacing, getHeight() - spacing, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 24);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** The options of one document, applied by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private int pageSpacing;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnRenderListener renderListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator spacing(int spacing) {
            pageSpacing = spacing;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            renderListener = listener;
            return this;
        }

        /** Swiping, double tap and annotations have no part in the plain sheet. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            onPageChange = pageChangeListener;
            spacing = pageSpacing;
            pageCount = 0;
            try {
                Matcher page = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (page.find()) {
                    pageCount++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (pageCount == 0) {
                invalidate();
                return;
            }
            if (loadCompleteListener != null) {
                loadCompleteListener.loadComplete(pageCount);
            }
            jumpTo(defaultPage);
            if (renderListener != null) {
                renderListener.onInitiallyRendered(pageCount, getWidth(), getHeight());
            }
        }
    }
}
