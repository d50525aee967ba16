/*
 * Handles a tap on a row of the app list. It first logs a click event chosen by the row's status
 * label. It then treats the entry's category as a package name: if the activity reports that
 * package as present, it launches the app; otherwise it passes the trimmed extra field to the
 * activity's download dialog.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.fund.util.sync.model.StockEntry;

class AppItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AppListHandler handler;
	AppItemClickListener(AppListHandler h){ handler = h; }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StockEntry stock = (StockEntry) parent.getAdapter()
				.getItem(position);
		// Only three status labels are logged, and any other label skips logging but still reaches
		// the launch-or-download step below. getStatus() must not be null, because equals is
		// called on it.
		if(stock.getStatus().equals("行情助手")){
			ClickEventLogger.logEventOld(handler.activity, "gdyy.dfcf");
		} else if(stock.getStatus().equals("投资社区")){ 
			ClickEventLogger.logEventOld(handler.activity, "gdyy.guba");
		} else if(stock.getStatus().equals("理财助手")){
			ClickEventLogger.logEventOld(handler.activity, "gdyy.cfgj");
		} 
		// 通过Category得到是否安装了app
		if (handler.activity.createProgressDialog(stock.getCategory())) {
			Intent intent = handler.activity.getPackageManager()
					.getLaunchIntentForPackage(stock.getCategory());
			// getLaunchIntentForPackage gives null when the package has no launcher activity, and
			// the tap then does nothing.
			if (intent != null) {
				handler.activity.startActivity(intent);
			}
		} else {
			handler.activity.showDownloadDialog(stock.getExtra().trim());
		}
	}
}
