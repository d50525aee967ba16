package com.elveza.android.fund.ui.cyclescroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that turns to its next page every interval while auto scroll runs, from the last page
 * back to the first; swiping can be switched off.
 */
public class CyclingViewPager extends ViewPager {

    private long interval = 3000L;
    private boolean canScroll = true;
    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            showNextPage();
            handler.postDelayed(this, interval);
        }
    };

    public CyclingViewPager(Context context) {
        super(context);
    }

    public CyclingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time between two turns, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether the user may swipe between the pages. */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(turnTask);
        autoScrolling = true;
        handler.postDelayed(turnTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(turnTask);
    }

    /** Turns to the next page, or back to the first after the last. */
    void showNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = (getCurrentItem() + 1) % adapter.getCount();
        setCurrentItem(next, next != 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        // A touch holds the turning until the finger is lifted.
        if (autoScrolling) {
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            handler.removeCallbacks(turnTask);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(turnTask, interval);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, interval);
        }
    }
}
