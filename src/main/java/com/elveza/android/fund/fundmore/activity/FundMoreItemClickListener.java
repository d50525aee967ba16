/*
 * Handles taps on the more-list screen's rows. The entry's category is used as a package name: the
 * app is launched when the activity reports it present, and otherwise the trimmed extra field goes
 * to the download dialog. Unlike the app-list handler, it logs no click event.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.util.sync.model.StockEntry;

class FundMoreItemClickListener implements AdapterView.OnItemClickListener {
	final FundMoreListHandler handler;
	FundMoreItemClickListener(FundMoreListHandler h){ handler = h; }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StockEntry stock = (StockEntry) parent.getAdapter().getItem(
				position);
		// 通过Category得到是否安装了app
		if (handler.activity.createProgressDialog(stock.getCategory())) {
			Intent intent = handler.activity.getPackageManager()
					.getLaunchIntentForPackage(stock.getCategory());
			// A present package with no launcher activity yields null here, and the tap is
			// ignored.
			if (intent != null) {
				handler.activity.startActivity(intent);
			}
		} else {
			handler.activity.showDownloadDialog(stock.getExtra().trim());
		}
	}
}
