/*
 * Handles the dialog for an unread item: which 0 marks the message read and which 1 deletes it.
 * Both go through FundNotificationCenter, so the list, title and database change together. The
 * message is looked up by position only when the option is clicked.
 */
package com.elveza.android.pm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;

/**
 * 长按未读消息后弹出的菜单的监听器，菜单包含“标记已读”和“删除”两项。
 */
class ItemDialogClickListener implements DialogInterface.OnClickListener {

    final FundNotificationCenter center;
    final int position;

    ItemDialogClickListener(FundNotificationCenter center, int position) {
        this.center = center;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FundPMBean message = center.messages.get(position);
        switch (which) {
            case 0:
                center.markRead(message);
                break;
            case 1:
                center.deleteMessage(message);
                break;
        }
    }
}
