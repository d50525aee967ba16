package com.elveza.android.fund.ui.photoview;

import android.view.MotionEvent;

/**
 * Turns touch events into drag, fling and scale calls on a GestureCallback.
 */
abstract class BaseGestureDetector {

	GestureCallback listener;

	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean isScaling();

	public void setOnGestureListener(GestureCallback listener) {
		this.listener = listener;
	}
}
