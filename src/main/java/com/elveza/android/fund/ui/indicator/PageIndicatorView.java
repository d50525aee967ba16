/*
 * Draws a row of dots starting at the left padding, one for each page, and measures itself to fit
 * exactly that many. The caller sets the count first, then moves the current index as pages
 * change. The current dot is opaque white and the rest translucent white.
 */
package com.elveza.android.fund.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small dots under a title, one for each page; the dot of the current page is filled.
 */
public class PageIndicatorView extends View {
    private int pageCount;
    private int currentPage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 2.5 dp and gap 5 dp; at density 2 these are 5 px and 10 px.
        radius = 2.5f * density;
        gap = 5 * density;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // A selection that no longer fits is moved to the first dot; a count of zero always resets
        // it. requestLayout is needed because the width depends on the count.
        if (currentPage >= pageCount) {
            currentPage = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        // There is no range check: an index outside 0 to count - 1 leaves every dot unfilled.
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three pages at density 2 give 3 * 10 + 2 * 10 = 50 px plus padding; zero pages leave
        // only the padding, because the gap count is clamped at 0.
        int width = (int) (pageCount * radius * 2 + Math.max(0, pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            // Each step moves one dot diameter plus the gap.
            x += radius * 2 + gap;
        }
    }
}
