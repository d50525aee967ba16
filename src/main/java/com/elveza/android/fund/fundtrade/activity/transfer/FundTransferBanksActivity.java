/*
 * Shows the bank accounts passed in the "assets" intent extra as rows of a ListView backed by
 * BankAdapter. initData runs before initView, so bankList is already set when the adapter is
 * created and attached.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.os.Bundle;
import android.widget.ListView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;

import java.util.ArrayList;

public class FundTransferBanksActivity extends BaseFundActivity {
    private GTitleBar titleBar;
    private ListView bankListView;
    ArrayList<BankInfo> bankList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_fund_transfer_banks);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network check runs on every resume, not only on first creation.
        NetworkUtil.checkNetwork(this);
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(FundTradeIds.title_transfer_banks);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "\u9009\u62e9\u5173\u8054\u8d26\u6237");
        bankListView = (ListView) findViewById(FundTradeIds.fund_transfer_bank_list);
        bankListView.setAdapter(new BankAdapter(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The extra is the ArrayList that FundTransferConfirmActivity puts under "assets" before
        // starting this screen for a result. The unchecked cast relies on that caller.
        bankList = (ArrayList<BankInfo>) getIntent().getSerializableExtra("assets");
        // If the extra is missing, an empty list is used, so the adapter gets no rows rather than
        // a null list.
        if (bankList == null) {
            bankList = new ArrayList<BankInfo>();
        }
    }
}
