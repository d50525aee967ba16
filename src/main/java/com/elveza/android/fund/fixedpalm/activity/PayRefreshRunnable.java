/*
 * Runnable that asks the fixed pay activity for a new CToken through requestNewCToken when it
 * runs.
 */
package com.elveza.android.fund.fixedpalm.activity;

class PayRefreshRunnable implements Runnable {
    final FundFixedPayActivity activity;
    
    PayRefreshRunnable(FundFixedPayActivity activity){
    	this.activity= activity;
    }

    @Override
    public void run() {
        activity.requestNewCToken();
    }
}
