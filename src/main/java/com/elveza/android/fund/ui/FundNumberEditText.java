/*
 * An EditText that, in every constructor, builds a popup window around a fixed "百万" label and
 * attaches an AmountTextWatcher given this field and that label. The window is built here but this
 * class never shows it, and rightGravity is only stored.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;

public class FundNumberEditText extends EditText {
	Context context;
	PopupWindow tipWindow;
	boolean rightGravity = false;

	public FundNumberEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTip(context);
	}

	public FundNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTip(context);
	}

	public FundNumberEditText(Context context) {
		super(context);
		initTip(context);
	}

	private void initTip(Context context) {
		this.context = context;
		TextView tv = new TextView(context);
		tv.setText("百万");
		tv.setTextColor(0xffffffff);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		tv.setBackgroundResource(DrawableIds.number_tip_bg);
		tv.setGravity(Gravity.CENTER);

		// The window size comes from the dip_34 and dip_23 dimension resources, not from measuring
		// the TextView.
		tipWindow = new PopupWindow(tv, context.getResources()
				.getDimensionPixelSize(Dimen.dip_34), context.getResources()
				.getDimensionPixelSize(Dimen.dip_23));

		addTextChangedListener(new AmountTextWatcher(this, tv));
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		super.addTextChangedListener(watcher);
	}

	public void setRightGravity(boolean rightGravity) {
		this.rightGravity = rightGravity;
	}
}
