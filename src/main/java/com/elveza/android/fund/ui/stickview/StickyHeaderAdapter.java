package com.elveza.android.fund.ui.stickview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps a StickyListHeadersAdapter: the first row of each group gets the group's header above it.
 */
class StickyHeaderAdapter implements WrapperListAdapter {

    final StickyListHeadersAdapter adapter;
    private final Context context;

    StickyHeaderAdapter(Context context, StickyListHeadersAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * The first row, and a row whose header id differs from the row before, start a group.
     */
    boolean isGroupStart(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderRowLayout row = convertView instanceof HeaderRowLayout ? (HeaderRowLayout) convertView
                : new HeaderRowLayout(context);
        View item = adapter.getView(position, row.itemView, parent);
        View header = null;
        if (isGroupStart(position)) {
            header = adapter.getHeaderView(position, row.headerView, parent);
        }
        row.bind(header, item);
        return row;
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

    /**
     * The adapter's view types: a row is reused for a row of the same type, with or without a
     * header.
     */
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
