/*
 * Click listener that holds a FundThrowActivity. Its onClick body is empty, so clicks on its view
 * have no effect.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ResultCloseListener implements android.view.View.OnClickListener {
    final FundThrowActivity activity;

    ResultCloseListener(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}
