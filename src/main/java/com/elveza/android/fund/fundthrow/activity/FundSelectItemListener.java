/*
 * Opens the fund detail screen for a tapped row of the fund selection list. It rebuilds a FundInfo
 * list holding the code and name of every fund in the activity's fundList, in order. That list and
 * the tapped position go to FundDetailLauncher, so the detail view receives the whole list.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class FundSelectItemListener implements AdapterView.OnItemClickListener {

    final FundThrowFundSelectActivity activity;

    FundSelectItemListener(FundThrowFundSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        ArrayList<FundInfo> fundInfoList = new ArrayList<FundInfo>();
        for (FundHqb fundHqb : activity.fundList) {
            FundInfo fundInfo = new FundInfo();
            fundInfo.setCode(fundHqb.getFundCode());
            fundInfo.setName(fundHqb.getFundName());
            fundInfoList.add(fundInfo);
        }
        FundDetailLauncher.openFundDetailList(activity, fundInfoList, position);
    }
}
