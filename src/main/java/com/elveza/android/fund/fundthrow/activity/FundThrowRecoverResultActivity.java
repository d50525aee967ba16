/*
 * Shows the outcome of a restored recurring investment plan. initData reads the values from the
 * launching Intent, or from default SharedPreferences when there is no Intent, and initView copies
 * them into PreviewItem rows. onStop writes the same values back to preferences under the same
 * keys that initData reads. The back key returns to FundThrowHomeOldActivity through GoBackStack,
 * and a title-bar button is wired to RecoverResultHomeClickListener.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

public class FundThrowRecoverResultActivity extends FundBaseActivity {

    private GTitleBar titleBar;
    private PreviewItem applyDateItem, applyWorkDayItem, reminderItem, fundNameItem, chargePeriodItem, chargeDateItem,
            chargeAmountItem;

    /**
     * The empty defaults hold only until initData runs; getStringExtra then returns null for any
     * extra the Intent lacks.
     */
    private String applyTime = "", applyWorkDay = "", rationReminder = "";

    private String fundName = "", chargePeriod = "", chargeDate = "", amountOrVol = "";
    private String fundCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_recover_result);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "定投恢复");
        // Adds a right title-bar button with a Chinese "done" caption; 0 passed to
        // setRightButtonVisibility equals View.VISIBLE.
        titleBar.setRightButton(0, "完成", new RecoverResultHomeClickListener(this));
        titleBar.setRightButtonVisibility(0);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
    }

    @Override
    protected void initView() {
        initTitleBar();
        applyDateItem = (PreviewItem) findViewById(ViewIds.pi_applydate);
        applyWorkDayItem = (PreviewItem) findViewById(ViewIds.pi_applyworkday);
        reminderItem = (PreviewItem) findViewById(ViewIds.pi_reminder);
        fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // fundCode is set in initData, so initView must run after it, as onCreate does.
        if (FixedDepositRepository.getInstance(this)
                .containsXjb(fundCode))
            fundNameItem.setLable("活期宝关联基金");

        chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);

        applyDateItem.setContent(applyTime);
        applyWorkDayItem.setContent(applyWorkDay);
        reminderItem.setContent(rationReminder);
        fundNameItem.setContent(fundName);
        chargePeriodItem.setContent(chargePeriod);
        chargeDateItem.setContent(chargeDate);
        // Formats the amount to two decimals and adds the yuan suffix.
        chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(amountOrVol) + "元");

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            applyTime = intent.getStringExtra("applytime");
            applyWorkDay = intent.getStringExtra("applyworkday");
            rationReminder = intent.getStringExtra("rationreminder");
            fundName = intent.getStringExtra("fundname");
            chargePeriod = intent.getStringExtra("chargeperiod");
            chargeDate = intent.getStringExtra("chargedate");
            amountOrVol = intent.getStringExtra("amountorvol");
            fundCode = intent.getStringExtra("fundcode");
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            applyTime = sp.getString("applytime", "");
            applyWorkDay = sp.getString("applyworkday", "");
            rationReminder = sp.getString("rationreminder", "");
            fundName = sp.getString("fundname", "");
            chargePeriod = sp.getString("chargeperiod", "");
            chargeDate = sp.getString("chargedate", "");
            amountOrVol = sp.getString("amountorvol", "");
            fundCode = sp.getString("fundcode", "");
        }
    }

    @Override
    protected void onStop() {
        // Values are saved before super.onStop. Each stop overwrites whatever the previous result
        // screen stored.
        saveToPreferences();
        super.onStop();
    }

    @Override
    protected void initListener() {

    }

    private void saveToPreferences() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Editor edit = sp.edit();
        edit.putString("applytime", applyTime);
        edit.putString("applyworkday", applyWorkDay);
        edit.putString("rationreminder", rationReminder);
        edit.putString("fundname", fundName);
        edit.putString("chargeperiod", chargePeriod);
        edit.putString("chargedate", chargeDate);
        edit.putString("amountorvol", amountOrVol);
        edit.putString("fundcode", fundCode);

        // commit writes synchronously on the calling thread, so the values are stored before
        // onStop returns.
        edit.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        switch (keyCode) {
            // 返回
            case KeyEvent.KEYCODE_BACK:
                // Back skips any intermediate screens and returns straight to
                // FundThrowHomeOldActivity.
                GoBackStack.goBackToClass(this, FundThrowHomeOldActivity.class);
                flag = true;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }
}
