/*
 * Receives the user info response for the login begun in QqLoginListener, reaching the login
 * fragment through that listener's owner. It hands the response to a new UserInfoThread, so the
 * login request is built and sent off the calling thread.
 */
package com.elveza.android.fund.base.webview;

class QqUserInfoListener implements com.tencent.tauth.b {
    final QqLoginListener qqListener;

    QqUserInfoListener(QqLoginListener qqListener) {
        this.qqListener = qqListener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        this.qqListener.owner.toaster.postToast("QQ\u7528\u6237\u4fe1\u606f\u83b7\u53d6\u5f02\u5e38:" + error.b);
    }

    @Override
    public void a(Object response) {
        this.qqListener.owner.showToastMessage("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
        new UserInfoThread(this, response).start();
    }
}
