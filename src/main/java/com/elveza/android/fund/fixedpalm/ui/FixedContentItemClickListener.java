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

    FixedContentItemClickListener(FixedContentList paramFixedContentList) {
        this.contentList = paramFixedContentList;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // paramInt indexes homeBeanList directly; it only matches if the rows before it are
        // product rows, with no header or unconfirmed rows ahead of them.
        FixedHomeBean localFixedHomeBean = contentList.homeBeanList.get(paramInt);
        Fund localFund = new Fund();
        Intent localIntent = new Intent();
        localIntent.setClassName(contentList.context, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
        localIntent.putExtra("business_module", 3);
        Bundle localBundle = new Bundle();
        String str1 = localFixedHomeBean.getFundCode();
        String str2 = localFixedHomeBean.getFundName();
        String str3 = StockQueryHelper.getInstance(contentList.context).getFormattedFundTypeCode(str1);
        // Without a fund type the detail screen is not opened; a "no data" dialog is shown
        // instead.
        if (TextFormatUtil.isEmptyValue(str3)) {
            new DialogManager(contentList.context).postMessageDialog("暂无数据");
            return;
        }
        localFund.setmFundCode(str1);
        localFund.setmFundName(str2);
        localFund.setmFundType(str3);
        localBundle.putSerializable("fund", localFund);
        localIntent.putExtras(localBundle);
        // Back navigation is saved only when the detail screen is actually started.
        contentList.saveBackNavigation();
        contentList.context.startActivity(localIntent);
    }
}
