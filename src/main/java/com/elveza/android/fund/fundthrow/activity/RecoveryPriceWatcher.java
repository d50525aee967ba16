/*
 * Gives live feedback while the target index is typed on the recovery screen, using the same
 * limits as the confirm button. An invalid target turns the input and the tip red and shows a
 * message. A valid one shows, in grey, the percentage by which it lies below the current price.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.util.TextFormatUtil;

class RecoveryPriceWatcher implements TextWatcher {

    final FundThrowDetailRecoveryActivity activity;

    RecoveryPriceWatcher(FundThrowDetailRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.recoveryInfo == null
                || activity.recoveryInfo.getCurrentPrice() == null
                || activity.etIndex.getText().toString().trim()
                .equals("")
                || !TextFormatUtil.isDigitsOnly(activity.etIndex
                        .getText().toString().trim())) {
            // Empty or non-digit input, or a current price not yet loaded, gets no error. The color
            // is reset and the tip is cleared.
            activity.etIndex.setTextColor(Color.BLACK);
            activity.tvCountTip.setText("");

        } else {
            double currentPrice = Double
                    .parseDouble(activity.recoveryInfo.getCurrentPrice());
            double indexInput = Double
                    .parseDouble(activity.etIndex.getText().toString());
            // This is checked before the 1000 floor, so when the current price is itself under
            // 1000, the above-price message is the one shown.
            if (indexInput > currentPrice) {
                activity.etIndex.setTextColor(Color.RED);
                activity.tvCountTip.setTextColor(Color.RED);
                activity.tvCountTip.setText("下跌目标价需要小于最新价");
            } else if (indexInput < 1000) {
                activity.etIndex.setTextColor(Color.RED);

                activity.tvCountTip.setTextColor(Color.RED);
                activity.tvCountTip.setText("下跌目标价不得低于1000点");
            } else {
                activity.etIndex.setTextColor(Color.BLACK);
                activity.tvCountTip.setTextColor(activity.getResources().getColor(ColorResourceIds.grey_666666));
                // Drop percentage = (current - input) / current * 100, turned into a string and
                // passed to formatTwoDecimalsFloor. For example, current 3500 and input 3150 give
                // 350 / 3500 * 100 = 10.0.
                activity.tvCountTip.setText("较当前价跌"
                        + TextFormatUtil.formatTwoDecimalsFloor((currentPrice
                                - indexInput)
                                / currentPrice
                                * 100 + "") + "%");
            }
        }
    }
}
