// Stand-in for the Tencent QQ SDK's Tencent entry class: QQ sign-in and the session it keeps.
// There is no QQ client here: login reports to its listener that QQ is not installed, and logout
// forgets the stored token and open id.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent extends c {
    private final TencentSession session;

    private Tencent(String appId) {
        session = new TencentSession(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotInstalled(listener);
        return ERROR_NOT_INSTALLED;
    }

    public void logout(Context context) {
        session.accessToken = null;
        session.expiresIn = null;
        session.openId = null;
    }

    /** Stores the access token and its lifetime in seconds. */
    public void a(String accessToken, String expiresIn) {
        session.accessToken = accessToken;
        session.expiresIn = expiresIn;
    }

    /** Stores the open id. */
    public void a(String openId) {
        session.openId = openId;
    }

    /** The stored open id, or null when none is stored. */
    public String b() {
        return session.openId;
    }

    /** The session, for the user-info request. */
    public TencentSession c() {
        return session;
    }
}
