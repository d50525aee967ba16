/*
 * Shows parallel arrays of keys and values as stacked label/value rows inside this LinearLayout,
 * inflating one row layout per pair. setItems clears the old children and the three tracking
 * lists, sizes a shared key column from the longest key, and then calls addRow once per index.
 * addRow inflates the row, sets its width, margin and background, fills both TextViews and records
 * the row in the lists that setItems created.
 */
package com.elveza.android.fund.ui.fundtrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class MyTableLayout extends LinearLayout {

	private Context context;
	private ArrayList<TextView> keyTexts;
	private ArrayList<TextView> valueTexts;
	private ArrayList<View> rows;

	public MyTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyTableLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
	}

	public void setItems(String[] keys, String[] values) {

		removeAllViews();

		if (keys == null || values == null) {
			return;
		}
		if (keyTexts == null) {
			keyTexts = new ArrayList<TextView>();
		}

		if (valueTexts == null) {
			valueTexts = new ArrayList<TextView>();
		}

		if (rows == null) {
			rows = new ArrayList<View>();
		}

		keyTexts.clear();
		valueTexts.clear();
		rows.clear();

		int keyMaxLen = 0;

		// 键列宽度取最长键名的字数加一
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].length() > keyMaxLen) {
				keyMaxLen = keys[i].length();
			}
		}
		keyMaxLen += 1;

		// values is read at each key index, so it must be at least as long as keys, and every key
		// must be non-null. The first row gets the top background and the last gets the bottom
		// one, so with one key the single row gets the top background.
		int size = keys.length;
		for (int j = 0; j < size; j++) {
			// Values that TextFormatUtil.isEmpty flags are shown as an empty string.
			addRow(keys[j], TextFormatUtil.isEmpty(values[j]) ? "" : values[j],
					j == 0 ? DrawableIds.fixed_home_item_up_bg : (j == size - 1 ? DrawableIds.fixed_home_item_down_bg
							: DrawableIds.fixed_home_item_middle_bg), j, keyMaxLen);
		}
	}

	private void addRow(String key, String value, int rowBackground, int index, int keyMaxLen) {
		View rowView = LayoutInflater.from(context).inflate(LayoutRes.ui_mytablerow, null);
		rowView.setBackgroundResource(rowBackground);
		TextView leftTextField = (TextView) rowView.findViewById(ViewIds.txt_key);
		LinearLayout.LayoutParams layoutParameter = (LinearLayout.LayoutParams) leftTextField.getLayoutParams();
		// Every row gets the same key-column width from keyMaxLen, which lines the values up
		// across rows.
		layoutParameter.width = TextFormatUtil.getTextWidth(context, 16, keyMaxLen) + 2;
		// Short key columns get a 30dp indent; with the longest key "abcd", keyMaxLen is 5, which
		// is under 7.
		if (keyMaxLen < 7) {
			layoutParameter.leftMargin = TextFormatUtil.dpToPx(context, 30.0F);
		}
		leftTextField.setLayoutParams(layoutParameter);
		TextView rightTextField = (TextView) rowView.findViewById(ViewIds.txt_value);
		// A full-width colon is appended after the key.
		leftTextField.setText(key + "：");
		if (value != null) {
			// The HTML line break markup becomes a real newline so the TextView wraps there.
			if (value.contains("<br />")) {
				value = value.replace("<br />", "\n");
			}
			// The icon is shown only for rows at index 4, 5 or 6 whose value contains the quoted
			// text.
			if ((index == 6 || index == 5 || 4 == index) && value.contains("活期宝")) {
				ImageView iv = (ImageView) rowView.findViewById(ViewIds.iv_hqbicon);
				iv.setVisibility(View.VISIBLE);
			}
		}
		rightTextField.setText(value);
		addView(rowView);
		keyTexts.add(leftTextField);
		valueTexts.add(rightTextField);
		rows.add(rowView);
	}

	private void getLeftPartWidth() {

	}
}
