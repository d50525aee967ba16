/*
 * ViewPager whose paging can be switched off. While scanScroll is false, touch events and scrollTo
 * calls are both ignored, so the current page cannot move by swipe or by programmatic scroll. draw
 * catches a NullPointerException thrown by the framework drawing and logs it instead of crashing.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class FundViewPager extends ViewPager {
	/**
	 * 是否可以滚动
	 */
	private boolean scanScroll = true;

	public FundViewPager(Context context) {
		super(context);
	}

	public FundViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置其是否能滚动
	 * 
	 * @param toggle
	 */
	public void setScanScroll(boolean toggle) {
		scanScroll = toggle;
	}

	/**
	 * 获取当前是否可以滚动
	 */
	public boolean getScanScroll() {
		return scanScroll;
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (NullPointerException e) {
			// 捕获绘制时出现的空指针
			Log.d("ViewPager", "Nullpointer skipped");
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		if (scanScroll)
			super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false when paging is disabled reports the event as unhandled.
		return scanScroll ? super.onTouchEvent(ev) : false;
	}
}
