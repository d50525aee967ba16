package com.elveza.android.fund.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. The list takes the attributes of the layout tag (divider,
 * selector, ...) and the id android.R.id.list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = attrs == null ? new ListView(context) : new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * The view shown in place of the list while its adapter is empty.
     */
    public void setEmptyView(View emptyView) {
        refreshableView.setEmptyView(emptyView);
    }

    /**
     * An empty list, or a list whose first row is shown from its top, can be pulled down.
     */
    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || refreshableView.getChildCount() == 0) {
            return true;
        }
        if (refreshableView.getFirstVisiblePosition() == 0) {
            View firstChild = refreshableView.getChildAt(0);
            return firstChild.getTop() >= refreshableView.getListPaddingTop();
        }
        return false;
    }

    /**
     * An empty list, or a list whose last row is shown down to its bottom, can be pulled up.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || refreshableView.getChildCount() == 0) {
            return true;
        }
        int lastPosition = refreshableView.getCount() - 1;
        if (refreshableView.getLastVisiblePosition() == lastPosition) {
            View lastChild = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
            return lastChild.getBottom() <= refreshableView.getHeight() - refreshableView.getListPaddingBottom();
        }
        return false;
    }
}
