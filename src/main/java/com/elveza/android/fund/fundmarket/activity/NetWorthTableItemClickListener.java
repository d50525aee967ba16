/*
 * Opens the fund detail screen when a row of the net-worth table is tapped, ignoring rapid repeat
 * taps. Every tap rebuilds a FundInfo list from activity.fundList, so the detail screen can page
 * across all funds of the table.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class NetWorthTableItemClickListener implements TableItemClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthTableItemClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTableItemClick(boolean isRight, AdapterView<?> parent, View view, int position, long id) {
        if (AppUtils.isRapidClick()) {
            return;
        }

        // Only code and name are copied, and the list keeps activity.fundList's order, so position
        // must index that list; position 2 opens the third fund.
        ArrayList<FundInfo> fundList = new ArrayList<FundInfo>();
        for (FundNetWorth fund : activity.fundList) {
            FundInfo fundInfo = new FundInfo();
            fundInfo.setCode(fund.getmFundCode());
            fundInfo.setName(fund.getmFundName());
            fundList.add(fundInfo);
        }
        // The detail screen opens on the unit net value tab whichever side was tapped; isRight
        // does not change the target.
        FundDetailLauncher.openFundDetailListAtTab(activity, fundList, position, FundDetailLauncher.tabUnitNav);
    }
}
