/*
 * Click handler that, for any view tapped, tells the owning old-style home activity to hide its
 * add panel.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final FundThrowHomeOldActivity activity;

    ActionClickListener(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAddPanel();
    }
}
