/*
 * Click handler that reloads the plan's product list by calling requestProductList on the detail
 * activity. It logs nothing.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class DetailRefreshClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;

    DetailRefreshClickListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestProductList();
    }
}
