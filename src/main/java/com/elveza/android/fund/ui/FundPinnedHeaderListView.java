/*
 * ListView that draws one extra header view over its rows. The header is measured, laid out and
 * drawn by this list itself instead of being added as a child. After each layout, the adapter's
 * format(position) for the first visible row decides the header's state: 0 hides it, 1 pins it at
 * the top, 2 lets the first row push it up. In states 1 and 2, bindItem fills the header with that
 * row's content. Any adapter passed to setAdapter must implement PinnedHeaderAdapter.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class FundPinnedHeaderListView extends ListView {
	private View pinnedHeader;
	private int headerWidth;
	private int headerHeight;
	private PinnedHeaderAdapter pinnedAdapter;
	/**
	 * 是否绘制PinnedHeader有可能FirstVisibleItem是Section,但是顶部仍然有一些未被滚动走的项时，不绘制.
	 */
	private boolean drawHeader = true;

	public FundPinnedHeaderListView(Context context) {
		super(context);
	}

	public FundPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundPinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeader(View pinnedHeader) {
		this.pinnedHeader = pinnedHeader;
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Throws ClassCastException for an adapter that does not implement PinnedHeaderAdapter.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeader != null) {
			// The header is measured with the list's own specs, so it can be as wide as the list.
			measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeader.getMeasuredWidth();
			headerHeight = pinnedHeader.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Any exception from the list's layout or the header update is swallowed here.
		try {
			super.onLayout(changed, l, t, r, b);
			if (pinnedHeader != null) {
				pinnedHeader.layout(0, 0, headerWidth, headerHeight);
				updatePinnedHeader(getFirstVisiblePosition());
			}
		} catch (Exception ex) {
			// do nothing
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedHeader != null && drawHeader) {
			// Drawn after the rows, so it covers them.
			drawChild(canvas, pinnedHeader, getDrawingTime());
		}
	}

	public void updatePinnedHeader(int itemPosition) {
		if (pinnedHeader != null) {
			switch (pinnedAdapter.format(itemPosition)) {
			case 1:// 固定在顶部
				pinnedAdapter.bindItem(pinnedHeader, itemPosition, 0);
				this.drawHeader = true;
				pinnedHeader.layout(0, 0, headerWidth, headerHeight);
				break;
			case 2:// 被下一项向上推出
				pinnedAdapter.bindItem(pinnedHeader, itemPosition, 0);
				this.drawHeader = true;
				View firstView = getChildAt(0);
				if (firstView == null)
					break;
				int bottom = firstView.getBottom();
				// This local uses the laid-out height and shadows the measured field used below.
				int headerHeight = pinnedHeader.getHeight();
				int y = 0;
				// Example: a 40px header over a first row ending at 25px gives y = -15. The header
				// spans -15..25, so its bottom follows the row's bottom upward.
				if (bottom < headerHeight) {
					y = (bottom - headerHeight);
				}
				// Lays the header out again only when its top actually moves.
				if (pinnedHeader.getTop() != y) {
					pinnedHeader.layout(0, y, headerWidth, this.headerHeight + y);
				}
				break;
			case 0:// 不显示
				this.drawHeader = false;
				break;
			}
		}

	}

}
