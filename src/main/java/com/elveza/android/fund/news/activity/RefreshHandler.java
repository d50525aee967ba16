/*
 * Pull-to-refresh handler that restarts the channel list at page 1: pageIndex is reset to 0, and
 * requesting the next page sends PageIndex 1.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.ptrviews.PtrFrame;
import com.elveza.android.fund.ui.ptrviews.PullRefreshHandler;

class RefreshHandler extends PullRefreshHandler
{
	final ChannelNewsFragment owner;
	RefreshHandler(ChannelNewsFragment that)
	{
		owner = that;
	}
	
	@Override
	public void onRefreshBegin(PtrFrame frame) {
		owner.pageIndex = 0;
		owner.requestPage(true);
	}
}
