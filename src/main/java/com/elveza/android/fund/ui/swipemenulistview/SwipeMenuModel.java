package com.elveza.android.fund.ui.swipemenulistview;

/**
 * A row's swipe menu, as MenuItemClickListener is given it.
 */
public interface SwipeMenuModel extends ListMenu, SwipeMenuContainer {
}
