/*
 * When the top tip's close action fires, waits 500 ms on infoClickView and then re-expands the
 * info view through DelayedResumeRunnable.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.CloseTipListener;

class TopInfoCloseListener implements CloseTipListener {
	final TopInfoSetupRunnable parent;

	TopInfoCloseListener(TopInfoSetupRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onAction() {
		 parent.fragment.infoClickView.postDelayed(new DelayedResumeRunnable(this), 500);
	}
}
