/*
 * On a tap, shows the progress bar and the loading text, asks for a refresh, then removes itself
 * so further taps do nothing until a listener is set again.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.text.Html;
import android.view.View;

class LoadingClickListener implements View.OnClickListener {
	
	final FixedContentList list;
	
	LoadingClickListener(FixedContentList listView){
		super();
		list=listView;
	}

	@Override
	public void onClick(View v) {
		list.progressBar.setVisibility(View.VISIBLE);
		list.noDataUpdateText.setText(Html.fromHtml("数据加载中..."));
		list.refreshListener.onRefresh();
		list.noDataUpdateText.setOnClickListener(null);
	}

}
