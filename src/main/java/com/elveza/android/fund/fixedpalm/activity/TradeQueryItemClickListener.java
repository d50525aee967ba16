/*
 * Opens the trade detail screen for a tapped record, passing the record and the current query
 * type.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TradeQueryItemClickListener implements AdapterView.OnItemClickListener {
    final FundFixedTradeQueryActivity activity;
    
    TradeQueryItemClickListener(FundFixedTradeQueryActivity activity){
    	this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer rows lie past the end of the record list
        if (position < activity.records.size()) {
            activity.jumpToLogin();
            Intent itent = new Intent(activity, FundFixedDetailTradeQueryActivity.class);
            itent.putExtra("FixedQueryBean", activity.records.get(position));
            // styleFlag carries queryType, the value 1 to 3 that TradeQueryTabListener sets for
            // the selected tab.
            itent.putExtra("styleFlag", activity.queryType);
            activity.startActivity(itent);
        }
    }
}
