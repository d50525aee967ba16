/*
 * Result screen shown after a fund transaction. It reads the business module, serial number,
 * business type and fund code from the launching intent, then builds a vertical list of step
 * views. The confirm button and the back key both go to a screen chosen from the intent through
 * GoBackStack, falling back to finishing or normal back handling when none was chosen. The detail
 * button opens a detail page for the same serial number and business type, after recording this
 * class on GoBackStack.
 */
package com.elveza.android.fund.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.ResultStepView;
import com.elveza.android.fund.ui.adLayout.AdLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

public class FundResultActivity extends BaseFundActivity implements
		View.OnClickListener, GoBackListener {

	protected View confirmView;
	protected Button detailButton;
	protected String serialNumber;
	protected String businessType;
	protected String nextPage;
	protected String pageTitle = "交易详情";
	protected int businessModule = 1;

	private LinearLayout stepsContainer;
	private AdLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initData, because readIntent looks up the Hong Kong tip
		// view.
		setContentView(LayoutRes.f_activity_fund_result);

		this.initData();
		this.initView();

		GlobalFlags.enabled = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		NetworkUtil.restoreTaskStatus(this);
	}

	@Override
	protected void initView() {
		initViews();
	}

	@Override
	protected void initData() {
		readIntent();
	}

	@Override
	protected void initListener() {
		onStepInit();
	}

	protected void initViews() {
		TitleBarConfigurator.setupTitleBar(this,
				(GTitleBar) findViewById(ViewIds.title_fund),
				12, "申请结果");

		stepsContainer = (LinearLayout) findViewById(ViewIds.f_result_steps_container);
		confirmView = findViewById(ViewIds.fund_transfer_result_confirm_btn);
		detailButton = (Button) findViewById(ViewIds.fund_transfer_result_detail_btn);

		confirmView.setOnClickListener(this);
		detailButton.setOnClickListener(this);

		adLayout = (AdLayout) findViewById(ViewIds.ad_item);
	}

	protected void readIntent() {
		Intent intent = getIntent();
		this.businessModule = intent.getIntExtra("business_module", this.businessModule);
		// The hold flag takes precedence over the module. Modules 1, 3 and 4 each map to a screen.
		// Any other value, such as 2, leaves nextPage null, so confirm just finishes and back
		// behaves normally.
		if (intent.getBooleanExtra("hold",false)) {
			nextPage = "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity";
		} else {
			switch (this.businessModule) {
				case 1:
					nextPage = "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionActivity";
					break;
				case 3:
					nextPage = "com.elveza.android.fund.fixedpalm.activity.FundFixedFundSellAndAppointActivity";
					break;
				case 4:
					nextPage = "com.elveza.android.fund.indexpalm.activity.FundIndexPalmRedeemChooseActivity";
					break;
			}
		}
		serialNumber = intent.getStringExtra("serialNo");
		businessType = intent.getStringExtra("btype");
		
		String fundCode = intent.getStringExtra("CODE");
		// A Hong Kong fund code reveals a clickable tip view. A null fundCode skips the check.
		if (fundCode!=null && FundTypeUtil.getInstance().isHongKongFundCode(this, fundCode)) {
			View v = findViewById(ViewIds.hk_tip);
			v.setVisibility(View.VISIBLE);
			v.setOnClickListener(new HongKongTipClickListener(this));
		}
	}

	protected void onStepInit() {
	}

	/**
	 * Null or empty text hides the detail button instead of showing a blank one.
	 */
	public void setDetailButtonText(String txt) {
		if (TextUtils.isEmpty(txt)) {
			detailButton.setVisibility(View.GONE);
		} else {
			detailButton.setVisibility(View.VISIBLE);
			detailButton.setText(txt);
		}
	}

	/**
	 * The two addStep overloads differ only in whether the detail is styled Spanned text or a
	 * plain String.
	 */
	public ResultStepView addStep(String txt, Spanned details,
			String stepTime, int adawdaw) {
		ResultStepView summaryView = this.addStepItem(txt, adawdaw);
		summaryView.setDetail(details);
		summaryView.setDate(stepTime);
		return summaryView;
	}

	public ResultStepView addStep(String carriedInCharacters, String details,
			String stepTime, int value) {
		ResultStepView summaryView = this.addStepItem(carriedInCharacters, value);
		summaryView.setDetail(details);
		summaryView.setDate(stepTime);
		return summaryView;
	}

	/**
	 * Appends a step whose state is aText. Before it is added, the current last step receives the
	 * new step's state through updateLine; the first step has no predecessor to update. Example:
	 * adding states 1 then 2 calls updateLine(2) on the first view.
	 */
	private ResultStepView addStepItem(String text, int aText) {
		ResultStepView summaryView = new ResultStepView(this);
		summaryView.setTitle(text);

		summaryView.setState(aText);

		// the previous last step learns the state of the step that follows it
		int childCount = stepsContainer.getChildCount();
		if (childCount > 0) {
			ResultStepView summaryViewBottom = (ResultStepView) stepsContainer
					.getChildAt(childCount - 1);
			summaryViewBottom.updateLine(aText);
		}

		stepsContainer.addView(summaryView);

		return summaryView;
	}

	@Override
	public void setGoBack() {
		// Pushes a bundle with this class name under "back2" onto GoBackStack.
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void onBackPressed() {
		if (nextPage != null) {
			openNextActivity();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * nextPage must be non-null here, and both callers check it first.
	 */
	public void openNextActivity() {
		GoBackStack.goBackToClassName(this, nextPage);
	}

	@Override
	public void onClick(View v) {
		if (v == confirmView) {
			if (nextPage != null) {
				this.openNextActivity();
			} else {
				finish();
			}
		} else if (v == detailButton) {
			Intent intent = new Intent();
			intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 4);
			intent.putExtra("bid", serialNumber);
			intent.putExtra("btype", businessType);
			// setGoBack runs before startActivity, so the entry is already on the stack when the
			// detail page starts.
			setGoBack();
			startActivity(intent);
		}
	}
}
