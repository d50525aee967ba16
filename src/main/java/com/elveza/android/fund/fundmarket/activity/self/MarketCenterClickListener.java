/*
 * Click handler that pushes the fragment onto the go-back stack and then opens FundAdActivity,
 * naming it by string, with a market center title and UrlConfig.stockMarketUrl as the page to
 * load.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.logevent.ClickEventLogger;

class MarketCenterClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	MarketCenterClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(View v) {
		parent.setGoBack();
		Intent intent = new Intent();
		intent.putExtra("title", "行情中心");
		intent.putExtra("commonurl", UrlConfig.stockMarketUrl);
		intent.setClassName(parent.getActivity(),"com.elveza.android.fund.fundmore.activity.FundAdActivity");
		parent.startActivity(intent);
		// The click event is logged only while the fragment is still attached to an activity.
		if (parent.getActivity() != null) {
			ClickEventLogger.logEventOld(parent.getActivity(), "jjsy.zs.szzs");
		}
	}
}
