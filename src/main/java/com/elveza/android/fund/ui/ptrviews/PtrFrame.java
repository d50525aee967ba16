/*
 * Runs a small state machine over a header and one content view. Touches go through
 * dispatchTouchEvent, which moves both children via movePos and updatePos. PullState keeps the
 * touch and position numbers, and every nonzero position change also reaches the PtrHandler chain
 * as onUpdate. Release, autoRefresh and refreshComplete call scrollTo, whose animator feeds
 * updatePos frame by frame, and tryToNotifyReset returns the state to INIT once the position is
 * back at the start. The PullRefreshHandler decides whether a pull may start and gets
 * onRefreshBegin, while the chain gets onPrepare, onRelease, onComplete, onReset and onUpdate.
 */
package com.elveza.android.fund.ui.ptrviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.ui.ptrviews.log.Logger;
import com.elveza.android.fund.ui.ptrviews.state.PullState;

/**
 * Holds a header above one content view. Pulling the content down moves both; released past the
 * refresh offset, the frame keeps the header shown and calls the refresh handler until
 * refreshComplete. The header views follow along through the PtrHandler chain.
 */
public class PtrFrame extends ViewGroup {

    /**
     * States move INIT, PREPARE (a pull started or autoRefresh), LOADING (performRefresh),
     * COMPLETE (refreshComplete), and back to INIT through tryToNotifyReset from PREPARE or
     * COMPLETE only.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private static final String TAG = "PtrFrame";
    private static final int SCROLL_BACK_DURATION = 300;

    private byte status = PTR_STATUS_INIT;
    View headerView;
    View contentView;
    /**
     * One refresh handler gets onRefreshBegin; the chain below can hold several view handlers.
     */
    private PullRefreshHandler ptrHandler;
    private final ChainHandler handlerChain = ChainHandler.create();
    private final PullState pullState = new PullState();
    private ValueAnimator scrollAnimator;
    /**
     * Cached in onMeasure for onLayout, which places the header this far above the content.
     */
    private int headerHeight;

    public PtrFrame(Context context) {
        super(context);
    }

