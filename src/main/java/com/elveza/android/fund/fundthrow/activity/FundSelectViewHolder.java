/*
 * Caches the TextViews of one fund selection row, so FundSelectAdapter looks them up once at
 * inflation and reuses them when the row view is recycled.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.widget.TextView;

class FundSelectViewHolder {

    final FundThrowFundSelectActivity activity;

    TextView nameText;

    TextView codeText;

    TextView profitText;

    TextView dateText;

    TextView sevenDaysRateText;

    TextView handleText;
    
    TextView noteText;
    
    TextView noteRightText;
    
    FundSelectViewHolder(FundThrowFundSelectActivity activity){
        this.activity = activity;
    }
    
}
