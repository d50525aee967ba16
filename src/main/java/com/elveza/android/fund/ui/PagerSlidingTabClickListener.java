/*
 * Click listener for one tab of a PagerSlidingTabStrip that moves the strip's pager to that tab's
 * position.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class PagerSlidingTabClickListener implements View.OnClickListener {

	final PagerSlidingTabStrip strip;
	final int position;

	PagerSlidingTabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The strip has no pager until setViewPager is called, so a click before then does
		// nothing.
		if (strip.pager != null) {
			strip.pager.setCurrentItem(position);
		}
	}
}
