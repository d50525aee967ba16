/*
 * Forwards a face cell click to the FundFaceView's face listener, passing the bitmap and name at
 * the captured position.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;

class FaceItemClickListener implements View.OnClickListener {
    final FaceGridAdapter adapter;
    final int position;
    FaceItemClickListener(FaceGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if(adapter.faceView.onItemFaceClickListener!=null){
            adapter.faceView.onItemFaceClickListener.onFaceClick(v, adapter.bitmaps.get(position), adapter.faceNames.get(position));
        }
    }
}
