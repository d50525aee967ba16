/*
 * Formats the phone field as 3-4-4 digit groups after each edit: non-digits are stripped, a space
 * is kept only at index 3 or 8 and inserted there if missing, and then the field is rewritten and
 * the next button refreshed.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

/**
 * 手机号码输入框的TextWatcher
 */
class PhoneNumberFormatWatcher implements EditTextChangeListener {
    final FundOpenAccountRelevanceBankCardActivity activity;

    PhoneNumberFormatWatcher(FundOpenAccountRelevanceBankCardActivity context) {
        this.activity = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 改变输入框中电话号码格式
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            boolean flag = false;
            StringBuilder sb = new StringBuilder(s.toString());
            for (int i = 0; i < sb.length(); i++) {
                char ch = sb.charAt(i);
                // Deletes a character unless it is a digit or a space at index 3 or 8; the index
                // steps back so that the shifted character is checked.
                if ((ch != ' ' || (i != 3 && i != 8)) && (ch < '0' || ch > '9')) {
                    sb.deleteCharAt(i);
                    i--;
                    flag = true;
                }
            }

            // Example: "13800001111" gains a space at 3 and then at 8, ending as "138 0000 1111".
            if (sb.length() > 3 && !sb.subSequence(3, 4).equals(" ")) {
                sb.insert(3, " ");
                flag = true;
            }

            if (sb.length() > 8 && !sb.subSequence(8, 9).equals(" ")) {
                sb.insert(8, " ");
                flag = true;
            }

            if (flag) {
                // The listener is off during replace, so the write does not call this method
                // again.
                activity.telEdit.removeTextChangeListener();
                s.replace(0, s.length(), sb.toString());
                activity.telEdit.setTextChangeListener(this);
            }

            activity.setNextButtonEnabled(activity.checkInputFilled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
