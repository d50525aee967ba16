/*
 * Shows the result of a 定投 request, with every value taken from extras of the launching Intent and
 * copied into the views once, by initView called from onCreate. The title-bar button and the
 * complete button get listeners that receive this activity. When a plan-detail parcel is present,
 * the complete button is hidden, a container is shown, and the auto row gets a listener holding
 * that plan. A today-payment banner and the alert text are shown or hidden from flag extras, and
 * goHome unwinds through GoBackStack to FundThrowHomeActivity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;

/**
 * 定投受理结果
 *
 */
public class FundThrowCreateResultActivity extends BaseFundActivity {

	/***************************************
	 * <b>控件</b>
	 ***************************************/

	private TextView fundNameView;
	private TextView amountView;
	private TextView cycleView;
	private TextView accountView;
	private ImageView iconView;
	private TextView timeView;
	private TextView markView;
	private TextView completeButton;
	private TextView resultView;
	private LinearLayout layoutContainer;
	private LinearLayout autoLayout;
	private TextView currentDayView;

	/***********************************************************************************
	 * <b>生命周期</b>
	 ************************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById lookup there depends
		// on the inflated views.
		setContentView(LayoutIds.f_activity_fundthrow_create_result);
		initView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		GTitleBar titleBar = (GTitleBar) findViewById(ViewIds.titlebar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 22,
				"受理结果");
		titleBar.setRightButton(
				0,
				"完成",
				new ResultCloseClickListener(this));

		fundNameView = (TextView) findViewById(ViewIds.textview_fund_name);
		amountView = (TextView) findViewById(ViewIds.textview_amount);
		cycleView = (TextView) findViewById(ViewIds.textview_cycle);
		accountView = (TextView) findViewById(ViewIds.textview_account);
		iconView = (ImageView) findViewById(ViewIds.imageview_icon);
		timeView = (TextView) findViewById(ViewIds.textview_time);
		markView = (TextView) findViewById(ViewIds.textview_mark);
		// The view is cast to Button but kept in a TextView field, which works because Button is a
		// subclass of TextView.
		completeButton = (Button) findViewById(ViewIds.button_complete);
		resultView = (TextView) findViewById(ViewIds.textview_result);
		layoutContainer = (LinearLayout) findViewById(ViewIds.layout);
		autoLayout = (LinearLayout) findViewById(ViewIds.layout_auto);
		currentDayView = (TextView) findViewById(ViewIds.textview_current_day);

		completeButton.setOnClickListener(new ResultDoneClickListener(this));

		Intent intent = getIntent();
		if(intent != null){
			fundNameView.setText(intent.getStringExtra("ft_NAME"));
			String amount = intent.getStringExtra("ft_AMOUNT");
			String cycle = intent.getStringExtra("ft_pay_type_day_text");
			amountView.setText(amount);
			cycleView.setText(cycle);
			String account = intent.getStringExtra("key_bank_card");
			String bankNum = intent.getStringExtra("BANK_CODE");
			accountView.setText(account);
			// An account name containing 活期宝 gets a fixed drawable; any other account's icon is
			// looked up by the BANK_CODE extra.
			if(account.contains("活期宝")){
				iconView.setImageResource(FundThrowDrawables.ic_hqb);
			}else{
				iconView.setImageResource(BankNameUtil.getBankIconRes(bankNum));
			}
			String time = intent.getStringExtra("ft_APPLY_time");
			timeView.setText(time);
			String result = intent.getStringExtra("ft_result");
			resultView.setText(result);

			String alert = intent.getStringExtra("ft_ALERT");
			markView.setText(alert);

			// A parcelable plan switches the screen to its detail mode: the complete button is
			// removed from the layout and the container is shown, with the auto row's listener
			// holding this plan.
			InvestmentPlanDetail planDetail = intent.getParcelableExtra("ft_plan");
			if(planDetail != null){
				DebugLogger.info(planDetail.toString());
				completeButton.setVisibility(View.GONE);
				layoutContainer.setVisibility(View.VISIBLE);

				autoLayout.setOnClickListener(new ResultDetailClickListener(this, planDetail));
			}

			// The flag defaults to false when the extra is absent, so the banner keeps the
			// visibility given by the layout unless the caller asks for it.
			boolean isTodayPay = intent.getBooleanExtra("ft_today_pay", false);
			String payState = intent.getStringExtra("ft_STATE");//0 表示成功  1 表示扣款中 2 表示失败 null普通结果
			String payTip = intent.getStringExtra("ft_pay_state_tip");
			if(isTodayPay){
				// The banner needs both a state and a tip text. State "0" colors it green, "1" and
				// "2" color it red, and any other state still shows the tip in the layout's color.
				if(payState != null && payTip != null){
					currentDayView.setText(payTip);
					if(payState.equals("0")){//成功
						currentDayView.setTextColor(getResources().getColor(ColorResourceIds.green_33cc33));
					}else if(payState.equals("1")){//扣款中
						currentDayView.setTextColor(getResources().getColor(ColorResourceIds.red_ff0000));
					}else if(payState.equals("2")){//扣款失败
						currentDayView.setTextColor(getResources().getColor(ColorResourceIds.red_ff0000));
					}
					currentDayView.setVisibility(View.VISIBLE);
				}
			}

			//结果为已终止时 不显示提示
			String createState = intent.getStringExtra("state");
			// The alert is hidden only when the state extra is "1" and the result text contains
			// 已终止; for example, state "1" with a result "已终止" hides it, while state "0" keeps it.
			if(createState != null){
				if(createState.equals("1") && result.contains("已终止")){
					markView.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * 返回定投首页
	 */
	final void goHome() {
		// This unwinds to FundThrowHomeActivity through GoBackStack rather than starting a new
		// instance.
		GoBackStack.goBackToClass(this, FundThrowHomeActivity.class);
	}

	@Override
	protected void initListener() {
	}

}
