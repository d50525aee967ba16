/*
 * Result screen for a terminated fixed-investment plan. Its text fields come from intent extras,
 * or from the default shared preferences when there is no intent, and are shown in PreviewItem
 * rows. onStop writes the current fields back under the same keys, so a later start without an
 * intent shows the last result again. The back key is consumed and handed to GoBackStack with
 * FundThrowHomeOldActivity as the target.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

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

/**
 * 定投终止结果页
 * 
 */

public class FundThrowTerminateResultActivity extends FundBaseActivity {
	/**
	 * These empty defaults are overwritten in initData. getStringExtra returns null for an absent
	 * extra, so a field can become null.
	 */
	private String applyTime = "";
	private String applyWorkday = "";
	private String reminder = "";
	private String fundName = "";
	private String chargePeriod = "";
	private String chargeDate = "";
	private String amountOrVol = "";
	/**
	 * fundCode has no default and is read by initView when deciding the fund-name label.
	 */
	private String fundCode;

	private GTitleBar titleBar;
	private PreviewItem applyDateItem;
	private PreviewItem applyWorkDayItem;
	private PreviewItem reminderItem;
	private PreviewItem fundNameItem;
	private PreviewItem chargePeriodItem;
	private PreviewItem chargeDateItem;
	private PreviewItem chargeAmountItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_terminate_result);
		// initData must run before initView, because initView reads fundCode and every text field.
		this.initData();
		this.initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The network check runs on every resume, not only on the first creation.
		NetworkUtil.checkNetwork(this);
	}

	/**
	 * Sets up the title bar with its title and a right-hand finish button and makes that button
	 * visible. initView calls this before binding the rows.
	 */
	private void onDownloadComplete() {
		titleBar = (GTitleBar) this.findViewById(ViewIds.title_fund);

		TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "定投终止");
		titleBar.setRightButton(0, "完成", new TerminateResultHomeClickListener(this));
		titleBar.setRightButtonVisibility(View.VISIBLE);

	}

	/**
	 * Network responses are ignored on this screen.
	 */
	@Override
	public void httpCompleted(NetworkResponse response) {

	}

	@Override
	protected void initView() {
		onDownloadComplete();

		this.applyDateItem = (PreviewItem) this.findViewById(ViewIds.pi_applydate);
		this.applyWorkDayItem = (PreviewItem) this.findViewById(ViewIds.pi_applyworkday);
		this.reminderItem = (PreviewItem) this.findViewById(ViewIds.pi_reminder);
		this.fundNameItem = (PreviewItem) this.findViewById(ViewIds.pi_fundname);
		// When the repository's containsXjb matches the fund code, the fund-name row gets a
		// different label before its content is set.
		if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
			fundNameItem.setLable("活期宝关联基金");
		}
		this.chargePeriodItem = (PreviewItem) this.findViewById(ViewIds.pi_chargeperiod);
		this.chargeDateItem = (PreviewItem) this.findViewById(ViewIds.pi_chargedate);
		this.chargeAmountItem = (PreviewItem) this.findViewById(ViewIds.pi_chargeamount);

		// Contents are bound after every row lookup, so each PreviewItem exists before its text is
		// set.
		this.applyDateItem.setContent(this.applyTime);
		this.applyWorkDayItem.setContent(this.applyWorkday);
		this.reminderItem.setContent(this.reminder);
		this.fundNameItem.setContent(this.fundName);
		this.chargePeriodItem.setContent(this.chargePeriod);
		this.chargeDateItem.setContent(this.chargeDate);
		// The amount is passed through formatTwoDecimals and given the yuan suffix. Other fields
		// are shown exactly as stored.
		this.chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(amountOrVol) + "元");
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		// With an intent, each field comes from the extra of the same lower-case key as the
		// preference key used below.
		if (intent != null) {
			applyTime = intent.getStringExtra("applytime");
			applyWorkday = intent.getStringExtra("applyworkday");
			reminder = intent.getStringExtra("rationreminder");
			fundName = intent.getStringExtra("fundname");
			chargePeriod = intent.getStringExtra("chargeperiod");
			chargeDate = intent.getStringExtra("chargedate");
			amountOrVol = intent.getStringExtra("amountorvol");
			fundCode = intent.getStringExtra("fundcode");
		} else {
			// This fallback reads the keys that requestNewCToken writes, and each one defaults to
			// an empty string when it was never saved.
			SharedPreferences t = PreferenceManager.getDefaultSharedPreferences(this);
			applyTime = t.getString("applytime", "");
			applyWorkday = t.getString("applyworkday", "");
			reminder = t.getString("rationreminder", "");
			fundName = t.getString("fundname", "");
			chargePeriod = t.getString("chargeperiod", "");
			chargeDate = t.getString("chargedate", "");
			amountOrVol = t.getString("amountorvol", "");
			fundCode = t.getString("fundcode", "");
		}
	}

	@Override
	protected void onStop() {
		// Saving happens before super.onStop, so the fields are stored whenever the screen leaves
		// view and can be restored by a launch without an intent.
		requestNewCToken();
		super.onStop();
	}

	@Override
	protected void initListener() {
	}

	/**
	 * Sends no request. It stores the eight displayed fields under the keys that initData reads
	 * back in its no-intent branch.
	 */
	private void requestNewCToken() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

		editor.putString("applytime", applyTime);
		editor.putString("applyworkday", applyWorkday);
		editor.putString("rationreminder", reminder);
		editor.putString("fundname", fundName);
		editor.putString("chargeperiod", chargePeriod);
		editor.putString("chargedate", chargeDate);
		editor.putString("amountorvol", amountOrVol);
		editor.putString("fundcode", fundCode);
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed to GoBackStack.goBackToClass with FundThrowHomeOldActivity.
		// Every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBackToClass(FundThrowTerminateResultActivity.this, FundThrowHomeOldActivity.class);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
