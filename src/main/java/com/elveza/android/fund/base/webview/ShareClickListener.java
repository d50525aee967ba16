/*
 * Share button click handler that reads the owning fragment's webHelper and shareHelper anew on
 * each click.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

/**
 * 标题栏“分享”按钮：已登录（或页面无需登录）时打开分享面板，与 HtmlBridge 处理 1667 消息相同。
 */
class ShareClickListener implements View.OnClickListener {
	final BaseWebFragment owner;

	ShareClickListener(BaseWebFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A null webHelper means nothing happens; otherwise checkLogin() decides.
		if (owner.webHelper != null && owner.webHelper.checkLogin()) {
			owner.shareHelper.showShare();
		}
	}
}
