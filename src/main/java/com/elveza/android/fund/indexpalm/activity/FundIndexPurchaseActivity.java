/*
 * Drives a fund purchase screen. It resolves the fund to buy from the launch intent or a pick from
 * the cached fund list, then lets the user choose hqb or bank-card payment. The choice is passed
 * to FundIndexPurchasePayActivity, or to a purchase dialog for xjb and dqb codes. onCreate runs
 * initData before initView, registers for fund-list downloads and fires the purchase-info request,
 * plus the risk-level request when no risk name is cached. Replies return through httpCompleted
 * keyed by request code (10009, 10090, 10100), and view updates go through the message handler
 * into obtainMsg or through runOnUiThread. The riskLoading and purchaseLoading flags let the
 * progress indicator close only after both requests finish, and the cached risk level in
 * AppDataCache decides at click time whether a risk warning precedes the pay page.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.indexpalm.ColorRes;
import com.elveza.android.fund.indexpalm.Dimen;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.InnerListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.FundListListener;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指数宝购买activity
 */
public class FundIndexPurchaseActivity extends FundBaseActivity implements
		TextWatcher, View.OnClickListener, View.OnFocusChangeListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		MessageCallback, GoBackListener, FundListListener {

	public static final String className = FundIndexPurchaseActivity.class
			.getName();

	/**
	 * Message codes dispatched by what in obtainMsg, so they must stay distinct from each other.
	 */
	private final int MSG_ENABLE_CLICK = 1001;
	private final int MSG_LOAD_RISK = 101;
	private final int MSG_SHOW_HINT = 188;
	private final int MSG_FUND_LIST = 104;
	private final int MSG_REFRESH_LIST = 105;

	/**
	 * Obtained from HandlerManager in onCreate; hint display, click re-enabling and fund-list
	 * lookups all go through it to obtainMsg.
	 */
	private WeakHandler messageHandler;

	private ScrollView scrollView;

	private TextView fundCodeView;
	private TextView fundNameView;
	private TextView fundDetailsView;
	private TextView hqbHintView;

	private Button nextButton;
	private TextView hqbIntroView;
	RadioButton hqbRadio;
	RadioButton bankCardRadio;

	TextView hqbDiscountView;
	TextView bankCardDiscountView;
	private TextView balanceView;
	/**
	 * HTML payment hint built from the purchase-info reply; empty until that arrives, and
	 * forwarded to the pay page under "hint".
	 */
	private String hint = "";
	/**
	 * Code to preselect, set in initData from the purchase bean or else the intent fund; null
	 * means nothing is preselected.
	 */
	private String fundCode;

	private Fund intentFund;

	private LinearLayout detailsLayout;
	private LinearLayout listLayout;
	private FundListAdapter fundListAdapter;
	/**
	 * Clicks on the fund list are ignored while this is empty.
	 */
	ArrayList<Integer> fundPositions = new ArrayList<Integer>();
	private InnerListView fundListView;

	private FundInfo selectedFund;
	private ProgressDialog loadingDialog;

	/**
	 * Filled by handlePurchaseInfo: hqbBanks keeps only entries with a positive available volume,
	 * bankCards keeps every entry; goToPayPage sends whichever matches the checked radio.
	 */
	private ArrayList<BankInfo> hqbBanks = new ArrayList<BankInfo>();
	private ArrayList<BankInfo> bankCards = new ArrayList<BankInfo>();
	/**
	 * Kept as a field because goToPayPage reads it after the next-button click or the risk dialog
	 * to build the RISK extra.
	 */
	private boolean riskExceeded = false;
	private boolean listAttached = false;
	/**
	 * True while the matching request is in flight; closeProgress refuses to close the indicator
	 * while either is set.
	 */
	private boolean riskLoading = false;
	private boolean purchaseLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fund_index_purchase);
		messageHandler = HandlerManager.getInstance().getHandler(FundIndexPurchaseActivity.this);

		// initData must run first because initView reads fundCode to preselect the fund.
		initData();
		initView();

		FundDatabase.refreshFundCache(this);
		// Registered before the first list message so a download finishing later reaches
		// onDownloadComplete and refreshes the list.
		FundListCache.setListener((FundListListener) FundIndexPurchaseActivity.this);
		sendFundListMessage();

		sendLoadRiskMessage();
		// The risk level is only fetched when no risk name is cached from an earlier reply.
		if (AppDataCache.getInstance().getCache().get("mRiskName") == null) {
			requestRiskLevel();
		}

		// Shows the loading dialog before the purchase-info request is queued.
		requestNewCToken();
		checkPurchaseStatus();
	}

	/**
	 * Creates the loading dialog once and reuses it; back can cancel it but touching outside
	 * cannot, and cancelling is handled by PurchaseCancelListener.
	 */
	private void requestNewCToken() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("加载中...");
			loadingDialog
					.setOnCancelListener(new PurchaseCancelListener(this));
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}

	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == nextButton.getId()) {
			ClickEventLogger.logEventOld(this, "zsb.buy.zf.next");

			// Checks run in a fixed order: a fund selected, purchasable, not routed to the xjb or
			// dqb flow, a risk level available unless the fund is of the excluded type, then a
			// payment method chosen.
			if (selectedFund == null) {
				dialogUtil.postToast("请选择基金");
				return;
			}

			// With neither subscription flag set, the reason is shown and the status is
			// re-requested; its reply may update the flags for the next click.
			if (!selectedFund.isCanShengou() && !selectedFund.isCanRengou()) {
				dialogUtil.postToast(selectedFund.getDisableSgReason());
				requestPurchaseStatus(selectedFund.getCode());
				return;
			}

			Bundle b = new Bundle();
			b.putSerializable("fund", selectedFund.getFund());

			// Codes in the xjb or dqb sets open their own purchase dialog instead of the pay page;
			// the list is hidden and a back entry pushed first so returning lands here.
			if (FixedDepositRepository.getInstance(this).containsXjb(
					selectedFund.getCode())) {
				hideFundList();
				setGoBack();
				FundPurchaseRouter.showPurchaseDialog(this, b,
						"活期宝", FundPurchaseRouter.cashTreasureNotice,
						"com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
				return;
			}
			if (FixedDepositRepository.getInstance(this).containsDqb(
					selectedFund.getCode())) {
				hideFundList();
				setGoBack();
				FundPurchaseRouter.showPurchaseDialog(this, b,
						"定期宝", FundPurchaseRouter.fixedTreasureNotice,
						"com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity");
				return;
			}

			// Funds of the type compared here skip the risk check, so they don't wait for the risk
			// level.
			if (AppDataCache.getInstance().getCache().get("mRiskName") == null
					&& !selectedFund.getFundType().equals("货币型")) {
				if (!riskLoading) {
					requestRiskLevel();
				}
				dialogUtil.postToast("正在获取风险等级");
				return;
			}

			if (!hqbRadio.isChecked() && !bankCardRadio.isChecked()) {
				dialogUtil.postToast("请选择支付方式");
				return;
			}

			// Without a cached level the sentinel -999 is below any parsed fund level, so the fund
			// counts as exceeding. With cached 3, fund level "4" gives 3 < 4 and is exceeded,
			// while "2" is not.
			int riskCode = -999;
			if (AppDataCache.getInstance().getCache().get("iRiskLevel") != null) {
				riskCode = (Integer) AppDataCache.getInstance().getCache()
						.get("iRiskLevel");
			}
			// A missing or unparseable fund level leaves riskExceeded as an earlier click set it.
			try {
				if (selectedFund.getRiskLevel() != null) {
					riskExceeded = riskCode < Integer.parseInt(selectedFund
							.getRiskLevel());
				}
			} catch (Exception e) {
			}

			if (selectedFund.getFundType().equals("货币型")) {
				riskExceeded = false;
			}

			// Exceeding funds get a two-button warning whose continue choice is handled by
			// PurchaseDialogDismissListener; otherwise the pay page opens directly.
			if (riskExceeded) {
				// 提示风险
				String msg = "当前所选基金风险等级为“" + selectedFund.getRisk()
						+ "”，超出了您的风险承受能力。您可在账户管理修改您的风险承受能力。";
				Dialog dialog = dialogUtil.showTwoButtonDialog("风险提示", msg, "取消",
						"继续购买", null, new PurchaseDialogDismissListener(this));
				dialogUtil.showDialog(dialog);
			} else {
				goToPayPage();
			}

		} else if (id == hqbIntroView.getId()) {
			ClickEventLogger.logEventOld(this, "zsb.buy.zf.advantage");
			// Clicks stay off while the help page launches and come back 1500 ms later via
			// MSG_ENABLE_CLICK, so rapid taps don't open it twice.
			hqbIntroView.setClickable(false);
			setGoBack();
			Intent intent = new Intent();
			intent.setClassName(this,
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 6);
			intent.putExtra("title", "帮助中心");
			// The current time in the query makes each request URL distinct.
			intent.putExtra("url", ApiUrls.helpUrl + "m/q_646.html?version="
					+ AppUtils.getVersionName(this) + "&os=android&random="
					+ System.currentTimeMillis());
			intent.putExtra("style", 11);
			startActivity(intent);

			messageHandler.sendEmptyMessageDelayed(this.MSG_ENABLE_CLICK, 1500);
		}
	}

	/**
	 * Sends the customer number as uid, and the reply arrives in httpCompleted as request 10090.
	 * The user comes from preferences, or from the account manager when preferences hold none.
	 */
	private void requestRiskLevel() {
		User user = AccountManager.getUserFromPreferences(preferences);
		if (AccountManager.getUserFromPreferences(preferences) == null) {
			user = AccountManager.getInstance().getUser();
		}
		// Set before sending so closeProgress keeps the indicator up until handleRiskResponse or a
		// null response clears it.
		riskLoading = true;
		HttpRequest ivRequest = new HttpRequest(
				ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl,
						null));
		ivRequest.code = 10090;
		Hashtable<String, String> paramsDatas = new Hashtable<String, String>();
		paramsDatas.put("uid", user.getCustomerNo(this));

		ivRequest.params = RequestParams.buildSessionParams(this, paramsDatas);
		this.sendRequest(ivRequest);
	}

	/**
	 * PAYMENT is "800" with BANK_LIST hqbBanks when hqb is checked, otherwise "bankcard" with
	 * bankCards. RISK carries an HTML warning with the fund's and the user's risk names only when
	 * riskExceeded is set, else an empty string.
	 */
	final void goToPayPage() {
		Intent intent = new Intent(this,
				FundIndexPurchasePayActivity.class);
		intent.putExtra("fund",
				new Fund(selectedFund.getName(), selectedFund.getCode()));
		intent.putExtra("CODE", selectedFund.getCode());
		intent.putExtra("PAYMENT", hqbRadio.isChecked() ? "800" : "bankcard");
		intent.putExtra("CANRENGOU", selectedFund.isCanRengou());
		intent.putExtra("CHARGE", selectedFund.getChargeType());

		intent.putExtra("BANK_LIST",
				hqbRadio.isChecked() ? hqbBanks : bankCards);
		intent.putExtra(
				"RISK",
				riskExceeded ? "当前所选基金风险等级为 <font color=#ff0000>["
						+ selectedFund.getRisk()
						+ "]</font>。<strong> "
						+ (riskExceeded ? "不" : "")
						+ "符合</strong>您的风险等级为"
						+ "<font color =#ff0000>["
						+ AppDataCache.getInstance().getCache()
								.get("mRiskName")
						+ "]</font>。"
						+ (riskExceeded ? "根据自己的风险等级返回重新选择风险等级相应的基金。" : "确认继续购买，返回重新选择。")
						: "");

		intent.putExtra("hint", hint);
		startActivity(intent);
		// Pushed after starting the pay page so going back from it returns to this activity.
		setGoBack();
	}

	@Override
	protected void initView() {
		GTitleBar titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar_fundPurchase);
		fundCodeView = (TextView) findViewById(CentralisResourceIds.text_fundCode);
		fundNameView = (TextView) findViewById(CentralisResourceIds.textview_fundName);
		fundDetailsView = (TextView) findViewById(CentralisResourceIds.textView_fundDetails);
		detailsLayout = (LinearLayout) findViewById(CentralisResourceIds.layout_details);

		hqbDiscountView = (TextView) findViewById(CentralisResourceIds.hqb_discount);
		bankCardDiscountView = (TextView) findViewById(CentralisResourceIds.bankcard_discount);

		balanceView = (TextView) findViewById(CentralisResourceIds.hqb_balance);
		hqbHintView = (TextView) findViewById(CentralisResourceIds.hqb_hint);

		nextButton = (Button) findViewById(CentralisResourceIds.button_next);
		listLayout = (LinearLayout) findViewById(CentralisResourceIds.listLayout);
		scrollView = (ScrollView) findViewById(CentralisResourceIds.scrollView_purchase);

		hqbRadio = (RadioButton) findViewById(CentralisResourceIds.radio_HQB);
		bankCardRadio = (RadioButton) findViewById(CentralisResourceIds.radio_bankCard);

		bankCardRadio
				.setOnClickListener(new BankCardCheckListener(this));

		hqbRadio.setOnClickListener(new HqbCheckListener(this));

		// Three leading spaces leave room for the icon: the ImageSpan over index 1 to 2 replaces
		// the middle space, leaving one space on each side, aligned to the baseline.
		SpannableString sp = new SpannableString("   " + "活期宝支付");
		sp.setSpan(
				new ImageSpan(this, DrawableIds.huoqibao_icon, 1),
				1, 2,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		hqbRadio.setText(sp);

		SpannableString card = new SpannableString("   " + "银行卡支付");
		card.setSpan(new ImageSpan(this, DrawableIds.icon_card,
				1), 1, 2,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		bankCardRadio.setText(card);

		// The list view is built in code and given the parent scroll view; it isn't added to
		// listLayout here.
		fundListView = new InnerListView(this);
		fundListView.setParentScrollView(scrollView);
		fundListView.setDivider(getResources().getDrawable(
				DrawableIds.divider_title_myasserts));
		fundListView.setBackgroundColor(Color.TRANSPARENT);
		fundListView.setCacheColorHint(0);
		fundListView.setVerticalFadingEdgeEnabled(false);
		fundListAdapter = new FundListAdapter(this);
		fundListView.setAdapter(fundListAdapter);
		fundListView.setOnItemClickListener(this);
		fundListView.setOnScrollListener(this);

		hqbIntroView = (TextView) findViewById(CentralisResourceIds.hqb_intro);
		hqbIntroView.setOnClickListener(this);

		TitleBarConfigurator.setupTitleBar(this,
				titleBar, 10, "买入指数宝");

		nextButton.setOnClickListener(this);
		fundNameView.requestFocusFromTouch();

		if (intentFund != null) {

		}

		// The list area gets the screen height minus the status bar, titlebar_height,
		// dp_height_edittexxt_45 and dp_list_margin_bottom_30. For example, 1920 px with 60, 150,
		// 135 and 90 px gives 1485 px.
		ViewGroup.LayoutParams params = listLayout.getLayoutParams();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		params.height = (displayMetrics.heightPixels
				- getStatusBarHeight(this)
				- getResources().getDimensionPixelSize(
						Dimen.titlebar_height)
				- getResources().getDimensionPixelSize(
						Dimen.dp_height_edittexxt_45) - getResources()
				.getDimensionPixelSize(Dimen.dp_list_margin_bottom_30));
		listLayout.setLayoutParams(params);

		// Preselects straight into selectedFund without selectFund's routing. The field is set
		// before buildFundSummary because that method reads selectedFund, not its argument, and no
		// match leaves name and summary blank.
		if (fundCode != null) {
			fundCodeView.setText(fundCode);
			detailsLayout.setVisibility(View.VISIBLE);
			for (FundInfo fi : FundListCache.getFundList()) {
				if (fi.getCode().equals(fundCode)) {
					selectedFund = fi;
					fundNameView.setText(fi.getName());
					fundDetailsView.setText(buildFundSummary(selectedFund));
					break;
				}
			}
		}
	}

	/**
	 * Reads the system status bar height through reflection; returns 0 on failure.
	 */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			// Resolves the status_bar_height dimension id by reflection and converts it to pixels;
			// any failure is printed and 0 returned, which leaves the list area taller.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	@Override
	public void httpCompleted(NetworkResponse response)
			throws JSONException {
		// A null response clears the risk flag, so the indicator can close once the purchase-info
		// request is also done.
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse sResponse = (StringResponse) response;
				// Codes match those set on the outgoing requests; any other code is ignored.
				switch (sResponse.requestId) {
				case 10009:
					handlePurchaseInfo(sResponse);
					break;
				case 10090:
					handleRiskResponse(sResponse);
					break;
				case 10100:
					handleFundStatus(sResponse);
					break;
				}
			}
		} else {
			riskLoading = false;
			showErrorMessage("");
			closeProgress();
		}
	}

	/**
	 * Acts only when either subscription kind is enabled. It updates the selected fund's flags, or
	 * takes the intent fund's code when none is selected, then writes the flags to the database
	 * and reloads the cache; both flags false changes nothing.
	 */
	private void handleFundStatus(StringResponse sr)
			throws JSONException {
		JSONObject jsonObj = new JSONObject(sr.content);
		AppLog.logWithTag("FIF", "-->" + sr.content);
		if (jsonObj.getBoolean("Success")) {
			JSONObject dataObj = jsonObj.getJSONObject("Data");
			boolean EnaSg = dataObj.optBoolean("EnableSg");
			boolean EnaRg = dataObj.optBoolean("EnableRg");
			if (EnaSg || EnaRg) {
				String code = null;
				if (selectedFund != null) {
					code = selectedFund.getCode();
					selectedFund.setCanRengou(EnaRg);
					selectedFund.setCanShengou(EnaSg);
				} else {
					code = this.intentFund.getmFundCode();
				}
				FundDatabase.updateSubscribeFlags(this, code, EnaSg, EnaRg);
				FundDatabase.refreshFundCache(this);
			}
		}
	}

	/**
	 * A zero balance disables and greys hqb and checks the bank card; any other value enables and
	 * checks hqb. With two decimals 1234.5 becomes "1234.50", and the red span runs from after the
	 * colon up to the unit character, covering only the number.
	 */
	void updateBalance(double balance) {
		if (balance == 0) {
			hqbRadio.setEnabled(false);
			hqbRadio.setTextColor(0xffaaaaaa);
			bankCardRadio.setChecked(true);
		} else {
			hqbRadio.setTextColor(getResources().getColor(
					ColorRes.normal_text));
			hqbRadio.setEnabled(true);
			hqbRadio.setChecked(true);
		}

		String balanceText = "可用余额:" + new DecimalFormat("#0.00").format(balance) + "元";
		SpannableString sp = new SpannableString(balanceText);

		TextAppearanceSpan ta = new TextAppearanceSpan(
				"sans",
				0,
				getResources().getDimensionPixelSize(
						Dimen.sp_15),
				ColorStateList.valueOf(Color.RED),
				ColorStateList.valueOf(Color.RED));
		sp.setSpan(ta, balanceText.indexOf(":") + 1, balanceText.indexOf("元"),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		balanceView.setText(sp);
	}

	@Override
	public void exception(final Exception exception, RequestError requestError) {
		// Closing runs through runOnUiThread, so it happens on the UI thread whichever thread
		// reports the failure.
		runOnUiThread(new CloseProgressRunnable(this));
		super.exception(exception, requestError);
	}

	/**
	 * Returns false and leaves the indicator up while either request is loading; only with both
	 * flags clear does the base implementation close it.
	 */
	@Override
	public boolean closeProgress() {
		if (!purchaseLoading && !riskLoading)
			return super.closeProgress();

		return false;
	}

	/**
	 * purchaseLoading is cleared first so the closeProgress at the end succeeds if the risk
	 * request is already done. The summed hqb balance is handed to ApplyAmountRunnable on the UI
	 * thread.
	 */
	private void handlePurchaseInfo(StringResponse sr)
			throws JSONException {
		purchaseLoading = false;

		JSONObject obj = new JSONObject(sr.content);
		AppLog.log(sr.content);
		if (obj.getBoolean("Success")) {

			JSONObject data = obj.getJSONObject("Data");
			String zhb = data.optString("ZhbText");
			String hqb = data.getString("HqbPayText");
			// An empty ZhbText gives just HqbPayText; otherwise ZhbText, a <br> and HqbPayText,
			// for example "A<br>B".
			String hqbText = String
					.format("%s%s", TextFormatUtil.isEmptyValue(zhb) ? "" : zhb
							+ "<br>", hqb);
			// Stored for the pay page and posted as MSG_SHOW_HINT so obtainMsg renders it.
			Message msg = messageHandler.obtainMessage();
			this.hint = hqbText;
			msg.obj = hqbText;
			msg.what = MSG_SHOW_HINT;
			messageHandler.sendMessage(msg);

			String hqbDiscount = data.optString("HqbPayDiscountText");
			String bankDiscount = data.optString("BankCacdPayDiscountText");

			this.runOnUiThread(new UpdateHeaderTextRunnable(this,
					hqbDiscount, bankDiscount));

			hqbBanks.clear();
			JSONArray array = data.getJSONArray("HqbBanks");
			// sum adds every parsed volume, but only positive ones keep the bank in hqbBanks.
			// Volumes "100.5", "0" and "abc" give one bank and a sum of 100.5, with the
			// unparseable one printed and skipped.
			double sum = 0;
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				BankInfo ba = new BankInfo(o);
				AppLog.log(ba.toString());
				try {
					Double p = Double.parseDouble(ba.getBankAvaVol());
					if (p > 0) {
						hqbBanks.add(ba);
					}
					sum += p;

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Bank cards are taken unfiltered.
			bankCards.clear();
			JSONArray bankArray = data.getJSONArray("Banks");
			for (int i = 0; i < bankArray.length(); i++) {
				JSONObject o = bankArray.getJSONObject(i);
				BankInfo ba = new BankInfo(o);
				AppLog.log(ba.toString());
				bankCards.add(ba);

			}

			this.runOnUiThread(new ApplyAmountRunnable(this,
					sum));

		} else {
			dialogUtil.postToast(obj.getString("FirstError"));
		}
		closeProgress();
	}

	/**
	 * Clears the risk flag and tries to close the indicator before parsing. On success the risk
	 * name and integer level are cached app-wide, where onCreate, onClick and selectFund look for
	 * them; otherwise the server's first error is shown.
	 */
	private void handleRiskResponse(StringResponse stringResponse)
			throws JSONException {
		riskLoading = false;
		closeProgress();
		JSONObject obj = new JSONObject(stringResponse.content);
		if (obj.getBoolean("Success")) {

			JSONObject data = obj.getJSONObject("Data");
			AppDataCache.getInstance().getCache()
					.put("mRiskName", data.getString("RiskName"));
			AppDataCache.getInstance()
					.getCache()
					.put("iRiskLevel",
							Integer.parseInt(data.getString("Risk")));

		} else {
			dialogUtil.postToast(obj.getString("FirstError"));
		}

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		intentFund = (Fund) intent.getSerializableExtra("fund");
		if (intentFund == null && getIntent().getExtras() != null) {
			intentFund = (Fund) getIntent().getSerializableExtra("fund");
		}

		// The bean stored under FundIndexPalmPurchaseBean.KEY takes precedence for fundCode, and
		// the intent fund's code is used only without it.
		if (getIntent() != null
				&& getIntent().getExtras() != null
				&& getIntent().getExtras()
						.getSerializable(
								FundIndexPalmPurchaseBean.KEY) != null) {
			FundIndexPalmPurchaseBean fundIndexPalmPurchaseBean = (FundIndexPalmPurchaseBean) getIntent()
					.getExtras().getSerializable(
							FundIndexPalmPurchaseBean.KEY);
			fundCode = fundIndexPalmPurchaseBean.getFundCode();
		} else if (intentFund != null) {
			fundCode = intentFund.getmFundCode();
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private void sendLoadRiskMessage() {
		messageHandler.sendEmptyMessage(MSG_LOAD_RISK);
	}

	private void sendFundListMessage() {
		messageHandler.sendEmptyMessage(MSG_FUND_LIST);
	}

	/**
	 * Hides the list area while keeping its space, and detaches the list view only when
	 * listAttached says it is attached, clearing the flag with it.
	 */
	private void hideFundList() {
		listLayout.setVisibility(View.INVISIBLE);
		if (listAttached) {
			listLayout.removeView(fundListView);
			listAttached = false;
		}
	}

	/**
	 * Queues request 10009 with the customer number as Uid for handlePurchaseInfo; purchaseLoading
	 * keeps the indicator shown by requestNewCToken up until then.
	 */
	private void checkPurchaseStatus() {
		User user = AccountManager.getUserFromPreferences(preferences);
		if (AccountManager.getUserFromPreferences(preferences) == null) {
			user = AccountManager.getInstance().getUser();
		}
		HttpRequest ivRequest = new HttpRequest(
				ApiUrls.fillParams(ApiUrls.bankWithHqbUrl,
						null));
		ivRequest.code = 10009;
		Hashtable<String, String> paramsDatas = new Hashtable<String, String>();
		paramsDatas.put("Uid", user.getCustomerNo(this));
		ivRequest.params = RequestParams.buildSessionParams(
				this, paramsDatas);
		this.addRequest(ivRequest);

		purchaseLoading = true;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (fundPositions.size() == 0) {
			return;
		}

		FundInfo selected = (FundInfo) fundListAdapter.getItem(position);

		// selectFund runs only for a different fund, so re-tapping the current one doesn't reopen
		// the xjb or dqb dialog; the list is hidden either way.
		if (selectedFund == null || !selectedFund.equals(selected)) {
			selectFund(selected);
		}

		hideFundList();
		collapseDetails();
	}

	private void collapseDetails() {

	}

	/**
	 * Joins type, risk and charge method with " / ", skipping empty parts and reading
	 * selectedFund. A trailing separator loses only its final space, so type T and risk R without
	 * a charge method give "T / R /".
	 */
	private String buildFundSummary(FundInfo fund) {
		StringBuilder sb = new StringBuilder();
		String key = selectedFund.getFundType();
		if (!TextFormatUtil.isEmptyValue(key)) {
			sb.append(key + " / ");
		}
		String value = selectedFund.getRisk();
		if (!TextFormatUtil.isEmptyValue(value)) {
			sb.append(value + " / ");
		}

		value = selectedFund.getChargeMethod();
		if (!TextFormatUtil.isEmptyValue(value)) {
			sb.append(value);
		}

		if (sb.toString().endsWith(" / ")) {
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}

	/**
	 * Null just clears the selection. Otherwise the fund is selected, but name, summary, risk
	 * fetch and xjb or dqb routing happen only when it is purchasable, so a non-purchasable fund
	 * stays selected under the old text.
	 */
	private void selectFund(FundInfo selected) {
		if (selected == null) {
			selectedFund = null;
		} else {
			detailsLayout.setVisibility(View.VISIBLE);
			selectedFund = selected;

			if (selectedFund.isCanShengou() || selectedFund.isCanRengou()) {
				if (AppDataCache.getInstance().getCache().get("mRiskName") == null) {
					requestRiskLevel();
				}
				fundNameView.setText(selectedFund.getName());
				fundDetailsView.setText(buildFundSummary(selectedFund));
				hideFundList();
				Bundle b = new Bundle();
				b.putSerializable("fund", selectedFund.getFund());
				if (FixedDepositRepository.getInstance(this)
						.containsXjb(selectedFund.getCode())) {
					setGoBack();
					collapseDetails();
					FundPurchaseRouter.showPurchaseDialog(this, b,
							"活期宝",
							FundPurchaseRouter.cashTreasureNotice,
							"com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
					return;
				}
				if (FixedDepositRepository.getInstance(this)
						.containsDqb(selectedFund.getCode())) {
					setGoBack();
					collapseDetails();
					FundPurchaseRouter.showPurchaseDialog(this, b,
							"定期宝",
							FundPurchaseRouter.fixedTreasureNotice,
							"com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity");
					return;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is always consumed: it closes a visible list first, and otherwise returns through
		// GoBackStack instead of the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (listLayout.getVisibility() == View.VISIBLE) {
				hideFundList();
			} else {
				GoBackStack.goBack(this);
			}
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		float x = event.getX();
		float y = event.getY();
		// While the list is visible every touch reaching the activity is consumed, and one outside
		// the scroll view's bounds also closes the list.
		if (listLayout.getVisibility() == View.VISIBLE) {
			if (x < scrollView.getLeft() || x > scrollView.getRight()
					|| y < scrollView.getTop() || y > scrollView.getBottom()) {
				hideFundList();
			}

			result = true;
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (listLayout.getVisibility() == View.VISIBLE) {
			collapseDetails();
		}
	}

	@Override
	public void setGoBack() {
		final Bundle extra = new Bundle();
		extra.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(extra);
	}

	@Override
	public void onDownloadComplete() {
		// The refresh is posted through the handler rather than touching views inside the download
		// callback.
		messageHandler.sendEmptyMessage(MSG_REFRESH_LIST);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		// Re-setting the adapter refreshes the list, and the fall-through re-runs the intent fund
		// lookup against the new data.
		case MSG_REFRESH_LIST:
			fundListView.setAdapter(fundListAdapter);
			// fall through
		case MSG_FUND_LIST:
			if (this.intentFund != null) {
				ArrayList<FundInfo> fundInfos = FundListCache.getFundList();
				FundInfo hit = null;
				// errMsg starts as the updating notice for an empty list and is reset to it on
				// each non-matching entry, so without a hit the dialog shows it. A matched
				// non-purchasable fund shows its disable reason and triggers a status request;
				// with list [A, B] and a purchasable intent B, no dialog appears.
				String errMsg = fundInfos.size() == 0 ? "数据更新中，请稍候再试"
						: "";
				for (FundInfo fi : fundInfos) {
					if (fi.getCode().equals(this.intentFund.getmFundCode())) {
						hit = fi;
						selectFund(fi);
						if (!fi.isCanShengou() && !fi.isCanRengou()) {
							errMsg = fi.getDisableSgReason();
							requestPurchaseStatus(fi.getCode());
						}
						break;
					}
					errMsg = "数据更新中，请稍候再试";
				}
				if (hit == null
						|| (!hit.isCanShengou() && !hit.isCanRengou())) {

					Dialog dialog = dialogUtil.showAlertDialog("温馨提示", errMsg, "确定",
							new DialogCloseListener(this));
					dialogUtil.showDialog(dialog);
				}
			}
			break;
		case MSG_SHOW_HINT:
			// Html.fromHtml turns the <br> from handlePurchaseInfo into a line break; taps on the
			// hint go to PurchaseHelpCenterClickListener.
			hqbHintView.setText(Html.fromHtml((String) msg.obj));
			hqbHintView.setVisibility(View.VISIBLE);

			hqbHintView.setOnClickListener(new PurchaseHelpCenterClickListener(this));
			break;
		case MSG_ENABLE_CLICK:
			hqbIntroView.setClickable(true);
			break;
		}
	}

	/**
	 * Requests the fund's current purchase status; the response is handled as request 10100.
	 */
	private void requestPurchaseStatus(String code) {
		HttpRequest fundInfoRequest = new HttpRequest(ApiUrls.fillParams(
				ApiUrls.fundInfoUrl, null));
		// 10100 routes the reply to handleFundStatus.
		fundInfoRequest.code = 10100;
		Hashtable<String, String> paramsDatas = new Hashtable<String, String>();
		paramsDatas.put("fundCode", code);
		fundInfoRequest.params = RequestParams.buildSessionParams(this,
				paramsDatas);
		sendRequest(fundInfoRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a still-showing loading dialog from outliving the activity's
		// window.
		dismissLoading();
	}
}
