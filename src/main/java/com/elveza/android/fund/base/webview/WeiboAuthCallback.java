/*
 * Receives the Weibo authorization result started by loginWithWeibo and writes the token into the
 * fragment's accessToken field, which handleResponse and WeiboRequestListener later read. A valid
 * token leads to a user-info request; otherwise a failure toast is shown.
 */
package com.elveza.android.fund.base.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.WeiboUserApi;
import com.elveza.android.fund.share.weibo.WeiboUsersClient;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.log.DebugLogger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 微博认证的回调
 * 
 */
class WeiboAuthCallback implements WeiboAuthListener {
    final HtmlLoginFragment owner;

    WeiboAuthCallback(HtmlLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        DebugLogger.info("TTT", "onComplete-------->");
        // A valid session stores the token and then requests the user's profile. The reply reaches
        // the fragment's response handling, which sends the third-party login.
        owner.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (owner.accessToken.isSessionValid()) {
            owner.showToastMessage("加载中,请稍后");
            owner.weiboClient = new WeiboUsersClient(AppContext.getContext(), WeiboAccount.sinaAppKey,
                    owner.accessToken);
            // The uid is parsed to a long and turned back into a string, so a non-numeric uid
            // throws NumberFormatException here before any request is sent.
            long uid = Long.parseLong(owner.accessToken.getUid());
            WeiboAccount.getInstance(AppContext.getContext()).saveSinaAuth(owner.accessToken.getToken(), 0, "");
            owner.sendRequest(WeiboUserApi.getSinaUserRequest(String.valueOf(uid), owner.accessToken.getToken()));
            Toast.makeText(AppContext.getContext(), "绑定成功", Toast.LENGTH_LONG).show();
        } else {
            // For an invalid session, the code value from the bundle, if present, is appended to
            // the failure toast.
            String code = values.getString("code");
            String message = "授权失败";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancelling only dismisses the progress dialog; loginType stays set to Weibo.
     */
    @Override
    public void onCancel() {
        owner.dismissProgress();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(AppContext.getContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        owner.dismissProgress();
    }
}
