/*
 * Shows the outcome of a plan modification: apply time, working-day note, reminder, fund name,
 * period, date and amount, received from FundThrowModifyPreviewActivity as Intent extras. initData
 * reads those extras, or falls back to the default SharedPreferences under the same keys when
 * there is no Intent. onStop writes the current values back to those preferences, so a later
 * creation with no Intent shows the last result. The Back key returns to FundThrowHomeOldActivity
 * through GoBackStack, and a "完成" title button is also offered.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

/**
 * 定投修改结果页
 */
public class FundThrowModifyResultActivity extends FundBaseActivity {
    private GTitleBar titleBar; 
    private PreviewItem applyDateItem, applyWorkDayItem, reminderItem, fundNameItem, chargePeriodItem, chargeDateItem,
            chargeAmountItem;

    /**
     * These empty defaults apply only until initData runs; a missing extra then replaces them with
     * null.
     */
    private String applyTime = "";
    private String applyWorkDay = "";
    private String rationReminder = "";
    private String fundName = "";
    /**
     * Holds the server's PeriodTypeName, passed in under "chargeperiod" by the preview screen.
     */
    private String chargePeriod = "";
    /**
     * Holds the server's PeriodName, passed in under "chargedate" by the preview screen.
     */
    private String chargeDate = "";
    private String amountOrVol = "";
    private String fundCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_modify_result);
        // initData runs first because initView reads fundCode and the text fields.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "定投修改");
        // The right title button reads "完成", and its clicks go to a ResultBackClickListener bound
        // to this activity.
        titleBar.setRightButton(0, "完成", new ResultBackClickListener(this));
        titleBar.setRightButtonVisibility(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initTitleBar();
        applyDateItem = (PreviewItem) findViewById(ViewIds.pi_applydate);
        applyWorkDayItem = (PreviewItem) findViewById(ViewIds.pi_applyworkday);
        reminderItem = (PreviewItem) findViewById(ViewIds.pi_reminder);
        fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // Applies the same relabelling of the fund-name row as the preview screen, keyed on
        // fundCode.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameItem.setLable("活期宝关联基金");
        }
        chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);

        applyDateItem.setContent(applyTime);
        applyWorkDayItem.setContent(applyWorkDay);
        reminderItem.setContent(rationReminder);
        fundNameItem.setContent(fundName);
        chargePeriodItem.setContent(chargePeriod);
        chargeDateItem.setContent(chargeDate);
        // amountOrVol is a string; formatTwoDecimals formats it and 元 is appended.
        chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(amountOrVol)+"元");// 加上元字
    }

    @Override
    public void httpCompleted(NetworkResponse returnMessage) {
    }

    @Override
    protected void initData() {
        Intent mIntent = this.getIntent();
        if (mIntent != null) {
            applyTime = mIntent.getStringExtra("applytime");
            applyWorkDay = mIntent.getStringExtra("applyworkday");
            rationReminder = mIntent.getStringExtra("rationreminder");
            fundName = mIntent.getStringExtra("fundname");
            chargePeriod = mIntent.getStringExtra("chargeperiod");
            chargeDate = mIntent.getStringExtra("chargedate");
            amountOrVol = mIntent.getStringExtra("amountorvol");
            fundCode = mIntent.getStringExtra("fundcode");
        } else {
            // Fallback for a null Intent: reads the values saved by saveToPreferences, with "" for
            // any key never written.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            applyTime = settings.getString("applytime", "");
            applyWorkDay = settings.getString("applyworkday", "");
            rationReminder = settings.getString("rationreminder", "");
            fundName = settings.getString("fundname", "");
            chargePeriod = settings.getString("chargeperiod", "");
            chargeDate = settings.getString("chargedate", "");
            amountOrVol = settings.getString("amountorvol", "");
            fundCode = settings.getString("fundcode", "");
        }
    }

    @Override
    protected void onStop() {
        // Saving before super.onStop keeps the preferences in step with what this screen last
        // showed.
        saveToPreferences();
        super.onStop();
    }

    /**
     * Uses the same keys as the Intent extras, in the app-wide default preferences. commit writes
     * synchronously, and its boolean result is not checked.
     */
    private void saveToPreferences() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString("applytime", applyTime);
        prefsEditor.putString("applyworkday", applyWorkDay);
        prefsEditor.putString("rationreminder", rationReminder);
        prefsEditor.putString("fundname", fundName);
        prefsEditor.putString("chargeperiod", chargePeriod);
        prefsEditor.putString("chargedate", chargeDate);
        prefsEditor.putString("amountorvol", amountOrVol);
        prefsEditor.putString("fundcode", fundCode);

        prefsEditor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean ret = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back skips the preview screen and returns directly to FundThrowHomeOldActivity.
                GoBackStack.goBackToClass(FundThrowModifyResultActivity.this, FundThrowHomeOldActivity.class);
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, keyEvent);
                break;
        }
        return ret;
    }

}
