/*
 * Finds the top info view in the fragment's root view, stores it on the fragment and sets
 * layout_content as the view below it, then shows the session text as its only line and attaches
 * the close listener that later re-expands it.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.ui.FundTopInfoView;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

class TopInfoSetupRunnable implements Runnable {

	final FundTradeMainFragment fragment;

	TopInfoSetupRunnable(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		 fragment. topInfoView = (FundTopInfoView)  fragment.rootView.findViewById(FundTradeIds.fundTopInfoView);
		View layout_content = fragment.rootView.findViewById(FundTradeIds.layout_content);
		 fragment. topInfoView.setViewBelow(layout_content);
		ArrayList<String> strs = new ArrayList<String>();
		// The text is normalized in two passes: punctuation first, then full-width characters to
		// half-width.
		strs.add(TextFormatUtil.fullWidthToHalfWidth(TextFormatUtil.normalizePunctuation(fragment.sessionToken)));
		 fragment. topInfoView.showInfos(strs, true);
		 fragment.topInfoView.setCloseTipListner(new TopInfoCloseListener(this));
	}
}
