/*
 * Wraps the bar's item listener and forwards a click only when the adapter's disabled flag for
 * that position is 0; any other flag value drops the click silently.
 */
package com.elveza.android.fund.util.buttommenu;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    MenuItemClickListener(BottomMenu bottomMenu, AdapterView.OnItemClickListener listener) {

         menu = bottomMenu;
         this.listener = listener;
     }


     public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
     {
         if(menu.menuAdapter.disabledFlags[i] == 0)
         {
             listener.onItemClick(adapterview, view, i,  l);
         }
     }

     final BottomMenu menu;
     final AdapterView.OnItemClickListener listener ;

 }
