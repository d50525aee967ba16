/*
 * Copies the list's scroll positions onto the fragment; visibleItemCount is given the last visible
 * item index as passed in.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnScrollListener;

class ChannelNewsScrollPositionListener implements OnScrollListener
{
	final ChannelNewsFragment owner;
	ChannelNewsScrollPositionListener(ChannelNewsFragment that)
	{
		owner = that;
	}
	@Override
	public void onScrolled(int firstVisibleItem, int lastVisibleItem) {
		owner.firstVisiblePosition = firstVisibleItem;
		owner.visibleItemCount = lastVisibleItem;
	}
}
