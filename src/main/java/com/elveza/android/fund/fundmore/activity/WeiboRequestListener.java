/*
 * Receives the reply to the Weibo bind request. A non-empty reply is logged and parsed as user
 * info; on success the current token is saved again with the user's screen name. A reply that does
 * not parse is shown raw in a toast. Exceptions are parsed into a WeiboError and shown in a toast.
 */
package com.elveza.android.fund.fundmore.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.weibo.WeiboError;
import com.elveza.android.fund.share.weibo.WeiboUserInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.LogUtil;

class WeiboRequestListener implements RequestListener {

	final FundWeiboManageActivity activity;

	WeiboRequestListener(FundWeiboManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		// An empty or null reply is ignored without any message.
		if (!TextUtils.isEmpty(response)) {
			LogUtil.i("WeiboManageActivity", response);
			// 将JSON串解析成用户对象
			WeiboUserInfo bean = WeiboUserInfo.parse(response);
			if (bean != null) {
				WeiboAccount.getInstance(activity).saveSinaAuth(activity.accessToken.getToken(), 0, bean.screenName);
			} else {
				Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LogUtil.e("WeiboManageActivity", e.getMessage());
		WeiboError info = WeiboError.parse(e.getMessage());
		Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
	}

}
