/*
 * Lists the pay channels of the bank carried in the intent and lets the user choose one to verify
 * the card with. initData reads the OpenAccountBankInfo and the context, name and phone extras,
 * and initView shows the bank name and fills the list through PayChannelAdapter. Tapping an
 * available channel stores it as the bank's selected channel, records this screen on GoBackStack,
 * and opens FundOpenAccountRelevanceBankCardActivity with the same extras plus fromBank set to
 * true.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.PayChannelInfos;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public class FundOpenAccountSelectPayChannelActivity extends BaseFundActivity
                implements AdapterView.OnItemClickListener, GoBackListener {

        private TextView bankNameText;

        private ListView channelList;
        private PayChannelAdapter channelAdapter;
        private OpenAccountBankInfo bankInfo;

        private GTitleBar titleBar;

        private String contextId;
        private String realName;
        private String phoneNumber;
        /**
         * Starts empty, so it stays empty when the intent has no bank. Otherwise it is replaced by
         * the list that bankInfo returns.
         */
        ArrayList<PayChannelInfos> payChannels = new ArrayList<PayChannelInfos>();
        LayoutInflater layoutInflater;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(LayoutIds.f_activity_open_account_select_paychannel);
                layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                initData();
                initView();
        }

        @Override
        protected void initView() {
                titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard);
                TitleBarConfigurator.setupTitleBar(this, titleBar, 10,
                                "请选择验卡方式");

                bankNameText = (TextView) findViewById(IdRes.bank_select);
                bankNameText.setText(bankInfo.getBankName());

                channelList = (ListView) findViewById(IdRes.channel_list);
                channelAdapter = new PayChannelAdapter(this, this);
                channelList.setAdapter(channelAdapter);
                channelList.setOnItemClickListener(this);
        }

        @Override
        protected void initData() {
                if (getIntent() != null) {
                        Intent intent = getIntent();
                        bankInfo = (OpenAccountBankInfo) intent
                                        .getSerializableExtra("OpenAccountBankInfo");
                        // The other extras are read only when a bank object is present; without
                        // one, contextId, realName and phoneNumber stay null.
                        if (bankInfo != null) {
                                contextId = intent.getStringExtra("contextID");
                                realName = intent.getStringExtra("real_name");
                                phoneNumber = intent.getStringExtra("phone_number");
                                payChannels = bankInfo.getPayChannelsInfosList();
                        }
                }
        }

        @Override
        protected void initListener() {
        }


        @Override
        public void setGoBack() {
                // Pushes a bundle that maps "back2" to this class's name, so the back-navigation
                // stack can return to this screen.
                Bundle bundle = new Bundle();
                bundle.putString("back2", this.getClass().getName());
                GoBackStack.pushBundle(bundle);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, cast to int, is used as the list index. Tapping a channel that is
                // not available does nothing.
                if (payChannels.get((int) id).isAvalable()) {
                        bankInfo.setSelectedPayChannel(payChannels.get((int) id));
                        navigateToVerify();
                }
        }

        private void navigateToVerify() {
                setGoBack();
                Intent intent = new Intent();
                intent.setClass(this, FundOpenAccountRelevanceBankCardActivity.class);
                intent.putExtra("OpenAccountBankInfo", bankInfo);// 关联银行页面用户勾选的对象
                // Marks the next screen as opened from this channel selection; the bank object now
                // carries the chosen pay channel.
                intent.putExtra("fromBank", true);
                intent.putExtra("contextID", contextId);
                intent.putExtra("real_name", realName);
                intent.putExtra("phone_number", phoneNumber);
                setGoBack();
                startActivity(intent);
        }

}
