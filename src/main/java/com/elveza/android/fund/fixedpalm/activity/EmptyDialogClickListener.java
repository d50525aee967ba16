/*
 * Dialog button handler whose click does nothing; the stored pay activity is never read.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener{
    final FundFixedPayActivity activity;
    
    EmptyDialogClickListener(FundFixedPayActivity activity){
    	this.activity= activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
