/*
 * UI-thread handler for a failed search request. It hides the loading view and chooses which toast
 * to show.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.widget.Toast;

import com.elveza.android.fund.util.AppUtils;

class NetworkErrorRunnable implements Runnable
{
	NetworkErrorRunnable(FundSearchActivity activity, Exception exception)
	{
		this.activity = activity;
		error = exception;
	}

	@Override
	public void run()
	{
		activity.layout_loading.setVisibility(View.GONE);
		// The connectivity check runs first, so with no network the no-connection toast is shown
		// even if the error has a message.
		if (!AppUtils.isNetworkAvailable(activity))
			Toast.makeText(activity, "无网络连接，请确认后重试。", Toast.LENGTH_SHORT).show();
		else if (error.getMessage() != null)
			Toast.makeText(activity, "网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	final Exception error;
	final FundSearchActivity activity;
}
