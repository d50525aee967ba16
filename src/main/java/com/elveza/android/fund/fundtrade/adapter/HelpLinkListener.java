/*
 * Does the same as HelpClickListener, but is bound to the tips layout of TransferRecordAdapter's
 * placeholder row.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class HelpLinkListener implements View.OnClickListener {

    final TransferRecordAdapter adapter;

    HelpLinkListener(TransferRecordAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        this.adapter.openHelpCenter();
    }
}
