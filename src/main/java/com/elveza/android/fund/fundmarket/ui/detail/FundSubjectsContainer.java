/*
 * Horizontal scroll view that tells a DetailScrollListener when a touch on it begins and ends:
 * onScrollHorizontal on ACTION_DOWN and onScrollHorizontalEnd on ACTION_UP. The listener is
 * optional, and all actual touch handling is left to HorizontalScrollView.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.elveza.android.fund.fundmarket.activity.detail.DetailScrollListener;

/** 详情页投资主题容器 */
public class FundSubjectsContainer extends HorizontalScrollView {

    private DetailScrollListener listener;

    public FundSubjectsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FundSubjectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundSubjectsContainer(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
    }

    public void setListener(DetailScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only DOWN and UP are reported; a cancelled gesture produces no end callback.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onScrollHorizontal(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onScrollHorizontalEnd(this);
                }
                break;
        }
        // HorizontalScrollView still decides interception; the callbacks above only observe the
        // events.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the gesture is intercepted, UP arrives here instead of onInterceptTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onScrollHorizontalEnd(this);
        }
        return super.onTouchEvent(ev);
    }
}
