/*
 * Runnable that refreshes the amount tip, then sets the amount field's hint from minAmount. The
 * "#0.00" pattern gives two decimals, so 10 shows as ≥10.00元 and 0.5 as ≥0.50元.
 */
package com.elveza.android.fund.fundthrow.activity;

import java.text.DecimalFormat;

class MinAmountHintUpdater implements Runnable {
    final FundThrowCreateActivity activity;

    MinAmountHintUpdater(FundThrowCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateAmountTip();
        DecimalFormat minAmountFormat = new DecimalFormat("#0.00元");
        activity.amountEdit.setHint("≥" + minAmountFormat.format(activity.minAmount));
    }
}
