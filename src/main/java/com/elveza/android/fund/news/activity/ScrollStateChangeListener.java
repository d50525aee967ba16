package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnScrollStateListener;

class ScrollStateChangeListener implements OnScrollStateListener
{
	final ChannelNewsFragment owner;
	ScrollStateChangeListener(ChannelNewsFragment that)
	{
		owner = that;
	}
	@Override
	public void onScrollState(int scrollState) {
		switch (scrollState) {
		case 0:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(true);
			break;
		case 1:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(false);
			break;
		case 2:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(false);
			break;
		}
	}
}
