/*
 * Horizontal scroll view that carries an optional cover view along. Each draw copies its own
 * scroll offset to the cover, and each invalidate also invalidates the cover so it redraws at the
 * new offset. With no cover set, it acts as a plain scroll view without overscroll.
 */
package com.elveza.android.fund.ui.table;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;

/**
 * 具有遮罩效果的HorizontalScrollView
 */
public class HorizontalScrollCoveredView extends HorizontalScrollView {

	private HorizontalScrollCoverView cover;

	public void setConver(HorizontalScrollCoverView conver) {
		this.cover = conver;
	}

	public HorizontalScrollCoveredView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int currentSDK = Integer.parseInt(Build.VERSION.SDK);
		if (currentSDK >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				Method overScrollMode = HorizontalScrollCoveredView.class.getMethod("setOverScrollMode", int.class);
				overScrollMode.invoke(this, new Integer(OVER_SCROLL_NEVER));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void invalidate() {
		super.invalidate();

		if (cover != null)
			cover.invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (cover != null)
			cover.scrollTo(getScrollX(), getScrollY());
		super.draw(canvas);
	}

}
