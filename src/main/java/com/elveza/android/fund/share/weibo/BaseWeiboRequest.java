/*
 * Base for Weibo API requests: it keeps the context, app key and OAuth2 token passed to the
 * constructor. Subclasses call sendAuthorizedRequest, which adds the token as the access_token
 * parameter and hands the call to the SDK's asynchronous runner. Results come back only through
 * the given listener.
 */
package com.elveza.android.fund.share.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 微博请求的基类
 */
public abstract class BaseWeiboRequest {

    private static final String TAG = BaseWeiboRequest.class.getName();

    protected Context context;  // Context上下文
    protected String appKey;  // 应用的appkey
    protected Oauth2AccessToken accessToken;  // accessToken信息

    public BaseWeiboRequest(final Context context, final String appKey, final Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    protected void sendAuthorizedRequest(final String url, WeiboParameters params, final String httpMethod,
                                         RequestListener listener) {
        // Any missing argument, including a null token, is only logged; the request is dropped and
        // the listener is never called back.
        if (null == accessToken || TextUtils.isEmpty(url) || null == params
                || TextUtils.isEmpty(httpMethod)|| null == listener) {

            LogUtil.e(TAG, "Argument error!");
            return;
        }

        params.put("access_token", accessToken.getToken());
        new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod, listener);
    }
}
