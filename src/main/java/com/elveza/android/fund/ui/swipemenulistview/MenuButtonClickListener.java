package com.elveza.android.fund.ui.swipemenulistview;

import android.view.View;

/**
 * Click on a menu button of a row; the button's tag is its index in the menu.
 */
class MenuButtonClickListener implements View.OnClickListener {

    final SwipeMenuListView listView;

    MenuButtonClickListener(SwipeMenuListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        View row = (View) v.getParent().getParent();
        if (row instanceof SwipeMenuLayout) {
            listView.onMenuButtonClick((SwipeMenuLayout) row, (Integer) v.getTag());
        }
    }
}
