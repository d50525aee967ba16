/*
 * On a tap, shows loading text in the total-assets view and requests a new load through
 * onLoadStart. It then removes itself, so repeated taps start nothing. The text size is given in
 * pixels because getDimensionPixelSize already returns pixels.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import com.elveza.android.fund.fixedpalm.DimenIds;

class RetryClickListener implements View.OnClickListener {
	final FixedContentList list;

	RetryClickListener(FixedContentList fixedContentList) {
		list = fixedContentList;
	}

	@Override
	public void onClick(View v) {

		list.totalAssetsText.setText(Html.fromHtml("数据加载中..."));
		// 设置字体大小
		list.totalAssetsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				list.context.getResources().getDimensionPixelSize(DimenIds.textSize_smaller));

		// 刷新数据
		list.refreshListener.onLoadStart();

		list.totalAssetsText.setOnClickListener(null);

	}
}
