/*
 * Handles a click on the favorites list footer: it logs a manage event, then opens the same
 * add-fund screen as the add button.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class ManageFavorClickListener implements View.OnClickListener {
    final FavorFundFragment fragment;

    ManageFavorClickListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(fragment.getActivity(),"trade.favor.manage");
        fragment.openAddFund();

    }
}
