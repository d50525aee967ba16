/*
 * Opens the fund detail pager when an estimate table row is tapped, ignoring rapid repeat taps.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class EstimateItemClickListener implements TableItemClickListener {
    final FundMarketEstimateActivity activity;

    EstimateItemClickListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTableItemClick(boolean isLeft, AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.isRapidClick()) {
            // A fresh code-and-name list is built from every loaded fund item on each tap, so the
            // detail screen can page through all of them; the row position indexes into this list
            // in fundItems order.
            ArrayList<FundInfo> fundInfoList = new ArrayList<>();
            for (FundDetailItem item : activity.fundItems) {
                FundInfo fundInfo = new FundInfo();
                fundInfo.setCode(item.getCode());
                fundInfo.setName(item.getName());
                fundInfoList.add(fundInfo);
            }
            FundDetailLauncher.openFundDetailListAtTab((Context) activity, fundInfoList, position, FundDetailLauncher.tabFundCompany);
        }
    }
}
