package com.elveza.android.fund.ui.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout of a header loading layout, the refreshable view and a footer loading layout.
 * The loading layouts sit outside the visible area (negative padding); pulling the refreshable
 * view at its start or end scrolls one of them in, and releasing it past its height starts a
 * refresh: the listener is called and the layout stays shown until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends of the refreshable view may be pulled.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * The finger moves twice as far as the loading layout.
     */
    static final float FRICTION = 2.0f;
    static final int SCROLL_DURATION = 200;

    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    T refreshableView;
    LoadingLayout headerLayout;
    LoadingLayout footerLayout;

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private int state = STATE_RESET;
    private PullToRefreshCallback<T> refreshListener;

    private int touchSlop;
    private float lastMotionX, lastMotionY;
    private float initialMotionY;
    private boolean beingDragged;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = new LoadingLayout(context, false);
        footerLayout = new LoadingLayout(context, true);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateUIForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * @return true when the refreshable view shows its very first content, so a pull down starts.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * @return true when the refreshable view shows its very last content, so a pull up starts.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(PullToRefreshCallback<T> listener) {
        refreshListener = listener;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /**
     * @return a proxy that labels the header (includeStart) and/or the footer (includeEnd).
     */
    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * True while the header is pulled in or refreshing.
     */
    public final boolean isHeaderShown() {
        return state != STATE_RESET ? currentMode == Mode.PULL_FROM_START : getScrollY() < 0;
    }

    /**
     * True while the footer is pulled in or loading.
     */
    public final boolean isFooterShown() {
        return state != STATE_RESET ? currentMode == Mode.PULL_FROM_END : getScrollY() > 0;
    }

    /**
     * Ends a refresh: the loading layout goes back out of sight.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = event.getX();
                    beingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing the view keeps every touch, so the list does not scroll away
                // under the loading layout.
                if (isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    final float y = event.getY(), x = event.getX();
                    final float diff = y - lastMotionY;
                    final float oppositeDiff = x - lastMotionX;
                    if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oppositeDiff)) {
                        if (mode.showHeader() && diff >= 1f && isReadyForPullStart()) {
                            lastMotionY = y;
                            beingDragged = true;
                            currentMode = Mode.PULL_FROM_START;
                        } else if (mode.showFooter() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotionY = y;
                            beingDragged = true;
                            currentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
        }
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        if (isRefreshing()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == STATE_RELEASE_TO_REFRESH && refreshListener != null) {
                        setState(STATE_REFRESHING);
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean isReadyForPull() {
        return (mode.showHeader() && isReadyForPullStart()) || (mode.showFooter() && isReadyForPullEnd());
    }

    /**
     * Scrolls the loading layout in by half the finger distance, and switches between the pull and
     * the release label when the layout is shown in full.
     */
    private void pullEvent() {
        final int newScrollValue;
        final int itemDimension;
        if (currentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
            itemDimension = footerLayout.getHeight();
        } else {
            newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
            itemDimension = headerLayout.getHeight();
        }
        scrollTo(0, newScrollValue);
        if (newScrollValue != 0) {
            if (state != STATE_PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(STATE_PULL_TO_REFRESH);
            } else if (state != STATE_RELEASE_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(STATE_RELEASE_TO_REFRESH);
            }
        }
    }

    void setState(int newState) {
        state = newState;
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        switch (newState) {
            case STATE_RESET:
                beingDragged = false;
                headerLayout.reset();
                footerLayout.reset();
                smoothScrollTo(0);
                break;
            case STATE_PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case STATE_REFRESHING:
                layout.refreshing();
                smoothScrollTo(currentMode == Mode.PULL_FROM_END ? footerLayout.getHeight()
                        : -headerLayout.getHeight());
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
                break;
        }
    }

    private void smoothScrollTo(int scrollValue) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (getScrollY() == scrollValue) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), scrollValue);
        scrollAnimator.setDuration(SCROLL_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    /**
     * Hides the loading layouts that the mode does not use.
     */
    private void updateUIForMode() {
        headerLayout.setVisibility(mode.showHeader() ? View.VISIBLE : View.GONE);
        footerLayout.setVisibility(mode.showFooter() ? View.VISIBLE : View.GONE);
        if (mode.showHeader()) {
            currentMode = Mode.PULL_FROM_START;
        } else if (mode.showFooter()) {
            currentMode = Mode.PULL_FROM_END;
        }
        refreshLoadingViewsSize();
    }

    /**
     * The negative padding moves the loading layouts just outside the view's bounds.
     */
    private void refreshLoadingViewsSize() {
        int headerHeight = mode.showHeader() ? headerLayout.getMeasuredHeight() : 0;
        int footerHeight = mode.showFooter() ? footerLayout.getMeasuredHeight() : 0;
        setPadding(0, -headerHeight, 0, -footerHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The loading layouts are measured first, so the padding that hides them is known before
        // the refreshable view takes the rest of the height.
        measureChild(headerLayout, widthMeasureSpec, heightMeasureSpec);
        measureChild(footerLayout, widthMeasureSpec, heightMeasureSpec);
        refreshLoadingViewsSize();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
