/*
 * RecyclerView decoration that uses the theme's list divider drawable. It reserves room for it
 * after each item and draws it after each visible child, below or to the right depending on
 * orientation. The constructor reads the drawable and validates the orientation. getItemOffsets
 * adds the space, and onDrawOver paints on top of the children.
 */
package com.bribenix.model.interestresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * A single-attribute array, so the styled drawable is read back at index 0.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation)
    {
        // The TypedArray is released with recycle right after the drawable is taken. Holding it
        // longer would keep a pooled array from being reused.
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.mDivider = typedArray.getDrawable(0);
        typedArray.recycle();
        // Runs after the divider is loaded. An orientation other than 0 or 1 throws here, so no
        // decoration is built.
        setOrientation(orientation);
    }

    /**
     * The divider spans the list's padded height and starts just right of each child's right
     * margin. For example, with child right 300, rightMargin 4 and intrinsic width 2, it covers x
     * 304 to 306.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView)
    {
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        // getChildCount covers only the children currently laid out, so off-screen items get no
        // divider drawn.
        int childCount = recyclerView.getChildCount();
        for (int index = 0; ; index++)
        {
            // The loop ends here once every laid-out child has been drawn. With zero children it
            // returns at once.
            if (index >= childCount)
                return;
            View child = recyclerView.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            int left = layoutParams.rightMargin + child.getRight();
            int right = left + this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
        }
    }

    /**
     * Same as drawHorizontal on the other axis. For example, child bottom 200, bottomMargin 8 and
     * intrinsic height 2 give a divider from y 208 to 210, across the padded width.
     */
    public void drawVertical(Canvas canvas, RecyclerView recyclerView)
    {
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int index = 0; ; index++)
        {
            if (index >= childCount)
                return;
            View child = recyclerView.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            int top = layoutParams.bottomMargin + child.getBottom();
            int bottom = top + this.mDivider.getIntrinsicHeight();
            this.mDivider.setBounds(left, top, right, bottom);
            this.mDivider.draw(canvas);
        }
    }

    /**
     * Every item gets space at its bottom (vertical) or right (horizontal) equal to the drawable's
     * intrinsic size. The margin added in drawing is not included here.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        if (this.mOrientation == VERTICAL_LIST)
            outRect.set(0, 0, 0, this.mDivider.getIntrinsicHeight());
        else
            outRect.set(0, 0, this.mDivider.getIntrinsicWidth(), 0);
    }

    /**
     * onDrawOver runs after the children are drawn, so the divider is painted on top of any item
     * content that overlaps it.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state)
    {
        if (this.mOrientation == VERTICAL_LIST)
            drawVertical(canvas, recyclerView);
        else
            drawHorizontal(canvas, recyclerView);
    }

    /**
     * Accepts only HORIZONTAL_LIST or VERTICAL_LIST. A later call changes the axis for the next
     * offset and draw passes.
     */
    public void setOrientation(int orientation)
    {
        if ((orientation != HORIZONTAL_LIST) && (orientation != VERTICAL_LIST))
            throw new IllegalArgumentException("invalid orientation");
        this.mOrientation = orientation;
    }
}
