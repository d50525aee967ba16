/*
 * Handles Weibo user-info replies delivered through the SDK's RequestListener. A parseable reply
 * saves the screen name with the token and starts the third-party login, using the uid from the
 * fragment's accessToken. Failures are shown as toasts.
 */
package com.elveza.android.fund.base.webview;

import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.weibo.WeiboError;
import com.elveza.android.fund.share.weibo.WeiboUserInfo;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.log.DebugLogger;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 微博请求信息的回调
 * 
 */
class WeiboRequestListener implements RequestListener {
    final HtmlLoginFragment owner;

    WeiboRequestListener(HtmlLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete(String response) {
        // A null or empty response does nothing, not even dismissing the progress dialog.
        if (!TextUtils.isEmpty(response)) {
            DebugLogger.info("TTT", "RequestListener--->" + response);
            LogUtil.i("FundEastBaseHtmlFragment", response);
            WeiboUserInfo bean = WeiboUserInfo.parse(response);
            // When parsing returns null, the raw response text is shown in a toast instead.
            if (null != bean) {
                WeiboAccount.getInstance(AppContext.getContext()).saveSinaAuth(owner.accessToken.getToken(), 0,
                        bean.screenName);
                owner.sendRequest(LoginHelper.loginByThirdParty(HtmlLoginFragment.WEIBO_LOGIN_TYPE,
                        owner.accessToken.getUid(), bean.screenName));
            } else {
                Toast.makeText(AppContext.getContext(), response, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LogUtil.e("FundEastBaseHtmlFragment", e.getMessage());
        // The exception message is parsed into WeiboError for the toast text, and the progress
        // dialog is dismissed.
        WeiboError info = WeiboError.parse(e.getMessage());
        owner.dismissProgress();
        Toast.makeText(AppContext.getContext(), info.toString(), Toast.LENGTH_LONG).show();
    }

}
