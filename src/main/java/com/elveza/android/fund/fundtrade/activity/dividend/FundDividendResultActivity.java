/*
 * Fills the shared result page for a dividend change. It sets a title and a next page, which is
 * the dividend list or, when HoldFundDetail is set, the holding detail. It then adds two steps
 * built from the ApplyTime and ConfirmTime extras.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.Intent;

import com.elveza.android.fund.base.FundResultActivity;

// 详情。
public class FundDividendResultActivity extends FundResultActivity {
	@Override
	protected void initViews() {
		super.initViews();
		Intent intent = getIntent();
		pageTitle = "分红设置详情";
		nextPage = "com.elveza.android.fund.fundtrade.activity.dividend.FundDividendMainActivity";
		if (getIntent() != null
				&& getIntent().getBooleanExtra("HoldFundDetail", false)) {
			nextPage = "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity";
		}
		setDetailButtonText(null);
		addStep("修改分红申请受理成功", "", intent.getStringExtra("ApplyTime"), 0);
		addStep(intent.getStringExtra("ConfirmTime"), "基金公司确认", "", 1);
	}
}
