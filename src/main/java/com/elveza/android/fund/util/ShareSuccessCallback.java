/*
 * Used for QQ shares: on completion it shows a short success toast on the owner's activity, then
 * notifies the owner's finish listener.
 */
package com.elveza.android.fund.util;

import android.widget.Toast;

import com.elveza.android.fund.util.share2.BaseUiListener;

class ShareSuccessCallback extends BaseUiListener {
	final ShareHelper owner;

	ShareSuccessCallback(ShareHelper context) {
		super();
		owner = context;
	}

	@Override
	public void onShareComplete(Object o) {
		Toast.makeText(owner.activity, "分享成功", Toast.LENGTH_SHORT)
				.show();
		owner.onShareDone();
	}
}
