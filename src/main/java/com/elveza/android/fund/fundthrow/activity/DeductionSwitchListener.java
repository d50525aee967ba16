/*
 * Checked-change listener that TradeDayUpdater puts on the same-day deduction switch while
 * checking it in code. Its callback body is empty.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.widget.CompoundButton;

class DeductionSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TradeDayUpdater owner;

    DeductionSwitchListener(TradeDayUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {}
}
