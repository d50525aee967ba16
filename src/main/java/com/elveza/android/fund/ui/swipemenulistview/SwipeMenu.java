package com.elveza.android.fund.ui.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one row's swipe menu, in order from left to right.
 */
public class SwipeMenu implements SwipeMenuModel {

    private final List<ListMenuItem> menuItems = new ArrayList<ListMenuItem>();

    @Override
    public void addMenuItem(ListMenuItem item) {
        menuItems.add(item);
    }

    @Override
    public ListMenuItem getMenuItem(int index) {
        return menuItems.get(index);
    }

    List<ListMenuItem> getMenuItems() {
        return menuItems;
    }
}
