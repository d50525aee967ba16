/*
 * Shows the result of an accepted redemption: fund name, shares, acceptance time and work day, an
 * upper-share value, and the expected confirmation time. Values come from intent extras, or from
 * default SharedPreferences when there is no intent, and onStop writes them back through
 * requestNewCToken. initData must run before initView, because initView only reads the fields.
 * Both the title bar's 完成 button and the back key return to FundIndexPalmHomeActivity through
 * GoBackStack.
 */
package com.elveza.android.fund.indexpalm.activity;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.indexpalm.R;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.NetworkResponse;

/**
 * 赎回受理结果页面
 * 
 */
public class FundIndexRedeemResultActivity extends FundBaseActivity {

	private String fundName;// 基金名称
	private String upperShare;
	private String applyAmount;// 赎回份额
	private String applyWorkDay;// 受理日
	private String applyTime;// 受理时间
	private String exceptConfirmTime;// 预计确认时间
	private String redeemForRecharge;
	private TextView confirmDateView;
	private TextView confirmWorkdayView;
	private TextView confirmNameView;
	private TextView confirmShareView;
	private TextView upperMoneyView;
	private TextView predictTimeView;

	private GTitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_activity_fund_index_redeem_result);
		initData();
		initView();
		GlobalFlags.enabled = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		NetworkUtil.checkNetwork(this);
	}

	@Override
	protected void onStop() {
		// Saves the current field values before the activity stops.
		requestNewCToken();
		super.onStop();
	}

	/**
	 * This page sends no requests, so responses are ignored.
	 */
	@Override
	public void httpCompleted(NetworkResponse response) {

	}

	@Override
	protected void initView() {
		onDownloadComplete();

		confirmDateView = (TextView) findViewById(R.id.txt_confirm_date);
		confirmWorkdayView = (TextView) findViewById(R.id.txt_confirm_workday);
		confirmNameView = (TextView) findViewById(R.id.txt_confirm_name);
		confirmShareView = (TextView) findViewById(R.id.txt_confirm_share);
		upperMoneyView = (TextView) findViewById(R.id.txt_confirm_upper_money);
		predictTimeView = (TextView) findViewById(R.id.txt_confirm_predict_time);

		// Each view is filled only when its field is non-null; otherwise it keeps its layout text.
		if (this.applyTime != null) {
			confirmDateView.setText(this.applyTime);

		}
		if (applyWorkDay != null) {
			// Here applyTime must be non-null and at least 5 characters long, and the two
			// characters taken must be digits, or the substring or parseInt call throws.
			int length = applyTime.length();
			// 取受理时间中的小时
			String hours = applyTime.substring(length - 5, length - 3);
			DebugLogger.debug("hour:" + hours);
			// Example: applyTime ending in "15:42" yields "15", which meets the 15 threshold, so
			// the spannable branch is used; "14:59" yields 14 and the work day is set as plain
			// text.
			if (Integer.parseInt(hours) >= 15) {
				SpannableString workdayText = new SpannableString("" + applyWorkDay);
				workdayText.setSpan(new RelativeSizeSpan((float) 0.8), applyWorkDay
						.length(), workdayText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				workdayText.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.datecolor_red)),
						applyWorkDay.length(), workdayText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				confirmWorkdayView.setText(workdayText);
			} else {
				confirmWorkdayView.setText(applyWorkDay);
			}
		}
		if (fundName != null) {
			confirmNameView.setText(fundName);
		}
		if (applyAmount != null) {
			confirmShareView.setText(applyAmount + "份");
		}
		if (upperShare != null) {
			upperMoneyView.setText(upperShare);
		}
		if (exceptConfirmTime != null) {
			// A null value or the literal text "null" becomes an empty string, so the red part
			// shows nothing instead of the word null.
			if(redeemForRecharge==null||redeemForRecharge.equals("null")){
				redeemForRecharge="";
			}
			// Renders the expected time followed by the recharge note in red.
			predictTimeView.setText(Html.fromHtml(exceptConfirmTime+ "<font color=#ff0000>"+ redeemForRecharge+"</font>"));
			
		}

	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) this
				.findViewById(R.id.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				31, "申请受理");
		
		// A click (the touch's ACTION_UP) leaves the page, back to the home activity.
		titleBar.setRightButton(0, "完成", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 完成
				GoBackStack.goBackToClass(FundIndexRedeemResultActivity.this, FundIndexPalmHomeActivity.class);
			}
		});
		
		// The right button is made visible after its label and handler are set.
		titleBar.setRightButtonVisibility(View.VISIBLE);

	}

	@Override
	protected void initData() {
		Intent data = getIntent();
		// Every extra may be null, and initView skips any view whose value is null.
		if (data != null) {
			fundName = data.getStringExtra("fundName");
			applyAmount = data.getStringExtra("applyAmount");
			applyTime = data.getStringExtra("applyTime");
			applyWorkDay = data.getStringExtra("applyWorkDay");
			upperShare = data.getStringExtra("upperShare");
			exceptConfirmTime = data.getStringExtra("exceptConfirmTime");
			redeemForRecharge = data.getStringExtra("RedeemForRecharge");
		} else {// 如果没有传值过来，在本地取,在onStop中记录
			// Missing keys default to an empty string, so every field is non-null on this path.
			SharedPreferences appSharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			fundName = appSharedPrefs.getString("fr_fund_name", "");
			applyAmount = appSharedPrefs.getString("fr_apply_amount", "");
			applyTime = appSharedPrefs.getString("fr_apply_time", "");
			applyWorkDay = appSharedPrefs.getString("fr_apply_amount", "");
			upperShare = appSharedPrefs.getString("fr_upper_share", "");
			exceptConfirmTime = appSharedPrefs.getString(
					"fr_except_confirmtime", "");
			redeemForRecharge = appSharedPrefs.getString("RedeemForRecharge",
					"");
		}

	}

	@Override
	protected void initListener() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to the home activity rather than to the previous page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 物理返回
			GoBackStack.goBackToClass(this,
					FundIndexPalmHomeActivity.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void requestNewCToken() {
		// Writes every field and commits synchronously; a null field removes its key instead of
		// storing a value.
		SharedPreferences appSharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = appSharedPrefs.edit();
		editor.putString("fr_fund_name", fundName);
		editor.putString("fr_apply_amount", applyAmount);
		editor.putString("fr_apply_time", applyTime);
		editor.putString("fr_apply_amount", applyWorkDay);
		editor.putString("fr_upper_share", upperShare);
		editor.putString("fr_except_confirmtime", exceptConfirmTime);
		editor.putString("RedeemForRecharge", redeemForRecharge);
		editor.commit();
	}

}
