// Stand-in for the Sina Weibo SDK's AuthInfo: holds the app key, redirect address and scope that
// the app hands to SsoHandler. No Weibo client exists here, so nothing reads them beyond keeping.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final Context context;
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
