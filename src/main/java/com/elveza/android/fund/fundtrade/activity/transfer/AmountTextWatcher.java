/*
 * Reformats and checks the transfer amount after every edit, then sets
 * FundTransferConfirmActivity's hint text and confirm button from the result. It reads the
 * selected bank's share and the min, max, fee and limit texts straight from the activity, so
 * bankList, bankIndex and those texts must be set before the user types.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elveza.android.fund.util.FundAmountChecker;
import com.elveza.android.fund.util.TextFormatUtil;

class AmountTextWatcher implements TextWatcher {
	final FundTransferConfirmActivity activity;

	AmountTextWatcher(FundTransferConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The three formatting calls edit s in place before validation, so the checker always sees
		// the normalized text. Editing an Editable inside afterTextChanged can call this method
		// again.
		TextFormatUtil.removeLeadingZero(s);
		TextFormatUtil.prefixLeadingZero(s);
		TextFormatUtil.limitFractionDigits(s);
		// An empty field skips validation, hides the hint and disables confirm.
		if (!TextUtils.isEmpty(s)) {
			String hint = FundAmountChecker.validateTransferOut(s.toString(), activity.bankList
					.get(activity.bankIndex).getBankShare(), activity.minAmountText, activity.maxAmountText,
					activity.feeText, activity.limitText);
			if (!TextUtils.isEmpty(hint)) {
				activity.minShareHintText.setText(Html.fromHtml(hint));
				activity.minShareHintText.setVisibility(View.VISIBLE);
				activity.confirmButton.setEnabled(false);
			} else {
				activity.minShareHintText.setVisibility(View.GONE);
				// A valid amount enables confirm only once the activity has set loaded.
				activity.confirmButton.setEnabled(activity.loaded);
			}
		} else {
			activity.minShareHintText.setVisibility(View.GONE);
			activity.confirmButton.setEnabled(false);
		}
	}

}
