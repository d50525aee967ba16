package com.elveza.android.fund.ui;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Listens for size to figure out the proper starting point for the viewpager indicator.
 */
class NavigateBarOffsetListener implements ViewTreeObserver.OnPreDrawListener {
	final NavigateBar bar;
	final int offset;

	NavigateBarOffsetListener(NavigateBar bar, int offset) {
		this.bar = bar;
		this.offset = offset;
	}

	@Override
	public boolean onPreDraw() {
		int w = bar.buttons[0].getWidth();
		int h = bar.buttons[0].getHeight();
		// Read before the size check, so indicatorBase is refreshed even on passes that return
		// false and wait.
		bar.indicatorBase = bar.buttons[offset].getLeft();

		// The first button has not been measured yet; keep waiting.
		if (w == 0 || h == 0)
			return false;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.selectedIndicator
				.getLayoutParams();
		// offset must be a valid index into buttons, or this throws before any size is applied.
		params.width = w;
		params.height = h;
		// The left margin moves the indicator's rest position to the button at offset instead of
		// the first button.
		params.leftMargin = bar.indicatorBase;
		bar.selectedIndicator.setLayoutParams(params);
		final TextView child = bar.buttons[0];
		final ViewTreeObserver observer = child.getViewTreeObserver();
		observer.removeOnPreDrawListener(this);
		bar.selectedIndicator.layout(child.getLeft(), child.getTop(),
				child.getRight(), child.getBottom());
		bar.fromX = 0;
		return true;
	}
}
