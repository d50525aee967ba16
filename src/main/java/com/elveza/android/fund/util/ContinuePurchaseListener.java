package com.elveza.android.fund.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The "continue purchase" button. It closes the dialog and then opens className2 through the same
 * login-aware launch used elsewhere.
 */
final class ContinuePurchaseListener  implements DialogInterface.OnClickListener {
    final Context context;
    final String className2;
    final Bundle b;

    ContinuePurchaseListener(Context context, String className2, Bundle b) {
        this.context = context;
        this.className2 = className2;
        this.b = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FundPurchaseRouter.startPageIfNotCurrent(context, className2, b);
    }
}
