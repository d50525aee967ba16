/*
 * Extends the single-touch drag and fling detector so that it follows one chosen pointer while
 * several fingers are down. On each event it first updates the tracked pointer id and maps it to
 * an index for that event. Only then does it pass the event to the parent, which reads coordinates
 * through the getActiveX and getActiveY overrides.
 */
package com.elveza.android.fund.ui.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiTouchDetector extends TouchGestureDetector {

	private static final int INVALID_POINTER_ID = -1;

	private int activePointerIndex = 0;
	private int activePointerId = INVALID_POINTER_ID;

	public MultiTouchDetector(Context context) {
		super(context);
	}

	/**
	 * An index that is out of range, such as the -1 that findPointerIndex returns for an unknown
	 * id, makes the indexed call throw; the catch then falls back to the first pointer.
	 */
	@Override
	float getActiveX(MotionEvent ev) {
		float x;
		try {
			x = ev.getX(activePointerIndex);
		} catch (Exception e) {
			x = ev.getX();
		}
		return x;
	}

	@Override
	float getActiveY(MotionEvent ev) {
		float y;
		try {
			y = ev.getY(activePointerIndex);
		} catch (Exception e) {
			y = ev.getY();
		}
		return y;
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				activePointerId = ev.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				activePointerId = INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				if (ev.getPointerId(pointerIndex) == activePointerId) {
					// The active pointer went up; switch to the other one
					final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
					// If index 0 was lifted, index 1 is picked; if any other index was lifted,
					// index 0 is picked.
					activePointerId = ev.getPointerId(newPointerIndex);
					// Moving lastX and lastY to the surviving pointer stops the parent's next move
					// delta from jumping by the distance between the fingers.
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
				}
				break;
			}
		}
		// With no tracked pointer, pointer id 0 is looked up instead.
		activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
		return super.onTouchEvent(ev);
	}


}
