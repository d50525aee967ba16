package com.elveza.android.fund.ui.swipemenulistview;

/**
 * Fills the swipe menu of each new row of a SwipeMenuListView.
 */
public interface ListMenuCreator {

    void create(ListMenu menu);
}
