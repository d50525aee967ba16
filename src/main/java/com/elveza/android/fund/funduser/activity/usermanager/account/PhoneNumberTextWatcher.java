/*
 * Edit-text listener that rewrites the typed phone number into groups of three, four and four
 * digits. After each rewrite it passes the activity's input-complete state to the query button.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

class PhoneNumberTextWatcher implements EditTextChangeListener {
    final FundAddCardRelevanceBankCardActivity activity;

    PhoneNumberTextWatcher(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    // Keeps only digits and formats the number as "xxx xxxx xxxx".
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            StringBuilder builder = new StringBuilder(editable.toString());
            boolean changed = false;

            int index;
            for (index = 0; index < builder.length(); ++index) {
                char ch = builder.charAt(index);
                // A space is kept only at index 3 or 8. Any other non-digit, including a stray
                // space, is removed, and the index steps back so that no character is skipped.
                if (ch != ' ' || index != 3 && index != 8) {
                    if (ch < '0' || ch > '9') {
                        builder.deleteCharAt(index);
                        --index;
                        changed = true;
                    }
                }
            }

            // The first insert shifts later characters, so the check at 8 sees the updated text.
            // Example: "13812345678" becomes "138 12345678", then "138 1234 5678".
            if (builder.length() > 3 && !builder.subSequence(3, 4).equals(" ")) {
                builder.insert(3, " ");
                changed = true;
            }

            if (builder.length() > 8 && !builder.subSequence(8, 9).equals(" ")) {
                builder.insert(8, " ");
                changed = true;
            }

            if (changed) {
                // Removing the listener around replace() keeps the rewrite from triggering this
                // method again.
                this.activity.telEdit.removeTextChangeListener();
                editable.replace(0, editable.length(), builder.toString());
                this.activity.telEdit.setTextChangeListener(this);
            }

            // Runs on every edit, whether or not the text changed.
            this.activity.refreshQueryButton(this.activity.isInputComplete());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
