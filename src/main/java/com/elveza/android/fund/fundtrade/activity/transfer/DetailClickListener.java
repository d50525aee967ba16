/*
 * Click handler that TransferAdapter attaches to each row's container. On a click it logs the
 * event under the owning activity, builds a FundInfo from the row's fund code and name, and opens
 * that fund's detail page through FundDetailLauncher.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.logevent.ClickEventLogger;

class DetailClickListener implements View.OnClickListener {
    final TransferAdapter adapter;
    final FundTransferable transferable;

    DetailClickListener(TransferAdapter adapter, FundTransferable transferable) {
        this.adapter = adapter;
        this.transferable = transferable;
    }

    @Override
    public void onClick(View view) {
        ClickEventLogger.logEventOld(this.adapter.activity, "trade.zh.detail");
        // Only the code and name are set here; every other FundInfo field keeps whatever its
        // constructor leaves.
        FundInfo fundInfo = new FundInfo();
        fundInfo.setCode(this.transferable.getFundCode());
        fundInfo.setName(this.transferable.getFundName());
        FundDetailLauncher.openFundDetail(this.adapter.activity, fundInfo);
    }
}
