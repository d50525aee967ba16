/*
 * Shows a fixed withdrawal result screen titled "申请结果" (application result), whose confirm button
 * is handled by WithdrawalsAcceptBackListener; the base init hooks are left empty.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.os.Bundle;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;

public class FundWithdrawalsAcceptActivity extends BaseFundActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before the title bar and button lookups, which need this layout.
        setContentView(FundTradeLayout.activity_fund_withdrawals_result);
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(FundTradeIds.title_fund), 12, "申请结果");
        // The confirm button's only handler; nothing else on the screen takes input.
        findViewById(FundTradeIds.fund_result_confirm_btn).setOnClickListener(new WithdrawalsAcceptBackListener(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
