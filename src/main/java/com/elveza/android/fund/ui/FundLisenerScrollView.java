package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class FundLisenerScrollView extends ScrollView {
	private ScrollChangeListener scrollListener;
	private PullStateListener borderListener;
	private View contentView;

	/**
	 * Returning 0 stops ScrollView from scrolling by itself to bring a focused child on screen.
	 */
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect paramRect) {
		return 0;
	}

	public FundLisenerScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	public FundLisenerScrollView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public FundLisenerScrollView(Context paramContext) {
		super(paramContext);
	}

	protected void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		super.onScrollChanged(paramInt1, paramInt2, paramInt3, paramInt4);
		if (this.scrollListener != null) {
			// The scroll listener is told before the border check runs.
			this.scrollListener.onScrolled(paramInt1, paramInt2, paramInt3, paramInt4);
		}
		checkBorder();
	}

	public void setOnCustomScroolChangeListener(ScrollChangeListener paramScrollChangeListener) {
		this.scrollListener = paramScrollChangeListener;
	}

	public void setOnBorderListener(PullStateListener paramPullStateListener) {
		this.borderListener = paramPullStateListener;
		// Only the first child at the time the listener is set is captured. Setting it before the
		// child is added leaves contentView null, so the bottom is never reported.
		if ((paramPullStateListener != null) && this.contentView == null)
			this.contentView = getChildAt(0);
	}

	private void checkBorder() {
		// The bottom is reached once the visible area covers the end of the content. The top is
		// reported only when the bottom is not.
		if ((this.contentView != null) && (this.contentView.getMeasuredHeight() <= getScrollY() + getHeight())) {
			if (this.borderListener != null)
				this.borderListener.onPullStart();
		} else if ((getScrollY() == 0) && (this.borderListener != null))
			this.borderListener.onPullEnd();
	}
}
