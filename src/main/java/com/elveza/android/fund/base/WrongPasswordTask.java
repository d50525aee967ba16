/*
 * Runnable that hides the owner's scroll view and shows a two-button dialog saying the trade
 * password is wrong. The forgot-password and retry listeners are passed in the same order as their
 * labels, and cancelling notifies the owner.
 */
package com.elveza.android.fund.base;

import android.app.Dialog;
import android.view.View;

class WrongPasswordTask implements Runnable {
    final TradePwdCheckActivity owner;

    WrongPasswordTask(TradePwdCheckActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.scrollView.setVisibility(View.GONE);

        Dialog dialog = this.owner.dialogUtil.showTwoButtonDialog(
                null,
                "交易密码错误",
                "忘记密码",
                "重试",
                new ForgetPasswordClickListener(this),
                new RetryCancelClickListener(this));

        dialog.setOnCancelListener(this.owner);

        this.owner.dialogUtil.showDialog(dialog);
    }
}
