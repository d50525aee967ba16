/*
 * Handles the add button on the fund manager screen: it logs the click, calls setGoBack on the
 * activity, then opens the fund search screen with row clicks turned off and a title.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.logevent.ClickEventLogger;

class AddFundClickListener implements View.OnClickListener {
    final FundSelfSelectFundManagerActivity owner;

    AddFundClickListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner, "favor.manage.add");
        owner.setGoBack();
        Intent intent = new Intent(owner, FundSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isItemClickable", false);
        bundle.putString("titleName", "添加自选基金");
        intent.putExtras(bundle);
        // The search screen's outcome comes back to the owner's onActivityResult under request
        // code 3.
        owner.startActivityForResult(intent, 3);
    }
}
