package com.elveza.android.fund.share;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.d;

/**
 * Told by QQ how a share from the share panel went: done, failed (with QQ's error), or cancelled.
 */
class QQShareListener implements IUiListener {
	final ShareHelper helper;

	QQShareListener(ShareHelper helper) {
		this.helper = helper;
	}

	/** Cancelled. */
	@Override
	public void a() {
	}

	/** Failed. */
	@Override
	public void a(d error) {
		helper.dismiss();
		Toast.makeText(helper.activityForToast(), "分享失败：" + error.b, Toast.LENGTH_LONG).show();
	}

	/** Done. */
	@Override
	public void a(Object response) {
		helper.onShareDone();
	}
}
