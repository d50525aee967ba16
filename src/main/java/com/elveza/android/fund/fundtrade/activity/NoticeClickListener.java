/*
 * Handles a tap on the notice button of the trade "me" page: it logs the click, calls setGoBack on
 * the owner and opens the notification center activity.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.pm.activity.FundNotificationCenter;

class NoticeClickListener implements View.OnClickListener {

    final TradeMeFragment owner;

    NoticeClickListener(TradeMeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 通知中心
        ClickEventLogger.logEventOld(owner.getActivity(), "trade.nav.info");
        owner.setGoBack();
        Intent intent = new Intent(owner.getActivity(), FundNotificationCenter.class);
        owner.startActivity(intent);

    }
}
