/*
 * Handles key actions for LeftKeyBoardView, but only onText does work. It inserts the key's text
 * at the cursor of the bound EditText within maxLength, and every other callback is ignored.
 */
package com.elveza.android.fund.ui.keyboard;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

class LeftKeyBoardListener implements KeyboardView.OnKeyboardActionListener {
	final LeftKeyBoardView view;

	LeftKeyBoardListener(LeftKeyBoardView view) {
		this.view = view;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {

	}

	@Override
	public void onPress(int primaryCode) {

	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeUp() {

	}

	@Override
	public void swipeRight() {

	}

	@Override
	public void swipeLeft() {

	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void onText(CharSequence text) {
		if (view.editText != null) {
			// The whole text is rejected if it would overflow: with maxLength 6, length 5 and two
			// characters, 7 > 6 and nothing is inserted. A negative maxLength removes the limit.
			if (view.maxLength < 0 || view.editText.length() + text.length() <= view.maxLength) {
				Editable editable = view.editText.getText();
				int start = view.editText.getSelectionStart();
				editable.insert(start, text);
			}
		}
	}
}
