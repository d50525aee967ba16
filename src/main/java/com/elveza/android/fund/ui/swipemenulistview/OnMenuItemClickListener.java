package com.elveza.android.fund.ui.swipemenulistview;

/**
 * Told of a click on a SwipeToDeleteListView's menu button: the row's adapter position, its menu
 * and the button's index. Returning false closes the menu.
 */
public interface OnMenuItemClickListener {

    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
