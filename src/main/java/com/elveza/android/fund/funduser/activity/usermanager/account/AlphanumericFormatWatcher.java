/*
 * Reformats the ID-card field after each edit: characters other than ASCII letters and digits are
 * stripped, a space is kept only at index 6 or 15 and inserted there when missing, and then the
 * field is rewritten and the activity's next button refreshed.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

/**
 * 过滤输入框中输入非法字符的类
 */
class AlphanumericFormatWatcher implements EditTextChangeListener {
    final FundOpenAccountRelevanceBankCardActivity activity;

    AlphanumericFormatWatcher(FundOpenAccountRelevanceBankCardActivity context) {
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
                char ch = sb.charAt(i);
                if ((ch == ' ' && (i == 6 || i == 15)) || (ch >= '0' && ch <= '9')
                        || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))
                    continue;
                // The index steps back after a deletion so that the character that slid into this
                // slot is checked too.
                sb.deleteCharAt(i);
                i--;
                hasIllegalChar = true;
            }

            // Example: "110101199003" becomes "110101 199003", since index 6 held '1'; a second
            // space follows at index 15 once the text is that long.
            if (sb.length() > 6 && !sb.subSequence(6, 7).equals(" ")) {
                sb.insert(6, " ");
                hasIllegalChar = true;
            }

            if (sb.length() > 15 && !sb.subSequence(15, 16).equals(" ")) {
                sb.insert(15, " ");
                hasIllegalChar = true;
            }

            if (hasIllegalChar) {
                // Detaching the listener stops the replace call from firing afterTextChanged again
                // on this same watcher.
                activity.idCardEdit.removeTextChangeListener();
                s.replace(0, s.length(), sb.toString());
                activity.idCardEdit.setTextChangeListener(this);
            }

            activity.setNextButtonEnabled(activity.checkInputFilled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
