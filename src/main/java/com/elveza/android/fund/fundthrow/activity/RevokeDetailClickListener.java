/*
 * Handles the operation button on a revoke list row. It reads the row's RevokeDetail from the
 * button tag, copies fund code, name, business type, bank name and serial number into a
 * FundWithdrawalsData, shows progress and stores the new detail request on the activity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.bean.fundtrade.RevokeDetail;

/**
 * 实现功能：撤单列表的操作响应
 */
class RevokeDetailClickListener implements View.OnClickListener {
    final ThrowHomeRevokeAdapter adapter;

    RevokeDetailClickListener(ThrowHomeRevokeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Object obj = view.getTag();
        // A view whose tag is null or not a RevokeDetail is ignored, so a button without a data
        // row tag does nothing.
        if (obj != null && obj instanceof RevokeDetail) {
            RevokeDetail r = (RevokeDetail) obj;
            FundWithdrawalsData d = new FundWithdrawalsData();
            d.setFundCode(r.FundCode);
            d.setFundName(r.FundName);
            d.setBusinType(r.BusinType);
            d.setBankName(r.BankName);
            // The serial number comes from AppSheetSerialNo.
            d.setSerialNo(r.AppSheetSerialNo);
            adapter.activity.showProgress();
            adapter.activity.currentRequest = adapter.activity.planRequestBuilder.createDetailRequest(d);
        }
    }
}
