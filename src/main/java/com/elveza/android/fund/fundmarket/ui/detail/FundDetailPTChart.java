/*
 * A WebView that shows a chart page, with JavaScript enabled, a software layer, ChartWebViewClient
 * as its client, and the app version appended to the user agent. Every touch first goes to a
 * GestureDetector once a callback has been set. Single taps and long presses are forwarded to that
 * callback, and setTouchIntercepted can keep the events away from the WebView entirely.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.log.FundLogger;

public class FundDetailPTChart extends WebView implements GestureDetector.OnGestureListener{

    private boolean touchIntercepted = false;
    private GestureDetector gestureDetector;
    private ChartTouchCallback gestureListener;

    public FundDetailPTChart(Context context) {
        super(context);
        initWebView(context);
    }

    public FundDetailPTChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public FundDetailPTChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        WebSettings settings = getSettings();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);
        // The page receives the app version name appended to the default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + " TTJJ/" + AppUtils.getVersionName(context));
        // These calls are guarded by API level because the two methods first exist on those
        // Android versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setWebViewClient(new ChartWebViewClient(FundDetailPTChart.this));
    }

    /**
     * 页面滑动开关，目前为空实现
     */
    public void setScrollEnabled(boolean isEnable) {
    }

    /**
     * 为 true 时拦截全部 touch 事件，不再交给 WebView 处理
     */
    public void setTouchIntercepted(boolean isTouchIntercepted) {
        touchIntercepted = isTouchIntercepted;
    }

    /**
     * 尺寸变化后重新加载页面
     */
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Size changes include the first layout from zero size, so the current page loads again
        // once the view is measured.
        reload();
    }

    public void setChartGestureListener(ChartTouchCallback listener) {
        this.gestureListener = listener;
        // The detector is created only once. Later calls replace the callback used for single taps
        // and long presses, but the double-tap listener keeps the callback from the first call.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), this);
            gestureDetector.setOnDoubleTapListener(new ChartGestureListener(this, listener));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector sees every event before the interception check, so taps are still
            // reported while the WebView itself receives nothing.
            gestureDetector.onTouchEvent(event);
        }
        if (touchIntercepted) {
            return true;
        }
        FundLogger.debug("web touch" + event.getAction());
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onSingleTap(e);
        }
        // Returning true reports the tap as handled, whether or not a callback is set.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onLongPress(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
