/*
 * Feeds the records activity's change-card records to a list, one row per record. Each row shows
 * the original and target bank names, the last digits of both card numbers, the apply time and a
 * coloured state label. It reads activity.records on every call, so after that list changes the
 * activity must refresh the list; RecordsHandler does this by installing a new adapter.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.FundChangeCardRecordBean;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.util.BankNameUtil;

class RecordsAdapter extends BaseAdapter {

	final FundChangeCardRecordsActivity activity;
	private LayoutInflater inflater;

	public RecordsAdapter(FundChangeCardRecordsActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null records list shows as an empty list rather than failing.
		return activity.records != null ? activity.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.records != null ? activity.records.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0, so ids cannot tell rows apart; hasStableIds keeps the BaseAdapter
		// default of false.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder vh = null;
		// A holder is inflated and cached only for a fresh view; a recycled view brings its holder
		// back as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_fund_changecard_record, null);
			vh = new RecordViewHolder(this, convertView);
			convertView.setTag(vh);
		} else {
			vh = (RecordViewHolder) convertView.getTag();
		}

		FundChangeCardRecordBean record = activity.records.get(position);
		// 原卡和新卡的银行名称和卡号
		vh.originalBankName.setText(BankNameUtil.getBankName(record.getOriginalBankCode()));
		vh.originalBankCardNo.setText("| " + record.getBankCardNoLast4Digitals(record.getOriginalBankCardNo()));
		vh.changeRecordIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.fund_user_change_card_record));
		vh.targetBankName.setText(BankNameUtil.getBankName(record.getTargetBankCode()));
		vh.targetBankCardNo.setText("| " + record.getBankCardNoLast4Digitals(record.getTargetBankCardNo()));
		// 申请时间和变卡状态
		vh.applyTimeView.setText(record.getAppTime());
		// State codes "1" to "4" map to the accepted-pending, withdrawn, success and failure
		// labels, each with its own colour. Any other value leaves this row view's state text and
		// colour as they were before.
		switch (record.getChangeState()) {
			case "1" :
				vh.changeStateView.setText("已受理 (待确认)");
				vh.changeStateView.setTextColor(activity.getResources().getColor(R.color.red_ff4400));
				break;
			case "2" :
				vh.changeStateView.setText("已撤单");
				vh.changeStateView.setTextColor(activity.getResources().getColor(R.color.grey_999999));
				break;
			case "3" :
				vh.changeStateView.setText("成功");
				vh.changeStateView.setTextColor(activity.getResources().getColor(R.color.normal_text));
				break;
			case "4" :
				vh.changeStateView.setText("失败");
				vh.changeStateView.setTextColor(activity.getResources().getColor(R.color.red_ff0000));
				break;
		}
		return convertView;
	}
}
