/*
 * Opens the fixed-fund sell detail screen for one entry of a fund list when a view is clicked. The
 * entry is passed as a serializable extra, and the scroll view is then asked to save its back
 * page.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

class FixedSellDetailClickListener implements View.OnClickListener {
    final FundIndexPalmRedeemChooseScrollView scrollView;
    final ArrayList fundList;
    final int position;

    FixedSellDetailClickListener(FundIndexPalmRedeemChooseScrollView scrollView, ArrayList fundList, int position) {
        this.scrollView = scrollView;
        this.fundList = fundList;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(scrollView.context,
                "com.elveza.android.fund.fixedpalm.activity.FundFixedFundSellDetailActivity");
        // The element at position must be Serializable, or this cast throws ClassCastException.
        intent.putExtra("FixedFundAssetsFundData",
                        (Serializable)fundList.get(position));
        scrollView.context.startActivity(intent);
        scrollView.saveBackPage();
    }
}
