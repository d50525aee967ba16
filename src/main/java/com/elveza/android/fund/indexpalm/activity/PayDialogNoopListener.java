/*
 * Dialog button listener whose click does nothing itself. The dialog's own button handling decides
 * what happens.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

// 弹窗按钮点击监听（空操作）
class PayDialogNoopListener implements DialogInterface.OnClickListener {
    final FundIndexPurchasePayActivity activity;

    PayDialogNoopListener(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
