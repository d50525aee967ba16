/*
 * Runs on the UI thread after a page of apply (10035), confirm (10036) or dividend (10037) records
 * has loaded. It merges the page into the activity's list for that tab according to lastPosition
 * and refreshes the table. It then stores the new start page, toggles the empty tip and footer,
 * and closes the progress dialog. The list keeps at most two pages of 20 rows, so paging drops one
 * page and adds the new one.
 */
package com.elveza.android.fund.busi.query;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.util.AppLog;

class TradeQueryHandler extends Handler {

	final FundTradeQueryActivity activity;

	TradeQueryHandler(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The empty-period hint text is rebuilt for every message, before its type is checked.
		activity.periodHint.setText("最近" + activity.periodLabel + "的交易记录为空");
		// lastPosition: 1 向上翻页, 2 向下翻页, 其他为重新加载; 新的起始页在刷新列表之后才写回
		int startPosition;
		switch (msg.what) {
		case 10035:
			if (activity.lastPosition == 2) {
				// Scrolling down with 40 rows held (pages 3–4) and page 5 requested keeps rows
				// 20–39 (page 4) and appends page 5, so the window starts at 5 − 1 = 4.
				if (activity.applyItems.size() > 20) {
					activity.applyItems = activity.applyItems.subList(20, activity.applyItems.size());
				}
				activity.applyItems.addAll(activity.applyPage.getItems());
				startPosition = activity.applyPage.getRequestPosition() - 1;
				AppLog.debug("11111111", "Bottom");
			} else if (activity.lastPosition == 1) {
				// Scrolling up keeps the first 20 rows, or all of them if fewer, then puts the
				// requested page in front, so the window starts at the requested page.
				if (activity.applyItems.size() < 20) {
					activity.applyItems = activity.applyItems.subList(0, activity.applyItems.size());
				} else {
					activity.applyItems = activity.applyItems.subList(0, 20);
				}
				activity.applyItems.addAll(0, activity.applyPage.getItems());
				startPosition = activity.applyPage.getRequestPosition();
				AppLog.debug("11111111", "Top");
			} else {
				activity.applyItems.clear();
				activity.applyItems.addAll(activity.applyPage.getItems());
				AppLog.debug("11111111", "None");
				startPosition = 1;
			}
			// Passes true when the old start page differs from the requested one, as in paging,
			// and false when they match, as in a reload of page 1. This is why the new start page
			// is written only afterwards.
			activity.applyTable.updateTableData(activity.applyPage.getItemStartPosition() == activity.applyPage.getRequestPosition() ? false : true,
					null, activity.applyItems);
			activity.applyPage.setItemStartPosition(startPosition);
			// An empty list shows the tip and removes the table from layout; otherwise the table
			// is shown again.
			if (activity.applyItems.size() <= 0) {
				activity.showTip();
				activity.applyTable.setVisibility(View.GONE);
			} else {
				activity.hideTip();
				activity.applyTable.setVisibility(View.VISIBLE);
			}
			activity.updateApplyFooter();

			activity.closeProgress();
			super.handleMessage(msg);
			break;
		// Confirm results, merged the same way as apply results.
		case 10036:
			if (activity.lastPosition == 2) {
				if (activity.confirmItems.size() > 20) {
					activity.confirmItems = activity.confirmItems.subList(20, activity.confirmItems.size());
				}
				activity.confirmItems.addAll(activity.confirmPage.getItems());
				startPosition = activity.confirmPage.getRequestPosition() - 1;
				AppLog.debug("11111111", "Bottom");
			} else if (activity.lastPosition == 1) {
				// Up-paging here always cuts the list to its first 20 rows before prepending the
				// requested page.
				activity.confirmItems = activity.confirmItems.subList(0, 20);
				activity.confirmItems.addAll(0, activity.confirmPage.getItems());
				startPosition = activity.confirmPage.getRequestPosition();
				AppLog.debug("11111111", "Top");
			} else {
				activity.confirmItems.clear();
				activity.confirmItems.addAll(activity.confirmPage.getItems());
				AppLog.debug("11111111", "None");
				startPosition = 1;
			}
			activity.confirmTable.updateTableData(activity.confirmPage.getItemStartPosition() == activity.confirmPage.getRequestPosition() ? false
					: true, null, activity.confirmItems);
			activity.confirmPage.setItemStartPosition(startPosition);
			if (activity.confirmItems.size() <= 0) {
				activity.showTip();
				activity.confirmTable.setVisibility(View.GONE);
			} else {
				activity.hideTip();
				activity.confirmTable.setVisibility(View.VISIBLE);
			}

			activity.updateConfirmFooter();

			activity.closeProgress();
			super.handleMessage(msg);
			break;
		// Dividend results, merged the same way as the confirm list, including the fixed 20-row
		// cut on up-paging.
		case 10037:
			if (activity.lastPosition == 2) {
				if (activity.dividendItems.size() > 20) {
					activity.dividendItems = activity.dividendItems.subList(20, activity.dividendItems.size());
				}
				activity.dividendItems.addAll(activity.dividendPage.getItems());
				startPosition = activity.dividendPage.getRequestPosition() - 1;
				AppLog.debug("11111111", "Bottom");
			} else if (activity.lastPosition == 1) {
				activity.dividendItems = activity.dividendItems.subList(0, 20);
				activity.dividendItems.addAll(0, activity.dividendPage.getItems());
				startPosition = activity.dividendPage.getRequestPosition();
				AppLog.debug("11111111", "Top");
			} else {
				activity.dividendItems.clear();
				activity.dividendItems.addAll(activity.dividendPage.getItems());
				AppLog.debug("11111111", "None");
				startPosition = 1;
			}
			activity.dividendTable.updateTableData(activity.dividendPage.getItemStartPosition() == activity.dividendPage.getRequestPosition() ? false
					: true, null, activity.dividendItems);
			activity.dividendPage.setItemStartPosition(startPosition);
			if (activity.dividendItems.size() <= 0) {
				activity.showTip();
				activity.dividendTable.setVisibility(View.GONE);
			} else {
				activity.hideTip();
				activity.dividendTable.setVisibility(View.VISIBLE);
			}
			activity.updateDividendFooter();

			activity.closeProgress();
			super.handleMessage(msg);
			break;
		default:
			break;
		}
	}
}
