/*
 * Removes from the username field every character that CharFilterUtil.isAllowedChar rejects, after
 * each edit. It writes the result back only if something was removed, and refreshes the next
 * button from checkInputFilled.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;
import com.elveza.android.fund.util.CharFilterUtil;

/**
 * 过滤输入框中的非法字符
 */
class ValidCharFilterWatcher implements EditTextChangeListener {
    final FundOpenAccountRelevanceBankCardActivity activity;

    ValidCharFilterWatcher(FundOpenAccountRelevanceBankCardActivity context) {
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
            boolean hasIllegalChar = false;
            StringBuilder sb = new StringBuilder(s.toString());
            for (int i = 0; i < sb.length(); i++) {
                if (!CharFilterUtil.isAllowedChar(sb.charAt(i))) {
                    sb.deleteCharAt(i);
                    // Stepping back re-checks the character that slid into the deleted slot, so
                    // that runs of rejected characters are all removed.
                    i--;
                    hasIllegalChar = true;
                }
            }

            if (hasIllegalChar) {
                // Detaching the listener keeps the replace call from re-entering this method.
                activity.usernameEdit.removeTextChangeListener();
                s.replace(0, s.length(), sb.toString());
                activity.usernameEdit.setTextChangeListener(this);
            }

            // This runs after every edit, changed or not, so the button tracks the current
            // contents.
            activity.setNextButtonEnabled(activity.checkInputFilled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
