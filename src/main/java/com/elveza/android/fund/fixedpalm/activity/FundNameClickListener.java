/*
 * Opens the fund detail screen for one appointment record when its name area is tapped, building a
 * FundInfo from the record's code and name and using the adapter's activity as context.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.FundDetailLauncher;

class FundNameClickListener implements View.OnClickListener {
    final AppointRecord record;
    final SellAndAppointAdapter adapter;

    FundNameClickListener(SellAndAppointAdapter adapter, AppointRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        FundInfo fundInfo = new FundInfo();
        fundInfo.setCode(this.record.fundCode);
        fundInfo.setName(this.record.fundName);
        FundDetailLauncher.openFundDetail(this.adapter.activity, fundInfo);
    }
}
