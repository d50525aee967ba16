/*
 * Launches a follow-up screen named by the type extra of FundRootActivity's intent: an ad page, a
 * news article, a fund detail or a purchase page. Each one is fed from its own extras.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundPurchaseRouter;

class RootLaunchRunnable implements Runnable {
	final FundRootActivity activity;

	RootLaunchRunnable(FundRootActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent i = activity.getIntent();
		
		String strtye = i.getStringExtra("type");
		// Without a type nothing happens. Any non-null type calls setGoBack, including values
		// other than 0 to 3.
		if (null != strtye) {
			activity.setGoBack();
			if (strtye.equals("0")) {
				Intent adactivity = new Intent();
				adactivity
						.setClassName(
								activity,
								"com.elveza.android.fund.fundmore.activity.FundAdActivity");
				adactivity.putExtra("adid", i.getStringExtra("adid"));
				activity.startActivity(adactivity);
				i.removeExtra("adid");
			} else if (strtye.equals("1")) {
				Intent newsactivity = new Intent();
				newsactivity
						.setClassName(activity, "com.elveza.android.fund.news.activity.FundNewsArticleActivity");
				newsactivity.putExtra("newsCode",
						i.getStringExtra("newsCode"));
				newsactivity.putExtra("newsFrom", 1);
				activity.startActivity(newsactivity);
				i.removeExtra("newsCode");
			} else if (strtye.equals("2")) {
				// Any failure while opening the detail, such as a missing or wrongly typed fund
				// extra, is swallowed, and the fund extra is then kept.
				try {
					FundDetailLauncher.openFundDetail(activity, (FundInfo) activity
							.getIntent().getParcelableExtra("fund"));
					i.removeExtra("fund");
				} catch (Exception e) {
				}
			}else if (strtye.equals("3")) {
				Bundle bundle = activity.getIntent().getBundleExtra("f1");
				// For type 3 the fund is a Serializable inside the f1 bundle; without that bundle
				// nothing opens.
				if(bundle!=null){
					Fund fund = (Fund)bundle.getSerializable("fund");
					FundPurchaseRouter.openPageForFund(activity, FundPurchaseActivity.class.getName(), fund);
					i.removeExtra("fund");
				}
			}
			// Used extras and finally type are removed from the activity's intent, so running this
			// again on the same intent launches nothing.
			i.removeExtra("type");
		}
	}
}
