/*
 * Reports a CustomInfo-driven photo upload back to the page. Before the upload it calls
 * chosePhoto(); afterwards it always calls getphoto with the stored type, the quoted response or
 * an empty string, and the card JSON, and shows a toast. A modify upload that succeeds also
 * schedules ModifyInfoTask.
 */
package com.talbenor.android.emopenaccount.fragment;

import android.os.Handler;
import android.text.TextUtils;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.util.JsonUtil;
import com.elveza.android.util.log.Logger;

import org.json.JSONObject;

class PhotoUploadCallback implements UploadCallback {
    final KaihuWebPresenter presenter;
    /**
     * Set for result code 4101 uploads; triggers the delayed modifyInfo call after success.
     */
    final boolean isModify;
    /**
     * Card side reported by ModifyInfoTask, 1 when true and 2 when false.
     */
    final boolean isFront;

    PhotoUploadCallback(KaihuWebPresenter presenter, boolean isModify, boolean isFront) {
        this.presenter = presenter;
        this.isModify = isModify;
        this.isFront = isFront;
    }

    @Override
    public void onPreExecute() {
        presenter.runJs("chosePhoto()");
    }

    @Override
    public void onUploadFinished(boolean success, String result) {
        if (success) {
            try {
                JSONObject jb;
                int nStatus = 0;
                if (!TextUtils.isEmpty(result)) {
                    jb = new JSONObject(result);
                    nStatus = jb.getInt("Status");
                }
                // A nonzero Status counts as accepted; Status 0 takes the failure branch, and a
                // missing Status or unparsable response throws into the catch, which reports
                // failure the same way.
                if (nStatus != 0) {
                    DebugLogger.info("KaihuWebPresenter", "file" + " " + "onPostExecute rc:" + result);
                    // JSONObject.quote adds its own double quotes and escapes, so the response
                    // goes into the script as one string literal.
                    String js = "getphoto('" + CustomInfo.getInstance().getType() + "'," + JSONObject.quote(result) + ",'" + JsonUtil.toJson(presenter.idCard) + "')";
                    DebugLogger.info("KaihuWebPresenter", "js:" + js);
                    presenter.runJs(js);
                    presenter.loadingHelper.postToast("图片上传成功");
                    if (isModify) {
                        // The Handler is created on the UI thread where onPostExecute runs, so
                        // modifyInfo follows getphoto about 500 ms later on that thread.
                        new Handler().postDelayed(new ModifyInfoTask(this), 500);
                    }
                } else {
                    DebugLogger.info("KaihuWebPresenter", "file" + " " + "onPostExecute " + "上传失败");
                    String js = "getphoto('" + CustomInfo.getInstance().getType() + "','','" + JsonUtil.toJson(presenter.idCard) + "')";
                    DebugLogger.info("KaihuWebPresenter", "js:" + js);
                    presenter.runJs(js);
                    presenter.loadingHelper.postToast("图片上传失败");
                }
            } catch (Exception e) {
                DebugLogger.info("KaihuWebPresenter", "file" + " " + "onPostExecute e:" + e.toString());
                e.printStackTrace();
                Logger.error("KaihuWebPresenter", e.toString() + ">>");
                DebugLogger.info("KaihuWebPresenter", "file" + " " + "onPostExecute " + "上传失败");
                String js = "getphoto('" + CustomInfo.getInstance().getType() + "','','" + JsonUtil.toJson(presenter.idCard) + "')";
                DebugLogger.info("KaihuWebPresenter", "js:" + js);
                presenter.runJs(js);
                presenter.loadingHelper.postToast("图片上传失败");
            }
        } else {
            // no answer: the picture could not be read or the service did not answer
            presenter.runJs("getphoto('" + CustomInfo.getInstance().getType() + "','','" + JsonUtil.toJson(presenter.idCard) + "')");
            presenter.loadingHelper.postToast("图片上传失败");
        }
    }
}
