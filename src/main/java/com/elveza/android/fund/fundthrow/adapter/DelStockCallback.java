/*
 * Handles the result of a remote watchlist removal, mirroring the add callback. toggleStar has
 * already grayed the star. On success the fund is removed locally, the star stays gray and the
 * row's selected flag is cleared. On failure the star is lit again and the message is shown.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.util.ResultCallback;

class DelStockCallback implements ResultCallback {
    DelStockCallback(FundThrowListAdapter adapter, String fundcode, ImageView btnAdd, FundThrow item, Context context) {
        this.adapter = adapter;
        this.fundcode = fundcode;
        btn_add = btnAdd;
        this.item = item;
        this.context = context;
    }

    /**
     * 操作成功，从本地自选删除
     */
    @Override
    public void onFinished() {
        adapter.removeStockLocal(fundcode);
        btn_add.setImageResource(FundThrowDrawables.gray_star);
        // With selected cleared, the next tap on this star adds the fund again.
        item.selected = false;
    }

    /**
     * 操作失败，恢复图标并提示信息
     */
    @Override
    public void onMessage(String message) {
        btn_add.setImageResource(FundThrowDrawables.star);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    final FundThrowListAdapter adapter;
    final Context context;
    final String fundcode;
    final ImageView btn_add;
    final FundThrow item;
}
