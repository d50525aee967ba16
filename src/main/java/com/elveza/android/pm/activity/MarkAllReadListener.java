/*
 * Marks every held message read, not just the shown page. It then refreshes the list and title
 * count, stores the change for the whole list, closes the menu and logs the click.
 */
package com.elveza.android.pm.activity;

import android.view.View;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 将消息列表中的消息全部标记为已读的事件监听器。
 */
class MarkAllReadListener implements View.OnClickListener {

    final NotificationMenuDialog dialog;

    MarkAllReadListener(NotificationMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (FundPMBean message : dialog.center.messages) {
            message.setHasRead(true);
        }
        dialog.center.adapter.setPage(dialog.center.pageIndex);
        dialog.center.pushManager.markAllRead(dialog.center.messages);
        dialog.dismiss();
        ClickEventLogger.logEventOld(dialog.center, "info.cz.sign");
    }
}
