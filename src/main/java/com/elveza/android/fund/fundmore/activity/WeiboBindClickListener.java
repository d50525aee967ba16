/*
 * Bind button handler for the Weibo screen. It logs the click and picks the action from the
 * button's label. When the label reads 取消绑定 it opens the unbind dialog in mode 2. Otherwise it
 * starts SSO authorization with a new AuthInfo and SsoHandler, both stored on the activity.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.logevent.ClickEventLogger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

class WeiboBindClickListener implements View.OnClickListener {

	final FundWeiboManageActivity activity;

	WeiboBindClickListener(FundWeiboManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(activity, "wb.bangding");
		if (activity.bindButton.getText().equals("取消绑定")) {
			WeiboUnbindDialog slideDown = new WeiboUnbindDialog(activity, activity);
			// Mode 2 makes the confirm listener clear the Sina authorization rather than the Tx
			// one.
			slideDown.showUnbindDialog(2);
		} else {
			activity.authInfo = new AuthInfo(activity, WeiboAccount.sinaAppKey, "http://www.fundapp.example/phone", "all");
			activity.ssoHandler = new SsoHandler(activity, activity.authInfo);
			activity.ssoHandler.authorize(new WeiboAuthCallback(activity));
		}
	}

}
