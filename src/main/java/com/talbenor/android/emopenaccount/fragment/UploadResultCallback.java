/*
 * Hands the raw response of a page-requested upload to the page function stored in callbackName.
 */
package com.talbenor.android.emopenaccount.fragment;

import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONObject;

class UploadResultCallback implements UploadCallback {
    final KaihuWebPresenter presenter;

    UploadResultCallback(KaihuWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {
        DebugLogger.info("KaihuWebPresenter", "UploadImage" + "   " + "onPreExecute");
    }

    @Override
    public void onUploadFinished(boolean success, String result) {
        if (success) {
            DebugLogger.info("KaihuWebPresenter", "UploadImage" + " " + "onUploadFinish success");
            // The response is passed as one quoted JavaScript string, e.g. {"a":1} becomes
            // name("{\"a\":1}").
            String js = presenter.callbackName + "(" + JSONObject.quote(result) + ")";
            DebugLogger.info("KaihuWebPresenter", "js:" + js);
            presenter.runJs(js);
        } else {
            DebugLogger.info("KaihuWebPresenter", "UploadImage" + " " + "onUploadFinish fail");
        }
    }
}
