/*
 * Sends the page the merged card data after a modified scan upload by calling modifyInfo with 1
 * for the front side or 2 for the back, plus the presenter's idCard as JSON.
 */
package com.talbenor.android.emopenaccount.fragment;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.util.JsonUtil;

class ModifyInfoTask implements Runnable {
    final PhotoUploadCallback photoCallback;

    ModifyInfoTask(PhotoUploadCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @Override
    public void run() {
        int type = photoCallback.isFront ? 1 : 2;
        String js = "modifyInfo('" + type + "','" + JsonUtil.toJson(photoCallback.presenter.idCard) + "')";
        DebugLogger.error("KaihuWebPresenter", "js:" + js);
        photoCallback.presenter.runJs(js);
    }
}
