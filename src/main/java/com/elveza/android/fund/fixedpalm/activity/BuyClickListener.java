/*
 * Handles the buy button of one row in the product-choice list. After logging a click event, a
 * fund whose state is "5" only gets a message in the activity's dialog. Any other state opens
 * FundFixedFundPurchaseNextActivity with the item passed as the serializable extra
 * "FixedFundChooseData", then calls setGoBack on the choose activity.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.logevent.ClickEventLogger;

import java.io.Serializable;

/**
 * 购买按钮点击处理
 *
 */
class BuyClickListener implements View.OnClickListener {
    final FixedFundChooseData data;
    final int position;//数据下标
    final PurchaseChooseAdapter adapter;

    BuyClickListener(PurchaseChooseAdapter adapter, FixedFundChooseData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(adapter.activity, "dqb.buy.select");
        // getFundState is called with equals on its result, so it must not return null here.
        if (data.getFundState().equals("5")) {
            adapter.activity.dialogUtil.showMessage("停止交易");
        } else {
//1.产品选择列表：当点击购买按钮时，传递数据到下个页面
            Intent intent = new Intent(adapter.activity, FundFixedFundPurchaseNextActivity.class);
            // The extra is read from adapter.items at the position stored when getView built this
            // listener, not from the data field.
            intent.putExtra("FixedFundChooseData", (Serializable) adapter.items.get(position));
            adapter.activity.startActivity(intent);
            adapter.activity.setGoBack();
        }
    }
}
