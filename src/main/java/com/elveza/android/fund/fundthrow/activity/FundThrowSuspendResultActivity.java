/*
 * Shows the outcome of pausing a plan and persists those values in default SharedPreferences.
 * initData reads the values from the launching Intent and falls back to the stored preference keys
 * only when getIntent returns null. onStop calls requestNewCToken, which writes every current
 * field back under the same keys. initView, run after initData, fills the preview rows; the title
 * bar's right button and the back key both lead away from the page.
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
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.network.request.NetworkResponse;

public class FundThrowSuspendResultActivity extends FundBaseActivity {
    /**
     * These empty defaults are replaced by getStringExtra results in initData, which are null for
     * absent extras.
     */
    private String applyTime = "";
    private String applyWorkDay = "";
    private String reminder = "";
    private String fundName = "";
    private String chargePeriod = "";
    private String chargeDate = "";
    private String amountOrVol = "";
    private String fundCode;

    private PreviewItem applyDateView;
    private PreviewItem applyWorkDayView;
    private PreviewItem reminderView;
    private PreviewItem fundNameView;
    private PreviewItem chargePeriodView;
    private PreviewItem chargeDateView;
    private PreviewItem chargeAmountView;

    private GTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_suspend_result);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {

    }

    @Override
    protected void initView() {
        onDownloadComplete();
        applyDateView = (PreviewItem) findViewById(ViewIds.pi_applydate);
        applyWorkDayView = (PreviewItem) findViewById(ViewIds.pi_applyworkday);
        reminderView = (PreviewItem) findViewById(ViewIds.pi_reminder);
        fundNameView = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // Same fund-code check as the confirmation page: a containsXjb match swaps in the fixed
        // fund-name label.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameView.setLable("活期宝关联基金");
        }
        chargePeriodView = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeDateView = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargeAmountView = (PreviewItem) findViewById(ViewIds.pi_chargeamount);

        applyDateView.setContent(applyTime);
        applyWorkDayView.setContent(applyWorkDay);
        reminderView.setContent(reminder);
        fundNameView.setContent(fundName);
        chargePeriodView.setContent(chargePeriod);
        chargeDateView.setContent(chargeDate);
        // The amount is formatted by formatTwoDecimals and then given the currency suffix, as on
        // the confirmation page.
        chargeAmountView.setContent(TextFormatUtil.formatTwoDecimals(amountOrVol) + "元");
    }

    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        String titleName = "定投暂停";
        // Uses style value 31, where the confirmation pages pass 10, and then adds a right-hand
        // button.
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, titleName);
        // The right button at index 0 carries the done text and hands clicks to
        // SuspendResultHomeClickListener built with this activity.
        titleBar.setRightButton(0, "完成", new SuspendResultHomeClickListener(this));
        titleBar.setRightButtonVisibility(0);
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data != null) {
            applyTime = data.getStringExtra("applytime");
            applyWorkDay = data.getStringExtra("applyworkday");
            reminder = data.getStringExtra("rationreminder");
            fundName = data.getStringExtra("fundname");
            chargePeriod = data.getStringExtra("chargeperiod");
            chargeDate = data.getStringExtra("chargedate");
            amountOrVol = data.getStringExtra("amountorvol");
            fundCode = data.getStringExtra("fundcode");
        } else {
            // Restore the values saved when the page was stopped
            SharedPreferences sp_userbase = PreferenceManager.getDefaultSharedPreferences(this);
            // Each key falls back to an empty string when nothing was saved under it.
            applyTime = sp_userbase.getString("applytime", "");
            applyWorkDay = sp_userbase.getString("applyworkday", "");
            reminder = sp_userbase.getString("rationreminder", "");
            fundName = sp_userbase.getString("fundname", "");
            chargePeriod = sp_userbase.getString("chargeperiod", "");
            chargeDate = sp_userbase.getString("chargedate", "");
            amountOrVol = sp_userbase.getString("amountorvol", "");
            fundCode = sp_userbase.getString("fundcode", "");
        }
    }

    @Override
    protected void onStop() {
        // The save runs before super.onStop on every stop, overwriting whatever was stored before.
        requestNewCToken();
        super.onStop();
    }

    @Override
    protected void initListener() {

    }

    private void requestNewCToken() {
        // Writes all eight fields under the same keys that initData's fallback reads.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("applytime", applyTime);
        edit.putString("applyworkday", applyWorkDay);
        edit.putString("rationreminder", reminder);
        edit.putString("fundname", fundName);
        edit.putString("chargeperiod", chargePeriod);
        edit.putString("chargedate", chargeDate);
        edit.putString("amountorvol", amountOrVol);
        edit.putString("fundcode", fundCode);
        // commit writes synchronously, so the values are stored before onStop returns.
        edit.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back is consumed and passed to GoBackStack.goBackToClass with
            // FundThrowHomeOldActivity as the target, unlike the plain goBack of the confirmation
            // page.
            GoBackStack.goBackToClass(this, FundThrowHomeOldActivity.class);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
