package com.elveza.android.fund.ui.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout that can be switched off, and that leaves the touch to its listener when the
 * listener (an OnSwipeListener) says it is busy.
 */
public class FundSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean refreshEnabled = true;
    private OnSwipeListener swipeListener;

    public FundSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FundSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener turns pulling into a no-op, as in SwipeRefreshLayout.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        swipeListener = listener instanceof OnSwipeListener ? (OnSwipeListener) listener : null;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnabled) {
            return false;
        }
        if (swipeListener != null && swipeListener.requestNewCToken()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
