/*
 * Keeps FundCategoryTab's drawn indicator in step with its ViewPager. While a page scrolls, it
 * picks one of three indicator drawables by position (first page, last page or any middle page),
 * stores the position and offset on the tab, and requests a redraw. When a page is selected, it
 * forwards the index to the tab's pageSelectedListener.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager;

class FundCategoryPageListener implements ViewPager.OnPageChangeListener {
	final FundCategoryTab fundCategoryTab;

	FundCategoryPageListener(FundCategoryTab realFundCategoryTab) {
		fundCategoryTab = realFundCategoryTab;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// With count 3, page 0 uses tabBackgrounds[0], page 2 uses [2] and page 1 uses [1]. With
		// count 1, page 0 takes this first branch.
		if (position == 0) {
			fundCategoryTab.indicator = fundCategoryTab.getResources()
					.getDrawable(fundCategoryTab.tabBackgrounds[0]);
		} else if (position == fundCategoryTab.count - 1) {
			fundCategoryTab.indicator = fundCategoryTab.getResources()
					.getDrawable(fundCategoryTab.tabBackgrounds[2]);
		} else {
			fundCategoryTab.indicator = fundCategoryTab.getResources()
					.getDrawable(fundCategoryTab.tabBackgrounds[1]);
		}

		fundCategoryTab.position = position;
		fundCategoryTab.offset = positionOffset;
		fundCategoryTab.invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// pageSelectedListener must be set before paging starts, since it is called without a null
		// check.
		fundCategoryTab.pageSelectedListener.onPageIndex(position);
	}
}
