/*
 * Pager listener that keeps the image viewer's current position in step with the selected page and
 * refreshes its page number display; scroll callbacks are ignored.
 */
package com.elveza.android.fund.news.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener
{
	final FundImagesShowActivity owner;
	
	PageChangeListener(FundImagesShowActivity activity)
	{
		owner = activity;
	}
	
	public void onPageScrollStateChanged(int state) 
	{
		
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{
		
	}

	public void onPageSelected(int position) 
	{
		owner.currentPos = position;
		owner.updatePageNumber();
	}
}
