/*
 * Menu screen listing the kinds of trade that can be cancelled, each row opening the matching
 * cancellation screen. onCreate sets the layout, takes a handler for this activity from
 * HandlerManager, then calls initData and initView, which sets this activity as click listener on
 * every id in buttonIds. onClick first pushes a back-stack bundle naming this class, then logs a
 * click event and starts the screen for the tapped row; an id outside the six only pushes the
 * bundle.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.activity.FundThrowCancelActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsActivity;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.logevent.ClickEventLogger;

public class FundCancelMainActivity extends BaseFundActivity implements View.OnClickListener, MessageCallback, GoBackListener {
    private GTitleBar titleBar;

    private WeakHandler helper;

    /**
     * Every id here must exist in the layout, because initView calls setOnClickListener on the
     * findViewById result without a null check.
     */
    private int[] buttonIds = new int[]{
            FundTradeIds.layout_hqb,
            FundTradeIds.layout_dqb,
            FundTradeIds.layout_zsb,
            FundTradeIds.layout_qt,
            FundTradeIds.layout_dt,
            FundTradeIds.layout_zhb,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_fund_cancel_main);
        helper = HandlerManager.getInstance().getHandler(this);
        initData();
        initView();
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(FundTradeIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "交易撤单");
        for (int id : buttonIds) {
            DebugLogger.verbose("AAA", id + "");
            this.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void obtainMsg(Message msg) {

    }
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onClick(View v) {
        // Runs before the row is matched, so every click pushes a bundle, including a click on an
        // unmatched id.
        setGoBack();
        if (v.getId() == FundTradeIds.layout_hqb) {
            ClickEventLogger.logEventOld(this, "trade.repeal.hqb");
            // Uses the inherited intent instead of a new one and targets the cash screen by class
            // name, with a page key asking it to open its cancellation page.
            intent.setClassName(this, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
            Bundle b = new Bundle();
            b.putString("cashtreasure_gopage", "cancelDeal");
            intent.putExtras(b);

            startActivity(intent);
        } else if (v.getId() == FundTradeIds.layout_dqb) {
            ClickEventLogger.logEventOld(this, "trade.repeal.dqb");
            Intent i = new Intent(FundCancelMainActivity.this, FundWithdrawalsActivity.class);
            // The business_module value differs between rows, 3 here and 4 for the next row, and
            // the plain fund row sends no such extra.
            i.putExtra("business_module", 3);
            startActivity(i);
        } else if (v.getId() == FundTradeIds.layout_zsb) {
            ClickEventLogger.logEventOld(this, "trade.repeal.zsb");
            Intent i = new Intent(FundCancelMainActivity.this, FundWithdrawalsActivity.class);
            i.putExtra("business_module", 4);
            startActivity(i);
        } else if (v.getId() == FundTradeIds.layout_qt) {
            ClickEventLogger.logEventOld(this, "trade.repeal.jijin");
            startActivity(new Intent(FundCancelMainActivity.this, FundWithdrawalsActivity.class));
        } else if (v.getId() == FundTradeIds.layout_dt) {
            ClickEventLogger.logEventOld(this, "trade.repeal.regular");
            startActivity(new Intent(FundCancelMainActivity.this, FundThrowCancelActivity.class).putExtra("toIndex", 3));
        } else if (v.getId() == FundTradeIds.layout_zhb) {
            ClickEventLogger.logEventOld(this, "trade.repeal.regular");
            // A local intent is built here, which shadows the inherited one used by the first row;
            // the web-page screen receives the cancel URL from UrlConfig.
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("commonurl", UrlConfig.getCancelUrl());
            startActivity(intent);
        }
    }
}
