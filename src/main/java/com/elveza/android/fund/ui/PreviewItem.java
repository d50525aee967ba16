/*
 * Builds the row in code: a fixed 110 dp left column holding the label, and a right column taking
 * the remaining width that holds a hidden icon, then the content text. The label can come from
 * android:text in XML or from setLable. The icon is shown only by setBankIcon with a code that
 * gives a non-zero resource, or by setDefaultIcon.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.util.BankNameUtil;

/**
 * One line of a preview or result sheet: a label on the left (the layout's android:text), the
 * content on the right, with an optional bank or 活期宝 icon before it.
 */
public class PreviewItem extends LinearLayout {
	private TextView labelView;
	private ImageView iconView;
	private TextView contentView;

	public PreviewItem(Context context) {
		this(context, null);
	}

	public PreviewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (12 * density);

		LinearLayout left = new LinearLayout(context);
		// Set from ViewIds, so findViewById can reach the columns and the content text.
		left.setId(ViewIds.llPreviewItemLeft);
		left.setGravity(Gravity.CENTER_VERTICAL);
		left.setPadding(padding, padding, padding, padding);
		labelView = new TextView(context);
		left.addView(labelView);
		addView(left, new LayoutParams((int) (110 * density), LayoutParams.WRAP_CONTENT));

		LinearLayout right = new LinearLayout(context);
		right.setId(ViewIds.llPreviewItemRight);
		right.setGravity(Gravity.CENTER_VERTICAL);
		right.setPadding(padding, padding, padding, padding);
		iconView = new ImageView(context);
		iconView.setVisibility(GONE);
		LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconParams.rightMargin = (int) (6 * density);
		right.addView(iconView, iconParams);
		contentView = new TextView(context);
		contentView.setId(ViewIds.tvPreviewItemContent);
		right.addView(contentView);
		// Width 0 with weight 1 gives the right column all the width the left column leaves.
		addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		if (attrs != null) {
			// Reads the one attribute, android:text, from the XML; index 0 in the result matches
			// the only entry in the array.
			TypedArray array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
			CharSequence label = array.getText(0);
			array.recycle();
			if (label != null) {
				labelView.setText(label);
			}
		}
	}

	public void setLable(String label) {
		labelView.setText(label);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public String getContent() {
		return contentView.getText().toString();
	}

	/** Shows the icon of the bank with this code before the content. */
	public void setBankIcon(String bankCode) {
		int res = BankNameUtil.getBankIconRes(bankCode);
		// A result of 0 means no icon for that code, so the icon is hidden rather than left
		// showing a previous bank.
		if (res == 0) {
			iconView.setVisibility(GONE);
			return;
		}
		iconView.setImageResource(res);
		iconView.setVisibility(VISIBLE);
	}

	/** Shows the 活期宝 logo before the content, for an account paid from 活期宝. */
	public void setDefaultIcon() {
		iconView.setImageResource(DrawableIds.f_hqb_logo);
		iconView.setVisibility(VISIBLE);
	}
}
