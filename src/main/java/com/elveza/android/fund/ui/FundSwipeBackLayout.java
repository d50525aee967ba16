/*
 * Lets a screen be dragged away from its left edge. The press point is kept from the down event,
 * and interception starts once the finger moves right past the touch slop. The content is then
 * scrolled by the drag, and on release it either tells the back listener or is animated home by
 * the scroller through computeScroll.
 */
package com.elveza.android.fund.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Wraps an activity's content so that a swipe from the left edge to the right goes back: the
 * content follows the finger, and past a third of the width the back listener is told.
 */
public class FundSwipeBackLayout extends FrameLayout {

	private final int touchSlop;
	private final int edgeSize;
	private final Scroller scroller;
	private OnTitleBackListener backListener;
	private float downX;
	private float downY;
	private boolean dragging;
	private boolean fromEdge;

	public FundSwipeBackLayout(Context context) {
		this(context, null);
	}

	public FundSwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Width of the edge strip in pixels; at density 2 a press must land within 60 px of the
		// left side to start a drag.
		edgeSize = (int) (30 * context.getResources().getDisplayMetrics().density);
		scroller = new Scroller(context);
	}

	/** Moves the activity's content into this layout, and this layout into the window. */
	public void attachTo(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		decor.removeView(decorChild);
		addView(decorChild);
		decor.addView(this);
	}

	public void setBackListener(OnTitleBackListener listener) {
		this.backListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			fromEdge = downX <= edgeSize;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// Claims the gesture only for a rightward, mostly horizontal move: dx 20, dy 5 with
			// slop 16 passes; dx 20, dy 25 does not, so vertical scrolls stay with the child.
			if (fromEdge && dx > touchSlop && dx > Math.abs(dy)) {
				dragging = true;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			return fromEdge;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				int dx = (int) Math.max(0, ev.getX() - downX);
				// A negative scroll offset shows the content shifted right by dx; moving left past
				// the press point clamps at zero.
				scrollTo(-dx, 0);
			}
			return dragging;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// On a 900 px wide layout, a release after 350 px goes back, since 350 > 300; a
				// release after 200 px slides the content back to zero over 200 ms.
				if (-getScrollX() > getWidth() / 3 && backListener != null) {
					backListener.onBack();
				} else {
					scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
					postInvalidate();
				}
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
