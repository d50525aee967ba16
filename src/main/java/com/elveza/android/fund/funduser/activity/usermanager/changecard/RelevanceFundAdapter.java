/*
 * Lists the funds related to a card change, one row per entry in the result-detail activity's
 * records. Each row shows a fund name, the fund code and the volume. Rows read activity.records
 * and activity.relatedFunds live, and a null records list counts as empty.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.FundChangeCardRecordBean;
import com.elveza.android.fund.funduser.R;

class RelevanceFundAdapter extends BaseAdapter {

	final FundChangeCardResultDetailActivity activity;
	private LayoutInflater inflater;

	public RelevanceFundAdapter(FundChangeCardResultDetailActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.records != null ? activity.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.records != null ? activity.records.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelevanceViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_fund_changecard_relevance_fund, null);
			vh = new RelevanceViewHolder(this, convertView);
			convertView.setTag(vh);
		} else {
			vh = (RelevanceViewHolder) convertView.getTag();
		}
		FundChangeCardRecordBean data = activity.records.get(position);
		// Finds the name by a linear scan of relatedFunds for the record's fund code; when several
		// match, the last wins. With no match, the name view keeps whatever it showed before.
		for (FundInfo fi : activity.relatedFunds) {
			if (fi.getCode().equals(data.getFundCode())) {
				vh.fundNameView.setText(fi.getName());
			}
		}
		vh.fundCodeView.setText(data.getFundCode());
		vh.volumeView.setText(data.getVolume());
		// 分隔线
		vh.greyLineView.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}
}
