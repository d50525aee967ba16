/*
 * Restores the table's horizontal scroll for the selected menu from tabScrollY, which
 * TabSwitchListener fills before each switch.
 */
package com.elveza.android.fund.fundmarket.activity.self;

class RestoreScrollRunnable implements Runnable {

	final SelfFundFragment parent;

	RestoreScrollRunnable(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void run() {
		parent.tableView.setRightViewScrollX(parent.tabScrollY[parent.selectedMenu]);
	}
}
