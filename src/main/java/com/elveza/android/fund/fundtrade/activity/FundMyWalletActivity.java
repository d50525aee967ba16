/*
 * Shows the wallet screen with three tappable rows: bank cards, layout_caifubi and layout_kaquan.
 * Each onResume with a connection and a logged-in account requests the bank list under code 26520
 * and shows a progress indicator. httpCompleted closes that indicator before parsing the reply. A
 * successful reply with a BankCardList array sends handler message 82837, and a failed one toasts
 * FirstError. Every row click first pushes this activity onto GoBackStack through setGoBack, then
 * opens the bank card manager or FundAdActivity.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class FundMyWalletActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {

    // 标题栏
    private GTitleBar titleBar;

    private RelativeLayout bankCardLayout;
    private RelativeLayout fundBarLayout;
    private RelativeLayout couponLayout;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(FundTradeLayout.f_activity_my_wallet);
        initView();
    }

    @Override
    protected void onResume() {
        // Bank data is requested only when there is a connection and a logged-in account, and the
        // request goes out before super.onResume runs.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            requestBanks();
        }
        super.onResume();
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(FundTradeIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "我的钱包");

        bankCardLayout = (RelativeLayout) findViewById(FundTradeIds.layout_bankCard);
        fundBarLayout = (RelativeLayout) findViewById(FundTradeIds.layout_caifubi);
        couponLayout = (RelativeLayout) findViewById(FundTradeIds.layout_kaquan);

        bankCardLayout.setOnClickListener(this);
        fundBarLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }

    private void requestBanks() {
        // 银行
        HttpRequest request = new HttpRequest(ApiUrls.banksWithOpenTimeUrl);
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        request.params = RequestParams.buildSessionParams(this, table);
        request.code = 26520;
        sendRequest(request);
        // Shown after the request is sent; the 26520 branch of httpCompleted is where it is
        // closed.
        showProgress();

    }

    @Override
    public void httpCompleted(NetworkResponse responseObj) throws JSONException {
        // 判断请求结果是否成功
        if (responseObj != null) {
            if (responseObj instanceof StringResponse) {
                StringResponse response = (StringResponse) responseObj;
                switch (response.requestId) {
                case 26520:
                    // Closed before any parsing, so an exception from the JSON calls below does
                    // not leave the progress indicator open.
                    closeProgress();// 结束加载条
                    DebugLogger.info(response.content);
                    JSONObject allInfo = new JSONObject(response.content);
                    if (allInfo.getBoolean("Success")) {
                        JSONObject dataInfo = allInfo.getJSONObject("Data");
                        // getJSONArray throws when BankCardList is missing or not an array, so
                        // 82837 is sent only when the list is present.
                        dataInfo.getJSONArray("BankCardList");
                        handler.sendEmptyMessage(82837);
                    } else {
                        dialogUtil.postToast(allInfo.getString("FirstError"));
                    }
                }
            }
        }
    }

    // 通过Handler更新UI
    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the id checks, so the back entry is pushed for every click handled here.
        setGoBack();
        if (v.getId() == FundTradeIds.layout_bankCard) {
            startActivity(new Intent(FundMyWalletActivity.this, FundBankCardManagementActivity.class));
        } else if (v.getId() == FundTradeIds.layout_caifubi) {
            Intent intent = new Intent();
            // FundAdActivity is started by class name, resolved at runtime; both web rows pass
            // html5type 3, and the coupon row adds jf_gopage set to "coupons".
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 3);
            startActivity(intent);
        } else if (v.getId() == FundTradeIds.layout_kaquan) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 3);
            intent.putExtra("jf_gopage", "coupons");
            startActivity(intent);
        }
    }

    @Override
    public void setGoBack() {
        Bundle inBundle = new Bundle();
        // 后退操作类
        inBundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(inBundle);
    }

}
