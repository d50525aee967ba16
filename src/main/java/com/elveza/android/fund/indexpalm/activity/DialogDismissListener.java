/*
 * Button handler for the single-button prompt that FundItemClickListener shows; it dismisses that
 * dialog through the owning fragment's loadingHelper.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final FundItemClickListener owner;

    DialogDismissListener(FundItemClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.loadingHelper.dismissDialog();
    }
}
