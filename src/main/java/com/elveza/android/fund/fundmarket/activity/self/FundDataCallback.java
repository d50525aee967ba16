/*
 * Network callback for SelfFundFragment's fund net worth data. onResponse writes the response's
 * estimates into the selected menu's list from netWorthList and stores that list as fundList.
 * setState then pushes the list into the table by state code, and while a manual refresh is
 * running it reports the outcome and resets the refresh button.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.fundmarket.util.FundNetWorthCallback;
import com.elveza.android.network.request.NetworkResponse;

class FundDataCallback implements FundNetWorthCallback {

	final SelfFundFragment parent;

	FundDataCallback(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onResponse(NetworkResponse ar) {
		try {
			// The estimates are written into the list held by netWorthList, which is then read
			// again for fundList; if this call throws, the trace is printed and fundList keeps its
			// old value.
			FundMarketApi.applyNetWorthEstimates(ar, parent.netWorthList.getList(parent.selectedMenu, parent.getActivity()));
			parent.fundList = parent.netWorthList.getList(parent.selectedMenu, parent.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getState() {
		return parent.selectedMenu;
	}

	@Override
	public void setState(int state) {
		if (state == 0) {
			parent.tableView.updateTableData(false, null, parent.fundList);
		} else if (state == 1) {
			// State 1 clears each item's value-change state to 0 before the list is shown again.
			if (parent.netWorthList != null && parent.netWorthList.getList(parent.selectedMenu, parent.getActivity()).size() > 0) {
				for (int i = 0; i < parent.netWorthList.getList(parent.selectedMenu, parent.getActivity()).size(); i++) {
					parent.netWorthList.getList(parent.selectedMenu, parent.getActivity()).get(i).setValueChangeState(0);
				}
			}
			parent.fundList = parent.netWorthList.getList(parent.selectedMenu, parent.getActivity());
			parent.tableView.updateTableData(false, null, parent.fundList);
		}
		if (parent.refreshButton.isRefreshing()) {
			// Only state 2 counts as failure; states 0, 1 or any other value show success.
			if (state == 2) {
				parent.updateTime.showFailure();
			} else {
				parent.updateTime.showSuccess();
			}
			parent.resetRefreshButton();
		}
	}
}
