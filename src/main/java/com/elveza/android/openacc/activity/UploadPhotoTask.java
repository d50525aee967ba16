/*
 * Uploads the captured photo off the main thread and records the outcome. The background step
 * builds a URL from CustomInfo and posts a compressed thumbnail of the photo as a multipart
 * request. onPostExecute then runs on the UI thread and either stores the reply as the photo URL
 * or sets the preview's failure message.
 */
package com.elveza.android.openacc.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.MultipartUploader;
import com.elveza.android.openacc.anychat.StateHolder;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.openacc.util.BitmapUtils;

import java.util.Hashtable;

class UploadPhotoTask extends AsyncTask {
    final CTakePhotoPreview preview;

    UploadPhotoTask(CTakePhotoPreview preview) {
        this.preview = preview;
    }

    protected Object doInBackground(Object params[]) {
        return uploadImage((String[]) params);
    }

    protected void onPostExecute(Object result) {
        showUploadResult((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String uploadImage(String... params) {
        Hashtable<String , String> formParams = new Hashtable<String , String>();
        String response = "";
        try {
            // Identity and type are sent as query parameters. The form table stays empty, so the
            // image is the only content part.
            String url = CustomInfo.getInstance().getImageLoadServerUrl() + "?uid=" + CustomInfo.getInstance().getUid() + "&hashcode=" + CustomInfo.getInstance().getHashcode() + "&type=3";
            Log.e("===CTAKE PHOTO1===", url + ">>>>>>");

            // The photo at getTakePhotoPath is loaded through loadThumbnail with StateHolder
            // values, then compressed and posted. The response body is treated as the uploaded
            // image's URL.
            response = MultipartUploader.uploadMultipart(url, formParams, BitmapUtils.compressForUpload(AnyChatUtils.loadThumbnail(CustomInfo.getInstance().getTakePhotoPath(), StateHolder.currentState, StateHolder.lastState - 60)));
            Log.e("===CTAKE PHOTO2===", response + ">>>>>>");

        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
        return response;
    }

    protected void showUploadResult(String uploadhost) {
        super.onPostExecute(uploadhost);
        // Only a non-empty reply is stored; TakePhotoPreviewClickListener checks this value before
        // it lets the user continue.
        if (!TextUtils.isEmpty(uploadhost)) {
            CustomInfo.getInstance().setTakePhotoUrlPath(uploadhost);
            Toast.makeText(preview, "图片上传成功", Toast.LENGTH_SHORT).show();
        } else {
            preview.message = "图片上传失败,请重试！";
            Toast.makeText(preview, preview.message, Toast.LENGTH_SHORT).show();
        }
    }
}
