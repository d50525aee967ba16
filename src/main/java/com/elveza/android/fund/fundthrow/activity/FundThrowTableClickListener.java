/*
 * Handles a tap on a row of FundThrowActivity's fund table. When the tapped fund's canBuy returns
 * false, it builds a FundInfo list from the whole fundList and opens the fund detail list at the
 * tapped position. A tap on a buyable fund does nothing here.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

/**
 * 实现功能：点击会去检查能否交易并添加列表
 */
class FundThrowTableClickListener implements TableItemClickListener {
    final FundThrowActivity activity;

    FundThrowTableClickListener(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTableItemClick(boolean flag, AdapterView<?> adapterview, View view, int i,
                                 long l) {
        // The row index i is used directly as a fundList index, so the table rows must follow
        // fundList order.
        FundThrow fund = activity.fundList.get(i);
        if (!fund.canBuy(activity.thisActivity)) {
            // Only code and name are copied, and the list keeps fundList order, so index i still
            // points at the tapped fund in the detail list.
            ArrayList<FundInfo> list = new ArrayList<FundInfo>();
            FundInfo fundInfo;
            for (FundThrow f : activity.fundList) {
                fundInfo = new FundInfo();
                fundInfo.setCode(f.getFundCode());
                fundInfo.setName(f.getFundName());
                list.add(fundInfo);
            }

            FundDetailLauncher.openFundDetailList(activity.thisActivity, list, i);
        }
    }

}
