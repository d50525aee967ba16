/*
 * Click handler that the fragment gives its record adapter as load-more listener; each click
 * requests the next page through loadData(true).
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final HoldProfitFragment host;

    RefreshClickListener(HoldProfitFragment holdProfitFragment) {
        host = holdProfitFragment;
    }

    @Override
    public void onClick(View v) {
        host.loadData(true);
    }
}
