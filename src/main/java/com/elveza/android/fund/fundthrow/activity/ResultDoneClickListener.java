/*
 * Done button handler on the creation result screen. It calls goHome, just as
 * ResultCloseClickListener does for the close button.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ResultDoneClickListener implements android.view.View.OnClickListener {
    final FundThrowCreateResultActivity activity;

    ResultDoneClickListener(FundThrowCreateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goHome();
    }
}
