package com.elveza.android.fund.ui;

import android.view.View;

class TabClickListener2 implements View.OnClickListener {

	final PagerSlidingTabStrip strip;
	final int position;

	TabClickListener2(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// With no pager attached, a tab click does nothing.
		if (strip.pager != null) {
			strip.pager.setCurrentItem(position);
		}
	}
}
