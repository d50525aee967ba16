/*
 * Gallery that classifies each drag as vertical or horizontal and takes over only horizontal ones.
 * It turns every fling into a one-item step by simulating a left or right key press. Down, up and
 * cancel events are also passed to the Gallery's own touch handling, so its gesture state starts
 * and ends with each touch.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGuideGallery extends Gallery {

	private Context context;
	private float downX, downY;
	private OnSlidingListener slidingListener;
	// 滑动判定阈值与滑动状态
	private int threshold = 0, swipeState = 0;

	public MyGuideGallery(Context context) {
		super(context);
		init(context);
	}

	public MyGuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyGuideGallery(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Converts 20 dp to pixels with rounding. For example, density 2.0 gives 40.5, which
		// truncates to 40.
		threshold = (int) (20.0f * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// swipeState 0 means undecided, 1 vertical and 2 horizontal. It resets on every new
			// touch.
			swipeState = 0;
			super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (swipeState != 1) {
				float lRelX = event.getX() - downX;
				float lRelY = event.getY() - downY;
				// The vertical test runs first, so a move past the threshold on both axes counts
				// as vertical and stays with the children. Once the state is 1, it holds for the
				// rest of the gesture. State 2 returns true, which sends the remaining events to
				// this view's onTouchEvent.
				if (Math.abs(lRelY) > threshold) {
					swipeState = 1;
				} else if (Math.abs(lRelX) > threshold) {
					swipeState = 2;
					flag = true;
				}
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			super.onTouchEvent(event);
			break;
		}
		return flag;
	}

	/*
	 * 
	 * 滑动切换
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// A finger moving right gives the left key, which steps back one item. The step is always
		// exactly one item, whatever the velocity, and the fling is always reported as handled.
		int keyCode = isFlingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT;
		this.onKeyDown(keyCode, null);
		return true;
	}

	private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
		return (e2.getX() > e1.getX());
	}

	public void setOnSlidingListener(OnSlidingListener slidingListener) {
		this.slidingListener = slidingListener;
	}

}
