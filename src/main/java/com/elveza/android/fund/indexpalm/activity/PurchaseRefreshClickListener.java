/*
 * Click handler for the refresh view: it puts that view into its loading state, then calls the
 * chooser activity's requestNewCToken.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

class PurchaseRefreshClickListener implements View.OnClickListener {
    final FundIndexPalmPurchaseChooseActivity activity;

    PurchaseRefreshClickListener(FundIndexPalmPurchaseChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshView.startLoading();
        activity.requestNewCToken();
    }
}
