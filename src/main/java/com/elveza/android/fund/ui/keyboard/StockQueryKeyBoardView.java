package com.elveza.android.fund.ui.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.EditText;

import com.elveza.android.fund.base.KeyboardLayoutIds;

/**
 * Keyboard for typing a fund or stock code: a digit keyboard first, a letter keyboard behind the
 * switch key. It types into the EditText it is given, and tells the handler when the search key
 * is pressed.
 */
public class StockQueryKeyBoardView extends KeyboardView {

	Keyboard primaryKeyboard;
	Keyboard secondaryKeyboard;
	EditText editText;
	int maxLength = -1;
	Handler handler;

	public StockQueryKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public StockQueryKeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			primaryKeyboard = new Keyboard(getContext(), KeyboardLayoutIds.stock_land);
		} else {
			primaryKeyboard = new Keyboard(getContext(), KeyboardLayoutIds.stock);
		}
		secondaryKeyboard = new Keyboard(getContext(), KeyboardLayoutIds.qwerty);
		setKeyboard(primaryKeyboard);
		setPreviewEnabled(false);
		setOnKeyboardActionListener(new StockQueryKeyBoardListener(this));
	}

	/** The field to type into; a tap on it shows this keyboard again. */
	public void setEditText(EditText editText) {
		this.editText = editText;
		editText.setOnClickListener(new StockQueryClickListener(this));
	}

	/** Longest text the letter keyboard types; negative means no limit. */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** Gets message 0 when the search key is pressed. */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void showKeyboard() {
		setVisibility(VISIBLE);
	}

	public void hideKeyboard() {
		setVisibility(GONE);
	}
}
