/*
 * WebView that passes every touch to a ScaleGestureDetector whose listener is built with this
 * view, and that stores a ZoomCallback set through setOnScaleListener. Multi-finger moves are
 * reported as handled without reaching the WebView, and vertical scroll checks use the view's own
 * scroll metrics.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

public class ScalableWebView extends WebView {


    private ScaleGestureDetector scaleDetector;
    ZoomCallback scaleListener;
    float scale;

    public ScalableWebView(Context context) {
        super(context);
        initDetector(context);
    }


    private void initDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new TextScaleGestureListener(this));
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // With a scroll range of 2000 and an extent of 800, range is 1200: scrolling down is
        // allowed while offset is below 1199 and scrolling up while it is above 0, and neither is
        // allowed when the content fits.
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0){
            return false;
        }
        if (direction < 0){
            return offset > 0;
        }else{
            return offset < range - 1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP){
        }
        // 多指移动时由缩放手势处理，不交给WebView
        return (event.getAction() == MotionEvent.ACTION_MOVE
                && event.getPointerCount() > 1) || super.onTouchEvent(event);
    }

    public void setOnScaleListener(ZoomCallback listener){
        this.scaleListener = listener;
    }
}
