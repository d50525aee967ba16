/*
 * Styles a clickable span in the feedback screen's text with no underline and in the pay-way
 * color. A tap asks the activity to upload log code 13007.
 */
package com.elveza.android.fund.fundmore.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.fundmore.FundMoreColorIds;

class AgreementClickableSpan extends ClickableSpan {

	final FundFeedBackActivity	activity;

	AgreementClickableSpan(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		activity.uploadLog((short) 13007);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);// 去掉下划线
		ds.setColor(activity.getResources().getColor(FundMoreColorIds.fund_select_pay_way));
	}
}
