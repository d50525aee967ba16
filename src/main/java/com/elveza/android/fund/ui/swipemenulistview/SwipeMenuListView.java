package com.elveza.android.fund.ui.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows open a menu of buttons when swiped to the left. The menu of each row is
 * made by the ListMenuCreator; a click on a button goes to the MenuItemClickListener with the
 * row's adapter position. One menu is open at a time: a touch elsewhere closes it.
 */
public class SwipeMenuListView extends ListView {

    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    private ListMenuCreator menuCreator;
    private MenuItemClickListener menuItemClickListener;
    private Interpolator closeInterpolator;

    private final int touchSlop;
    private float downX, downY;
    private int touchState = TOUCH_STATE_NONE;
    private int startOffset;
    private boolean swallowGesture;
    private SwipeMenuLayout touchView;
    private SwipeMenuLayout openedView;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(getContext(), adapter, this));
    }

    public void setMenuCreator(ListMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    ListMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    public boolean isMenuOpened() {
        return openedView != null && openedView.isOpen();
    }

    /**
     * Closes the open menu, if any.
     */
    void smoothCloseMenu() {
        if (openedView != null) {
            openedView.smoothCloseMenu(closeInterpolator);
            openedView = null;
        }
    }

    /**
     * A listener that returns false (or no listener) closes the menu after the click.
     */
    void onMenuButtonClick(SwipeMenuLayout row, int index) {
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen && row == openedView) {
            smoothCloseMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                swallowGesture = false;
                View view = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
                startOffset = touchView != null ? touchView.getOffset() : 0;
                if (isMenuOpened()) {
                    // A touch on the open menu's buttons goes to them; any other touch only
                    // closes the menu.
                    if (touchView == openedView && openedView.isOnMenu(downX - openedView.getLeft())) {
                        return false;
                    }
                    smoothCloseMenu();
                    swallowGesture = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipeIfHorizontal(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_X || startSwipeIfHorizontal(ev)) {
                    touchView.swipeTo(startOffset + (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    touchState = TOUCH_STATE_NONE;
                    // Past half of the menu it opens, else it closes.
                    if (touchView.getOffset() < -touchView.getMenuWidth() / 2) {
                        touchView.smoothOpenMenu();
                        openedView = touchView;
                    } else {
                        touchView.smoothCloseMenu(closeInterpolator);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A move past the touch slop, more across than along the list, on a row that swipes, starts a
     * swipe; the list's own handling of the gesture is cancelled.
     */
    private boolean startSwipeIfHorizontal(MotionEvent ev) {
        if (touchState != TOUCH_STATE_NONE || touchView == null || !touchView.isSwipeEnabled()) {
            return touchState == TOUCH_STATE_X;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dy > touchSlop && dy >= dx) {
            touchState = TOUCH_STATE_Y;
        } else if (dx > touchSlop) {
            touchState = TOUCH_STATE_X;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return touchState == TOUCH_STATE_X;
    }
}
