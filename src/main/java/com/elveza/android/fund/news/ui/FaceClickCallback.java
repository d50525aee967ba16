/*
 * Callback for a picked face, given its view, its bitmap and its name.
 */
package com.elveza.android.fund.news.ui;

import android.graphics.Bitmap;
import android.view.View;

public interface FaceClickCallback {
    void onFaceClick(View v, Bitmap bitmap, String stringName);
}
