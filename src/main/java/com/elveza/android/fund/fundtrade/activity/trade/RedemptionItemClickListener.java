/*
 * Opens the hold detail screen for the tapped row of the redemption list. The row's fund code,
 * name and type come from the activity's assets list at the clicked position, and the formatted
 * type is looked up by code. If that lookup is empty, a message is shown instead of navigating.
 * Otherwise a Fund is filled in and passed as a serializable extra.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.stock.StockQueryHelper;

/**
 * Handles clicks on the redemption fund list to navigate to hold detail.
 */
class RedemptionItemClickListener implements AdapterView.OnItemClickListener {
    final FundRedemptionActivity activity;

    RedemptionItemClickListener(FundRedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fund baseFund = new Fund();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
        Bundle bundle = new Bundle();
        String mFundCode = activity.assetsList.get(position).getFundCode();
        String mFundName = activity.assetsList.get(position).getFundName();
        String mFundType = activity.assetsList.get(position).getFundType();
        String formattedFundType = StockQueryHelper.getInstance(activity).getFormattedFundTypeCode(mFundCode);
        if (TextFormatUtil.isEmptyValue(formattedFundType)) {
            activity.dialogUtil.showMessage("暂无数据");
        } else {
            baseFund.setmFundCode(mFundCode);
            baseFund.setmFundName(mFundName);
            baseFund.setmFundType(formattedFundType);
            // The type code is set when mFundType is null or any string other than the literal
            // text "null"; only that literal text is skipped.
            if (mFundType == null || !mFundType.equals("null")) {
                baseFund.setmFundTypeCode(mFundType);
            }
            bundle.putSerializable("fund", baseFund);
            intent.putExtras(bundle);
            // setGoBack runs before startActivity opens the detail screen.
            activity.setGoBack();
            activity.startActivity(intent);
        }
    }
}
