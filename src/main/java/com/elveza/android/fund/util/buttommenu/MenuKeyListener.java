/*
 * Key listener on the more-menu grid that closes the popup when the Menu key goes down and
 * consumes that event. Every other key or action is passed on by returning false.
 */
package com.elveza.android.fund.util.buttommenu;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements android.view.View.OnKeyListener
             {

                 public final boolean onKey(View view, int i, KeyEvent keyEvent)
                 {
                     // Reacts once per press, not on release.
                     if ( i == KeyEvent.KEYCODE_MENU && keyEvent.getAction() == KeyEvent.ACTION_DOWN ) {
                         menu.dismissMoreMenu();
                         return true;
                     } else {
                         return false;
                     }

                 }

         MenuKeyListener(BottomMenu bottomMenu)
         {
             menu = bottomMenu;
         }

               final BottomMenu menu;
           }
