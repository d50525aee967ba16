package com.elveza.android.fund.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The "continue purchase" button. It closes the dialog and then opens className through the same
 * login-aware launch used elsewhere.
 */
final class ContinuePurchaseListener  implements DialogInterface.OnClickListener {
    final Context context;
    final String className;
    final Bundle b;

    ContinuePurchaseListener(Context context, String className, Bundle b) {
        this.context = context;
        this.className = className;
        this.b = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FundPurchaseRouter.startPageIfNotCurrent(context, className, b);
    }
}
