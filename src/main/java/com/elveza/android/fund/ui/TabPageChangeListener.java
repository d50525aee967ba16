/*
 * Drives PagerSlidingTabStrip from its ViewPager. It records the current position and scroll
 * fraction, scrolls the strip, redraws it and refreshes the tab styles on selection. Each event is
 * also forwarded to delegatePageListener when one is set.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;

		// The scroll amount is the fraction times the current tab's width. For example, offset 0.5
		// on a 200px tab scrolls 100px past that tab.
		strip.scrollToChild(position, (int) (positionOffset * strip.tabsContainer.getChildAt(position)
				.getWidth()));
		strip.invalidate();

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// When scrolling stops, the strip snaps to the pager's current item with zero offset.
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageSelected(position);
		}
		// The delegate is notified before currentPosition changes; updateTabStyles then restyles
		// using the new position.
		strip.currentPosition = position;
		strip.updateTabStyles();
	}
}
