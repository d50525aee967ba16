package com.elveza.android.fund.ui;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Listens for size to figure out the proper starting point for the viewpager indicator.
 */
class NavigateBarSizeListener implements ViewTreeObserver.OnPreDrawListener {
	final NavigateBar bar;

	NavigateBarSizeListener(NavigateBar bar) {
		this.bar = bar;
	}

	@Override
	public boolean onPreDraw() {
		int w = bar.buttons[0].getWidth();
		int h = bar.buttons[0].getHeight();

		// The first button has not been measured yet; keep waiting.
		if (w == 0 || h == 0)
			return false;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.selectedIndicator
				.getLayoutParams();
		// The indicator takes the first button's measured size, so every button is expected to
		// share that size.
		params.width = w;
		params.height = h;
		bar.selectedIndicator.setLayoutParams(params);
		final TextView child = bar.buttons[0];
		final ViewTreeObserver observer = child.getViewTreeObserver();
		// Unregisters only after both sizes are known, so the width and height copy runs once;
		// leaving the listener would resize the indicator on every frame.
		observer.removeOnPreDrawListener(this);
		bar.selectedIndicator.layout(child.getLeft(), child.getTop(),
				child.getRight(), child.getBottom());
		bar.fromX = 0;
		// Returning false cancels the current draw pass; true lets this first sized frame be
		// drawn.
		return true;
	}
}
