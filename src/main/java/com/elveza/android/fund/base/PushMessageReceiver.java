/*
 * Broadcast receiver that turns a push intent into a Message for owner.pmHandler. Type
 * "push_message" with a non-null "pm" bean becomes what 1, carrying the bean and "number" (default
 * 1), and type "link" becomes what 2. A missing type sends nothing.
 */
package com.elveza.android.fund.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.util.log.DebugLogger;

class PushMessageReceiver extends BroadcastReceiver {
    final BaseFundActivity owner;

    PushMessageReceiver(BaseFundActivity activity) {
        owner = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            FundPMBean pm = (FundPMBean) intent
                    .getParcelableExtra("pm");
            int number = intent.getIntExtra("number", 1);

            String type = intent.getStringExtra("type");
            DebugLogger.info(">>>>>>", "receive type:" + type);
            if (type == null) {
                return;
            }

            // 消息内容有可能为空
            Message msg = Message.obtain();
            // A "push_message" without a bean, or any other type, still sends a Message with what
            // 0.
            if (type.equals("push_message")) {
                if (pm != null) {
                    msg.obj = pm;
                    msg.arg1 = number;
                    msg.what = 1;
                }
            } else if (type.equals("link")) {
                msg.what = 2;

            }
            owner.pmHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
