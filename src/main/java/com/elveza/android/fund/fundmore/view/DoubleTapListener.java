/*
 * Turns a double tap into an animated zoom about the tap point, scheduled 50 ms later on the view.
 */
package com.elveza.android.fund.fundmore.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Desc: 双击监听
 *
 */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final CropZoomImageView view;

    DoubleTapListener(CropZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.zooming) {
            float x = e.getX();
            float y = e.getY();
            // Below MID_SCALE the image zooms in to it; at or above it, the image zooms back out
            // to minScale. Setting zooming blocks further taps until ZoomRunnable finishes.
            if (view.getScale() < CropZoomImageView.MID_SCALE) {
                view.postDelayed(new ZoomRunnable(view, CropZoomImageView.MID_SCALE, x, y), 50);
                view.zooming = true;
            } else {
                view.postDelayed(new ZoomRunnable(view, view.minScale, x, y), 50);
                view.zooming = true;
            }
        }
        return true;
    }
}
