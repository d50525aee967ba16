/*
 * Menu screen for trade history, each row opening the matching query screen. It reuses the cancel
 * menu's layout and wires five rows instead of six. onCreate sets the layout, takes a handler from
 * HandlerManager and calls initData, then initView. onClick pushes a back-stack bundle naming this
 * class, logs a click event and starts the screen for the tapped row.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.query.FundTradeQueryActivity;
import com.elveza.android.fund.fundthrow.activity.FundThrowHomeOldActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

public class FundQueryMainActivity extends BaseFundActivity implements View.OnClickListener, MessageCallback, GoBackListener {
    private GTitleBar titleBar;

    private WeakHandler helper;

    /**
     * Each id must name a LinearLayout in the layout, because initView casts the found view before
     * adding the click listener; a missing id or a different view type throws.
     */
    private int[] buttonIds = new int[]{
            FundTradeIds.layout_hqb,
            FundTradeIds.layout_dqb,
            FundTradeIds.layout_zsb,
            FundTradeIds.layout_qt,
            FundTradeIds.layout_dt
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
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10,
                "交易查询");
        for (int i = 0; i < buttonIds.length; i++) {
            ((LinearLayout) findViewById(buttonIds[i])).setOnClickListener(this);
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
        // The bundle names this class so later screens can return to this menu.
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onClick(View v) {
        // Pushed on every click, before the row is matched.
        setGoBack();
        if (v.getId() == FundTradeIds.layout_hqb) {
            ClickEventLogger.logEventOld(this, "trade.chaxun.hqb");
            // The first three rows target their screens by class name through the inherited
            // intent; here the page key asks the cash screen for its record page.
            intent.setClassName(this, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
            Bundle b = new Bundle();
            b.putString("cashtreasure_gopage", "record");
            intent.putExtras(b);
            startActivity(intent);
        } else if (v.getId() == FundTradeIds.layout_dqb) {
            ClickEventLogger.logEventOld(this, "trade.chaxun.dqb");
            // The fixed-term and index queries are also reached by class name, and no new extras
            // are added for them.
            intent.setClassName(this, "com.elveza.android.fund.fixedpalm.activity.FundFixedTradeQueryActivity");
			startActivity(intent);
        } else if (v.getId() == FundTradeIds.layout_zsb) {
            ClickEventLogger.logEventOld(this, "trade.chaxun.zsb");
            intent.setClassName(this, "com.elveza.android.fund.indexpalm.activity.FundIndexQueryTransationActivity");
			startActivity(intent);
        } else if (v.getId() == FundTradeIds.layout_qt) {
            ClickEventLogger.logEventOld(this, "trade.chaxun.jijin");
            startActivity(new Intent(FundQueryMainActivity.this, FundTradeQueryActivity.class));
        } else if (v.getId() == FundTradeIds.layout_dt) {
            ClickEventLogger.logEventOld(this, "trade.chaxun.regular");
            // The regular-investment home screen is opened with a toIndex extra of 4.
            startActivity(new Intent(FundQueryMainActivity.this, FundThrowHomeOldActivity.class).putExtra("toIndex", 4));
        }
    }
}
