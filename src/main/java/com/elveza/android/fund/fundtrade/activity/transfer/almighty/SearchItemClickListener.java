/*
 * Handles a tap on a search result: if the fund's isCanShengou or isCanRengou is true it requests
 * fund info by its code, otherwise it shows an alert with getDisableSgReason.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    SearchItemClickListener(FundTransferAlmightBuyActivity fundTransferAlmightBuy) {
        activity = fundTransferAlmightBuy;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FundInfo info;
        // If the adapter has no item at this position, the tap is ignored.
        if (activity.searchAdapter.getItemAt(position) != null) {
            info = activity.searchAdapter.getItemAt(position).fundInfo;
        } else {
            return;
        }
        if (info.isCanShengou() || info.isCanRengou()) {
            activity.requestFundInfo(info.getCode());
        } else {
            activity.showAlert(info.getDisableSgReason());
        }
    }

    final FundTransferAlmightBuyActivity activity;
}
