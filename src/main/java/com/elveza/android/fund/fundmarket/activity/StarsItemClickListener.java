/*
 * Opens the fund detail list from a star-rating table row. Every loaded fund is copied into a
 * FundInfo list with its code and name, and the clicked position is passed as the start index.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class StarsItemClickListener implements TableItemClickListener {
    final FundMarketStarsActivity activity;

	StarsItemClickListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onTableItemClick(boolean flag, AdapterView<?> adapterview,
			View view, int position, long id) {
		ArrayList<FundInfo> arraylist = new ArrayList<FundInfo>();
        // The list keeps fundItems order, so position is read as an index into fundItems.
        for (FundStars fundstars : activity.fundItems) {
            FundInfo info = new FundInfo();
            info.setCode(fundstars.getFundCode());
            info.setName(fundstars.getFundName());
            arraylist.add(info);
        }
        FundDetailLauncher.openFundDetailList(activity, arraylist, position);
	}

}
