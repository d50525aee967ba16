/*
 * Reads a local image file fully into memory on a background thread and posts it as a multipart
 * body to the URL passed to execute, reporting to an UploadCallback. onPreExecute and
 * onPostExecute run on the UI thread, so the callback's start hook fires before the read and its
 * finish hook after the upload, with success meaning a non-empty response.
 */
package com.talbenor.android.emopenaccount.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elveza.android.fund.util.HttpUploader;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;

class ImageUploadTask extends AsyncTask<String, Integer, String> {
    private UploadCallback callback;
    private String filePath;
    final KaihuWebPresenter presenter;

    @Override
    protected String doInBackground(String[] strings) {
        return doUpload(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        onUploadResult(result);
    }

    public ImageUploadTask(KaihuWebPresenter presenter, String filePath,
                           UploadCallback callback) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onPreExecute();
        }
    }

    /**
     * Any exception while reading or posting is logged and leaves response null, which
     * onUploadResult treats as failure.
     */
    protected String doUpload(String... params) {
        String response = null;
        try {
            String url = params[0];
            DebugLogger.info("KaihuWebPresenter", "UploadImage" + "   " + "url:" + url);
            // An empty header table is sent with every upload.
            Hashtable<String, String> ht = new Hashtable<String, String>();
            File file = new File(filePath);
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            int b = -1;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of file, so the loop copies 1024-byte chunks until the stream
            // is drained.
            while ((b = is.read(buffer)) > 0) {
                bs.write(buffer, 0, b);
            }
            bs.flush();
            response = HttpUploader.postMultipart(url, ht, bs.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger.info("KaihuWebPresenter", "UploadImage" + "   " + "e:" + e.toString());
        }
        return response;
    }

    protected void onUploadResult(String result) {
        if (callback != null) {
            callback.onUploadFinished(!TextUtils.isEmpty(result), result);
        }
    }
}
