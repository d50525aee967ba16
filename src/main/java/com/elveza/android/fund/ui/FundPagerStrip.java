/*
 * Draws a filled bar, stripHeight pixels tall, resting on the bottom padding edge and spanning
 * currentLeft to currentLeft + currentWidth. slideTo aims the bar at slot pos of width itemWidth.
 * It either jumps there at once or posts a StripAnimator built over this view. setWidth must be
 * called first, or every target is 0.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.base.ColorResources;

public class FundPagerStrip extends View {

	private int color;
	private float stripHeight;
	private Paint paint;
	float currentLeft;
	float targetLeft;
	int currentWidth;
	int itemWidth;
	Runnable slideRunnable;

	public FundPagerStrip(Context context) {
		this(context, null);
	}

	public FundPagerStrip(Context context, AttributeSet set) {
		this(context, set, 0);
	}

	public FundPagerStrip(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		init(context, set);
	}

	private void init(Context context, AttributeSet set) {
		color = getResources().getColor(ColorResources.red_ff4400);
		stripHeight = (float) 5.0;
		paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		currentLeft = getLeft();
	}

	public void setWidth(int width) {
		itemWidth = width;
	}

	public void slideTo(int pos, boolean anim) {
		// Drops any step still queued from an earlier slide before a new target is set.
		if (slideRunnable != null)
			removeCallbacks(slideRunnable);
		targetLeft = itemWidth * pos;
		// Animation needs a bar already drawn. The first call, while currentWidth is 0, always
		// jumps, and that jump is what gives the bar its width.
		if (currentWidth != 0 && anim) {
			if (slideRunnable == null)
				slideRunnable = new StripAnimator(this);
			post(slideRunnable);
		} else {
			currentLeft = targetLeft;
			currentWidth = itemWidth;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Spans from stripHeight above the bottom padding edge down to that edge.
		canvas.drawRect(currentLeft, getHeight() - getPaddingBottom()
				- stripHeight, currentLeft + currentWidth, getHeight()
				- getPaddingBottom(), paint);
	}

}
