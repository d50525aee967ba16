/*
 * Handler that passes what-1 messages to owner.onReceivePM with the FundPMBean in obj and the
 * count in arg1; other codes, including 2, are ignored.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;

class PushMessageHandler extends Handler {
    final BaseFundActivity owner;

    PushMessageHandler(BaseFundActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.onReceivePM((FundPMBean) msg.obj, msg.arg1);
                break;
        }
        super.handleMessage(msg);
    }
}
