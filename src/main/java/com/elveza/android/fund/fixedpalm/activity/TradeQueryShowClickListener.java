/*
 * Load-more button handler that swaps the button for the progress indicator and then calls
 * refresh; TradeQueryHandler's 999 message, or a 699 with more data, swaps them back.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class TradeQueryShowClickListener implements View.OnClickListener {
    final FundFixedTradeQueryActivity activity;
    
    TradeQueryShowClickListener(FundFixedTradeQueryActivity activity){
    	this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMoreProgress.setVisibility(View.VISIBLE);
        activity.loadMoreButton.setVisibility(View.GONE);
        activity.refresh();
    }
}
