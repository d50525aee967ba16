/*
 * The footer retry click shows the footer again, hides the retry view and calls requestPage(false)
 * on the fragment.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class ChannelNewsReloadClickListener implements View.OnClickListener
{
	final ChannelNewsFragment owner;
	
	ChannelNewsReloadClickListener(ChannelNewsFragment that)
	{
		owner = that;
	}

	public void onClick(View v) {
		owner.recyclerView.getFooter().setVisibility(View.VISIBLE);
		owner.reloadView.setVisibility(View.GONE);
		owner.requestPage(false);
	}
}
