/*
 * Callback contract for list scroll events; ListScrollBase implements it.
 */
package com.elveza.android.fund.ui.scroll;

import android.widget.AbsListView;

public interface ScrollListener {
    void onScroll2(AbsListView view, int first, int visibleCount, int totalCount, int count);

    void onScrollStateChanged(int scrollState);
}
