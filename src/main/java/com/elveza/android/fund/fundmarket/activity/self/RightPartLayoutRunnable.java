/*
 * Sizes the table's right part from the selected type's filter key count, reloads the table with
 * fundList and hides the foot tips.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;


class RightPartLayoutRunnable implements Runnable {

	final SelfFundFragment parent;

	RightPartLayoutRunnable(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void run() {
		int i = parent.tableView.getRightPartWidth();
		// The width scales by filter keys over three: 300 pixels and 6 keys give 600, and the int
		// cast truncates any fraction.
		i = (int) (i * parent.typeItems.get(parent.selectedMenu).getFilterKeys().length / 3.0D);
		parent.tableView.setRightPartActualWidth(i);
		parent.tableView.updateTableData(false, null, parent.fundList);
		parent.updateFootTipsLayout();
		parent.tableView.setFootTipsVisibility(View.GONE);
	}
}
