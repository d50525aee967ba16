/*
 * Applies title-bar updates that other code posts as messages. Code 1100 shows the network-break
 * layout and 1101 hides it. Code 1009 passes arg1 to setUnreadCount, and 10031 calls refreshStatus
 * with an empty string. Any other code is ignored.
 */
package com.elveza.android.fund.centralis.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TitleHandler extends Handler {
    final FundHomeTitleView titleView;

    TitleHandler(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1100:
                titleView.networkBreakLayout.setVisibility(View.VISIBLE);
                break;
            case 1101:
                titleView.networkBreakLayout.setVisibility(View.GONE);
                break;
            case 1009:
                // The sender must put the unread count in arg1; the other message fields are not
                // read.
                int count = msg.arg1;
                titleView.setUnreadCount(count);
                break;
            case 10031:
                titleView.refreshStatus("");
                break;
            default:
                break;
        }
    }
}
