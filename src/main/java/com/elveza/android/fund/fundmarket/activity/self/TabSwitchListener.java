/*
 * Handles fund-type tab selection in SelfFundFragment; selecting the tab already shown does
 * nothing.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 切换基金类型tab
 */
class TabSwitchListener implements LabelSelectListener {

	final SelfFundFragment parent;

	TabSwitchListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onLabelSelected(int index) {
		if (parent.selectedMenu != (byte) index) {
			System.currentTimeMillis();

			// Tabs 0 to 3 log open, currency, licai and closed events; any other index switches
			// without logging.
			switch (index) {
			case 0:
				ClickEventLogger.logEventOld(parent.getActivity(), "favor.label.open");
				break;
			case 1:
				ClickEventLogger.logEventOld(parent.getActivity(), "favor.label.currency");
				break;
			case 2:
				ClickEventLogger.logEventOld(parent.getActivity(), "favor.label.licai");
				break;
			case 3:
				ClickEventLogger.logEventOld(parent.getActivity(), "favor.label.closed");
				break;
			default:
				break;
			}
			// The old tab's scroll is saved before selectedMenu changes, so RestoreScrollRunnable
			// can restore it later.
			parent.tabScrollY[parent.selectedMenu] = parent.tableView.getRightViewScrollX();
			parent.selectedMenu = (byte) index;
			// refreshViews runs with selectedMenu already updated, and then switchMenu is called.
			parent.refreshViews();
			parent.switchMenu((byte) index);
		}
	}

}
