/*
 * Opens fund details when a row of the self-selected fund table is tapped. Quick repeat clicks are
 * ignored; otherwise the click is logged, and each FundNetWorth in the fragment's fundList is
 * copied into a FundInfo that holds only code and name. The detail list then opens at the tapped
 * index with request code 1.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class ItemClickListener implements TableItemClickListener {
    final SelfFundFragment owner;

    ItemClickListener(SelfFundFragment selfFundFragment) {
        owner = selfFundFragment;
    }

    @Override
    public void onTableItemClick(boolean show, AdapterView<?> parent,
                                 View itemView, int index, long id) {
        if (!AppUtils.isRapidClick()) {
            LogEventUtil.sendLog(owner.getActivity(), "favor.pz.detail");
            // The list is rebuilt from fundList on every click, so it follows the fragment's
            // current order and contents.
            ArrayList<FundInfo> list = new ArrayList<FundInfo>();
            for (FundNetWorth f : owner.fundList) {
                FundInfo info = new FundInfo();
                info.setCode(f.getmFundCode());
                info.setName(f.getmFundName());
                list.add(info);
            }
            FundDetailLauncher.openFundDetailListForResult(owner.getActivity(), list, index, 1);
        }
    }
}
