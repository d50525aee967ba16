/*
 * Turns pinch gestures on a ScalableWebView into discrete zoom callbacks. onScaleBegin stores the
 * starting finger span in webView.scale. Later ratios compare the current span with that start,
 * and ratios between 0.83 and 1.2 are treated as a dead band.
 */
package com.elveza.android.fund.news.ui;

import android.view.ScaleGestureDetector;

class TextScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScalableWebView webView;

    TextScaleGestureListener(ScalableWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (webView.scaleListener != null) {
            // Example: a start span of 200 and a current span of 250 give 1.25, reported as zoom
            // in; a current span of 180 gives 0.9, which is inside the band, so no callback fires.
            float ratio = detector.getCurrentSpan() / webView.scale;
            if (ratio > 0.83f && ratio < 1.2f) {
                return true;
            }
            webView.scaleListener.onZoomChanged(ratio > 1.0f);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        webView.scale = detector.getCurrentSpan();
        if (webView.scaleListener != null) {
            webView.scaleListener.onZoomStart();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (webView.scaleListener != null) {
            float ratio = detector.getCurrentSpan() / webView.scale;
            // At the end, a ratio inside the band triggers a reset; otherwise the zoom direction
            // is committed.
            if (ratio > 0.83f && ratio < 1.2f) {
                webView.scaleListener.onZoomReset();
            } else {
                webView.scaleListener.onZoomCommit(ratio > 1.0f);
            }
        }
    }
}
