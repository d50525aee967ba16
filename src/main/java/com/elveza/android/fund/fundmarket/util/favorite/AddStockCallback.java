/*
 * Receives the result of the remote sync that follows an add made without a dialog. On success it
 * toasts. On failure it undoes the local add and shows the failure text.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.elveza.android.fund.util.ResultCallback;

class AddStockCallback implements ResultCallback {
	final Activity activity;
	final Bundle bundle; 
	final Handler handler;
	final FundWatchToggle owner;
	
	AddStockCallback(FundWatchToggle owner, Activity activity, Bundle bundle, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.bundle = bundle;
		this.handler = handler;
	}

	@Override
	public void onFinished() {
		Toast.makeText(activity, "添加自选成功", Toast.LENGTH_SHORT).show();
	}

	// 同步失败时撤销加入自选
	@Override
	public void onMessage(String message) {
		// removeFund also rewrites the watchlist file and sends a handler message, passing false
		// so no extra toast is requested.
		owner.removeFund(bundle, handler, false);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
