/*
 * Shows the detail of one card-change transaction: bank names, card tails and icons for the old
 * and new cards, plus progress steps chosen by ChangeState. It is opened either from the result
 * screen (flag true, receipt and confirm messages supplied) or from the records list (flag false,
 * CfmResult supplied). Each onResume with network and a logged-in user sends a query with code
 * 20094 for the serial number. httpCompleted routes that query to parseFundList, which rebuilds
 * records and signals the handler. The flag also decides how back navigation works.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.FundChangeCardRecordBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.ResultStepView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundChangeCardResultDetailActivity extends FundBaseActivity implements GoBackListener{

	private String appSheetSerialNo;
	private String originalBankName;
	private String targetBankName;
	private String originalBankCardLast4;
	private String targetBankCardLast4;
	private String originalBankCode;
	private String targetBankCode;
	private String confirmTime;
	private String appTime;
	private String changeState;
	private String receiptMessage;
	private String confirmMessage;
	private String cfmResult;
	private LinearLayout stepsContainer;
	private TextView originalBankNameView;
	private TextView targetBankNameView;
	private TextView originalBankCardView;
	private TextView targetBankCardView;
	/**
	 * Chooses which extras are read, the step texts for state 1, and whether back jumps to card
	 * management or pops the back stack.
	 */
	private boolean fromChangeCardResult;
	RelativeLayout relevanceLayout;
	private MyListView listView;
	View bottomDivider;
	View bottomLine;
	
	RelevanceFundAdapter adapter;
	ArrayList<FundChangeCardRecordBean> records = new ArrayList<FundChangeCardRecordBean>();
	ArrayList<FundInfo> relatedFunds = FundListCache.getFundList();

	/**
	 * Receives message 0 after parseFundList has rebuilt records.
	 */
	private Handler handler = new DetailHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_change_card_result_detail);
		initData();
		initView();
	}
	
	@Override
	protected void initData() {
				
		Intent data = getIntent();
		if(data != null) {
			
			appSheetSerialNo = data.getStringExtra("AppSheetSerialNo");
			originalBankName = data.getStringExtra("OriginalBankName");
			originalBankCode = data.getStringExtra("OriginalBankCode");
			originalBankCardLast4 = data.getStringExtra("OriginalBankCardNoLast4Digitals");
			
			targetBankName = data.getStringExtra("TargetBankName");
			targetBankCode = data.getStringExtra("TargetBankCode");
			targetBankCardLast4 = data.getStringExtra("TargetBankCardNoLast4Digitals");
			confirmTime = data.getStringExtra("ConfirmTime");
			appTime = data.getStringExtra("AppTime");
			
			// Defaults to false, so an intent without the flag is treated as coming from the
			// records list.
			fromChangeCardResult = data.getBooleanExtra("IsFromChangeCardResult", false);
			changeState = data.getStringExtra("ChangeState");
			// Only the source-specific extras are read; the others stay null.
			if(fromChangeCardResult) {
				receiptMessage = data.getStringExtra("ReceiptMessage");
				confirmMessage = data.getStringExtra("ConfirmMessage");
				
			} else {
				cfmResult = data.getStringExtra("CfmResult");
			}
		}
	}


	@Override
	protected void initView() {
		
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(IdRes.titlebar_changecard_result_detail), 
				10, "交易详情");	
		
		stepsContainer = (LinearLayout)findViewById(IdRes.fund_result_detail_steps_container);
		originalBankNameView = (TextView) findViewById(IdRes.tv_original_bank_name);
		originalBankCardView = (TextView) findViewById(IdRes.tv_original_bank_card_no);
		targetBankNameView = (TextView) findViewById(IdRes.tv_target_bank_name);
		targetBankCardView = (TextView) findViewById(IdRes.tv_target_bank_card_no);
		
		listView = (MyListView) findViewById(IdRes.fund_user_changecard_result_detail);
		relevanceLayout = (RelativeLayout) findViewById(IdRes.rl_relevance_fund);
		bottomDivider = findViewById(IdRes.bottom_divider);
		bottomLine = findViewById(IdRes.bottom_line);
		
		((ImageView) findViewById(IdRes.iv_orignal_bankicon)).setImageResource(BankNameUtil.getBankIconRes(originalBankCode));
		((ImageView) findViewById(IdRes.iv_target_bankicon)).setImageResource(BankNameUtil.getBankIconRes(targetBankCode));
		
		// The related section and its divider and line start hidden.
		relevanceLayout.setVisibility(View.GONE);
		bottomDivider.setVisibility(View.GONE);
		bottomLine.setVisibility(View.GONE);
		
		originalBankNameView.setText(originalBankName);
		originalBankCardView.setText(originalBankCardLast4);
		targetBankNameView.setText(targetBankName);
		targetBankCardView.setText(targetBankCardLast4);
		
		// The adapter is attached before any response arrives.
		adapter = new RelevanceFundAdapter(this);
		listView.setAdapter(adapter);
		
		// changeState must be a numeric string; a null or non-numeric value throws
		// NumberFormatException here. Values other than 1 to 4 add no steps.
		switch(Integer.parseInt(changeState)) {
		case 1:
			// From the result screen the forwarded messages are reused in the same arrangement
			// that screen used.
			if(fromChangeCardResult) {
				addStep(receiptMessage, "", appTime, 0);
				addStep(confirmTime, "", confirmMessage, 1);
			} else {
				// From the list, the step titles are fixed texts and only the times come from the
				// record.
				addStep("申请受理成功", "", appTime, 0);
				addStep(confirmTime, "", "换卡确认，原卡注销", 1);
			}
			
			break;
		case 2:
			addStep("撤单申请受理成功", "", appTime, 0);
			break;
		case 3:
			addStep("申请受理成功", "", appTime, 0);
			// Both steps use state 0, so the first step's line is updated with 0.
			addStep("换卡确认，原卡注销","", confirmTime, 0);
			break;
		case 4:
			// One failure step with cfmResult as detail and no date; cfmResult is set only when
			// the screen is opened from the list.
			addStep("交易失败",cfmResult,"",3);
			break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen queries again; the request is queued
		// only with network and a login.
		if(NetworkUtil.isNetworkAvailable(this)&& AccountManager.getInstance().hasLogined(this)){
			requestDetail();
			showProgress();
		}
	}

	private void requestDetail() {

		HttpRequest request = new HttpRequest(ApiUrls.changeCardTradeDetailUrl);		
		// request id of the change-card detail query
		request.code = 20094;

		Hashtable<String, String> params = new Hashtable<String, String>();
		// The serial number from the intent identifies the transaction to query.
		params.put("AppSheetSerialNo", appSheetSerialNo);
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// Progress is closed for every response, including a null one.
		closeProgress();
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse s = (StringResponse) response;
				DebugLogger.info("changecardtradedetail",s.content);			
				switch (s.requestId) {
				case 20094:
					parseFundList(s.content);
					break;
				default:

				}
			}
		} else {
			// A null response posts the network-error runnable to the UI thread.
			runOnUiThread(new NetworkErrorRunnable(this));
		}
	}
	
	/**
	 * Same shape as the list parser: checks Success, rebuilds records from Data.FundList, and
	 * shows FirstError on failure. A JSONException is only printed, which can leave records partly
	 * rebuilt with no handler message.
	 */
	private void parseFundList(String s) {
		try {
			JSONObject jData = new JSONObject(s);
			if (jData.getBoolean("Success")) {
				
				JSONArray records_data = jData.getJSONObject("Data").getJSONArray("FundList");
				
				records.clear();
				for(int i = 0;i < records_data.length();i++){
					JSONObject json = records_data.getJSONObject(i);
					FundChangeCardRecordBean bean = new FundChangeCardRecordBean(json);
					records.add(bean);
				}
				handler.sendEmptyMessage(0);
				
			} else {
				String error = jData.getString("FirstError");
				runOnUiThread(new DetailMessageRunnable(this,error));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Opened from the result screen, back jumps to card management and finishes; otherwise
			// it pops the back stack.
			if(fromChangeCardResult){
				GoBackStack.goBackToClass(this,
						FundBankCardManagementActivity.class);
				finish();
			} else {				
				GoBackStack.goBack(this);
			}
			
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置goback
	 */
	@Override
	public void setGoBack() {
		// From the result screen, this navigates away at once instead of pushing a bundle.
		if(fromChangeCardResult){
			GoBackStack.goBackToClass(this,
					FundBankCardManagementActivity.class);
			finish();
		} else {				
			Bundle bundle = new Bundle();
			// Otherwise it records this class under back2 so GoBackStack can return here.
			bundle.putString("back2", this.getClass().getName());
			GoBackStack.pushBundle(bundle);
		}
	}
	
	/**
	 * Delegates creation and line linking to addStepItem, then sets the detail and date.
	 */
	public ResultStepView addStep(String title, String detail, String date, int state) {
		ResultStepView step = addStepItem(title, state);
		step.setDetail(detail);
		step.setDate(date);
		return step;
	}

	/**
	 * Like the result screen, it updates the previous last step's line with the new state before
	 * appending, so steps must be added in display order.
	 */
	private ResultStepView addStepItem(String title, int state) {
		ResultStepView step = new ResultStepView(this);
		step.setTitle(title);
		step.setState(state);
		int size = stepsContainer.getChildCount();
		if (size > 0) {
			ResultStepView lastStep = (ResultStepView) stepsContainer.getChildAt(size - 1);
			lastStep.updateLine(state);
		}
		stepsContainer.addView(step);
		return step;
	}
}
