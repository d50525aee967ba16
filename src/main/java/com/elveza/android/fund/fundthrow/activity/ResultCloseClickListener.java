/*
 * Close button handler on the creation result screen. It calls goHome, the same action
 * ResultDoneClickListener takes.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ResultCloseClickListener implements android.view.View.OnClickListener {
    final FundThrowCreateResultActivity activity;

    ResultCloseClickListener(FundThrowCreateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goHome();
    }
}
