/*
 * Receives the result of the remote sync that follows a removal made without a dialog. On success
 * it toasts. On failure it adds the fund back locally and shows the failure text.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.elveza.android.fund.util.ResultCallback;

class DeleteStockCallback implements ResultCallback {
	final Activity activity;
	final Bundle bundle;
	final Handler handler;
	final FundWatchToggle owner;
	
	DeleteStockCallback(FundWatchToggle owner, Activity activity, Bundle bundle, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.bundle = bundle;
		this.handler = handler;
	}
	
	@Override
	public void onFinished() {
		Toast.makeText(activity, "删除自选成功", Toast.LENGTH_SHORT).show();
	}

	// 同步失败时重新加入自选
	@Override
	public void onMessage(String message) {
		// addFund also rewrites the watchlist file and notifies the handler, with false so no
		// extra toast is asked for.
		owner.addFund(bundle, handler, false);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
