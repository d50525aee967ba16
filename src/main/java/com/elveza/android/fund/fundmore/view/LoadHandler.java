/*
 * Receives the decode result posted to the view's handler, sets the bitmap as the view's drawable
 * and fits it to the crop window.
 */
package com.elveza.android.fund.fundmore.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.fundmore.util.BitmapDecodeThread;

/**
 * Desc: 加载图片消息处理
 *
 */
class LoadHandler extends Handler {
    final CropZoomImageView view;

    LoadHandler(CropZoomImageView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        Bundle data = msg.getData();
        if (data == null) {
            return;
        }

        // Any message that carries a bundle interrupts and drops the decode thread, even when its
        // bitmap turns out to be unusable.
        if (view.loadTask != null) {
            view.loadTask.interrupt();
            view.loadTask = null;
        }

        if (view.picFilePath == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.get(BitmapDecodeThread.BITMAP_KEY);
        // A view that already shows an image keeps it, so a late result cannot replace an image
        // the user may already have moved.
        if (bitmap != null && !bitmap.isRecycled() && view.getDrawable() == null) {
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            view.setImageDrawable(bd);
            view.fitImage();
        }

    }
}
