/*
 * Builds a symbol keyboard whose layout depends on the orientation. The view exposes the target
 * EditText and the length limit that its LeftKeyBoardListener reads when inserting text.
 */
package com.elveza.android.fund.ui.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.widget.EditText;

import com.elveza.android.fund.base.KeyboardLayoutIds;

public class LeftKeyBoardView extends KeyboardView {

	private Keyboard keyboard;

	/**
	 * Package-private so LeftKeyBoardListener can write into it; while it is null, key text is
	 * dropped.
	 */
	EditText editText;

	/**
	 * A negative value means no limit. The default 0 blocks any non-empty insert until
	 * setMaxLength is called.
	 */
	int maxLength;

	public LeftKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LeftKeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// The layout is chosen once, at construction, from the current orientation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			keyboard = new Keyboard(getContext(), KeyboardLayoutIds.left_symbos_land);
		} else {
			keyboard = new Keyboard(getContext(), KeyboardLayoutIds.left_symbos);
		}
		setKeyboard(keyboard);
		setOnKeyboardActionListener(new LeftKeyBoardListener(this));
	}
	
	/** 当前需要输入的值的EditText组件 */
	public void setEditText(EditText edittext) {
		this.editText = edittext;
	}
	
	/** 设定最大输入长度 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
}
