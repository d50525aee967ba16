/*
 * Moves every held message into the deleted list and empties the list. It then refreshes the view
 * and title, closes the menu dialog, and has the database mark all messages deleted.
 */
package com.elveza.android.pm.activity;

import android.view.View;

/**
 * 清除列表中所有消息的点击监听器。
 */
class ClearAllListener implements View.OnClickListener {

    final NotificationMenuDialog dialog;

    ClearAllListener(NotificationMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.center.deletedMessages.addAll(dialog.center.messages);
        dialog.center.messages.clear();
        dialog.center.adapter.setPage(dialog.center.pageIndex);
        dialog.dismiss();
        dialog.center.pushManager.markAllDeleted();
    }
}
