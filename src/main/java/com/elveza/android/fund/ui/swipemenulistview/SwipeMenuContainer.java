package com.elveza.android.fund.ui.swipemenulistview;

/**
 * A swipe menu as SwipeListAdapter.fillItemMenu reads it, item by item.
 */
public interface SwipeMenuContainer {

    ListMenuItem getMenuItem(int index);
}
