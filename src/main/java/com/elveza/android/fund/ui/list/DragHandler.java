/*
 * Routes posted messages to a DragListView: 4097 ends the drag at Y arg1 and 4098 moves the
 * floating row to Y arg1; other codes are ignored.
 */
package com.elveza.android.fund.ui.list;

import android.os.Handler;
import android.os.Message;

class DragHandler extends Handler {
    final DragListView listView;

    DragHandler(DragListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // drag finished at arg1
            case 4097:
                // Removal commits the new order first, so the listener called from endDrag sees
                // it.
                listView.removeDragView();
                listView.endDrag(msg.arg1);
                break;

            // drag moved to arg1
            case 4098:
                listView.updateDragPosition(msg.arg1);
                break;
        }
    }
}
