/*
 * Holds the name, code, volume and divider views of one related-fund row, so RelevanceFundAdapter
 * looks them up once per inflated row. The view passed in must come from the related-fund item
 * layout.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.funduser.R;

/**
 * ListView 持有者
 */
class RelevanceViewHolder {

	final RelevanceFundAdapter adapter;
	// 基金名称  代码  成交确认份额
	TextView fundNameView;
	TextView fundCodeView;
	TextView volumeView;
	// 分割线
	View greyLineView;

	public RelevanceViewHolder(RelevanceFundAdapter adapter, View convertView) {
		this.adapter = adapter;
		fundNameView = (TextView) convertView.findViewById(R.id.tv_item_list_fund_user_fundname);
		fundCodeView = (TextView) convertView.findViewById(R.id.tv_item_list_fund_user_fundcode);
		volumeView = (TextView) convertView.findViewById(R.id.tv_relevance_fund_volume);
		greyLineView = convertView.findViewById(R.id.item_list_fund_user_grey_line);
	}

}
