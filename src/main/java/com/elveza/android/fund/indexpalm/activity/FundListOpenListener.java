/*
 * Opens fund details when a list row is selected. Each bean in the fragment's fundList becomes a
 * FundInfo holding only its code and name, in the same order. Because the order is kept, the
 * selected position still points at the same fund in the new list handed to FundDetailLauncher.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.indexpalm.adapter.RowSelectListener;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class FundListOpenListener implements RowSelectListener {
    final PurchaseFundListFragment fragment;

    FundListOpenListener(PurchaseFundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowSelect(int position) {
        ArrayList<FundInfo> purchaseFundList = new ArrayList<>();
        FundInfo fund;
        for (FundIndexPalmPurchaseBean bean : fragment.fundList) {
            fund = new FundInfo();
            fund.setCode(bean.getFundCode());
            fund.setName(bean.getFundName());
            purchaseFundList.add(fund);
        }
        FundDetailLauncher.openFundDetailList(fragment.getActivity(), purchaseFundList, position);
    }
}
