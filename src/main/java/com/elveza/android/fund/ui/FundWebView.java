/*
 * WebView that draws a load progress bar across its top and tells a listener when the scroll
 * direction changes. setWebChromeClient wraps every client in a WebChromeClientWrapper built with
 * this view. A global layout listener also receives this view. onTouchEvent and onScrollChanged
 * share scrollY, scrolling and lastDirection. During a drag, the listener fires once per change of
 * direction. On release, scrolling is set and a check runnable is posted.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FundWebView extends WebView {

	private final int color = 0xFFFF4800;
	private Paint paint;
	int progress;
	boolean progressHidden;
	private boolean directionEnabled = true;
	int viewWidth;
	int scrollY;
	int savedScrollY;
	boolean scrolling;
	Runnable directionRunnable;
	OnDirectionChangedListener directionListener;
	/**
	 * -1 means nothing has been reported in this gesture yet, 0 means down was reported, and 1
	 * means up. This prevents repeat calls for the same direction.
	 */
	int lastDirection = -1;

	public FundWebView(Context context) {
		super(context);
		init();
	}

	public FundWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FundWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The runnable is created on the first call and kept when the listener is replaced later.
	 */
	public void setOnDirectionChangedListener(OnDirectionChangedListener l) {
		this.directionListener = l;
		if (directionRunnable == null) {
			directionRunnable = new WebViewScrollCheckRunnable(this);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 顶部绘制加载进度条
		if (!progressHidden) {
			// The bar width is a percentage of the view width. For example, viewWidth 1080 and
			// progress 50 give a bar 540 pixels wide and 3 pixels tall. The multiplication runs
			// before the division, so a small progress value is not truncated to zero.
			canvas.drawRect(0, 0, viewWidth * progress / 100, 3, paint);
		}
	}

	protected void init() {
		paint = new Paint();
		paint.setColor(color);
		// Goes through the overridden setWebChromeClient, so even this default client gets
		// wrapped.
		setWebChromeClient(new WebChromeClient());
		getViewTreeObserver().addOnGlobalLayoutListener(
				new WebViewWidthListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventAction = event.getAction();
		// super handles the event first, so the page scrolls normally. The switch only updates the
		// direction-tracking state.
		boolean ret = super.onTouchEvent(event);
		switch (eventAction) {

		case MotionEvent.ACTION_DOWN:
			scrolling = false;
			lastDirection = -1;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snapshots the position at release. The check is posted 100 ms later, replacing any
			// check still pending from an earlier release. While scrolling is true,
			// onScrollChanged does not notify the listener.
			savedScrollY = scrollY;
			scrolling = true;
			removeCallbacks(directionRunnable);
			postDelayed(directionRunnable, 100);
			break;
		}
		return ret;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (t != oldt && directionEnabled) {
			if (!scrolling && directionListener != null) {
				// A growing t means scrolling down. For example, scrollY 200 and t 260 fire
				// onScrollDown once. Further downward moves are skipped until an upward move sets
				// lastDirection to 1.
				if (scrollY < t && lastDirection != 0) {
					lastDirection = 0;
					directionListener.onScrollDown();
				} else if (t < scrollY && lastDirection != 1) {
					lastDirection = 1;
					directionListener.onScrollUp();
				}
			}
			// The baseline is updated on every vertical change, even while scrolling or with no
			// listener, so the next comparison uses the latest position.
			scrollY = t;
		}
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {

		super.setWebChromeClient(new WebChromeClientWrapper(this, client));
	}
}
