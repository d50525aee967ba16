/*
 * Receives the result of loading the app list on the handler's thread. The progress indicator is
 * closed first in every case. Then what 0 installs the list and row click handling, while what 1
 * shows a network error message.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.sync.model.StockEntry;

import java.util.List;

class AppListHandler extends Handler {
	final FundMoreAppActivity activity;
	AppListHandler(FundMoreAppActivity a) { activity = a; }
	@Override
	public void handleMessage(Message msg)
	{
		activity.closeProgress();
		if (msg.what == 0) {
			// The static refresh flag on the activity class is set whenever a list arrives.
			FundMoreAppActivity.needRefresh = true;
			@SuppressWarnings("unchecked")
			List<StockEntry> stocks = (List<StockEntry>) msg.obj;
			activity.appAdapter.setData(stocks);
			activity.appAdapter.notifyDataSetChanged();
			// A new click listener is attached on each successful load and replaces the previous
			// one.
			activity.appListView.setOnItemClickListener(new AppItemClickListener(this));
		}
		else if (msg.what == 1)
		{
			activity.dialogUtil.showMessage("网络不给力，请稍后重试");
			return;
		}
	}
}
