package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;

class ToolbarClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	ToolbarClickListener(SelfFundFragment paramSelfFundFragment) {
		parent = paramSelfFundFragment;
	}

	@Override
	public void onClick(View paramView) {
		if (paramView == parent.hintImage) {
			ClickEventLogger.logEventOld(parent.getActivity(), "favor.btn.add");
			parent.openSearch();
		} else if (paramView == parent.syncButton) {
			parent.syncFunds();
		} else if (paramView == parent.importButton) {
			parent.importFunds();
		} else if (paramView == parent.refreshButton) {
			ClickEventLogger.logEventOld(parent.getActivity(), "favor.nav.refresh");
			// Refresh is ignored while the current tab has no items, so the button is never left
			// stuck in the refreshing state.
			if (parent.typeItems.get(parent.selectedMenu).getItems() == null || parent.typeItems.get(parent.selectedMenu).getItems().size() == 0) {
			} else {
				parent.refreshButton.setRefreshing(true);
				// The button stays disabled until onRefreshFinished after the callback.
				parent.refreshButton.setClickable(false);
				parent.refreshHelper.scheduleNext();
			}
		} else if (paramView == parent.helpText) {
			parent.setGoBack();
			String urlString = ApiUrls.helpUrl + "m/q_938.html?WeixinType=";
			Intent localIntent = new Intent();
			localIntent.putExtra("commonurl", urlString);
			localIntent.putExtra("html5type", 6);
			localIntent.setClassName(parent.getActivity(),"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			parent.startActivity(localIntent);
		}
	}
}
