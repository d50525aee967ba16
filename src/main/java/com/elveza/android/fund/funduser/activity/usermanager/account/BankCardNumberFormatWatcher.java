/*
 * Keeps the bank-card field as digits in groups of four after each edit: non-digits are stripped,
 * spaces survive only at indexes 4, 9 and 14, and a space is inserted at any of those indexes that
 * lacks one.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

/**
 * 银行卡号输入框的TextWatcher
 */
class BankCardNumberFormatWatcher implements EditTextChangeListener {
    final FundOpenAccountRelevanceBankCardActivity activity;

    BankCardNumberFormatWatcher(FundOpenAccountRelevanceBankCardActivity context) {
        this.activity = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            boolean flag = false;
            StringBuilder sb = new StringBuilder(s.toString());
            for (int i = 0; i < sb.length(); i++) {
                char ch = sb.charAt(i);
                if ((ch == ' ' && (i == 4 || i == 9 || i == 14)) || (ch >= '0' && ch <= '9'))
                    continue;

                // Stepping the index back re-checks the character that moved into the deleted
                // slot.
                sb.deleteCharAt(i);
                i--;
                flag = true;
            }

            // Example: "12345678" gets a space at 4 and becomes "1234 5678"; at nine characters it
            // is too short for the check at 9. Past index 14 no more spaces are added.
            if (sb.length() > 4 && !sb.subSequence(4, 5).equals(" ")) {
                sb.insert(4, " ");
                flag = true;
            }

            if (sb.length() > 9 && !sb.subSequence(9, 10).equals(" ")) {
                sb.insert(9, " ");
                flag = true;
            }

            if (sb.length() > 14 && !sb.subSequence(14, 15).equals(" ")) {
                sb.insert(14, " ");
                flag = true;
            }

            // Only changed text is written back, and the listener is removed so that the write
            // does not re-enter this method.
            if (flag) {
                activity.bankCardEdit.removeTextChangeListener();
                s.replace(0, s.length(), sb.toString());
                activity.bankCardEdit.setTextChangeListener(this);
            }

            activity.setNextButtonEnabled(activity.checkInputFilled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
