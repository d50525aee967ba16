/*
 * Holds one list row as two children, the adapter's content view and a horizontal strip of menu
 * button views, and shifts both together by a single offset. SwipeMenuListView drives it: during a
 * drag it calls swipeTo with the finger's offset, on release it calls smoothOpenMenu or
 * smoothCloseMenu, and it asks isOnMenu whether a tap belongs to the buttons. Each button carries
 * its menu index as a tag and shares one click listener. The offset lives in a field so that
 * onLayout applies it again, and drags and animations both move the row through swipeTo.
 */
package com.elveza.android.fund.ui.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * A row of a SwipeMenuListView: the adapter's view, and its menu buttons to the right of it,
 * outside the row. Swiping moves both to the left by up to the width of the menu.
 */
class SwipeMenuLayout extends ViewGroup {

    /**
     * Length in milliseconds of the open and close animations.
     */
    private static final int ANIMATION_DURATION = 200;

    private View contentView;
    private final LinearLayout menuView;
    private final SwipeMenu menu;
    /**
     * Current shift of both children, from 0 (closed) down to minus the menu width (fully open).
     */
    private int offset;
    /**
     * Set only by the open and close calls, not by the offset, so a row left half dragged is not
     * counted as open.
     */
    private boolean opened;
    private int position;
    private boolean swipeEnabled = true;
    /**
     * The last animation started, kept so that a new one or closeMenu can cancel it and two
     * animators never move the row at once.
     */
    private ValueAnimator animator;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, OnClickListener itemClickListener) {
        super(context);
        this.menu = menu;
        this.contentView = contentView;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        // Items without a view are skipped, but the tag is still the item's index in the menu, so
        // a click reports the index that getMenuItem uses.
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            ListMenuItem item = menu.getMenuItem(i);
            View itemView = item.getView();
            if (itemView == null) {
                continue;
            }
            itemView.setTag(i);
            itemView.setOnClickListener(itemClickListener);
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // A row handed to a ListView needs AbsListView layout params.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    /**
     * The adapter may hand back another view for the row than the one it was given.
     */
    void setContentView(View view) {
        if (view != contentView) {
            removeView(contentView);
            contentView = view;
            // Index 0 keeps the content view before the menu in child order, as the constructor
            // placed it.
            addView(contentView, 0);
        }
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    boolean isSwipeEnabled() {
        // A menu whose items have no views has width 0, so such a row never starts a swipe.
        return swipeEnabled && getMenuWidth() > 0;
    }

    void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    int getMenuWidth() {
        int width = 0;
        for (ListMenuItem item : menu.getMenuItems()) {
            if (item.getView() != null) {
                width += item.getWidth();
            }
        }
        return width;
    }

    int getOffset() {
        return offset;
    }

    /**
     * Open from the moment the menu is told to open until it is told to close, animation or not.
     */
    boolean isOpen() {
        return opened;
    }

    /**
     * Moves the row to the given offset, 0 (closed) to minus the menu width (open).
     */
    void swipeTo(int newOffset) {
        // Clamps to the allowed range; with a 270 px menu, -400 becomes -270 and +30 becomes 0.
        newOffset = Math.max(-getMenuWidth(), Math.min(0, newOffset));
        if (newOffset != offset) {
            int change = newOffset - offset;
            offset = newOffset;
            // offsetLeftAndRight moves by a difference, not to a position, hence the change;
            // onLayout uses the stored offset on the next layout.
            contentView.offsetLeftAndRight(change);
            menuView.offsetLeftAndRight(change);
            invalidate();
        }
    }

    void smoothOpenMenu() {
        opened = true;
        // A null interpolator leaves the animator's default one.
        smoothSwipeTo(-getMenuWidth(), null);
    }

    void smoothCloseMenu(Interpolator interpolator) {
        opened = false;
        smoothSwipeTo(0, interpolator);
    }

    void closeMenu() {
        opened = false;
        // Cancelling stops further updates, so a running animation cannot pull the row away from 0
        // after the snap.
        if (animator != null) {
            animator.cancel();
        }
        swipeTo(0);
    }

    private void smoothSwipeTo(int target, Interpolator interpolator) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts at the current offset, so interrupting a running animation continues from where
        // the row stands.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                swipeTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * @return true when x (in this row) is on the menu.
     */
    boolean isOnMenu(float x) {
        // menuView.getLeft already includes the offset; with a 1080 px row and a 270 px menu fully
        // open it is 810, so x of 810 or more hits the menu. A closed row never matches.
        return offset != 0 && x >= menuView.getLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = contentView.getLayoutParams();
        // A positive fixed height is measured exactly; wrap_content or match_parent (negative
        // values) lets the content take its natural height.
        int childHeightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        int height = contentView.getMeasuredHeight();
        // The menu is as wide as its item widths summed and as tall as the content.
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(offset, 0, offset + width, height);
        // The menu sits just right of the content, outside the row's bounds until the row is
        // shifted left.
        menuView.layout(offset + width, 0, offset + width + menuView.getMeasuredWidth(), height);
    }
}
