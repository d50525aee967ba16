/*
 * Handles the single option in the dialog for a read item. It looks up the message at the saved
 * position in the center's messages and deletes it through deleteMessage, which updates the list,
 * the title and the database together.
 */
package com.elveza.android.pm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;

/**
 * 长按已读消息后弹出的菜单中的点击事件，只有删除一项。
 */
class DeleteClickListener implements DialogInterface.OnClickListener {

    final FundNotificationCenter center;
    final int position;

    DeleteClickListener(FundNotificationCenter center, int position) {
        this.center = center;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FundPMBean message = center.messages.get(position);
        center.deleteMessage(message);
    }
}
