/*
 * Uploads the owner's bitmap as the user's avatar off the main thread and passes the server reply
 * to the page's JavaScript callback. A progress dialog is shown before the work starts and is
 * dismissed when the result arrives. The background step adds the account's PI and passport tokens
 * as form fields, scales the bitmap and posts a multipart request to the owner's upload URL. An
 * empty reply becomes a fixed failure JSON object sent to the same callback.
 */
package com.elveza.android.fund.base.webview;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.elveza.android.fund.util.HttpUploader;
import com.elveza.android.fund.util.ImageUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.openacc.util.BitmapUtils;

import java.util.Hashtable;

/**
 * Async task for uploading avatar.
 */
class AvatarUploadTask extends AsyncTask<String, String, String> {
    /** Associated upload helper owner. */
    final AvatarUploadHelper owner;

    AvatarUploadTask(AvatarUploadHelper helper) {
        super();
        this.owner = helper;
    }

    @Override
    protected String doInBackground(String... params) {
        return uploadAvatar(params);
    }

    @Override
    protected void onPostExecute(String fileName) {
        onUploadResult(fileName);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.dialogs.showProgressDialog("上传头像", true);
    }

    /**
     * Any exception during the token lookup, scaling or posting is only printed, and result stays
     * the empty string, which onUploadResult reports as a failure.
     */
    protected String uploadAvatar(String... params) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        String result = "";
        try {
            hashtable.put("uptype", "0");
            hashtable
                    .put("pi",
                            AccountManager.getInstance().getUser()
                                    .getPI(owner.getActivity()));
            hashtable
                    .put("CToken",
                            AccountManager.getInstance().getUser()
                                    .getPassportctoken(owner.getActivity()));
            hashtable.put("UToken",
                    AccountManager.getInstance().getUser()
                            .getPassportutoken(owner.getActivity()));
            // The bitmap is scaled against 1024 by 1024 bounds before encoding, so the upload size
            // does not follow the original image size.
            Bitmap resizeBitmap =
                    BitmapUtils.scaleBitmap(owner.bitmap, 1024, 1024);
            result = HttpUploader.postMultipart(owner.uploadUrl, hashtable,
                    ImageUtil.encodeBitmap(resizeBitmap));
            AppLog.info("ttt", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs on the main thread through onPostExecute. A non-empty reply is inserted raw as the
     * callback argument, so a reply of {"rc":true} produces callbackName({"rc":true}), and the
     * reply must therefore be a valid JavaScript expression.
     */
    protected void onUploadResult(String result) {
        super.onPostExecute(result);
        owner.dialogs.dismissDialog();
        if (!TextFormatUtil.isEmptyValue(result)) {
            owner.host.callJs(owner.callbackMethodName
                    + "(" + result + ")");
        } else {
            owner.host.callJs(owner.callbackMethodName
                    + "({\"rc\":false,\"errorcode\":-100,\"error\":\"上传失败，请稍后再试\",\"result\":null})");
        }

    }
}
