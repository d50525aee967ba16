/*
 * Opens the hold detail screen for one unconfirmed asset row. It reads the row's AssetsData back
 * through the list's adapter, looks up the fund's formatted type code, and starts the detail
 * activity with a serialized Fund carrying code, name and type.
 */
package com.elveza.android.fund.ui.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.stock.StockQueryHelper;

class HoldDetailClickListener implements View.OnClickListener {
    /**
     * Position in the combined list, captured when the row was bound; unconfirmed rows come first,
     * so it is also the index into the unconfirmed items.
     */
    final int position;
    final ProductListAdapter adapter;

    HoldDetailClickListener(ProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AssetsData data = (AssetsData) adapter.owner.adapter.getItem(position);
        Context context = adapter.owner.getContext();
        Fund fund = new Fund();
        Intent intent = new Intent();
        intent.setClassName(context,
                "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
        Bundle bundle = new Bundle();
        String fundCode = data.getFundCode();
        String fundName = data.getFundName();
        String formattedFundTypeCode = StockQueryHelper.getInstance(context)
                .getFormattedFundTypeCode(fundCode);
        // Without a type code the detail screen is not opened and a message dialog is shown
        // instead.
        if (TextFormatUtil.isEmptyValue(formattedFundTypeCode)) {
            new DialogManager(context).postMessageDialog("暂无数据");
            return;
        }
        fund.setmFundCode(fundCode);
        fund.setmFundName(fundName);
        fund.setmFundType(formattedFundTypeCode);
        bundle.putSerializable("fund", fund);
        intent.putExtras(bundle);

        // Only the context object itself is tested for GoBackListener, and setGoBack runs before
        // the activity starts.
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        context.startActivity(intent);
    }

}
