/*
 * Forwards more-menu clicks to the caller's listener after closing the popup, so the handler runs
 * with the menu already gone; no disabled-item check is made here.
 */
package com.elveza.android.fund.util.buttommenu;

import android.view.View;
import android.widget.AdapterView;

class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {

    MoreMenuItemClickListener(BottomMenu bottomMenu, AdapterView.OnItemClickListener listener) {

        menu = bottomMenu;
        this.listener = listener;
    }


    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        menu.dismissMoreMenu();
        listener.onItemClick(adapterview, view, i,  l);
    }

    final BottomMenu menu;
    final AdapterView.OnItemClickListener listener ;

}
