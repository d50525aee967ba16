/*
 * Click handler shared by the fragment's toolbar views; it picks the action by comparing the
 * clicked view with the fragment's fields. The add hint opens search, sync and import go to the
 * fragment, refresh starts a data reload, and help opens a help page.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;

class ToolbarClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	ToolbarClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(View v) {
		if (v == parent.hintImage) {
			ClickEventLogger.logEventOld(parent.getActivity(), "favor.btn.add");
			parent.openSearch();
		} else if (v == parent.syncButton) {
			parent.syncFunds();
		} else if (v == parent.importButton) {
			parent.importFunds();
		} else if (v == parent.refreshButton) {
			ClickEventLogger.logEventOld(parent.getActivity(), "favor.nav.refresh");
			// With no items for the selected type, refresh does nothing; otherwise the button
			// spins and stays unclickable until FundDataCallback's setState calls
			// resetRefreshButton.
			if (parent.typeItems.get(parent.selectedMenu).getItems() == null || parent.typeItems.get(parent.selectedMenu).getItems().size() == 0) {
			} else {
				parent.refreshButton.setRefreshing(true);
				parent.refreshButton.setClickable(false);
				parent.refreshHelper.scheduleNext();
			}
		} else if (v == parent.helpText) {
			parent.setGoBack();
			// The help page address is ApiUrls.helpUrl plus a fixed page path whose query value is
			// left empty.
			String urlString = ApiUrls.helpUrl + "m/q_938.html?WeixinType=";
			Intent intent = new Intent();
			intent.putExtra("commonurl", urlString);
			intent.putExtra("html5type", 6);
			intent.setClassName(parent.getActivity(),"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			parent.startActivity(intent);
		}
	}
}
