/*
 * Shows the details of one regular investment plan and lets the user manage it. The plan arrives
 * as a Parcelable intent extra and fills the header and the payment or recovery area at once. On
 * each resume a delayed refresh requests the plan's record list and a fresh copy of the plan. Each
 * response is parsed in httpCompleted, or mapped to a failure in exception, and both post message
 * codes to handler. obtainMsg switches on those same codes to change the views. Closing a plan,
 * the manage dialog, and results returned by other screens use the same views and the shared
 * planDetail.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.AnimResourceIds;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.fundthrow.adapter.FundThrowDetailAdapter;
import com.elveza.android.fund.fundthrow.model.FundThrowParams;
import com.elveza.android.fund.fundthrow.ui.FundThrowDetailProductView;
import com.elveza.android.fund.fundthrow.ui.FundThrowDetailRecoveryView;
import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.FundLisenerScrollView;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.loading.FundLoadingView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailProductActivity extends FundBaseActivity {
	private GTitleBar      titleBar;
	private FundSwipeRefreshLayout				 refreshContainer;
	private FundLisenerScrollView				 scrollView;
	private LinearLayout	center_pay_module;//下次扣款模块
	private TextView		payDateView,paySumView;//下次扣款日期,后的金额
	/**
	 * Shown only while the plan is not in the normal state; its check and state are reset from the
	 * close-plan and recovery results.
	 */
	FundThrowDetailRecoveryView recoveryView;
	private LinearLayout 	products_zone;//下属定投列表
	private MyListView 		products_zone_lv;
	private FundThrowDetailAdapter   productAdapter;
	private FundLoadingView loadingBoard; //关闭计划时的加载提示
	/**
	 * Placeholder for the record list that shows either a spinner or a tip text; tapping it runs
	 * DetailRefreshClickListener.
	 */
	private FundRefreshView   listLoadingBoard;
	private FundThrowDetailProductView northModule;//计划详情表头
	
	/**
	 * Starts as the intent copy and is replaced by each successful detail response; the request
	 * methods, updatePaymentView and showOperateDialog all read it.
	 */
	InvestmentPlanDetail planDetail;
	
	/**
	 * Network callbacks post these codes and obtainMsg switches on them, so each value must stay
	 * distinct.
	 */
	private final int MSG_PRODUCTS_READY = 1001; // 定投记录列表已经获得
	private final int MSG_LIST_EMPTY = 1003; // 定投记录列表为空或加载失败
	private final int MSG_STOP_REFRESH = 1004; // 结束刷新
	private final int MSG_DO_REFRESH = 1005; // 延迟一段时间后进行刷新
	private final int MSG_PLAN_UPDATED = 1006; // 计划单条记录数据已经获得
	private final int MSG_OPERATE_ERROR = 1007; // 查询计划详情失败
	private final int MSG_CLOSE_FAILED = 1008; // 关闭计划失败
	private final int MSG_CLOSE_SUCCESS = 1009; // 关闭计划成功
	private final int MSG_PLAN_NETWORK_ERROR = 1010; // 请求单条计划产生网络异常
	private final int MSG_CLOSE_NETWORK_ERROR = 1011; // 关闭计划产生网络异常
	/**
	 * Reloaded each time a record list is shown.
	 */
	protected Animation slideAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_detail_product);
		// setContentView must come before the view lookups, and initData must run before initView
		// because initView reads planDetail.
		initData();
		initView();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Callers must put an InvestmentPlanDetail under the key "plan"; without an intent
			// planDetail stays null.
			planDetail = (InvestmentPlanDetail) intent.getParcelableExtra("plan");
		}

	}
	
	@Override
	protected void initView() {
		titleBar = (GTitleBar)findViewById(ViewIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "计划详情");
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.getLeftButton().setOnClickListener(new DetailReturnClickListener(this));
		titleBar.setRightButton(ColorResourceIds.transparent, "管理计划", new DetailManageClickListener(this));
		titleBar.getSubTitleNameView().setVisibility(View.VISIBLE);
		try {
			// Keeps only the text before the first space, dropping any time part; if this throws,
			// the catch shows the raw value instead.
			titleBar.getSubTitleNameView().setText("创建于" + planDetail.CreateDate.split(" ")[0]);
		} catch (Exception e) {
			titleBar.getSubTitleNameView().setText("创建于" + planDetail.CreateDate);
		}

		refreshContainer = (FundSwipeRefreshLayout) findViewById(ViewIds.refresh_container);
		refreshContainer.setColorSchemeResources(AppConfig.guideDotColors);
		refreshContainer.setOnRefreshListener(new DetailSwipeRefreshListener(this));
		scrollView = (FundLisenerScrollView) findViewById(ViewIds.scrollview);

		loadingBoard = (FundLoadingView)findViewById(ViewIds.loading_board);

	    northModule=(FundThrowDetailProductView)findViewById(ViewIds.northModule);
	    northModule.setOnClickRemark(new DetailNoteListener(this));
	    northModule.bindDetail(planDetail);

	    center_pay_module=(LinearLayout)findViewById(ViewIds.center_pay_module);
	    payDateView=(TextView)findViewById(ViewIds.payDate);
	    paySumView=(TextView)findViewById(ViewIds.paySum);
	    recoveryView=(FundThrowDetailRecoveryView)findViewById(ViewIds.centerModuleRecovery);
	    recoveryView.setOnClickRecovery(new DetailRecoveryCheckListener(this));
	    // Fills the payment area from the intent copy so it shows before any network result
	    // arrives.
	    updatePaymentView();
	    
	    listLoadingBoard=(FundRefreshView)findViewById(ViewIds.loading_list_board);
	    listLoadingBoard.setOnWholeClickListener(new DetailRefreshClickListener(this));
	    products_zone=(LinearLayout)findViewById(ViewIds.products_zone_ll);
	    products_zone_lv=(MyListView)findViewById(ViewIds.products_zone);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
		// Posting MSG_DO_REFRESH on every resume reloads the page 500 ms later, including after
		// returning from screens opened here.
		handler.sendEmptyMessageDelayed(MSG_DO_REFRESH, 500);
	}

	/**
	 * Both requests are sent together and their responses are handled independently, so either may
	 * arrive first.
	 */
	final void loadData() {
		requestProductList();
		requestPlanDetail();
	}

	public void onDownloadComplete() {
		// The isRefreshing check stops a second load from starting while the spinner is active.
		if (refreshContainer == null || !refreshContainer.isRefreshing()) {
			// Scrolls to the top so the pull-to-refresh spinner is visible while loading.
			if(scrollView.getScrollY() != 0) {
				scrollView.smoothScrollTo(0,0);
			}
			// The spinner set here is cleared later through MSG_STOP_REFRESH.
			refreshContainer.setRefreshing(true);
			loadData();
		}
	}
	
	//请求计划下的定投记录列表
	final void requestProductList() {
		// Hides the list and shows the spinner until MSG_PRODUCTS_READY or MSG_LIST_EMPTY arrives.
		products_zone.setVisibility(View.GONE);
		listLoadingBoard.setVisibility(View.VISIBLE);
		listLoadingBoard.setNoPicMode(true);
		listLoadingBoard.startLoading();
    	Hashtable<String, String> fields = new Hashtable<String, String>();
    	fields.put("cusNo", AccountManager.getInstance().getUser().getCustomerNo(this));
    	// With page size 10 and page 1, only the first ten records are ever fetched.
    	fields.put("ps", "10");//每页条目数
    	fields.put("pn", "1");//第几页
    	fields.put("fdCode",planDetail.FundCode);//code

    	// The fields go into the URL as a query string, unlike the other two requests, which pass
    	// them through request.params.
    	HttpRequest request = new HttpRequest(UrlConfig.dealInqueryInterfaceUrl + "Origination/GetQueryInfoList" + RequestParams.buildQuery(this, fields));
    	// This code matches a case in httpCompleted's switch on requestId, which picks the parser
    	// for the response.
    	request.code = 2225;
    	sendRequest(request);
	}
	
	//查询计划详情
	private void requestPlanDetail() {
		HttpRequest request = new HttpRequest(ApiUrls.investmentDetailV2Url);
		Hashtable<String, String> fields = new Hashtable<String, String>();
		// Without a plan the Sno field is left out of the request.
		if(planDetail!=null)
		fields.put("Sno", planDetail.BusinSerialNo);
		request.params = RequestParams.buildSessionParams(this, fields);
		request.code = 2211;
		sendRequest(request);
	}
	
	//关闭计划
	final void requestClosePlan() {
		// The spinner started here is stopped by each close outcome: failure, network error or
		// success.
		loadingBoard.setTips("关闭中...");
		loadingBoard.startLoading();
		HttpRequest request = new HttpRequest(ApiUrls.closeRationPlanTriggerUrl);
		Hashtable<String, String> fields = new Hashtable<String, String>();
		if(planDetail!=null)
		fields.put("BusinSerialNo", planDetail.BusinSerialNo);//申请单号
		fields.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.params = RequestParams.buildSessionParams(this, fields);
		request.code = 2232;
		sendRequest(request);
	}
	
	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// Non-string responses are ignored.
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			AppLog.info("response = " + stringResponse.content);
			switch (stringResponse.requestId) {
				case 2211://查询计划详情
					JSONObject rootObj = new JSONObject(stringResponse.content);
					// optBoolean yields false when Success is missing, so such a response takes
					// the error branch.
					boolean success = rootObj.optBoolean("Success");
					if (success) {
						// Replaces the whole plan object; the views are refreshed from it only
						// when MSG_PLAN_UPDATED is handled.
						planDetail = new InvestmentPlanDetail(rootObj.getJSONObject("Data"));
						handler.sendEmptyMessage(MSG_PLAN_UPDATED);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = MSG_OPERATE_ERROR;
						// optString yields an empty string when FirstError is absent, so the
						// dialog then has no text.
						msg.obj = rootObj.optString("FirstError");
						handler.sendMessage(msg);
					}
				 break;			
				case 2225://查询计划下的定投记录列表
					try{
					  JSONObject obj=new JSONObject(stringResponse.content);
					  if(obj.optBoolean("Success")){
						    parseProductList(obj);//解析定投记录列表
					  }
					  // The list size decides between showing records and showing the "no records
					  // yet" tip.
					  if(productList.size()>0){
						  handler.sendEmptyMessage(MSG_PRODUCTS_READY);
					  }else{
						  Message msg = handler.obtainMessage();
						  msg.what = MSG_LIST_EMPTY;
						  msg.obj = "还没有定投记录";
						  handler.sendMessage(msg);
					  }
					}catch(JSONException e){
						Message msg = handler.obtainMessage();
						msg.what = MSG_LIST_EMPTY;
						msg.obj = "数据解析异常,请稍后重试";
						handler.sendMessage(msg);
					}
				 break;
				case 2232://关闭计划
					JSONObject closeRootObj = new JSONObject(stringResponse.content);
					boolean closeSuccess = closeRootObj.optBoolean("Success");
					if (closeSuccess) {
						// getJSONObject and getString throw when Data or Description is missing,
						// and that JSONException leaves httpCompleted.
						JSONObject data = closeRootObj.getJSONObject("Data");
						// 关闭成功
						Message msg = handler.obtainMessage();
						msg.what = MSG_CLOSE_SUCCESS;
						msg.obj = data.getString("Description");
						handler.sendMessage(msg);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = MSG_CLOSE_FAILED;
						msg.obj = closeRootObj.optString("FirstError");
						handler.sendMessage(msg);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// Failures are routed by URL substring: close first, then plan detail; any other URL,
		// including the list request, becomes the list tip.
		if(error.getUrl().contains( ApiUrls.closeRationPlanTriggerUrl)){
			//关闭计划时网络异常
			Message msg = handler.obtainMessage();
			msg.what = MSG_CLOSE_NETWORK_ERROR;
			msg.obj = "网络异常,请点击重试";
			handler.sendMessage(msg);
		}else if(error.getUrl().contains( ApiUrls.investmentDetailV2Url)){
			Message msg = handler.obtainMessage();
			msg.what = MSG_PLAN_NETWORK_ERROR;
			msg.obj = "网络异常,请点击重试";
			handler.sendMessage(msg);
		}else{
			Message msg = handler.obtainMessage();
			msg.what = MSG_LIST_EMPTY;
			msg.obj = "网络异常,请点击重试";
			handler.sendMessage(msg);
		}
	}

	/**
	 * State "0" (normal) shows the payment module and hides recovery; any other state shows the
	 * recovery module. StateDescType then picks the wording for a normal plan.
	 */
	private void updatePaymentView() {

		if(planDetail != null){

			//计划状态,val: 0-正常
			if(planDetail.State != null && planDetail.State.equals("0")){

				center_pay_module.setVisibility(View.VISIBLE);
				//计划中存在下次扣款日StateDesc; 0-代表：下一个扣款日，1-执行中，扣款日
				if(planDetail.StateDescType.equals("0")){
					((TextView)findViewById(ViewIds.pay_tip_str)).setText("下一个扣款日");
					findViewById(ViewIds.pay_tip).setVisibility(View.VISIBLE);
					findViewById(ViewIds.pay_tip).setOnClickListener(new DetailChargeTipClickListener(this));

					//NextTradeDate为"--"且没有补扣提示时，提示日期正在更新
					if (planDetail.NextTradeDate.equals("--") && (planDetail.ReTriggerTips
							.equals("") || planDetail.ReTriggerTips
							.equals("null"))) {
						// For example, NextTradeDate "--" with an empty tip shows the "date is
						// updating" text and clears the amount.
						payDateView.setText("日期正在更新中，请稍后查看");
						paySumView.setText("");
					}else if(planDetail.NextTradeDate.equals("--")){
						// With NextTradeDate "--" and some tip present, the re-trigger date is
						// shown instead.
						payDateView.setText(planDetail.ReTriggerDate);
						if (planDetail.AmountOrVol != null
								&& !planDetail.AmountOrVol.equals("")) {
							// The amount is only written when AmountOrVol is non-empty, so
							// otherwise the view keeps its earlier text.
							paySumView.setText("将转入" + planDetail.AmountOrVol + "元");
						}
					}else{
						payDateView.setText(planDetail.NextTradeDate);
						if(planDetail.AmountOrVol!=null&&!planDetail.AmountOrVol.equals(""))
							paySumView.setText("将转入"+planDetail.AmountOrVol+"元");
					}
				}else if(planDetail.StateDescType.equals("1")){
					// While a period is executing, NextTradeDate "--" with the make-up tip shows
					// the date followed by the tip in brackets, such as D(补扣) for a re-trigger
					// date D.
					if(planDetail.NextTradeDate.equals("--")
							&&planDetail.ReTriggerTips.equals("补扣")){
						payDateView.setText(planDetail.ReTriggerDate+"("+planDetail.ReTriggerTips+")");
					}else{
						payDateView.setText(planDetail.NextTradeDate);
					}

					if(planDetail.AmountOrVol!=null&&!planDetail.AmountOrVol.equals(""))
						paySumView.setText("将转入"+planDetail.AmountOrVol+"元");
					((TextView)findViewById(ViewIds.pay_tip_str)).setText("本期计划正在执行中");
					// The help icon opened in the "0" branch is hidden while the period is
					// executing.
					findViewById(ViewIds.pay_tip).setVisibility(View.GONE);
				}

				recoveryView.setVisibility(View.GONE);

			}else{
				//计划不处于正常状态时，不显示扣款时间，显示恢复模块
				center_pay_module.setVisibility(View.GONE);
				recoveryView.setVisibility(View.VISIBLE);
				// Passes the plan so the recovery module can show its state.
				recoveryView.setSetting(planDetail);
			}
		}
	}
	
	private void parseProductList(JSONObject obj) throws JSONException {
		// Clearing first stops repeated refreshes from adding duplicate records.
		productList.clear();
		JSONObject data = obj.getJSONObject("Data");
		JSONArray array = data.getJSONArray("ResponseObjects");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			FundThrowParams p = new FundThrowParams();
			// optString returns an empty string for missing keys, so an item with absent fields
			// still parses.
			p.setId(item.optString("ID"));//记录Id
			p.setProductCode(item.optString("ProductCode"));//产品代码
			p.setStrikeStartDate(item.optString("StrikeStartDate"));//交易日期
			p.setStrikeDateWorkDayTip(item.optString("StrikeDateWorkDayTip"));//交易日工作日提示
			p.setProductName(item.optString("ProductName"));//产品名称
			p.setBusinessCode(item.optString("BusinessCode"));//业务代码
			p.setBusinessType(item.optString("BusinessType"));//业务名称
			p.setApplyCount(item.optString("ApplyCount"));//申请数量
			p.setApplyClassName(item.optString("ApplyClassName"));//申请单位
			p.setConfirmCount(item.optString("ConfirmCount"));//确认数量
			p.setConfirmClassName(item.optString("ConfirmClassName"));//确认单位
			p.setAccount(item.optString("Account"));//基金账户
			p.setHqbTitle(item.optString("HQBTitle"));
			p.setAppState(item.optString("APPState"));//申请状态
			p.setAppStateText(item.optString("APPStateText"));//申请状态说明
			p.setReturnState(item.optString("ReturnState"));
			p.setStrikeConfirmDate(item.optString("StrikeConfirmDate"));//确认日期
			p.setConfirmNetValue(item.optString("ConfirmNetValue"));
			p.setConfirmQuotient(item.optString("ConfirmQuotient"));
			p.setConfirmAmount(item.optString("ConfirmAmount"));//确认金额
			p.setPoundage(item.optString("Poundage"));//手续费
			p.setStartDate(item.optString("StartDate"));
			p.setBankCardNo(item.optString("BankCardNo"));//银行卡号
			p.setOutCome(item.optString("OutCome"));//转出
			p.setInCome(item.optString("InCome"));//转入

			productList.add(p);
		}
	}
	
	 // 处理本页面的各类消息
	@Override
	public void obtainMsg(Message mes) {
		switch (mes.what) {
			case MSG_PRODUCTS_READY: // 定投记录列表
				listLoadingBoard.stopLoading();
				listLoadingBoard.setVisibility(View.GONE);
				// A new adapter is built on the shared productList each time records arrive.
				productAdapter = new FundThrowDetailAdapter(this, productList,products_zone_lv);
				products_zone_lv.setAdapter(productAdapter);
				productAdapter.setItemActionListener(new DetailRecordItemListener(this));

			slideAnimation = AnimationUtils.loadAnimation(
					FundThrowDetailProductActivity.this, AnimResourceIds.s_show_gradually);
				products_zone.setVisibility(View.VISIBLE);
				products_zone.startAnimation(slideAnimation);
				break;
			case MSG_OPERATE_ERROR: {
				// Stops the pull spinner through the message queue rather than directly.
				handler.sendEmptyMessage(MSG_STOP_REFRESH);
				new DialogManager(this)
						.showSingleButtonDialog(null, (String) mes.obj,
								"知道了", null)
						.show();

				break;
			}
			case MSG_STOP_REFRESH:
				if (refreshContainer != null && refreshContainer.isRefreshing()) {
					refreshContainer.setRefreshing(false);
				}
				break;
			case MSG_DO_REFRESH:
				onDownloadComplete();
				break;
			case MSG_PLAN_UPDATED: {
				northModule.bindDetail(planDetail);
				updatePaymentView();
				handler.sendEmptyMessage(MSG_STOP_REFRESH);
				break;
			}
			case MSG_PLAN_NETWORK_ERROR: {
				handler.sendEmptyMessage(MSG_STOP_REFRESH);
				// Prefixing an empty string turns the message object into display text.
				Toast.makeText(this, ""+ mes.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
			case MSG_CLOSE_FAILED://关闭计划失败
				loadingBoard.stopLoading();
				// After a failed close, the dialog's button runs DetailCheckCancelListener.
				dialogUtil.showDialog(
					dialogUtil.showSingleButtonDialog(null, mes.obj.toString(), "确定", new DetailCheckCancelListener(this)));
				break;
			case MSG_CLOSE_NETWORK_ERROR://关闭计划时网络异常
				loadingBoard.stopLoading();
				// Resets the recovery check after a close request fails on the network.
				recoveryView.setCheck(false);
				Toast.makeText(this, ""+ mes.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case MSG_CLOSE_SUCCESS://关闭计划成功
				loadingBoard.stopLoading();
				// Marks the close as successful with an empty tip.
				recoveryView.updateState(0, true, true, "");// 成功，提示语为空
				break;
			case MSG_LIST_EMPTY:{
				//定投记录列表没有数据或加载失败
				products_zone.setVisibility(View.GONE);
				listLoadingBoard.setVisibility(View.VISIBLE);
				// Each place that posts MSG_LIST_EMPTY sets obj to a String, so the cast holds.
				String msgStr = (String) mes.obj;
				listLoadingBoard.showTip(msgStr);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Starts at 0 and is passed to updateState when a recovery result comes back.
	 */
	int recoveryRequestCode=0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Switches on resultCode, not requestCode; codes 111 and 222 must come with a non-null
		// data intent carrying the expected extras.
		switch (resultCode) {
			case 111:// 备注

				Bundle bundle = data.getExtras();
				String remark = bundle.getString("remark");
				// Shows the remark returned by the remark screen in the header.
				northModule.setTvRemark(remark);
				break;

			case 222:// 恢复定投结果
				Bundle re = data.getExtras();
				boolean success = re.getBoolean("success");
				// Updates the recovery view with the returned success flag and the index text.
				recoveryView.updateState(recoveryRequestCode, false, success, re.getString("index"));
				break;

			default:
				break;
		}

	}
	
	/**
	 * Shared by parseProductList and the adapter; it is cleared and refilled on each successful
	 * list response.
	 */
	List<FundThrowParams> productList = new ArrayList<FundThrowParams>();

	public void requestNewCToken() {
		Bundle params = new Bundle();
		// Stores this class name under "back2" and pushes the bundle through ActivityNavigator.
		params.putString("back2", this.getClass().getName());
		ActivityNavigator.pushBundle(params);
	}


    /**
     * For a normal plan, offers modify, suspend and terminate, with a description only for
     * terminate. Otherwise it offers recover and terminate, and the first slot has an empty label
     * wired to a dismiss listener.
     */
    final void showOperateDialog() {
		ThrowDialogHelper throwDialogHelper=new ThrowDialogHelper(this);
		if(planDetail.State!=null&&planDetail.State.equals("0")){
			Dialog dialog = throwDialogHelper.showDialog(new String[] { "修改", "暂停", "终止" },
					new String[] { "", "", "停止定投，并将该计划从列表中删除" },new DetailModifyClickListener(this,throwDialogHelper),
					new DetailSuspendClickListener(this,throwDialogHelper),new DetailTerminateClickListener(this,throwDialogHelper));
			// Touching outside the dialog closes it.
			dialog.setCanceledOnTouchOutside(true);
			throwDialogHelper.showSafely(dialog);

		}else{
			Dialog dialog = throwDialogHelper.showDialog(new String[] { "", "恢复", "终止" },
					new String[] { "", "停止定投，并将该计划从列表中删除" }, new DetailDismissClickListener(this,throwDialogHelper),
					new DetailRecoverClickListener(this,throwDialogHelper),new DetailTerminateConfirmListener(this,throwDialogHelper));
			dialog.setCanceledOnTouchOutside(true);
			throwDialogHelper.showSafely(dialog);

		}
    }
    
    /**
     * 当前界面keyDown事件处理。页面间返回
     * @param	keyCode 点击的按键代码
     * @param	event 事件类型
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back logs a click event, then leaves through ActivityNavigator and consumes the
                // key; other keys go to the default handling.
                ClickEventLogger.logEventOld(this, "jjdt.xq.return");
				ActivityNavigator.goBack(this);
				result = true;
				break;
            default:
                result = super.onKeyDown(keyCode,event);
        }
        return result;
    }

}
