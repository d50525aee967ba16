/*
 * Delayed step posted by RankingTabListener that shows the fund-throw view with false, 500 ms
 * after its presenter's init call.
 */
package com.elveza.android.fund.fundmarket.activity;

class ShowFundThrowViewRunnable implements Runnable{
	final RankingTabListener listener;
	ShowFundThrowViewRunnable(RankingTabListener ranktablistener){
		this.listener = ranktablistener;
	}
	
	@Override
	public void run() {
		listener.activity.showFundThrowView(false);
	}

}
