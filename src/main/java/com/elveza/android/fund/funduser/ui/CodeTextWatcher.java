/*
 * Keeps the submit button in step with the code field. It is enabled and blue only when the
 * trimmed input is non-empty, so input made only of spaces leaves it disabled and grey.
 */
package com.elveza.android.fund.funduser.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.elveza.android.fund.funduser.ColorIds;

class CodeTextWatcher implements TextWatcher {

	final VerifyCodeDialog dialog;

	CodeTextWatcher(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, so the button state always matches the current text.
		if (dialog.codeInput.getText().toString().trim().equals("")) {
			dialog.submitButton.setEnabled(false);
			dialog.submitButton.setTextColor(dialog.context.getResources().getColor(ColorIds.gray_c7c7c7));
		} else {
			dialog.submitButton.setEnabled(true);
			dialog.submitButton.setTextColor(dialog.context.getResources().getColor(ColorIds.shine_blue));

		}
	}
}
