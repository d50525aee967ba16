/*
 * List adapter that shows the funds held in the activity's footprint store, one row per fund, with
 * the fund name as the row text.
 */
package com.elveza.android.fund.centralis.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.LayoutIds;

import java.util.ArrayList;

class FootprintAdapter extends BaseAdapter {
	private ArrayList<Fund> footprints;
	final FundHomeFootprintsActivity activity;

	public FootprintAdapter(FundHomeFootprintsActivity activity) {
		super();

		this.activity = activity;
		this.footprints = activity.footprintStore.getFootprints(footprints);
	}

	@Override
	public int getCount() {
		return this.footprints.size();
	}

	public Fund getFund(int position) {
		return footprints.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getFund(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list is refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView report;
		if (convertView == null) {
			// The row layout's root must be a TextView, because both a freshly inflated view and a
			// recycled one are cast to it.
			convertView = activity.getLayoutInflater().inflate(LayoutIds.f_view_home_footprint_item, parent,
					false);
			report = (TextView) convertView;
		} else {
			report = (TextView) convertView;
		}
		report.setText(footprints.get(position).getmFundName());
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Refills the list from the store before notifying, so callers only need to change the
		// store and then call this method.
		footprints = activity.footprintStore.getFootprints(footprints);
		super.notifyDataSetChanged();
	}
}
