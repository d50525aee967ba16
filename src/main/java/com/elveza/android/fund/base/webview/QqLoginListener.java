/*
 * Handles an authorization response for HtmlLoginFragment. On success it passes the token, expiry
 * and openid to the fragment's tencentAuth and saves the token. It then starts a user info lookup
 * whose result goes to a QqUserInfoListener chained back to this listener.
 */
package com.elveza.android.fund.base.webview;

import android.text.TextUtils;

import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.login.QqLoginTokens;

import org.json.JSONObject;

class QqLoginListener implements com.tencent.tauth.b {
    final HtmlLoginFragment owner;

    QqLoginListener(HtmlLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        this.owner.toaster.postToast("QQ\u8d26\u53f7\u6388\u6743\u5931\u8d25:" + error.b);
    }

    @Override
    public void a(Object response) {
        String expiresIn;
        String openId;
        try {
            this.owner.showToastMessage("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
            JSONObject jsonResponse = (JSONObject) response;
            // Any missing key makes getString throw; the catch below prints it and the flow simply
            // stops.
            String accessToken = jsonResponse.getString("access_token");
            expiresIn = jsonResponse.getString("expires_in");
            openId = jsonResponse.getString("openid");
            // The token is stored and the user info lookup started only when all three values are
            // non-empty.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
                this.owner.tencentAuth.a(accessToken, expiresIn);
                this.owner.tencentAuth.a(openId);
                QqLoginTokens.saveToken(accessToken);
                new com.tencent.connect.a_2(AppContext.getContext(), this.owner.tencentAuth.c()).a(new QqUserInfoListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
