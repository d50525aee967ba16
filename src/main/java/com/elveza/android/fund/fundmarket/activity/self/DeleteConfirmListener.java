/*
 * Answers a delete gesture by showing a confirmation dialog that names the fund; confirm passes
 * position and row to ConfirmDeleteListener.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.app.AlertDialog;

import com.elveza.android.fund.ui.list.OnDeleteListener;

import java.util.List;

class DeleteConfirmListener implements OnDeleteListener {
    final FundSelfSelectFundManagerActivity owner;

    DeleteConfirmListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onDelete(List<String[]> data, String[] row, int position) {
        // The first character of row[1] is dropped, e.g. name "*Alpha" with code "000001" shows as
        // "名称 :Alpha  (000001)".
        String content = "名称 :" + row[1].substring(1) + "  (" + row[0] + ")" + '\n' + '\n' + "确定删除?";
        new AlertDialog.Builder(owner)
                .setTitle("删除自选基金")
                .setMessage(content)
                .setPositiveButton("确定", new ConfirmDeleteListener(this, position, row))
                .setNegativeButton("取消", new CancelDeleteListener(this))
                .show();
    }
}
