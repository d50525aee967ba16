/*
 * Finishes the third-party login on a background thread. It reads the nickname from the user info
 * response and sends a login request built by LoginHelper through the login fragment, reached via
 * the listener chain.
 */
package com.elveza.android.fund.base.webview;

import org.json.JSONObject;

class UserInfoThread extends Thread {
    final QqUserInfoListener parent;
    final Object userInfo;

    UserInfoThread(QqUserInfoListener parent, Object userInfo) {
        this.parent = parent;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        JSONObject jsonUserInfo = (JSONObject) this.userInfo;
        // Responses without "figureurl" are ignored, so no login request is sent.
        if (jsonUserInfo.has("figureurl")) {
            try {
                String nickName = jsonUserInfo.getString("nickname");
                String userId = this.parent.qqListener.owner.tencentAuth.b();
                this.parent.qqListener.owner.sendRequest(LoginHelper.loginByThirdParty(HtmlLoginFragment.QQ_LOGIN_TYPE, userId, nickName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
