/*
 * Tap handler for the loading board: unless an error was just shown, restarts the loading
 * animation and a refresh.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class LoadingBoardClickListener implements View.OnClickListener 
{
	final ChannelNewsFragment owner;
	
	LoadingBoardClickListener(ChannelNewsFragment that)
	{
		owner = that;
	}

	public void onClick(View v) {
		if(!owner.errorShown)
		{
			owner.loadingBoard.startLoading();
			owner.startRefresh();
		}
	}
}
