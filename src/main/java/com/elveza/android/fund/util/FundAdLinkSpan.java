/*
 * A clickable text span that opens the ad activity by class name, passing its URL in the
 * "commonurl" extra, and draws its text in a fixed orange-red colour with no underline.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackListener;

public class FundAdLinkSpan extends ClickableSpan {
	private Context context;
	private String url;

	public FundAdLinkSpan(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// setGoBack is called only when the context is a GoBackListener, and before the activity
		// starts.
		if (context instanceof GoBackListener) {
			((GoBackListener) context).setGoBack();
		}
		Intent intent = new Intent();
		intent.setClassName(context,
				"com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("commonurl", url);
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#ff4400"));
		ds.setUnderlineText(false);
	}
}
