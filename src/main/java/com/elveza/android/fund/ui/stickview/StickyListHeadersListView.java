/*
 * Registers itself as its own scroll listener in each constructor and forwards events to the
 * listener the caller sets. Each scroll recomputes the sticky header for the top row, and
 * dispatchDraw paints it over the children. stickyHeader, stickyHeaderId and stickyOffset are
 * written by updateStickyHeader and read by dispatchDraw.
 */
package com.elveza.android.fund.ui.stickview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows are grouped under headers (StickyListHeadersAdapter). The header of the group
 * at the top stays drawn at the top while the group scrolls, and the next group's header pushes it
 * away.
 */
public class StickyListHeadersListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Null when the adapter is not a StickyListHeadersAdapter; in that case the top checks in
     * updateStickyHeader clear the header, so none is drawn.
     */
    private StickyHeaderAdapter stickyAdapter;
    private OnScrollListener scrollListener;
    private View stickyHeader;
    /**
     * Long.MIN_VALUE stands for "no header bound yet"; a null stickyHeader also forces a rebind,
     * so an adapter id of that value is still bound.
     */
    private long stickyHeaderId = Long.MIN_VALUE;
    private int stickyOffset;

    public StickyListHeadersListView(Context context) {
        super(context);
        // super is called so that the list itself is the platform's scroll listener; the
        // overridden setter only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    /**
     * A StickyListHeadersAdapter gets its headers; any other adapter is shown as it is.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The header bound for the previous adapter is dropped so it is not drawn over the new
        // data.
        stickyHeader = null;
        stickyHeaderId = Long.MIN_VALUE;
        if (adapter instanceof StickyListHeadersAdapter) {
            stickyAdapter = new StickyHeaderAdapter(getContext(), (StickyListHeadersAdapter) adapter);
            super.setAdapter(stickyAdapter);
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stored rather than passed to super, so this list stays the real listener and forwards
        // every event on.
        scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateStickyHeader(firstVisibleItem);
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Binds the header of the group at the top, and moves it up by the overlap with the next
     * group's first row.
     */
    private void updateStickyHeader(int firstVisibleItem) {
        // ListView header views come before the adapter's rows: with one header view and
        // firstVisibleItem 2, the adapter position is 1.
        int position = firstVisibleItem - getHeaderViewsCount();
        // No header is drawn when there is no sticky adapter, the top item is a ListView header or
        // footer, there are no children, or the first row has not yet scrolled up (its own header
        // still shows in place). The && binds before the ||.
        if (stickyAdapter == null || position < 0 || position >= stickyAdapter.getCount()
                || getChildCount() == 0 || getChildAt(0).getTop() > 0 && position == 0) {
            stickyHeader = null;
            invalidate();
            return;
        }
        long headerId = stickyAdapter.adapter.getHeaderId(position);
        // The header view is rebound only when a new group reaches the top; the old header view is
        // reused as the convert view.
        if (stickyHeader == null || headerId != stickyHeaderId) {
            stickyHeader = stickyAdapter.adapter.getHeaderView(position, stickyHeader, this);
            stickyHeaderId = headerId;
            // The width is the list's width inside its padding; the height is unspecified so the
            // header takes its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            stickyHeader.measure(widthSpec, heightSpec);
            // Laid out at the origin; dispatchDraw moves it into place with a translate.
            stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), stickyHeader.getMeasuredHeight());
        }
        stickyOffset = 0;
        int headerHeight = stickyHeader.getMeasuredHeight();
        // Starts at the second child because the first is the top row, whose header is the sticky
        // one; the first later row with a header starts the next group. If that row's top is at 60
        // and the header is 80 tall, the offset is -20 and the header is pushed up by 20.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof HeaderRowLayout && ((HeaderRowLayout) child).hasHeader()) {
                if (child.getTop() < headerHeight) {
                    stickyOffset = child.getTop() - headerHeight;
                }
                // Only the next group's first row can push the header, so the search stops at the
                // first row that has one.
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the children so it covers the rows beneath it.
        super.dispatchDraw(canvas);
        if (stickyHeader != null) {
            int saveCount = canvas.save();
            // Moves right by the left padding and up by stickyOffset, which is 0 or negative.
            canvas.translate(getPaddingLeft(), stickyOffset);
            // Clipped to the header's own size, so nothing drawn by the header spills onto the
            // rows.
            canvas.clipRect(0, 0, stickyHeader.getWidth(), stickyHeader.getHeight());
            stickyHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
