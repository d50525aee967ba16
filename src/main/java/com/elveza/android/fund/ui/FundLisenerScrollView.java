/*
 * A ScrollView that forwards each scroll change to a ScrollChangeListener, then checks whether the
 * bottom or top of its content is reached and calls a PullStateListener's onPullStart or
 * onPullEnd. setOnBorderListener caches the first child for that height check, so it should run
 * after the child is added; otherwise only the top check can fire.
 */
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
	 * Returning 0 stops ScrollView from scrolling by itself to bring a focused or requested child
	 * rectangle into view.
	 */
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	public FundLisenerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FundLisenerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundLisenerScrollView(Context context) {
		super(context);
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (this.scrollListener != null) {
			this.scrollListener.onScrolled(l, t, oldl, oldt);
		}
		checkBorder();
	}

	public void setOnCustomScroolChangeListener(ScrollChangeListener listener) {
		this.scrollListener = listener;
	}

	public void setOnBorderListener(PullStateListener listener) {
		this.borderListener = listener;
		if ((listener != null) && this.contentView == null)
			this.contentView = getChildAt(0);
	}

	/**
	 * The bottom test wins: e.g. content 2000 px, view 800 px, scrollY 1200 gives 2000 <= 2000, so
	 * onPullStart. onPullEnd fires only at scrollY 0 when the bottom test fails, and both repeat
	 * on each scroll change while they hold.
	 */
	private void checkBorder() {
		if ((this.contentView != null) && (this.contentView.getMeasuredHeight() <= getScrollY() + getHeight())) {
			if (this.borderListener != null)
				this.borderListener.onPullStart();
		} else if ((getScrollY() == 0) && (this.borderListener != null))
			this.borderListener.onPullEnd();
	}
}
