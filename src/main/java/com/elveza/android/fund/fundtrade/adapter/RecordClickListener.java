/*
 * Opens FundAdActivity for one trade record when its row is tapped. It passes html5type 4 and a
 * bundle holding the record's fund code under "bid" and its request type as a string under
 * "btype". recordBackTarget pushes the current context's class onto GoBackStack before the launch.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.fundtrade.bean.TradeRequestInfo;

class RecordClickListener implements View.OnClickListener {

    final TransferRecordAdapter adapter;
    final TradeRequestInfo record;

    RecordClickListener(TransferRecordAdapter adapter, TradeRequestInfo record) {
        this.adapter = adapter;
        this.record = record;
    }

    public void onClick(View view) {
        Intent rIntent = new Intent();
        rIntent.setClassName(adapter.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        rIntent.putExtra("html5type", 4);
        Bundle bundle = new Bundle();
        bundle.putString("bid", this.record.getFundCode());
        bundle.putString("btype", this.record.getRequestType() + "");
        rIntent.putExtras(bundle);
        adapter.recordBackTarget();
        this.adapter.context.startActivity(rIntent);
    }
}
