/*
 * Runnable that writes the fund's name into nameText and makes intelligentText and changeText
 * visible. activity.fund must be non-null when it runs, or the name lookup throws.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class FundNameRefresher implements Runnable {
    final FundThrowCreateActivity activity;

    FundNameRefresher(FundThrowCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nameText.setText(activity.fund.getmFundName());
        activity.intelligentText.setVisibility(View.VISIBLE);
        activity.changeText.setVisibility(View.VISIBLE);
    }
}
