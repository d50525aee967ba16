/*
 * Decodes a downloaded image into a Bitmap, then writes it to whichever stores the ImageRequest
 * asks for. parseResponse must run first, because saveImage works on the Bitmap that parseResponse
 * keeps. saveImage then drops the request's Context and, unless the request keeps the bitmap,
 * recycles it.
 */
package com.elveza.android.network.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.elveza.android.util.ImageFileCache;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class BinaryResponseHandler implements NetworkResponse {

    private String url;
    private long timestamp = 0;
    private String path;
    private Bitmap bitmap;

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setTimestamp(Long time) {
        this.timestamp = time;
    }

    @Override
    public void parseResponse(HttpURLConnection connection,
                              InputStream inputStream, Request request, boolean stream)
            {

        // decodeStream returns null for data it cannot decode, and saveImage treats that null as
        // nothing to save.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        this.bitmap = bitmap;
        Log.d("emnet:image", "image download finished." + request.getId());

    }

    @Override
    public int getSize() {
        return 0;
    }

    public void saveImage(ImageRequest request) {
        this.url = request.getId();

        Log.d("emnet:image", "save." + url);

        Context context = request.getContext();
        if (context == null || this.url == null) {
            return;
        }

        // Without a bitmap nothing is stored, but the Context is still released, as on the normal
        // path.
        if (bitmap == null) {
            request.setContext(null);

            return;
        }

        if (request.isSaveInSp()) {
            Log.d("emnet:image", "isSaveInSP." + url);
            ImageFileCache.cacheBitmapToPrefs(context, this.url, bitmap);
        }

        if (request.isSaveInSdCard()) {
            Log.d("emnet:image", "isSaveInSDCard." + url);
            ImageFileCache.saveToFile(this.bitmap, this.url);
        }

        request.setContext(null);
        // A recycled bitmap cannot be drawn again, so it is freed only when the request does not
        // ask to keep it.
        if (!request.isKeepBitmap()) {
            bitmap.recycle();
            bitmap = null;
        }

    }
}
