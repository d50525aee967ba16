/*
 * Handles the result of a remote add to the watchlist started by FundThrowListAdapter.toggleStar.
 * The star is lit before the request is sent. On success the fund is stored locally and the row is
 * marked selected. On failure the star turns gray again and the message is shown.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.util.ResultCallback;

/**
 * 添加股票操作回调
*/
class AddStockCallback implements ResultCallback {
    AddStockCallback(FundThrowListAdapter adapter, String fundcode, String fundname, String fundType, FundThrow item, ImageView btnAdd, Context context) {
        this.adapter = adapter;
        this.fundcode = fundcode;
        this.fundname = fundname;
        fund_type = fundType;
        this.item = item;
        btn_add = btnAdd;
        this.context = context;
    }

    /**
     * 操作成功，加入本地自选
     */
    @Override
    public void onFinished() {
        // The local entry and its file are written only after the remote add succeeds. Setting
        // selected sends the next star tap down the remove branch and makes later binds draw a lit
        // star.
        adapter.addStockLocal(fundcode, fundname, fund_type);
        item.selected = true;
    }

    /**
     * 操作失败，恢复图标并提示信息
     */
    @Override
    public void onMessage(String message) {
        btn_add.setImageResource(FundThrowDrawables.gray_star);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    final FundThrowListAdapter adapter;
    final ImageView btn_add;
    final Context context;
    final String fund_type;
    final String fundcode;
    final String fundname;
    final FundThrow item;
}
