/*
 * Forwards each ViewPager page selection to PointView.setSelection so the highlighted point
 * follows the current page. Scroll and state events are ignored.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager;

class PointViewPageListener implements ViewPager.OnPageChangeListener {

	final PointView view;

	PointViewPageListener(PointView view) {
		this.view = view;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		view.setSelection(position);
	}

}
