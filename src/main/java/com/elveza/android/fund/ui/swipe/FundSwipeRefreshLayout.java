package com.elveza.android.fund.ui.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout that can be switched off, that leaves the touch to its screen when the screen
 * (an activity that is an OnSwipeListener) says it is busy, and that lets the program run a
 * refresh: show the spinner (setRefreshing), move it (setProgressOffset), have the listener load
 * (triggerRefresh), and put the spinner back where a pull shows it afterwards (onRefreshComplete).
 */
public class FundSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean refreshEnabled = true;
    private OnRefreshListener refreshListener;

    /**
     * Where a pull shows the spinner, kept for when setProgressOffset moved it.
     */
    private final int defaultStartOffset;
    private final int defaultEndOffset;
    private boolean customOffset;

    public FundSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FundSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultStartOffset = getProgressViewStartOffset();
        defaultEndOffset = getProgressViewEndOffset();
    }

    /**
     * A null listener turns pulling into a no-op, as in SwipeRefreshLayout.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnabled) {
            return false;
        }
        // A screen with an open dialog or swipe menu keeps the pull from starting a refresh.
        if (getContext() instanceof OnSwipeListener && ((OnSwipeListener) getContext()).requestNewCToken()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Moves the spinner of the next refresh that the program shows, as setProgressViewOffset.
     */
    public void setProgressOffset(boolean scale, int start, int end) {
        customOffset = true;
        setProgressViewOffset(scale, start, end);
    }

    /**
     * Before a refresh that the program starts: a spinner that setProgressOffset moved for an
     * earlier one goes back to where a pull shows it.
     */
    public void prepareRefresh() {
        restoreProgressOffset();
    }

    /**
     * After a refresh: the spinner goes back to where a pull shows it.
     */
    public void onRefreshComplete() {
        restoreProgressOffset();
    }

    private void restoreProgressOffset() {
        // Moving the spinner while it shows would hide it; it is put back once the refresh ends.
        if (customOffset && !isRefreshing()) {
            customOffset = false;
            // With an explicit start, the end is taken as a position, not as a distance from the
            // start.
            setProgressViewOffset(false, defaultStartOffset, defaultStartOffset + defaultEndOffset);
        }
    }

    /**
     * Has the listener load, as a pull does when it is let go; the spinner is the caller's.
     */
    public void triggerRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
