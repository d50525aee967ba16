/*
 * ViewPager that leaves certain child views alone. addExcludedView registers views whose on-screen
 * area the pager never intercepts, and removeExcludedView takes them out again. An exception
 * inside ViewPager's own interception is turned into a plain no-intercept.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** 详情页ViewPager */
public class FundDetailViewPager extends ViewPager {

    private List<View> excludedViews;

    /**
     * Bounds rectangle that is reused across checks; it is created on the first check against a
     * non-null excluded view.
     */
    private RectF excludeRect;

    public FundDetailViewPager(Context context) {
        super(context);
    }

    public FundDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // touches that land on an excluded view are left to that view
        if (excludedViews != null) {
            for (View view : excludedViews) {
                if (view != null) {
                    if (excludeRect == null) {
                        excludeRect = new RectF();
                    }
                    // Bounds come from getLocationOnScreen, so they are compared with getRawX and
                    // getRawY, which are also screen coordinates, rather than with the pager-local
                    // getX and getY.
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    excludeRect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
                    if (excludeRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        return false;
                    }
                }
            }
        }
        try {
            // Any exception thrown by ViewPager's interception is caught and answered with false,
            // so the event goes on to the children.
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The recursion can only end with false, either at a leaf or at a group with no child
        // under the point. So this returns false for any input, and ViewPager's canScroll check
        // never hands a drag to a scrollable child.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int sx = v.getScrollX(), sy = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Child bounds are in parent coordinates, so the point is shifted by the parent's
                // scroll before the test and by the child's left and top before recursing.
                if (x + sx >= child.getLeft() && x + sx < child.getRight() && y + sy >= child.getTop() && y + sy < child
                        .getBottom() && canScroll(child, true, dx, x + sx - child.getLeft(), y + sy - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addExcludedView(View view) {
        if (excludedViews == null) {
            excludedViews = new ArrayList<View>();
        }
        // Duplicates are ignored. A null view can be stored, but it is skipped when touches are
        // checked.
        if (!excludedViews.contains(view)) {
            excludedViews.add(view);
        }
    }

    public void removeExcludedView(View view) {
        if (excludedViews != null && excludedViews.size() > 0) {
            excludedViews.remove(view);
        }
    }
}