    public PtrFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child that is not the header is the content, whether it comes from the layout file or
     * is added later.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findContent();
    }

    /**
     * The loop keeps the last child that is not the header, so with several such children the last
     * one becomes the content.
     */
    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                contentView = child;
            }
        }
    }

    public void setPtrHandler(PullRefreshHandler handler) {
        ptrHandler = handler;
    }

    void addPtrHandler(PtrHandler handler) {
        ChainHandler.add(handlerChain, handler);
    }

    /**
     * The header is added as the first child and told of every state change.
     */
    void setHeaderView(View header) {
        // A different earlier header is taken out of the views before the new one is added.
        if (headerView != null && header != null && headerView != header) {
            removeView(headerView);
        }
        // Without params the header gets full width and wrapped height; addView then turns them
        // into MarginLayoutParams through checkLayoutParams and generateLayoutParams.
        LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        // Set before addView, so the onViewAdded call that findContent runs from skips the header.
        headerView = header;
        addView(header, 0);
        if (header instanceof PtrHandler) {
            addPtrHandler((PtrHandler) header);
        }
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /**
     * Starts a refresh without a pull: the header is shown and the handler called.
     */
    public void autoRefresh() {
        // Only from INIT: the chain hears onPrepare, performRefresh sets LOADING and calls both
        // handlers, then the frame animates down to the refresh offset.
        if (status != PTR_STATUS_INIT) {
            return;
        }
        status = PTR_STATUS_PREPARE;
        if (handlerChain.hasHandler()) {
            handlerChain.onPrepare(this);
        }
        performRefresh();
        scrollTo(pullState.getRefreshOffset());
    }

    /**
     * Ends a refresh: the header goes back up, then the frame is reset.
     */
    public void refreshComplete() {
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        // If the finger is still down, the scroll back waits for ACTION_UP, where onRelease sees
        // COMPLETE rather than LOADING and scrolls to 0.
        status = PTR_STATUS_COMPLETE;
        if (handlerChain.hasHandler()) {
            handlerChain.onComplete(this);
        }
        if (!pullState.isTouching()) {
            scrollTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            headerHeight = headerView.getMeasuredHeight();
            pullState.setHeaderHeight(headerHeight);
        }
        if (contentView != null) {
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With headerHeight 120, no padding and position 50, the header spans -70 to 50 and the
        // content starts at 50, so at position 0 the header sits just above the frame.
        int offset = pullState.getCurrentPos();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            int headerTop = top + offset - headerHeight;
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            int contentTop = top + offset;
            contentView.layout(left, contentTop, left + contentView.getMeasuredWidth(), contentTop + contentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both children, or while disabled, events pass straight to the children.
        if (!isEnabled() || contentView == null || headerView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A running scroll animation stops so the finger takes over at the current
                // position.
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                pullState.startTouch(e.getX(), e.getY());
                super.dispatchTouchEvent(e);
                // True even when no child takes the down, so the frame keeps receiving the
                // gesture's later events.
                return true;
            case MotionEvent.ACTION_MOVE:
                pullState.moveTo(e.getX(), e.getY());
                float offsetY = pullState.getOffsetY();
                // A zero offset counts as an up move, so it only moves the frame after a pull.
                boolean moveDown = offsetY > 0;
                boolean moveUp = !moveDown;
                boolean canMoveUp = pullState.hasPulled();
                // A pull down only starts while the content is at its top.
                if (moveDown && ptrHandler != null && !ptrHandler.checkCanDoRefresh(this, contentView, headerView)) {
                    return super.dispatchTouchEvent(e);
                }
                if ((moveUp && canMoveUp) || moveDown) {
                    // Move events used for the pull are not passed on, so the content does not
                    // scroll with them.
                    movePos(offsetY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullState.endTouch();
                if (pullState.hasPulled()) {
                    onRelease();
                    if (pullState.hasPosChanged()) {
                        // The children saw the down; they get a cancel instead of a click.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void movePos(float deltaY) {
        // An upward move at the start position is ignored; the target is set to 0 when
        // pullState.isNegative reports it below the start.
        if (deltaY < 0 && pullState.isAtStart()) {
            return;
        }
        // The cast truncates toward zero, so a delta of 2.7 moves 2 pixels and one of -0.9 moves
        // none.
        int to = pullState.getCurrentPos() + (int) deltaY;
        if (pullState.isNegative(to)) {
            to = 0;
        }
        updatePos(to);
    }

    private void updatePos(int to) {
        // A zero change returns before any callback, so handlers see only real moves.
        int change = to - pullState.getCurrentPos();
        if (change == 0) {
            return;
        }
        // Read before pullState.updatePos, so onUpdate reports whether this move came from the
        // finger.
        boolean isUnderTouch = pullState.isTouching();
        pullState.updatePos(to);
        // PREPARE is set before onUpdate, so the chain already sees it on the first move of a
        // pull.
        if (pullState.isStartingPull() && status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            if (handlerChain.hasHandler()) {
                handlerChain.onPrepare(this);
            }
        }
        // Back at the top after a pull that did not refresh, or after a completed refresh.
        if (pullState.isLeavingTop()) {
            tryToNotifyReset();
        }
        // Children are shifted by the change instead of laid out again; onLayout reads the same
        // current position, so both stay in step.
        headerView.offsetTopAndBottom(change);
        contentView.offsetTopAndBottom(change);
        invalidate();
        if (handlerChain.hasHandler()) {
            handlerChain.onUpdate(this, isUnderTouch, status, pullState);
        }
    }

    private void onRelease() {
        // A release past the offset in PREPARE starts the refresh; in LOADING or COMPLETE the
        // header goes to the refresh offset or to 0.
        if (status == PTR_STATUS_PREPARE && pullState.isOverOffset()) {
            performRefresh();
        }
        if (status == PTR_STATUS_LOADING) {
            // The header stays shown in full while loading.
            scrollTo(pullState.getRefreshOffset());
        } else {
            scrollTo(0);
        }
    }

    private void performRefresh() {
        // Set before the callbacks, so isRefreshing is already true in onRefreshBegin and a
        // refreshComplete called from there takes effect.
        status = PTR_STATUS_LOADING;
        Logger.debug(TAG, "refresh begins");
        if (handlerChain.hasHandler()) {
            handlerChain.onRelease(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void tryToNotifyReset() {
        // LOADING is never reset here, so reaching the top during a load keeps the refresh
        // running.
        if ((status == PTR_STATUS_COMPLETE || status == PTR_STATUS_PREPARE) && pullState.isAtStart()) {
            if (handlerChain.hasHandler()) {
                handlerChain.onReset(this);
            }
            status = PTR_STATUS_INIT;
        }
    }

    private void scrollTo(int to) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Already at the target, no animator runs, but a frame at the start still resets.
        if (pullState.isAtPosition(to)) {
            tryToNotifyReset();
            return;
        }
        // Each animation frame goes through updatePos, so handlers get onUpdate with isUnderTouch
        // false.
        scrollAnimator = ValueAnimator.ofInt(pullState.getCurrentPos(), to);
        scrollAnimator.setDuration(SCROLL_BACK_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updatePos((Integer) animation.getAnimatedValue());
            }
        });
        // onAnimationEnd also runs after cancel, as on ACTION_DOWN; tryToNotifyReset then acts
        // only at the start.
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tryToNotifyReset();
            }
        });
        scrollAnimator.start();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // measureChildWithMargins reads margins, so every child must carry MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
