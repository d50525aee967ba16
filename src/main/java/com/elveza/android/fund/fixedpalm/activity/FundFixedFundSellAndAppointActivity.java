/*
 * Shows a customer's fixed-fund holdings and appointment plans as two tabs, loading the tab chosen
 * by jumpIndex on resume or when the title bar's second right button is pressed. All three
 * requests follow one pattern: build a session parameter table, store the request in lastRequest,
 * send it and show progress. httpCompleted then dispatches on the request code. Holdings are
 * parsed into fund groups and passed to messageHandler, appointment plans are posted to the UI
 * thread as AppointRecord items, and sell rules fill sellItems before a runnable shows the
 * options. sellFund turns one chosen AppointInfo into AssetsData and starts a redemption flow.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.fixedpalm.ui.FixedFundList;
import com.elveza.android.fund.fixedpalm.ui.FixedFundSellDialog;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedFundSellAndAppointActivity extends FundBaseActivity implements RightSecondButtonListener,GoBackListener {

	public static String sharedTitle = null;
	public static int noValueIndex = -999;

	RelativeLayout  noFundLayout;

	/**
	 * Read from the "fixedfundjumpindex" extra, defaulting to 0; onResume treats 0 as the holdings
	 * tab and any other value as appointments, while the refresh button only reacts to 0 or 1.
	 */
	int jumpIndex;
	/**
	 * The only request acceptResponse lets through; each send replaces it, so a response to an
	 * earlier request fails the equals check and is dropped.
	 */
	private Request lastRequest;
	/**
	 * Captured in requestSellRules and copied into every AppointInfo built from the matching
	 * response through setSelected.
	 */
	private boolean allowRedempt;
	FixedFundSellDialog sellPickerDialog;
	boolean pendingRefresh;
	boolean hasLoaded;
	private GTitleBar titleBar;
	FixedFundList assetsList;
	ListView pullableList;
	SellAndAppointAdapter adapter;

	/**
	 * Sent as PageSize together with page index 1, so the appointment list asks for up to 65535
	 * entries in a single page.
	 */
	private final int allPageSize = 65535;
	/**
	 * Message.what used with sendMessage to hand parsed holdings to messageHandler.
	 */
	private final int assetsMessageWhat = 998;
	private final int appointMessageWhat = 997;
	int pageIndex = 1;
	/**
	 * Filled by the sell-rules response; it is cleared only when that response reports Success.
	 */
	List<AppointInfo> sellItems = new ArrayList<AppointInfo>();

	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new SellAndAppointHandler(this);

	ArrayList<AppointRecord> appointPlans = new ArrayList<AppointRecord>();

	/**
	 * 方法描述：onCreate方法, onCreate时触发
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initView, because initView selects the starting tab from
		// jumpIndex.
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.activity_fixedfund_sell_and_appoint);
		initData();
		initView();
	}

	/**
	 * 描述：初始化View视图
	 * 
	 */
	@Override
	public void initView() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_myAssets);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 88,
				"取款（卖基金）");
		titleBar.initNavigateBar();
		// Tab clicks go to SellTabListener, which is given this activity.
		titleBar.setOnNavigateClickedListener(new SellTabListener(this));
		// Opens on the tab read from the intent in initData.
		titleBar.setSelectIndex(jumpIndex);

		noFundLayout = (RelativeLayout) findViewById(CentralisResourceIds.textView_noFund);

		pullableList = (ListView) findViewById(CentralisResourceIds.pullableList);
		adapter = new SellAndAppointAdapter(this);
		pullableList.setAdapter(adapter);

		assetsList = (FixedFundList) findViewById(CentralisResourceIds.my_assets_data);
		// Sell clicks on held shares go to FundHoldListener, which receives this activity.
		assetsList.setOnSellClickListener(new FundHoldListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no network, no login, or the sell dialog still open, nothing is reloaded, so coming
		// back to the screen with the dialog showing keeps its current data.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			return;
		}

		if (!AccountManager.getInstance().hasLogined(this)) {
			return;
		}

		if (sellPickerDialog != null && sellPickerDialog.isShowing()) {
			return;
		}

		// Reloads only the visible tab: 0 fetches holdings, any other value fetches appointment
		// plans.
		if (jumpIndex == 0) {
			requestAssets();
		} else {
			requestAppointList();
		}
	}
	
	

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 描述：请求预约列表数据
	 */
	final void requestAppointList() {

		HttpRequest request = new HttpRequest(ApiUrls.appointmentListUrl);
		// The code that httpCompleted switches on to recognise this response.
		request.code = 15017;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();

		hashtable.put("CustomerNo", AccountManager.getInstance().getUser()
				.getCustomerNo(this));
		hashtable.put("Index", "" + pageIndex);
		hashtable.put("PageSize", "" + allPageSize);
		request.params = RequestParams.buildSessionParams(this, hashtable);
		// Recorded before sending, so the reply to this request is the one acceptResponse accepts.
		lastRequest = request;
		sendRequest(request);
		showProgress();

	}

	final void requestAssets() {
		HttpRequest request = new HttpRequest(ApiUrls.fixBagSharesByFundUrl);
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		// Asks for the first page with up to 10000 holdings.
		hashtable.put("Index", "1");
		hashtable.put("PageSize", "10000");
		hashtable.put("CustomerNo", AccountManager.getInstance().getUser()
				.getCustomerNo(this));

		request.params = RequestParams.buildSessionParams(this, hashtable);
		request.code = 10092;
		lastRequest = request;
		sendRequest(request);
		showProgress();
	}

	/**
	 * 取款获取下一个页面跳转规则
	 */
	void requestSellRules(FixedFundAssetsFundHoldData item) {
		HttpRequest request = new HttpRequest(ApiUrls.financialSharesUrl);
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		// Saved before sending so the response handler can tag each share; SellWay is "0" when
		// redemption is allowed and "1" otherwise.
		allowRedempt = item.allowRedempt();
		if (item.allowRedempt()) {
			hashtable.put("SellWay", "0");
		} else {
			hashtable.put("SellWay", "1");
		}
		hashtable.put("RedemptDate", item.getNextExpireDate());
		hashtable.put("FundType", "2");
		hashtable.put("FundCode", item.getFundCode());
		hashtable.put("UserId", AccountManager.getInstance().getUser()
				.getCustomerNo(this));
		request.params = RequestParams.buildSessionParams(this, hashtable);
		request.code = 10093;
		lastRequest = request;
		sendRequest(request);
		showProgress();
	}

	@Override
	public void httpCompleted(NetworkResponse result) throws JSONException {
		// A null response still closes the progress indicator and shows an error with an empty
		// message.
		if (result == null) {
			closeProgress();
			showErrorMessage("");
			return;
		}

		closeProgress();
		// Only StringResponse results are handled; any other response type is ignored once
		// progress is closed.
		if (result instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) result;

			switch (stringResponse.requestId) {
			case 10092:
				try {
					JSONObject jsonObject = new JSONObject(stringResponse.content);
					DebugLogger.info("我的资产>>>>>>>>", stringResponse.content);
					// parseAssets returns null on a parse error, so holder.records may be null
					// when the holder reaches messageHandler.
					if (jsonObject.getBoolean("Success")) {
						JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
						FixedFundDataHolder holder = new FixedFundDataHolder(this);
						holder.records = parseAssets(dataJsonObject);

						sendMessage(assetsMessageWhat, holder);

					} else {
						dialogUtil.showMessage(jsonObject.getString("FirstError"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 15017:// 请求列表
				DebugLogger.info(stringResponse.content);
				// Unlike the other cases, a JSONException thrown here is not caught and leaves
				// httpCompleted, which declares it.
				JSONObject data = new JSONObject(stringResponse.content);

				closeProgress();
				// When reportJsonError returns true, handling stops without reading Data.
				if (RequestParams.reportJsonError(dialogUtil, data)) {
					return;
				}
				JSONObject dataObject = data.getJSONObject("Data");
				// A total of zero clears the shown orders, and AppointmentPlans is never read.
				if (dataObject.getInt("TotalCount") == 0) {
					runOnUiThread(new ClearOrdersRunnable(this));
					return;
				}

				JSONArray appointments = dataObject.getJSONArray("AppointmentPlans");

				ArrayList<AppointRecord> appointRecords = new ArrayList<AppointRecord>();

				for (int i = 0; i < appointments.length(); i++) {
					JSONObject object = appointments.getJSONObject(i);
					AppointRecord appointRecord = new AppointRecord(this, object);
					appointRecords.add(appointRecord);
				}

				// The records are parsed on the callback thread and handed to the UI thread in a
				// single runnable.
				runOnUiThread(new UpdateListRunnable(this, appointRecords));

				break;

			case 10093:// 请求规则
				closeProgress();
				try {
					JSONObject sellRulesJsonObject = new JSONObject(stringResponse.content);
					if (sellRulesJsonObject.getBoolean("Success")) {
						sellItems.clear();
						JSONArray items = sellRulesJsonObject.getJSONObject("Data").optJSONArray(
								"Funds");
						// Flattens fund → FinancialShares → Shares into one AppointInfo per bank
						// share; for example, one fund whose two financial shares hold 3 and 1
						// bank shares gives 4 items. A missing inner array adds no items.
						if (items != null && items.length() > 0) {
							for (int i = 0; i < items.length(); i++) {
								JSONObject fundObject = items.getJSONObject(i);
								JSONArray yinghuis = fundObject.optJSONArray("FinancialShares");
								for (int j = 0; yinghuis != null && j < yinghuis.length(); j++) {
									JSONObject yinghui = yinghuis.optJSONObject(j);
									JSONArray banks = yinghui.optJSONArray("Shares");
									for (int n = 0; banks != null && n < banks.length(); n++) {
										JSONObject bankRecord = banks.optJSONObject(n);
										// Each setter stores the value named in its trailing
										// comment, and sellFund reads it back through the matching
										// getter, for example FundName through getBankCardNo.
										// Changing one side means changing the other.
										AppointInfo mAppoint = new AppointInfo();
										mAppoint.setSubject(fundObject.optString("FundCode", ""));// 基金代码（fundCode）
										mAppoint.setBankCardNo(fundObject.optString("FundName", ""));// 基金名称（FundName）
										mAppoint.setAutoRenew(fundObject.optBoolean("EnableSg",
												false));// 是否允许申购(EnableSg)
										mAppoint.setConfirmed(fundObject.optBoolean("EnableRg",
												false));// 是否允许认购
										mAppoint.setEnabled(fundObject.optBoolean("EnableSh", false));// 是否允许赎回(EnableSh)

										mAppoint.setBankName(yinghui.optString("BankCode", ""));
										mAppoint.setFundCode(yinghui.optString("BankName", ""));
										mAppoint.setBankAccount(yinghui.optString("BankCardNo", ""));// 银行账号
										mAppoint.setAmount(yinghui.optString("ShareId", ""));// 份额id
										mAppoint.setConfirmDate(yinghui.optString("TotalShare", ""));// 总份额
										mAppoint.setStatus(yinghui.optString("AvailableShare", ""));// 可用份额（available）(注意要做是否大于0的判断）
										mAppoint.setDeadline(yinghui.optString("ShareRegisterDate",
												""));// 登记日期
										mAppoint.setOrderType(yinghui.optString(
												"ExpirationDateFormat", ""));// 到期日期(显示在界面上)
										mAppoint.setRemark(yinghui.optString("ExpirationDate", ""));// 到期日期(传给下一个界面用的）（ExpirationDate）
										mAppoint.setRedeemType(yinghui.optInt("IsExpired", 0));// 是否为到期（IsExpired）
										mAppoint.setCancelFlag(yinghui.optString("DrawAccountDate",
												""));// 到账日期

										mAppoint.setApplyDate(bankRecord.optString(
												"BankAccountNo", ""));
										mAppoint.setPageTitle(bankRecord.optString("BankCode", ""));
										mAppoint.setPassword(bankRecord.optString("BankName", ""));
										mAppoint.setSubtitle(bankRecord.optString("BankCardNo", ""));
										mAppoint.setHint(bankRecord.optString("ShareId", ""));
										mAppoint.setTip(bankRecord.optString("AvailableShare", ""));
										// Every item from this response gets the allowRedempt flag
										// of the request that produced it.
										mAppoint.setSelected(allowRedempt);
										sellItems.add(mAppoint);
									}
								}

							}
						}

					} else {
						dialogUtil.showMessage(sellRulesJsonObject.getString("FirstError"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse error a retry message is shown, and sellItems keeps whatever had
					// been added before the failure.
					dialogUtil.showMessage("数据异常，请稍候再试");
				}
				// Runs whether or not the response succeeded, so the options are shown from the
				// current sellItems.
				runOnUiThread(new ShowOptionsRunnable(this));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Builds one FixedFundAssetsFundData per entry in FixBagSharesGroupByFunds, each holding a
	 * list of its shares that link back to it. A missing group list yields an empty result, but
	 * any missing required field throws and makes the whole result null.
	 */
	private ArrayList<FixedFundAssetsFundData> parseAssets(JSONObject jsonObject) {

		ArrayList<FixedFundAssetsFundData> listHolder = new ArrayList<FixedFundAssetsFundData>();

		try {
			JSONArray groupList = jsonObject.optJSONArray("FixBagSharesGroupByFunds");
			if (groupList == null) {
				groupList = new JSONArray();
			}

			for (int i = 0; i < groupList.length(); i++) {
				FixedFundAssetsFundData data = new FixedFundAssetsFundData();

				data.setFundName(groupList.getJSONObject(i).getString("FundName"));
				data.setFundCode(groupList.getJSONObject(i).getString("FundCode"));
				data.setTotalVol(groupList.getJSONObject(i).getString("TotalVol"));
				data.setUnitAcc(groupList.getJSONObject(i).getString("UnitAccrual"));
				data.setNavdate(groupList.getJSONObject(i).getString("Navdate"));
				data.setAnnual7D(groupList.getJSONObject(i).getString("Annual7D"));
				data.setMinSh(groupList.getJSONObject(i).getString("MinSh"));
				data.setMinHold(groupList.getJSONObject(i).getString("MinHold"));
				data.setFundTypeName(groupList.getJSONObject(i).getString("FundTypeName"));
				data.setSumProfit(groupList.getJSONObject(i).getString("TotalProfit"));

				ArrayList<FixedFundAssetsFundHoldData> holdDatas = new ArrayList<FixedFundAssetsFundHoldData>();
				// Read with getJSONArray, so a group without Shares throws and fails the whole
				// parse.
				JSONArray sharesArray = groupList.optJSONObject(i).getJSONArray("Shares");

				if (sharesArray == null) {
					sharesArray = new JSONArray();
				}

				for (int j = 0; j < sharesArray.length(); j++) {
					FixedFundAssetsFundHoldData holdItem = new FixedFundAssetsFundHoldData();
					holdItem.setFundCode(sharesArray.getJSONObject(j).getString("FundCode"));
					holdItem.setFundName(sharesArray.getJSONObject(j).getString("FundName"));
					holdItem.setAvailVol(sharesArray.getJSONObject(j).getString("AvailVol"));
					holdItem.setTotalVol(sharesArray.getJSONObject(j).getString("TotalVol"));
					holdItem.setExpiredField(sharesArray.getJSONObject(j).getString("ExpireField"));
					holdItem.setClassname(sharesArray.getJSONObject(j).getString("StateColor"));
					holdItem.setNextExpireDate(sharesArray.getJSONObject(j).getString(
							"NextExpiredDate"));
					holdItem.setDrawAccountDate(sharesArray.getJSONObject(j).getString(
							"DrawAccountDate"));
					// The back-reference lets each share reach its fund group's data.
					holdItem.setFixedFundAssetsData(data);
					holdDatas.add(holdItem);
				}
				data.setHoldFundList(holdDatas);
				listHolder.add(data);
			}

		} catch (JSONException e) {
			// 解析异常,返回null
			e.printStackTrace();
			// Returning null tells the caller that parsing failed, as opposed to an empty list for
			// no holdings.
			listHolder = null;
		}

		return listHolder;
	}

	/**
	 * 
	 * 方法描述：卖出所选份额，跳转到赎回页面
	 */
	void sellFund(AppointInfo item) {

		// The available share is kept in status; a value such as "0.00" stops the sale, while an
		// unparsable value like "" throws NumberFormatException, which is swallowed so the sale
		// goes ahead.
		try {
			if (Double.parseDouble(item.getStatus()) <= 0.0)
				return;
		} catch (Exception e) {
		}

		AssetsData assets = new AssetsData();
		assets.setFundCode(item.getSubject());
		assets.setFundName(item.getBankCardNo());
		String cardno = item.getSubtitle();
		// Keeps only the last four characters of the bank record's card number, so the value needs
		// at least four characters.
		assets.setBankCardNo(cardno.substring(cardno.length() - 4));

		// The display name is looked up from the bank code stored in pageTitle.
		assets.setBankName(BankNameUtil.getBankName(item.getPageTitle()));
		assets.setBankCode(item.getPageTitle());
		assets.setAvailableShare(item.getTip());
		assets.setShareID(item.getHint());
		assets.setBankAccount(item.getApplyDate());
		assets.setTotalShare(item.getConfirmDate());
		assets.setExpirationDate(item.getRemark());

		// redeemType comes from IsExpired: 0 takes startRedemptionNext, any other value takes
		// startRedemptionNextWay1, and both pass 3 along with the assets.
		if (item.getRedeemType() == 0) {
			RedemptionHelper.startRedemptionNext(FundFixedFundSellAndAppointActivity.this,
					3, assets);
		} else {
			RedemptionHelper.startRedemptionNextWay1(FundFixedFundSellAndAppointActivity.this,
					3, assets);
		}

	}


	/**
	 * Wraps the type and payload in a Message for messageHandler, a SellAndAppointHandler built
	 * with this activity.
	 */
	private void sendMessage(int type, Object object) {
		Message msg = new Message();
		msg.what = type;
		msg.obj = object;
		messageHandler.sendMessage(msg);
	}

	

	@Override
	protected void initData() {
		jumpIndex = getIntent().getIntExtra("fixedfundjumpindex", 0);
	}

	@Override
	protected void initListener() {

	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled through GoBackStack and consumed, so the default back handling
		// never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setGoBack() {
		// Pushes a bundle naming this class under "back2" onto GoBackStack.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void onRightSecondButtonClick() {
		// Refreshes the visible tab; a jumpIndex other than 0 or 1 makes this a no-op.
		if(jumpIndex == 0)
			requestAssets();
		else if(jumpIndex == 1)
			requestAppointList();
	}

	@Override
	public boolean acceptResponse(Request request) {
		// Accepts only the most recently sent request, compared with equals.
		return request.equals(lastRequest);
	}
}
