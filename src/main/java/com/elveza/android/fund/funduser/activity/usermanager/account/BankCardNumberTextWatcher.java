/*
 * Edit-text listener that rewrites the typed bank card number as four-digit groups split by
 * spaces. After each rewrite it tells the activity whether all input is complete, so the query
 * button can be enabled or disabled.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

class BankCardNumberTextWatcher implements EditTextChangeListener {
    final FundAddCardRelevanceBankCardActivity activity;

    BankCardNumberTextWatcher(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    // Keeps only digits and groups the card number in blocks of four.
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            StringBuilder builder = new StringBuilder(editable.toString());
            boolean changed = false;

            int index;
            for (index = 0; index < builder.length(); ++index) {
                char ch = builder.charAt(index);
                // A space is kept only at index 4, 9 or 14. Any other non-digit, including a space
                // elsewhere, is deleted.
                if (ch != ' ' || index != 4 && index != 9 && index != 14) {
                    if (ch < '0' || ch > '9') {
                        builder.deleteCharAt(index);
                        // Stepping back re-examines the character that moved into the deleted
                        // slot.
                        --index;
                        changed = true;
                    }
                }
            }

            // Inserts run in ascending order, so the checks at 9 and 14 see positions already
            // shifted. Example: "123456789" becomes "1234 56789", then "1234 5678 9".
            if (builder.length() > 4 && !builder.subSequence(4, 5).equals(" ")) {
                builder.insert(4, " ");
                changed = true;
            }

            if (builder.length() > 9 && !builder.subSequence(9, 10).equals(" ")) {
                builder.insert(9, " ");
                changed = true;
            }

            if (builder.length() > 14 && !builder.subSequence(14, 15).equals(" ")) {
                builder.insert(14, " ");
                changed = true;
            }

            if (changed) {
                // Detaching the listener first stops replace() from calling afterTextChanged
                // again.
                this.activity.bankCardEdit.removeTextChangeListener();
                editable.replace(0, editable.length(), builder.toString());
                this.activity.bankCardEdit.setTextChangeListener(this);
            }

            // Runs on every edit, even when the text was left unchanged.
            this.activity.refreshQueryButton(this.activity.isInputComplete());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
