/*
 * Maps the checked radio id straight to an index in the activity's bank list, stores that bank as
 * selectedBank, then redraws the bank views.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.RadioGroup;


class BankCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final FundFixedFundSellNextActivity activity;

    BankCheckedListener(FundFixedFundSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids must equal list positions 0 to n-1; any other id, such as -1 from clearing
        // the group, throws IndexOutOfBoundsException.
        activity.selectedBank = activity.bankList.getBankList().get(checkedId);
        activity.refreshBankViews();
    }
}
