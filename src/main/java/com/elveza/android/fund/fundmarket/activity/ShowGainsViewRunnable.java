/*
 * Delayed step posted by RankingTabListener that shows the gains view with false, 500 ms after its
 * presenter's initData call.
 */
package com.elveza.android.fund.fundmarket.activity;

class ShowGainsViewRunnable implements Runnable {
	final RankingTabListener listener;
	
	ShowGainsViewRunnable (RankingTabListener ranktablistener)
	{
	  listener = ranktablistener;
	}



	@Override
	public void run() {
		listener.activity.showGainsView(false);
	}

}
