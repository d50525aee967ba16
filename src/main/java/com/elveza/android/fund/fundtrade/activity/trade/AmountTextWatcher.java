/*
 * After each edit of the redemption amount field, normalizes the text, validates it against the
 * activity's holdings and fund limits, and updates the hint view and the confirm button. The three
 * TextFormatUtil calls run before validation, so the checker sees the normalized string. When
 * payType is "001", validateSellAmount is used; any other value uses validateSellOut, which also
 * takes minVol and maxBuyDay. A non-empty result from either checker is an error in HTML form. The
 * confirm button is enabled only when the field is non-empty, the checker returns an empty string,
 * and the activity's isBankCard flag is true.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elveza.android.fund.util.FundAmountChecker;
import com.elveza.android.fund.util.TextFormatUtil;

class AmountTextWatcher implements TextWatcher {

	final FundRedemptionConfirmActivity activity;

	AmountTextWatcher(FundRedemptionConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable edt) {
		TextFormatUtil.removeLeadingZero(edt);
		TextFormatUtil.prefixLeadingZero(edt);
		TextFormatUtil.limitFractionDigits(edt);
		if (!TextUtils.isEmpty(edt)) {
			String validateString;
			// String.equals is called on payType, so payType must be non-null by the time the user
			// types.
			if (activity.payType.equals("001")) {
				validateString = FundAmountChecker.validateSellAmount(edt.toString(),
                        activity.assetsData.getAvailableShare(), activity.fundInfo.getMinShuhui(),
                        activity.fundInfo.getMinChicang());
			} else {
				validateString = FundAmountChecker.validateSellOut(edt.toString(),
                        activity.assetsData.getAvailableShare(),
                        String.valueOf(activity.fundInfo.getMinShuhui()),
                        String.valueOf(activity.fundInfo.getMinChicang()), activity.minVol, activity.maxBuyDay);
			}
			// An empty or null checker result means the amount passed validation.
			if (!TextUtils.isEmpty(validateString)) {
				activity.amountHintView.setText(Html.fromHtml(validateString));
				activity.amountHintView.setVisibility(View.VISIBLE);
				activity.confirmButton.setEnabled(false);
			} else {
				activity.amountHintView.setVisibility(View.GONE);

				// A valid amount still leaves the button disabled when isBankCard is false.
				if (activity.isBankCard) {
					activity.confirmButton.setEnabled(true);
				} else {
					activity.confirmButton.setEnabled(false);
				}
			}
		} else {
			// An empty field hides the hint and blocks confirmation rather than reporting an
			// error.
			activity.amountHintView.setVisibility(View.GONE);
			activity.confirmButton.setEnabled(false);
		}
	}
}
