/*
 * Passes every ListAdapter call through to the wrapped adapter except getView, which puts the row
 * into a SwipeMenuLayout. A recycled layout keeps its menu, so the creator runs only when a new
 * layout is built, and fillItemMenu is the hook that runs for every row shown. View types are
 * passed through, so a recycled layout always holds content of the same type.
 */
package com.elveza.android.fund.ui.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the adapter of a SwipeMenuListView: each row view is put into a SwipeMenuLayout with the
 * menu that the creator made for it, and clicks on the menu buttons go back to the list.
 */
class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter adapter;
    private final Context context;
    private final SwipeMenuListView listView;

    SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuListView listView) {
        this.context = context;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            // Closed first so that a menu left open on a row that scrolled away does not show on
            // the row now being bound.
            layout.closeMenu();
            // The old content view is passed back as the wrapped adapter's convert view.
            layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
        } else {
            View contentView = adapter.getView(position, null, parent);
            // Each new layout gets its own menu; with no creator set, the menu stays empty.
            SwipeMenu menu = new SwipeMenu();
            if (listView.getMenuCreator() != null) {
                listView.getMenuCreator().create(menu);
            }
            // The click listener keeps the list, so button clicks reach
            // SwipeMenuListView.onMenuButtonClick.
            layout = new SwipeMenuLayout(context, contentView, menu, new MenuButtonClickListener(listView));
        }
        // The position is set on every bind because one layout is reused for different rows.
        layout.setPosition(position);
        if (adapter instanceof SwipeListAdapter) {
            SwipeListAdapter swipeAdapter = (SwipeListAdapter) adapter;
            // Set on every bind, because a recycled layout otherwise keeps the setting of the row
            // it showed before.
            layout.setSwipeEnabled(swipeAdapter.isItemSwipeEnabled(position));
            swipeAdapter.fillItemMenu(layout.getMenu(), position);
        }
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
