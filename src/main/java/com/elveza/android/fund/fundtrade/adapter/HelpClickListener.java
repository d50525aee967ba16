/*
 * Opens the help center through TransferRecordAdapter.openHelpCenter when the tips layout of a
 * record row is tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class HelpClickListener implements View.OnClickListener {

    final TransferRecordAdapter adapter;

    HelpClickListener(TransferRecordAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        adapter.openHelpCenter();
    }
}
