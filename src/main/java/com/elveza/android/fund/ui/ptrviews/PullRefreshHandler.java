package com.elveza.android.fund.ui.ptrviews;

import android.view.View;
import android.widget.AbsListView;

/**
 * Refresh handler of a PtrFrame: decides whether the content may be pulled, and loads the data
 * when the refresh begins.
 */
public abstract class PullRefreshHandler {

    /**
     * The content can be pulled down while it cannot scroll up any further.
     */
    public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    public abstract void onRefreshBegin(PtrFrame frame);

    static boolean canChildScrollUp(View view) {
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            return listView.getChildCount() > 0
                    && (listView.getFirstVisiblePosition() > 0
                    || listView.getChildAt(0).getTop() < listView.getPaddingTop());
        }
        return view.canScrollVertically(-1);
    }
}
