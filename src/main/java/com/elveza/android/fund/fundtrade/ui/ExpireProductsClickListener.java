/*
 * Click handler for the expire-date row of a FundProductListView: it sends a log event, records
 * the current screen as the back page, then opens FundExpireProductsActivity with a source tag and
 * the list's fund type as string extras.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundtrade.activity.FundExpireProductsActivity;

class ExpireProductsClickListener implements View.OnClickListener {
    
    final FundProductListView fundProductListView;

    ExpireProductsClickListener(FundProductListView fundProductListView){
        this.fundProductListView = fundProductListView;
    }
    
    @Override
    public void onClick(View v) {
            LogEventUtil.sendLog(fundProductListView.context, "jjcp.btn.djr");
    		// Pushes the hosting activity's class name before the new screen starts.
    		fundProductListView.saveBackPage();
            Intent intent = new Intent(fundProductListView.context, FundExpireProductsActivity.class);
            intent.putExtra("from", "fundlist");
            // fundType is an int on the list but travels as a string extra; the start call below
            // casts the list's context to Activity.
            intent.putExtra("fundtype", String.valueOf(fundProductListView.fundType));
            ((Activity)fundProductListView.context).startActivity(intent);
    }
}
