/*
 * Dialog click listener that opens the ad screen, by class name, for a push message. It first
 * records a back target if the owner is a GoBackListener, passes the push URL, message id and two
 * flags as extras, and then dismisses the owner's dialog.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.util.backstack.GoBackListener;

class PushAdClickListener implements DialogInterface.OnClickListener {
    final BaseFundActivity owner;
    final FundPMBean pmBean;

    PushAdClickListener(BaseFundActivity activity, FundPMBean fundPmBean) {
        owner = activity;
        pmBean = fundPmBean;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Records the owner on GoBackStack before starting, so going back from the ad screen can
        // return here.
        if (owner instanceof GoBackListener) {
            ((GoBackListener) owner).setGoBack();
        }
        Intent intent = new Intent();
        intent.setClassName(owner, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("adid", pmBean.getPushUrl());
        // The push URL is always sent as "adid"; it is also sent as "commonurl" only when it has a
        // non-digit character, so "123" sends only "adid".
        if (!TextUtils.isDigitsOnly(pmBean.getPushUrl())) {
            intent.putExtra("commonurl", pmBean.getPushUrl());
        }
        intent.putExtra("fundPMMessageID", pmBean.getMessageID());
        intent.putExtra("fundPMSetCount", true);
        intent.putExtra("minus_one", true);
        owner.startActivity(intent);
        owner.dialogUtil.dismissDialog();
    }
}
