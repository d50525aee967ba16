/*
 * Builds the swipe menu for home list rows: a single item whose view is inflated from the card
 * menu layout and whose width is the dip_55 dimension in pixels.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.LayoutInflater;

import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.ui.swipemenulistview.ListMenu;
import com.elveza.android.fund.ui.swipemenulistview.ListMenuCreator;
import com.elveza.android.fund.ui.swipemenulistview.ListMenuItem;

class HomeSwipeMenuCreator implements ListMenuCreator {

    final FundThrowHomeActivity activity;

    HomeSwipeMenuCreator(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(ListMenu menu) {
        ListMenuItem item = new ListMenuItem(activity);
        // Inflated with menuListView as the parent but not attached, so layout params resolve
        // without adding the view to the list.
        item.setView(LayoutInflater.from(activity).inflate(LayoutIds.f_item_throw_card_menu,
                activity.menuListView, false));
        item.setWidth(activity.getResources().getDimensionPixelSize(Dimen.dip_55));
        menu.addMenuItem(item);
    }
}
