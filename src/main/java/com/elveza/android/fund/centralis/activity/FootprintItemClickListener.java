/*
 * Opens fund details from a tapped footprint row, passing all footprints as code and name pairs
 * together with the index of the tapped fund.
 */
package com.elveza.android.fund.centralis.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class FootprintItemClickListener implements AdapterView.OnItemClickListener {
	final FundHomeFootprintsActivity activity;

	FootprintItemClickListener(FundHomeFootprintsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rapid clicks, header rows and the last row are ignored. Example: 1 header, 5 funds and 1
		// footer give positions 0 to 6, where 0 is the header and 6 equals 5+1+1-1.
		if (AppUtils.isRapidClick()
				|| ((activity.listView.getHeaderViewsCount() > 0) && (position < activity.listView
						.getHeaderViewsCount())
						|| (position == activity.footprintsAdapter.getCount()
								+ activity.listView.getHeaderViewsCount()
								+ activity.listView.getFooterViewsCount() - 1))) {
			return;
		}
		activity.setGoBack();
		ArrayList<Fund> storage = activity.footprintStore.getFootprints();
		ArrayList<FundInfo> list = new ArrayList<FundInfo>();
		for (Fund fund : storage) {
			FundInfo fundInfo = new FundInfo();
			fundInfo.setCode(fund.getmFundCode());
			fundInfo.setName(fund.getmFundName());
			list.add(fundInfo);
		}
		// Subtracting the header count maps a list position to a footprint index, so position 3
		// with one header becomes 2.
		FundDetailLauncher.openFundDetailList(activity, list, position
				- activity.listView.getHeaderViewsCount());
	}
}
