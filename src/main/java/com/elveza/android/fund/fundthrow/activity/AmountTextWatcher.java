/*
 * Keeps the purchase amount field valid while the user types. beforeTextChanged saves the old text
 * in the activity's pendingText. afterTextChanged then normalizes the text and rejects values
 * above 99999999.99 by restoring that saved text. For any accepted text it refreshes the amount
 * shown in Chinese characters and the fee estimate. The two callbacks must run in that order,
 * because the restore depends on the text saved just before the edit.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.DecimalFormat;

class AmountTextWatcher implements TextWatcher {
    final FundThrowPurchaseActivity activity;

    AmountTextWatcher(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Saved before every edit so that afterTextChanged can undo an edit that goes over the
        // limit.
        activity.pendingText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The three passes run in this order before parsing, so the limit check sees the text
        // after it has been normalized.
        TextFormatUtil.removeLeadingZero(s);
        TextFormatUtil.prefixLeadingZero(s);
        TextFormatUtil.limitFractionDigits(s);
        if (s.length() > 0) {
            try {
                // For example, typing a ninth digit onto "12345678" gives 123456789, which is over
                // the limit, so the field goes back to "12345678".
                double amount = Double.parseDouble(s.toString());
                // Amounts above the maximum are rejected and the previous text is restored
                if (amount > 99999999.99) {
                    new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(new DecimalFormat("输入金额不能大于 #0.00").format(99999999.99)).setPositiveButton("关闭", new AmountAlertClickListener(this)).create().show();
                    // The saved text is read before clear() because clearing fires
                    // beforeTextChanged again and overwrites pendingText.
                    String resultText = activity.pendingText;
                    s.clear();
                    s.append(resultText);
                    // Returning early leaves the Chinese-character text and the fee estimate at
                    // their last accepted values.
                    return;
                }
            } catch (NumberFormatException e) {
                // Text that does not parse is only logged and still goes on to update the
                // Chinese-character text and the fee.
                e.printStackTrace();
            }
        }
        activity.chineseAmountText.setText(ChineseAmountFormatter.formatAmount(s.toString(), "元"));
        activity.updateFeeEstimate();
    }
}
