// Stand-in for the Tencent QQ SDK's sign-in session: the app id, and the access token, its expiry
// and the open id that the app stores after a QQ sign-in. Nothing here makes these up.
package com.tencent.tauth;

public class TencentSession {
    final String appId;
    String accessToken;
    String expiresIn;
    String openId;

    TencentSession(String appId) {
        this.appId = appId;
    }

}
