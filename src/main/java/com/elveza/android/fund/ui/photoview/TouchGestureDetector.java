/*
 * Turns raw touch events into drag deltas and flings and reports them to the inherited listener. A
 * drag starts once the pointer has moved touchSlop from where it went down. From then on, each
 * move reports its change since the last report and feeds the velocity tracker, and at lift the
 * tracked velocity decides whether a fling is sent.
 */
package com.elveza.android.fund.ui.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureDetector extends BaseGestureDetector {

	final float minFlingVelocity;
	final float touchSlop;
	private boolean isDragging;

	float lastX;
	float lastY;

	private VelocityTracker velocityTracker;

	public TouchGestureDetector(Context context) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}

	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The switch uses the raw action, so secondary-pointer actions that carry an index match
		// no case.
		switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN: {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(ev);

				lastX = getActiveX(ev);
				lastY = getActiveY(ev);
				isDragging = false;
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				final float x = getActiveX(ev);
				final float y = getActiveY(ev);
				final float dx = x - lastX, dy = y - lastY;

				// Before a drag starts, lastX and lastY stay at the down point, so the slop test
				// measures total distance: 3 px across and 4 px down give 5, which is below a slop
				// of 8.
				if (!isDragging) {
					isDragging = (float) Math.sqrt(dx * dx + dy * dy) >= touchSlop;
				}
				if (isDragging) {
					listener.onDrag(dx, dy);
					lastX = x;
					lastY = y;
					if (velocityTracker != null) {
						velocityTracker.addMovement(ev);
					}
				}
				break;
			}

			case MotionEvent.ACTION_UP: {
				if (isDragging && velocityTracker != null) {
					lastX = getActiveX(ev);
					lastY = getActiveY(ev);

					velocityTracker.addMovement(ev);
					// A unit of 1000 gives pixels per second, the same unit as minFlingVelocity;
					// the fling is then sent with both velocities negated.
					velocityTracker.computeCurrentVelocity(1000);

					final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
						listener.onFling(lastX, lastY, -vX, -vY);
					}
				}
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
		}
		return true;
	}
}
