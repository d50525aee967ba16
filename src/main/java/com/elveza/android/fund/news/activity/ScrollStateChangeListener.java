/*
 * Turns list item animation on only when the channel list is idle, and off while it is being
 * dragged or is settling, so items do not animate during scrolling. Nothing happens before the
 * adapter exists.
 */
package com.elveza.android.fund.news.activity;

import android.support.v7.widget.RecyclerView;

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
		case RecyclerView.SCROLL_STATE_IDLE:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(true);
			break;
		case RecyclerView.SCROLL_STATE_DRAGGING:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(false);
			break;
		case RecyclerView.SCROLL_STATE_SETTLING:
			if (owner.adapter != null)
				owner.adapter.setShowAnimation(false);
			break;
		}
	}
}
