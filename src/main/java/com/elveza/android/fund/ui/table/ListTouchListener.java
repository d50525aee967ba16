/*
 * Touch filter shared by the table's lists. Every event except ACTION_MOVE goes to the list's own
 * onTouchEvent, so taps and presses still reach it, while moves are swallowed and never scroll the
 * list itself.
 */
package com.elveza.android.fund.ui.table;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

class ListTouchListener implements View.OnTouchListener {
    final TableView tableView;

    ListTouchListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return ((ListView) v).onTouchEvent(event);
        } else {
            return true; // return true 表示处理了事件，消除事件分发
        }
    }
}
