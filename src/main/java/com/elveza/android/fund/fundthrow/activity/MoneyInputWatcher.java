/*
 * Watches the amount box of the modify activity. Before each edit it stores the old text in
 * pendingMessage. After the edit it normalises leading zeros and decimal places, then parses the
 * amount; above 99999999.99 it shows a warning dialog and puts the old text back.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * 实现功能：输入框变化逻辑，超过上限时恢复为修改前的内容
 */
class MoneyInputWatcher implements TextWatcher {
    final FundThrowModifyActivity activity;

    MoneyInputWatcher(FundThrowModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Android calls this before afterTextChanged for the same edit, so pendingMessage holds
        // the text the edit replaced.
        activity.pendingMessage = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextFormatUtil.removeLeadingZero(s);
        TextFormatUtil.prefixLeadingZero(s);
        TextFormatUtil.limitFractionDigits(s);
        if (s.length() > 0) {
            try {
                double amount = Double.parseDouble(s.toString());
                // Example: typing one more 0 after 10000000 gives 100000000, which is above the
                // limit, so the box goes back to 10000000.
                if (amount > 99999999.99) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("温馨提示")
                            .setMessage("不得大于" + TextFormatUtil.formatTwoDecimalsDouble(99999999.99))
                            .setPositiveButton("关闭", new MoneyLimitDialogListener(this));
                    builder.create().show();
                    // The old text is copied first because clear() and append() fire this watcher
                    // again, and beforeTextChanged would overwrite pendingMessage.
                    String temp = activity.pendingMessage;
                    s.clear();
                    s.append(temp);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
