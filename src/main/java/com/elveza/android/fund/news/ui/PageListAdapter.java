/*
 * ViewPager adapter over a fixed list of page views. Each position's page is the view itself,
 * added when instantiated and removed when destroyed. No state is saved or restored.
 */
package com.elveza.android.fund.news.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class PageListAdapter extends PagerAdapter {

	/**
	 * Positions index this list directly, so its order is the page order.
	 */
	public List<View> views;

	public PageListAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager saves no adapter state.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
