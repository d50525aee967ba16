/*
 * Posted by setData with a 100 ms delay. When run, it starts the owner's follow-state fetch.
 */
package com.elveza.android.fund.centralis.ui;

class FocuseStateTask implements Runnable {
	final FundHotCombinationView owner;
    FocuseStateTask(FundHotCombinationView view) {
    	this.owner = view;
    }
	@Override
	public void run() {
		owner.getFocuseState();
	}
}
