/*
 * Shows the accepted redemption: the application time, the work day in red, the fund name, bank
 * card, upper limit and amount, with a 完成 button on the title bar. The values arrive as Intent
 * extras from the preview page. onStop saves them to the default SharedPreferences under the same
 * keys, so initData can restore them when there is no Intent. Back skips earlier pages and returns
 * to FundFixedHomeActivity through GoBackStack.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

/**
 * 定期宝赎回结果页面
 */
public class FundFixedFundSellResultActivity extends FundBaseActivity {

    /**
     * 标题栏
     */
    private GTitleBar titleBar;
    /**
     * 展示申请日期和时间
     */
    private TextView confirmDateText;
    /**
     * 展示确认日期
     */
    private TextView confirmWorkdayText;
    /**
     * 展示基金名称
     */
    private TextView confirmNameText;
    /**
     * 展示银行卡信息
     */
    private TextView confirmBankCardText;
    /**
     * 展示上限金额
     */
    private TextView confirmUpperMoneyText;
    /**
     * 展示申请份额
     */
    private TextView confirmShareText;
    /**
     * 返回按钮
     */
    private Button acceptBackButton;
    /**
     * 申请日期和时间
     */
    private String applyTime = "";
    /**
     * 确定日期
     */
    private String applyWorkDay = "";
    /**
     * 基金名称
     */
    private String fundName = "";
    /**
     * 申请份额
     */
    private String applyAmount = "";
    /**
     * 上限份额
     */
    private String upperShare = "";
    /**
     * 银行信息
     */
    private String bankName = "";
    /**
     * 到账时间
     */
    private String arriveTime = "";

    /**
     * initData must run before initView, which writes the fields it loads into the views;
     * GlobalFlags.enabled is set to true only after both have run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_sell_result);
        initData();
        initView();
        GlobalFlags.enabled = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    /**
     * 初始化标题栏
     */
    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
        // Passes 31 and the title 申请受理 to TitleBarConfigurator.
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "申请受理");
        // The right button is labelled 完成, is handled by ResultHomeClickListener and is made
        // visible on the next line.
        titleBar.setRightButton(0, "完成", new ResultHomeClickListener(this));
        titleBar.setRightButtonVisibility(View.VISIBLE);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {

    }

    @Override
    protected void initView() {
        onDownloadComplete();
        confirmDateText = (TextView) findViewById(CentralisResourceIds.txt_confirm_date);
        confirmWorkdayText = (TextView) findViewById(CentralisResourceIds.txt_confirm_workday);
        confirmNameText = (TextView) findViewById(CentralisResourceIds.txt_confirm_name);
        confirmBankCardText = (TextView) findViewById(CentralisResourceIds.txt_confirm_bank_card);
        confirmUpperMoneyText = (TextView) findViewById(CentralisResourceIds.txt_confirm_upper_money);
        confirmShareText = (TextView) findViewById(CentralisResourceIds.txt_confirm_share);
        acceptBackButton = (Button) findViewById(CentralisResourceIds.btn_accept_back);
        confirmDateText.setText(applyTime);

        // Parses the two characters that end three places from the end of applyTime, so a value
        // ending in 14:30:00 yields 30; any exception, including a null or too-short applyTime, is
        // swallowed.
        try {
            int len = applyTime.length();
            Integer.parseInt(applyTime.substring(len - 5, len - 3));
        } catch (Exception e) {
        }

        // applyWorkDay is wrapped in a font tag and parsed as HTML so it is drawn in red.
        confirmWorkdayText.setText(Html.fromHtml("<font color='#ff0000'>" + applyWorkDay + "</font>"));
        confirmNameText.setText(fundName);
        confirmBankCardText.setText(bankName);
        confirmUpperMoneyText.setText(upperShare);
        confirmShareText.setText(applyAmount);

        // The accept-back button is given an EmptyClickListener that receives this activity.
        acceptBackButton.setOnClickListener(new EmptyClickListener(this));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With an Intent, each missing extra becomes null and replaces the empty-string
            // default.
            applyTime = intent.getStringExtra("applyTime");
            applyWorkDay = intent.getStringExtra("applyWorkDay");
            fundName = intent.getStringExtra("fundName");
            applyAmount = intent.getStringExtra("applyAmount");
            upperShare = intent.getStringExtra("upperShare");
            bankName = intent.getStringExtra("bankName");
            arriveTime = intent.getStringExtra("arriveTime");
        } else {
            // Without an Intent, the values saved by requestNewCToken in an earlier onStop are
            // read back, with an empty string for any key that was never saved.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            applyTime = settings.getString("applyTime", "");
            applyWorkDay = settings.getString("applyWorkDay", "");
            fundName = settings.getString("fundName", "");
            applyAmount = settings.getString("applyAmount", "");
            upperShare = settings.getString("upperShare", "");
            bankName = settings.getString("bankName", "");
            arriveTime = settings.getString("arriveTime", "");
        }

    }

    @Override
    protected void onStop() {
        // Saves the page data before the superclass stops the activity, so it is written on each
        // stop.
        requestNewCToken();
        super.onStop();
    }

    @Override
    protected void initListener() {
    }

    /**
     * 保存页面数据
     */
    private void requestNewCToken() {
        // Writes each field under the key initData reads back; commit writes synchronously before
        // onStop continues.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("applyTime", applyTime);
        editor.putString("applyWorkDay", applyWorkDay);
        editor.putString("fundName", fundName);
        editor.putString("applyAmount", applyAmount);
        editor.putString("upperShare", upperShare);
        editor.putString("bankName", bankName);
        editor.putString("arriveTime", arriveTime);
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and returns to FundFixedHomeActivity instead of the preview page;
            // other keys go to the default handling.
            GoBackStack.goBackToClass(this, FundFixedHomeActivity.class);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
