/*
 * A vertical row container that StickyHeaderAdapter reuses as the convert view. bind replaces the
 * children only when the header or item view has changed, and hasHeader lets the list find the row
 * that starts the next group.
 */
package com.elveza.android.fund.ui.stickview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * A row of a StickyListHeadersListView: the group's header (only on the first row of a group)
 * above the adapter's row view.
 */
class HeaderRowLayout extends LinearLayout {

    /**
     * Package-private so the adapter can pass these views back as convert views when it rebinds
     * the row.
     */
    View headerView;
    View itemView;

    HeaderRowLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
    }

    void bind(View header, View item) {
        // When both views are the same as before, the row is left as it is and no layout pass is
        // forced.
        if (header != headerView || item != itemView) {
            removeAllViews();
            headerView = header;
            itemView = item;
            // A row that does not start a group gets a null header and so holds only the item
            // view.
            if (header != null) {
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    boolean hasHeader() {
        return headerView != null;
    }
}
