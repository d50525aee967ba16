/*
 * Shows the accepted result of a card-change submission as two progress steps, with buttons for
 * details and completion. initData reads the receipt and confirm messages, times, serial number
 * and the original and selected BankInfo from the intent. initView adds both steps to
 * stepsContainer. The detail button forwards all of that to the detail screen, flagged as coming
 * from this result, and finishes. The done button and the back key both return to the bank card
 * management screen and finish.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.ui.ResultStepView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * 修改银行卡结果页面
 * 
 */
public class FundChangeCardResultActivity extends BaseFundActivity implements
		View.OnClickListener {

	/**
	 * Holds ResultStepView children in display order; addStepItem relies on the last child being
	 * the previous step.
	 */
	private LinearLayout stepsContainer;
	private Button detailButton;
	private Button confirmButton;
	/**
	 * Card being replaced; it feeds the Original* extras, while selectedBankInfo feeds the Target*
	 * extras.
	 */
	private BankInfo bankInfo;
	private BankInfo selectedBankInfo;
	private String receiptMessage;
	private String confirmMessage;
	private String confirmTime;
	private String appSheetSerialNo;
	private String appTime;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fund_result);
		// initData must precede initView, which reads the messages and times when building the
		// steps.
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.isNetworkAvailable(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			receiptMessage = intent.getStringExtra("ReceiptMessage");
			confirmTime = intent.getStringExtra("ConfirmTime");
			confirmMessage = intent.getStringExtra("ConfirmMessage");
			appTime = intent.getStringExtra("AppTime");
			appSheetSerialNo = intent.getStringExtra("AppSheetSerialNo");

			bankInfo = (BankInfo) intent.getSerializableExtra("BankInfo");
			selectedBankInfo = (BankInfo) intent
					.getSerializableExtra("SelectedBankInfo");
		}

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {

		TitleBarConfigurator.setupTitleBar(this,
				(GTitleBar) findViewById(IdRes.title_fund), 12,
				"申请受理");
		
		scrollView = (ScrollView) findViewById(IdRes.sv_result_container);
		scrollView.setBackgroundColor(getResources().getColor(ColorIds.fundtrade_bg));
		detailButton = (Button) findViewById(IdRes.fund_transfer_result_detail_btn);
		confirmButton = (Button) findViewById(IdRes.fund_transfer_result_confirm_btn);
		stepsContainer = (LinearLayout) findViewById(IdRes.f_result_steps_container);

		// First step: receipt message as title, application time as date, state 0.
		addStep(receiptMessage, "", appTime, 0);
		// Uses the same argument arrangement as the detail screen's state-1 branch when it is
		// opened from here, so both screens show matching steps.
		addStep(confirmTime, "", confirmMessage, 1);
		detailButton.setText("交易详情");
		confirmButton.setText("完成");

		confirmButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.fund_transfer_result_detail_btn) { //进入交易详情，设置参数，finish，然后进入
			Intent intent = new Intent(FundChangeCardResultActivity.this,
					FundChangeCardResultDetailActivity.class);			
			intent.putExtra("AppSheetSerialNo", appSheetSerialNo);
			
			// Both BankInfo extras must be present; a missing one throws here when the button is
			// tapped.
			intent.putExtra("OriginalBankName", BankNameUtil.getBankName(bankInfo.getBankCode()));
			intent.putExtra("OriginalBankCode", bankInfo.getBankCode());
			intent.putExtra("OriginalBankCardNoLast4Digitals", " | " + bankInfo.getBankCardNoLast4Digitals());
			intent.putExtra("TargetBankName", BankNameUtil.getBankName(selectedBankInfo.getBankCode()));
			intent.putExtra("TargetBankCode", selectedBankInfo.getBankCode());
			intent.putExtra("TargetBankCardNoLast4Digitals", " | " + selectedBankInfo.getBankCardNoLast4Digitals());
			
			intent.putExtra("ReceiptMessage", receiptMessage);
			intent.putExtra("AppTime", appTime);
			intent.putExtra("ConfirmTime", confirmTime);
			intent.putExtra("ConfirmMessage", confirmMessage);
			intent.putExtra("IsFromChangeCardResult", true);
			// Fixed to "1" so the detail screen takes its state-1 branch and, with the flag true,
			// rebuilds these steps from the forwarded messages.
			intent.putExtra("ChangeState", "1");
			startActivity(intent);
			// Finishing removes this screen, so back from the detail screen goes to card
			// management rather than returning here.
			finish();
		} else if (v.getId() == IdRes.fund_transfer_result_confirm_btn) {
			GoBackStack.goBackToClass(this,
					FundBankCardManagementActivity.class);
			finish();
		}

	}

	/**
	 * Delegates creation and line linking to addStepItem, then fills in the detail and date.
	 */
	public ResultStepView addStep(String title, String detail, String date, int state) {
		ResultStepView step = addStepItem(title, state);
		step.setDetail(detail);
		step.setDate(date);
		return step;
	}

	/**
	 * Before appending, calls updateLine on the previous last step with the new step's state; e.g.
	 * the second call, with state 1, calls updateLine(1) on the first step. The first step has no
	 * predecessor and updates nothing.
	 */
	private ResultStepView addStepItem(String title, int state) {
		ResultStepView step = new ResultStepView(this);
		step.setTitle(title);
		step.setState(state);
		int size = stepsContainer.getChildCount();
		if (size > 0) {
			ResultStepView lastStep = (ResultStepView) stepsContainer
					.getChildAt(size - 1);
			lastStep.updateLine(state);
		}
		stepsContainer.addView(step);
		return step;
	}

	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			GoBackStack.goBackToClass(this,
					FundBankCardManagementActivity.class);
			// Finishing after the jump keeps this screen off the stack; the event still reaches
			// super afterwards.
			finish();
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

}
