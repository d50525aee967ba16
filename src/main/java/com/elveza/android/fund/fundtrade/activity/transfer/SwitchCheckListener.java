/*
 * Logs each toggle of a switch on the transfer confirm screen. The cancel hint container is shown
 * while the switch is off and hidden while it is checked.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.widget.CompoundButton;

import com.elveza.android.logevent.ClickEventLogger;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FundTransferConfirmActivity activity;

	SwitchCheckListener(FundTransferConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ClickEventLogger.logEventOld(activity, "trade.zh.fene.switch");
		activity.cancelHintContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
	}

}
