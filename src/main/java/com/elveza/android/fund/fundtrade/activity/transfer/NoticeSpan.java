/*
 * Clickable span on the confirm screen that opens the notice document in a web screen. On click it
 * calls the activity's setGoBack, then starts a target activity by class name with fixed extras
 * and a URL built from ApiUrls.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;

class NoticeSpan extends ClickableSpan {
	final FundTransferConfirmActivity activity;

	String text;
	Context context;

	public NoticeSpan(FundTransferConfirmActivity activity, String text, Context context) {
		this.activity = activity;
		this.text = text;
		this.context = context;
	}

	/**
	 * super is not called, so ClickableSpan's default link color and underline are replaced by
	 * this fixed color alone.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		// 设置文字颜色
		ds.setColor(Color.parseColor("#FF007aff"));
		
	}

	@Override
	public void onClick(View widget) {
		activity.setGoBack();
		Intent intent = new Intent();
		// Naming the target by string needs no compile-time reference to it, but a renamed target
		// only fails when the span is tapped.
		intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "功能须知");
		// The current time in milliseconds is appended as t so each tap builds a different URL,
		// which keeps a cached page from being reused.
		String url = ApiUrls.helpUrl + ApiUrls.pdfViewUrl2 + "&t=" + System.currentTimeMillis();
		intent.putExtra("url", url);
		intent.putExtra("style",17);
		activity.startActivity(intent);
	}
}
