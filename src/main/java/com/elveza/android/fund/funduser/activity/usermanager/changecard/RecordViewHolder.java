/*
 * Holds the views of one change-card record row, so RecordsAdapter looks each one up once per
 * inflated row and reuses them when the row is recycled. The constructor must receive a view
 * inflated from the record item layout; otherwise findViewById returns null and later setText
 * calls on that row fail.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.R;

/**
 * ListView 持有者
 */
class RecordViewHolder {

	final RecordsAdapter adapter;
	// 原卡名称  卡号
	TextView originalBankName;
	TextView originalBankCardNo;
	// 转卡记录图标
	android.widget.ImageView changeRecordIcon;
	// 目标卡名称  卡号
	TextView targetBankName;
	TextView targetBankCardNo;
	// 申请时间、状态
	TextView applyTimeView;
	TextView changeStateView;

	public RecordViewHolder(RecordsAdapter adapter, View convertView) {
		this.adapter = adapter;
		originalBankName = (TextView) convertView.findViewById(R.id.tv_original_bankname);
		originalBankCardNo = (TextView) convertView.findViewById(R.id.tv_original_bankcardno);
		changeRecordIcon = (ImageView) convertView.findViewById(R.id.iv_change_card_record);
		targetBankName = (TextView) convertView.findViewById(R.id.tv_target_bankname);
		targetBankCardNo = (TextView) convertView.findViewById(R.id.tv_target_bankcardno);
		applyTimeView = (TextView) convertView.findViewById(R.id.tv_apply_time);
		changeStateView = (TextView) convertView.findViewById(R.id.tv_change_state);
	}

}
