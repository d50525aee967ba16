package com.elveza.android.fund.ui.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos: a pinch that lifts one finger can make ViewPager throw
 * "pointerIndex out of range"; such an event is not intercepted.
 */
public class FundHackyViewPager extends ViewPager {

	public FundHackyViewPager(Context context) {
		super(context);
	}

	public FundHackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
