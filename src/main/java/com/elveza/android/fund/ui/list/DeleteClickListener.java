/*
 * Click handler for one row's delete icon, bound to the row position when the row is built. It
 * logs a click event, then passes the adapter's live items list, the clicked item and its position
 * to the adapter's delete listener.
 */
package com.elveza.android.fund.ui.list;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class DeleteClickListener implements View.OnClickListener {
    final DragListAdapter adapter;
    final int position;

    DeleteClickListener(DragListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(adapter.context, "favor.manage.delete");
        adapter.deleteListener.onDelete(adapter.items, adapter.items.get(position), position);
    }
}
