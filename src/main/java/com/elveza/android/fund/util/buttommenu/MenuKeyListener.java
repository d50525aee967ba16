package com.elveza.android.fund.util.buttommenu;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the popup when the menu key is pressed.
 */
class MenuKeyListener implements android.view.View.OnKeyListener
             {

                 public final boolean onKey(View view, int i, KeyEvent keyevent)
                 {
                     // Key code 82 is KEYCODE_MENU, and action 0 is ACTION_DOWN, so this reacts
                     // once per press, not on release.
                     if ( i == 82 && keyevent.getAction() == 0 ) {
                         menu.dismissMoreMenu();
                         return true;
                     } else {
                         return false;
                     }

                 }

         MenuKeyListener(BottomMenu bottommenu)
         {
             menu = bottommenu;
         }

               final BottomMenu menu;
           }
