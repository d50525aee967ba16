/*
 * Clears the buy activity's search box when the attached view is clicked, by setting its text to
 * empty.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.View;

class ClearTextListener implements android.view.View.OnClickListener {
    ClearTextListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchBox.setText("");
    }

    final FundTransferAlmightBuyActivity activity;
}
