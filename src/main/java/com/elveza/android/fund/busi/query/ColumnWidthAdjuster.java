/*
 * Runnable that sets the actual right-part width of the apply, confirm and dividend tables from
 * their measured widths. It then selects tab 0 through the activity's navigate listener, so the
 * first tab is shown after the widths are set.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.util.AppLog;

// 调整各表格右侧部分的列宽
class ColumnWidthAdjuster implements Runnable {

	final FundTradeQueryActivity activity;

	ColumnWidthAdjuster(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int itemWidthSec = activity.applyTable.getRightPartWidth() * 3 / 3;
		activity.applyTable.setRightPartActualWidth(itemWidthSec);
		int itemWidthSec3 = activity.confirmTable.getRightPartWidth() * 3 / 3;
		activity.confirmTable.setRightPartActualWidth(itemWidthSec3);
		// Only the dividend table is scaled, by 4 / 2.5 = 1.6 (300 becomes 480); the other two
		// keep their width, since multiplying by 3 and dividing by 3 leaves it unchanged.
		int itemWidthSec2 = (int) (activity.dividendTable.getRightPartWidth() * 4 / 2.5);
		activity.dividendTable.setRightPartActualWidth(itemWidthSec2);
		AppLog.debug("width:" + activity.applyTable.getRightPartWidth());
		activity.navigateListener.onMenuSelected(0);
	}
}
