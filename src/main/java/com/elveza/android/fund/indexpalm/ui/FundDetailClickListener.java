/*
 * Opens the fund detail list for a tapped row. After logging the click, it turns every fund bean
 * in the list into a FundInfo that holds only the code and name. It then passes the whole list and
 * the tapped position to FundDetailLauncher.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class FundDetailClickListener implements View.OnClickListener {
    final FundIndexPalmRedeemChooseScrollView scrollView;

    final ArrayList fundList;
    final int position;

    FundDetailClickListener(FundIndexPalmRedeemChooseScrollView scrollView, ArrayList fundList, int position) {
        this.scrollView = scrollView;
        this.fundList = fundList;
        this.position = position;
    }

    public void onClick(View v) {
        ClickEventLogger.logEventOld(scrollView.context, "zsb.sell.detail");
        ArrayList<FundInfo> infos = new ArrayList<FundInfo>();
        // This unchecked cast needs every element to be a FundIndexPalmFundBean. List order is
        // kept, so position still picks the tapped fund: position 2 selects the third FundInfo.
        for(FundIndexPalmFundBean l : (ArrayList<FundIndexPalmFundBean>)fundList) {
            FundInfo info = new FundInfo();
            info.setCode(l.getFundCode());
            info.setName(l.getFundName());
            infos.add(info);
        }
        FundDetailLauncher.openFundDetailList(scrollView.context,
                infos, position);
    }
}
