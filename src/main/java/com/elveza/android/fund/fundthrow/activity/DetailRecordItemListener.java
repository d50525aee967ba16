/*
 * Row action handler for the plan's product list. It logs and requests a new token. It then opens
 * the activity named by string, with html5type 4, the row's plan id as bid and the action type as
 * btype.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.fundthrow.adapter.OnItemActionListener;
import com.elveza.android.fund.fundthrow.model.FundThrowParams;
import com.elveza.android.logevent.ClickEventLogger;

class DetailRecordItemListener implements OnItemActionListener {
    final FundThrowDetailProductActivity activity;

    DetailRecordItemListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String type) {
        ClickEventLogger.logEventOld(activity, "jjdt.xq.record");
        activity.requestNewCToken();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 4);
        // position must be a valid index into productList, or get fails. The getPlanId value of
        // that entry is what is sent as bid.
        FundThrowParams throwParams = activity.productList.get(position);
        intent.putExtra("bid", activity.productList.get(position).getPlanId());
        intent.putExtra("btype", type);
        activity.startActivity(intent);
    }
}
