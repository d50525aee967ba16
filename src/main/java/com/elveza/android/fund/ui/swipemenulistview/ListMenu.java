package com.elveza.android.fund.ui.swipemenulistview;

/**
 * A swipe menu as a ListMenuCreator fills it.
 */
public interface ListMenu {

    void addMenuItem(ListMenuItem item);
}
