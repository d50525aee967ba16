/*
 * Result page that the password screen opens when the bean's isHasCancel is true. It sets the
 * layout, configures the title bar and hands the OK button to ResultClickListener. It sends no
 * requests, so httpCompleted is left empty.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.os.Bundle;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.network.request.NetworkResponse;

// 申请结果页。
public class FundDividendResultSimpleActivity extends FundBaseActivity {

	@Override
	public void httpCompleted(NetworkResponse r) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FundTradeLayout.f_activity_dividend_result_simple);
		GTitleBar titleBar = (GTitleBar) findViewById(FundTradeIds.titlebar);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				12, "申请结果");
		findViewById(FundTradeIds.button_ok).setOnClickListener(
				new ResultClickListener(this));
	}
}
