/*
 * Looks up the date, status and amount TextViews of one history row once. It also stores itself in
 * the row's tag, so HistoryAdapter can fetch it when the view is recycled.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.ViewIds;

class HistoryViewHolder {

    final FundThrowHistoricalDeductionActivity activity;

    TextView dateText;
    TextView statusText;
    TextView sumText;
    
    public HistoryViewHolder(FundThrowHistoricalDeductionActivity activity,View convertView){
        this.activity = activity;
        dateText = (TextView) convertView.findViewById(ViewIds.date);
        statusText = (TextView) convertView.findViewById(ViewIds.status);
        sumText = (TextView) convertView.findViewById(ViewIds.sum);
        convertView.setTag(this);
    }
}
