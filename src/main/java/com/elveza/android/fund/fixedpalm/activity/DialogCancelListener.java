/*
 * Dialog button handler that only cancels the dialog; the stored pay activity is not used by the
 * click.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FundFixedPayActivity activity;
    
    DialogCancelListener(FundFixedPayActivity activity){
    	this.activity= activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
