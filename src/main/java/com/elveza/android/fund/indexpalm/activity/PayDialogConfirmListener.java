package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

// 弹窗按钮点击监听
class PayDialogConfirmListener implements DialogInterface.OnClickListener {
    final FundIndexPurchasePayActivity activity;

    PayDialogConfirmListener(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the activity's dialog; the button that was pressed is ignored.
        activity.dialogUtil.dismissDialog();
    }
}
