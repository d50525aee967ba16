/*
 * Opens the fund detail screen when a ranking row is tapped, passing every fund in the current
 * list so the detail screen can page through them starting at the tapped one. The screen opens on
 * the accumulated-yield tab.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class FundItemClickListener implements TableItemClickListener {
    final FundThrowPresenter activity;

    FundItemClickListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onTableItemClick(boolean isBlank, AdapterView<?> adapterView, View view, int position, long id) {
        // The detail screen opens only when the tap is not a rapid repeat and canBuy returns false
        // for the tapped fund; otherwise the tap does nothing.
        if (!AppUtils.isRapidClick() && !this.activity.fundList.get(position).canBuy(this.activity.activity)) {
            // Each FundThrow is copied into a FundInfo in the same order, so position still points
            // at the tapped fund inside the new list.
            ArrayList<FundInfo> fundList = new ArrayList<>();
            for (FundThrow fundThrow : this.activity.fundList) {
                FundInfo fundInfo = new FundInfo();
                fundInfo.setCode(fundThrow.getFundCode());
                fundInfo.setName(fundThrow.getFundName());
                fundList.add(fundInfo);
            }
            FundDetailLauncher.openFundDetailListAtTab((Context) this.activity.activity, fundList, position, FundDetailLauncher.tabAccumulatedYield);
        }
    }
}
