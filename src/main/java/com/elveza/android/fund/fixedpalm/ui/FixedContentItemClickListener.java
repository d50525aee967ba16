/*
 * Handles a tap on a product row in the fixed-term holdings list by opening the fund holding
 * detail screen for that row's fund. It reads the row's FixedHomeBean from the owning
 * FixedContentList and looks up a formatted fund type for its code. It then either shows a no-data
 * dialog, or packs a Fund into the intent, records the return point and starts the activity.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.FixedHomeBean;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.stock.StockQueryHelper;

class FixedContentItemClickListener implements AdapterView.OnItemClickListener {
    final FixedContentList contentList;

    FixedContentItemClickListener(FixedContentList contentList) {
        this.contentList = contentList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes homeBeanList directly; it only matches if the rows before it are
        // product rows, with no header or unconfirmed rows ahead of them.
        FixedHomeBean homeBean = contentList.homeBeanList.get(position);
        Fund fund = new Fund();
        Intent intent = new Intent();
        intent.setClassName(contentList.context, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
        // This is the same business_module value that FixedContentList passes to the withdrawals
        // screen.
        intent.putExtra("business_module", 3);
        Bundle bundle = new Bundle();
        String fundCode = homeBean.getFundCode();
        String fundName = homeBean.getFundName();
        String fundType = StockQueryHelper.getInstance(contentList.context).getFormattedFundTypeCode(fundCode);
        // Without a fund type the detail screen is not opened, and the dialog only says no data is
        // available.
        if (TextFormatUtil.isEmptyValue(fundType)) {
            new DialogManager(contentList.context).postMessageDialog("暂无数据");
            return;
        }
        fund.setmFundCode(fundCode);
        fund.setmFundName(fundName);
        fund.setmFundType(fundType);
        bundle.putSerializable("fund", fund);
        intent.putExtras(bundle);
        // The back entry is pushed only after the type check passes, so a failed lookup leaves
        // GoBackStack untouched.
        contentList.saveBackNavigation();
        contentList.context.startActivity(intent);
    }
}
