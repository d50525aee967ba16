/*
 * Clickable text span that opens the service agreement page inside FundAdActivity. It works like
 * the function-notice span but uses pdfViewUrl3 and its own title.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;

class ServiceAgreementSpan extends ClickableSpan {

	final FundRedemptionConfirmActivity activity;
	String title;
	Context context;

	public ServiceAgreementSpan(FundRedemptionConfirmActivity activity, String title, Context con) {
		this.activity = activity;
		this.title = title;
		this.context = con;
	}

	/**
	 * super is not called, so the link uses this fixed ARGB color and no default underline.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#FF007aff"));
	}

	@Override
	public void onClick(View v) {
		// The back-stack entry is pushed before the new screen starts, so back can return to the
		// confirm screen.
		activity.setGoBack();

		Intent intent = new Intent();
		intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "服务协议");
		intent.putExtra("url", ApiUrls.helpUrl + ApiUrls.pdfViewUrl3 + "&"
				+ "t=" + System.currentTimeMillis());
		intent.putExtra("style", 17);
		activity.startActivity(intent);
	}

}
