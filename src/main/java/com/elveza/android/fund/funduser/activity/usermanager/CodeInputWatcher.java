/*
 * Watches the code field of the second SMS step and keeps the next button in line with it. Any
 * text enables the button with the ColorIds.white colour, and an empty field disables it with
 * ColorIds.grey_cccccc.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.funduser.ColorIds;

class CodeInputWatcher implements TextWatcher {
    final VerifySmsStep2 step;

    CodeInputWatcher(VerifySmsStep2 step) {
        this.step = step;
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked, so a single character is enough to enable the button.
        if (editable.length() != 0) {
            step.nextButton.setTextColor(step.getResources().getColor(ColorIds.white));
            step.nextButton.setEnabled(true);
            return;
        }
        step.nextButton.setTextColor(step.getResources().getColor(ColorIds.grey_cccccc));
        step.nextButton.setEnabled(false);
    }
}
