/*
 * Row-click callback for the net-worth list; its body is empty, so row taps trigger nothing here.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.widget.AdapterView;

class NetWorthItemClickListener implements AdapterView.OnItemClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthItemClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
