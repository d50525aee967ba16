/*
 * Handles a tap on the user module of the trade "me" page: it logs the click, calls setGoBack on
 * the owner and opens the settings activity by class name.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class SettingsClickListener implements View.OnClickListener {

    final TradeMeFragment owner;

    SettingsClickListener(TradeMeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.getActivity(), "trade.nav.set");
        owner.setGoBack();
        Intent settings = new Intent();
        settings.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundSettingsActivity");
        owner.startActivity(settings);

    }
}
