/*
 * On any message, whatever its what code, closes the preview activity's progress dialog and
 * re-enables the confirm button; with no dialog, the button is left as it is.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;

class AppointSellHandler extends Handler {
    final FundFixedFundAppointSellPreviewActivity activity;
    
    AppointSellHandler(FundFixedFundAppointSellPreviewActivity activity){
    	this.activity=activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.confirmButton.setEnabled(true);
        }
    }
}
