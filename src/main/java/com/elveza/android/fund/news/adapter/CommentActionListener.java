/*
 * Handles taps on links and fund mentions inside comment text parsed by RichTextParser, reaching
 * the screen through the adapter's context and activity. A URL tap opens a web page activity and
 * passes the URL as the commonurl extra. A fund tap that isn't a rapid repeat opens that fund's
 * detail screen at tab 0, with only the fund code set.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.news.content.SpanClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.util.log.Logger;

import java.util.ArrayList;

public class CommentActionListener implements SpanClickListener {

	final CommentAdapter owner;
	
	/**
	 * The context argument is not stored. getContext reads the adapter's context instead, so both
	 * classes use one source.
	 */
	public CommentActionListener(CommentAdapter owner,Context context) {
		super();
		this.owner=owner;
	}

	private Context getContext() {
		return owner.context;
	}

	@Override
	public void onUrlClick(String url) {
		// Opens the URL in the in-app web page activity, then calls the activity's recordReturnPage;
		// errors are logged rather than thrown.
		try {
			if (getContext() != null) {
				Intent intent = new Intent();
				intent.setClassName(owner.activity,"com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("commonurl", url);
				owner.activity.startActivity(intent);
				owner.activity.recordReturnPage();
			}

		} catch (Exception e) {
          e.printStackTrace();
			Logger.logException(e);
		}

	}

	@Override
	public void onFundClick(String fundCode, String fundName) {

		if (!AppUtils.isRapidClick()) {
			ArrayList<FundInfo> fundInfos = new ArrayList<FundInfo>();
			FundInfo fundInfo = new FundInfo();
			fundInfo.setCode(fundCode);
			// The FundInfo carries only the code, and tab index 0 is passed to
			// openFundDetailAtTab.
			FundDetailLauncher.openFundDetailAtTab(owner.activity, fundInfo, 0);
		}
	}
}
