/*
 * Sets the pay screen's date label to nextWorkDay plus the suffix "20:00后", reading nextWorkDay
 * when it runs rather than when built.
 */
package com.elveza.android.fund.fixedpalm.activity;

class CutoffTimeRunnable implements Runnable{
    final FundFixedPayActivity activity;
    
    CutoffTimeRunnable(FundFixedPayActivity activity){
    	this.activity= activity;
    }

    @Override
    public void run() {
        activity.navDateView.setText(activity.nextWorkDay + " 20:00后");
    }
}
