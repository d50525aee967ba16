/*
 * Caches the face ImageView, found once per inflated cell and kept in the view tag.
 */
package com.elveza.android.fund.news.ui;

import android.widget.ImageView;

class FaceViewHolder {

    public ImageView image;
    final FundFaceView faceView;

    FaceViewHolder(FundFaceView faceView) {
        this.faceView = faceView;
    }

}
