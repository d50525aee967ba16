package com.elveza.android.fund.ui.swipemenulistview;

/**
 * Told of a click on a swipe menu button: the row's adapter position, its menu and the button's
 * index. Returning false closes the menu.
 */
public interface MenuItemClickListener {

    boolean onMenuItemClick(int position, SwipeMenuModel menu, int index);
}
