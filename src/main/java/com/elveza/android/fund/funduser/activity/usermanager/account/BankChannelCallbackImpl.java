/*
 * When onSecondaryClick fires, shows the hint of the currently selected pay channel, while
 * onPrimaryClick does nothing. The hint is sent to the activity's messageSender as message 66 and
 * also written straight into the tiny_channel text view.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class BankChannelCallbackImpl implements ViewActionListener {
    final FundAddCardRelevanceBankCardActivity activity;

    BankChannelCallbackImpl(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View view) {
    }

    @Override
    public void onSecondaryClick(View view) {
        // Nothing happens until openAccountBankInfo has been set.
        if (this.activity.openAccountBankInfo != null) {
            Message message = Message.obtain();
            message.what = 66;
            message.obj = this.activity.openAccountBankInfo.getSelectedPayChannel().getPayChannelHint();
            this.activity.messageSender.sendMessage(message);
            ((TextView) this.activity.findViewById(IdRes.tiny_channel)).setText(this.activity.openAccountBankInfo.getSelectedPayChannel().getPayChannelHint());
        }
    }
}
