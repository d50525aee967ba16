/*
 * Keeps the feedback text within 240 characters. After each edit it updates the activity's
 * character count, submit button and remaining-characters label.
 */
package com.elveza.android.fund.fundmore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {

	private CharSequence	text;

	private int	selectionStart;

	private int	selectionEnd;

	final FundFeedBackActivity	activity;

	FeedbackTextWatcher(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps the new text so afterTextChanged can read its length.
		text = s;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();

		activity.selectedCount = text.length();

		activity.updateSubmitButton(activity.selectedCount, !activity.selectedPhotos.isEmpty());
		// Over the limit, the range from one character before the cursor to the selection end is
		// removed, and the cursor is put back at its old start. For example, typing a 241st
		// character at the end removes the range 240 to 241.
		if (text.length() > 240) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(tempSelection);
		}
		// Shows the characters left, for example 40 after 200 typed.
		activity.wordCountView.setText("" + (240 - activity.selectedCount));
	}

}
