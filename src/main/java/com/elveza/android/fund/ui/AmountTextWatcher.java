/*
 * Watches an amount field and, after each edit, parses the text as a number. For values from
 * 10,000 up to under 1,000,000,000 it writes the matching magnitude label into unitView and shows
 * the host's tip popup anchored under the host. Otherwise it dismisses the popup.
 */
package com.elveza.android.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.util.TextFormatUtil;

/**
 * 监测输入改变的watcher
 */
class AmountTextWatcher implements TextWatcher {

	final FundNumberEditText host;
	final TextView unitView;

	AmountTextWatcher(FundNumberEditText host, TextView unitView) {
		this.host = host;
		this.unitView = unitView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Stays false when parsing fails, including on empty text, and for any value outside the
		// labelled bands, so the popup is dismissed.
		boolean visiable = false;
		try {
			double value = Double.parseDouble(s.toString());
			// Each band spans one power of ten; for example 250000 falls in the second band and
			// shows 十万.
			if (value >= 10000 && value < 100000) {
				unitView.setText("万");
				visiable = true;
			} else if (value >= 100000 && value < 1000000) {
				unitView.setText("十万");
				visiable = true;
			} else if (value >= 1000000 && value < 10000000) {
				unitView.setText("百万");
				visiable = true;
			} else if (value >= 10000000 && value < 100000000) {
				unitView.setText("千万");
				visiable = true;
			} else if (value >= 100000000 && value < 1000000000) {
				unitView.setText("亿");
				visiable = true;
			}
		} catch (Exception e) {
			// 无法解析为数字时不显示单位
		}
		if (visiable) {
			// With right gravity the popup is placed 51dp short of the host's right edge,
			// otherwise 8dp to its left. It is raised 3dp or 5dp.
			host.tipWindow.showAsDropDown(host, host.rightGravity ? host
					.getWidth() - TextFormatUtil.dpToPx(host.getContext(), 51) : -host
					.getResources().getDimensionPixelSize(Dimen.dip_8), -host.context
					.getResources()
					.getDimensionPixelSize(
							host.rightGravity ? Dimen.dip_3 : Dimen.dip_5));
		} else {
			host.tipWindow.dismiss();
		}
	}
}
