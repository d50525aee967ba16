/*
 * Renders one hot-product card with name, yield rate and description, inflated into itself from
 * the hot-licai item layout. bind fills the three texts and attaches a HotProductClickListener.
 * Each setter looks up its TextView again on every call.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotProductsItem;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.DecimalFormat;

class HotProductItemView extends LinearLayout {
	final FundHomeHotProductsView owner;

	public HotProductItemView(FundHomeHotProductsView owner, Context context) {
		super(context);
		this.owner = owner;
		LayoutInflater.from(context).inflate(LayoutIds.f_home_hot_licai_item, this);
	}

	public void setName(String text) {
		TextView tv = (TextView) findViewById(CentralisResourceIds.textview_name);
		tv.setText(text);
	}

	public void setRate(String rate) {
		TextView tv = (TextView) findViewById(CentralisResourceIds.textview_rate);
		TextView percent = (TextView) findViewById(CentralisResourceIds.textview_percent);
		// An empty rate shows "--" in black; the percent sign keeps its current color.
		if (TextFormatUtil.isEmptyValue(rate)) {
			tv.setText("--");
			tv.setTextColor(Color.BLACK);
		} else {
			// Positive rates are red, negative rates green and zero black, applied to both the
			// number and the percent sign. The number shows two decimals, so "3.456" becomes 3.46
			// in red and "-1.2" becomes -1.20 in green.
			float f = 0;
			try {
				f = Float.parseFloat(rate);
				int textColor = 0;
				Resources resource = getResources();
				if (f > 0) {
					textColor = resource.getColor(ColorResources.red_ff0000);
				} else if (f < 0) {
					textColor = resource.getColor(ColorResources.green_33cc33);
				} else {
					textColor = Color.BLACK;
				}
				tv.setTextColor(textColor);
				percent.setTextColor(textColor);
				tv.setText(new DecimalFormat("#0.00").format(f));
			} catch (Exception e) {
				e.printStackTrace();
				tv.setText(rate);
				tv.setTextColor(Color.BLACK);
				percent.setTextColor(Color.BLACK);
			}
		}
	}

	public void setMark(String text) {
		TextView tv = (TextView) findViewById(CentralisResourceIds.textview_mark);
		tv.setText(text);
	}

	public void bind(final FundHomeHotProductsItem item, final int position) {
		setName(item.getTitle());
		setRate(item.getYieldRate());
		setMark(item.getDescription());
		setOnClickListener(new HotProductClickListener(this, position, item));
	}
}
