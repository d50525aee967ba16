/*
 * Shows the confirmation screen for an accepted fund redemption: the apply time, workday, fund
 * name, share amount, amount in words and expected confirmation time. In onCreate, initData fills
 * the string fields from the launching Intent, or from default SharedPreferences if there is no
 * Intent. initView then writes each non-null field into its TextView. Each onStop saves the same
 * fields back to preferences through saveAcceptInfo, under the keys that initData's fallback
 * branch reads. Back and the title bar's "完成" button both lead away from the screen, while the
 * continue button is handled by AcceptContinueClickListener.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;

public class FundRedemptionAcceptActivity extends FundBaseActivity {
	private TextView confirmDateText;//申请日期
	private TextView confirmWorkdayText;//申请的工作日
	private TextView confirmNameText;//基金名称
	private TextView confirmShareText;//赎回份额
	private TextView confirmUpperMoneyText;//大写
	private TextView confirmPredictTimeText;//预计确认时间
	private Button continueButton;//继续按钮
	private GTitleBar titleBar;
	private String fundName;
	private String applyAmount;
	private String applyTime;
	private String applyWorkDay;
	private String upperShare;
	private String exceptConfirmTime;
	private String redeemForRecharge;
	@Override
	public void httpCompleted(NetworkResponse r) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FundTradeLayout.f_activity_fund_redemption_accept);
		// initData must run before initView, because initView only reads the fields that initData
		// sets.
		initData();
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Checks the network on every return to the screen, not only on creation.
		NetworkUtil.checkNetwork(this);
	}
	
	@Override
	protected void onStop() {
		// Saves before super.onStop so the values are written while the fields are still
		// populated.
		saveAcceptInfo();
		super.onStop();
	}


	@Override
	protected void initView() {
		initTitleBar();
		confirmDateText = (TextView)findViewById(FundTradeIds.txt_confirm_date);
		confirmWorkdayText = (TextView)findViewById(FundTradeIds.txt_confirm_workday);
		confirmNameText = (TextView)findViewById(FundTradeIds.txt_confirm_name);
		confirmShareText = (TextView)findViewById(FundTradeIds.txt_confirm_share);
		confirmUpperMoneyText = (TextView)findViewById(FundTradeIds.txt_confirm_upper_money);
		confirmPredictTimeText = (TextView)findViewById(FundTradeIds.txt_confirm_predict_time);
		continueButton = (Button)findViewById(FundTradeIds.btn_accept_continue);
		// continueClickListener is a field initializer, so it already exists when onCreate reaches
		// this line.
		continueButton.setOnClickListener(continueClickListener);
		if(null != applyTime)confirmDateText.setText(applyTime);
		if(null != applyWorkDay){
			// Reads the hour from applyTime, not applyWorkDay, so it expects applyTime to end in
			// an "HH:mm" time. For a time ending "16:30", substring(length-5, length-3) gives
			// "16".
			int length = applyTime.length();
			String hour = applyTime.substring(length-5,length-3);
			AppLog.debug("hour:" + hour);
			// parseInt throws NumberFormatException if those two characters are not digits.
			int hourCurrent = Integer.parseInt(hour);
			// An hour of 15 or later takes the spanned branch. For example, 16 draws the workday
			// text through a SpannableString, while 14 sets the plain string.
			if(hourCurrent >= 15) {
				SpannableString stringBuilder = new SpannableString(""+ applyWorkDay);
				// Both spans start at applyWorkDay.length() and end at the string's length, so the
				// size and colour spans cover the text after the workday, if any.
				stringBuilder.setSpan(new RelativeSizeSpan(0.8f), applyWorkDay.length(), stringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.datecolor_red)), applyWorkDay.length(), stringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				confirmWorkdayText.setText(stringBuilder);
			}else {
				confirmWorkdayText.setText(applyWorkDay);
			}
		}
		if(null != fundName)confirmNameText.setText(fundName);
		if(null != applyAmount)confirmShareText.setText(applyAmount +"份");
		if(null != upperShare)confirmUpperMoneyText.setText(upperShare);
		if(null != exceptConfirmTime) {
			// A missing value and the literal text "null" both become empty, so the red font tag
			// never shows the word "null".
			if(redeemForRecharge == null || redeemForRecharge.equals("null")) {
				redeemForRecharge = "";
			}
			// Html.fromHtml renders the expected confirmation time followed by redeemForRecharge
			// in red.
			confirmPredictTimeText.setText(Html.fromHtml(exceptConfirmTime+"<font color=#ff0000>"+redeemForRecharge+"</font>"));
		}
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(FundTradeIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "申请受理");
		// The right-hand "完成" button is made visible and handled by AcceptRecordClickListener,
		// separately from the continue button.
		titleBar.setRightButton(0, "完成", new AcceptRecordClickListener(this));
		titleBar.setRightButtonVisibility(View.VISIBLE);
	}
	
	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The Intent extras are used when there is an Intent. Otherwise each field falls back to
		// the preference values stored by saveAcceptInfo, with "" as the default.
		if (intent != null) {
			fundName = intent.getStringExtra("fundName");
			applyAmount = intent.getStringExtra("applyAmount");
			applyTime = intent.getStringExtra("applyTime");	
			applyWorkDay = intent.getStringExtra("applyWorkDay");
			upperShare = intent.getStringExtra("upperShare");	
			exceptConfirmTime = intent.getStringExtra("exceptConfirmTime");
			// The extra and preference key is "RedeemForRecharge" with a capital R, unlike the
			// other names.
			redeemForRecharge = intent.getStringExtra("RedeemForRecharge");
		}else {
			SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
			fundName = pre.getString("fr_fund_name", "");
			applyAmount = pre.getString("fr_apply_amount", "");
			applyTime = pre.getString("fr_apply_time", "");	
			applyWorkDay = pre.getString("fr_apply_amount", "");
			upperShare = pre.getString("fr_upper_share", "");
			exceptConfirmTime = pre.getString("fr_except_confirmtime", "");
			redeemForRecharge = pre.getString("RedeemForRecharge", "");
		}
	}

	
	private View.OnClickListener continueClickListener = new AcceptContinueClickListener(FundRedemptionAcceptActivity.this);
	@Override
	protected void initListener() {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so the default finish does not run. Navigation
			// goes through GoBackStack after resizeStack(1).
			handled = true;
			GoBackStack.resizeStack(1);
			GoBackStack.goBack(FundRedemptionAcceptActivity.this);
			break;
		default:
			// Any other key is passed to the base activity.
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}
	/**
	 * 将受理信息保存到默认偏好设置
	 */
	private void saveAcceptInfo(){
		SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = defaultPreferences.edit();
		edit.putString("fr_fund_name", fundName);
		edit.putString("fr_apply_amount", applyAmount);
		edit.putString("fr_apply_time", applyTime);
		edit.putString("fr_apply_amount", applyWorkDay);
		edit.putString("fr_upper_share", upperShare);
		edit.putString("fr_except_confirmtime", exceptConfirmTime);
		edit.putString("RedeemForRecharge", redeemForRecharge);
		edit.commit();
	}
}
