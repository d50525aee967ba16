/*
 * Handles a tap on a search result: a fund for which isCanShengou or isCanRengou is true starts a
 * purchase, and any other fund shows its getDisableSgReason text in a dialog.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final FundTradePurchaseMainActivity activity;

    SearchItemClickListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position i is used as the adapter index as it stands.
        FundInfo fund = activity.searchAdapter.getItemAt(i).fundInfo;
        if(fund.isCanShengou() || fund.isCanRengou()) {
            activity.startPurchase(fund);
        }else{
            //不可申购
            activity.dialogUtil.showMessage(fund.getDisableSgReason());
        }
    }
}
