/*
 * Turns key events from StockQueryKeyBoardView into edits of its bound EditText. onKey treats the
 * listed codes as commands and any other code as a character to insert at the cursor. onText
 * inserts text from multi-character keys within maxLength. All work is skipped while no EditText
 * is bound.
 */
package com.elveza.android.fund.ui.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

class StockQueryKeyBoardListener implements KeyboardView.OnKeyboardActionListener {
	final StockQueryKeyBoardView view;

	StockQueryKeyBoardListener(StockQueryKeyBoardView view) {
		this.view = view;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		if (view.editText != null) {
			Editable editable = view.editText.getText();
			int start = view.editText.getSelectionStart();
			switch (primaryCode) {
			// 删除
			case Keyboard.KEYCODE_DELETE:
				// Removes the character before the cursor; at position 0 there is nothing to
				// delete.
				if (start > 0) {
					editable.delete(start - 1, start);
				}
				break;
			// 清除
			case -6:
				view.editText.setText("");
				break;
			// 切换键盘
			case Keyboard.KEYCODE_MODE_CHANGE:
				if (view.getKeyboard() == view.primaryKeyboard) {
					view.setKeyboard(view.secondaryKeyboard);
				} else {
					view.setKeyboard(view.primaryKeyboard);
				}
				break;
			// 大小写切换
			case Keyboard.KEYCODE_SHIFT:
				if (!view.isShifted()) {
					view.setShifted(true);
				} else {
					view.setShifted(false);
				}
				break;
			// 隐藏键盘
			case Keyboard.KEYCODE_CANCEL:
				view.hideKeyboard();
				break;
			// 调用系统键盘
			case -8:
				view.hideKeyboard();
				InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				// Hides the custom keyboard, switches the field to plain text input, and asks the
				// input method manager to show the system keyboard for it.
				view.editText.setInputType(InputType.TYPE_CLASS_TEXT);
				inputManager.showSoftInput(view.editText, 0);
				break;
			// 通知外部处理
			case -7:
				if (view.handler != null) {
					// Sends an empty message with what 0 and no data.
					view.handler.sendEmptyMessage(0);
				}
				break;
			// 其他按键
			default:
				if (view.isShifted()) {
					// Shift upper-cases the code point before it is inserted.
					primaryCode = Character.toUpperCase(primaryCode);
				}
				// maxLength applies only on the secondary keyboard, so with maxLength 6 and 6
				// characters a key is refused there but still inserted on the primary keyboard.
				if (view.getKeyboard() != view.primaryKeyboard) {
					if (view.maxLength < 0 || view.editText.length() + 1 <= view.maxLength) {
						editable.insert(start, Character.toString((char) primaryCode));
					}
					
				} else {
					editable.insert(start, Character.toString((char) primaryCode));
				}
				break;
			}
		}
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
			// Same rule as the left keyboard: the whole text is inserted or none of it, and a
			// negative maxLength means no limit.
			if (view.maxLength < 0 || view.editText.length() + text.length() <= view.maxLength) {
				Editable editable = view.editText.getText();
				int start = view.editText.getSelectionStart();
				editable.insert(start, text);
			}
		}
	}

}
