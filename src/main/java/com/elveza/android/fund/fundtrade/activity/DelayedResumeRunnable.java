/*
 * Re-expands the fragment's top info view, reaching the fragment through TopInfoCloseListener and
 * then TopInfoSetupRunnable.
 */
package com.elveza.android.fund.fundtrade.activity;

class DelayedResumeRunnable implements Runnable {
	final TopInfoCloseListener parent;

	DelayedResumeRunnable(TopInfoCloseListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		 parent.parent.fragment.infoExpanded = true;
		 parent.parent.fragment.animateInfoView();
	}
}
