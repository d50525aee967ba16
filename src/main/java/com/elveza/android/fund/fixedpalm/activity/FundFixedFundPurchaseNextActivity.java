/*
 * Runs the payment-method step of buying a fund: it resolves which fund is being bought, fetches
 * that fund's data and the user's bank and wallet list, and lets the user choose wallet or bank
 * card before opening FundFixedPayActivity. onCreate sends two requests, and httpCompleted routes
 * each response by its request code to handleFundInfo or handleBankList. handleBankList fills both
 * bank lists and the wallet total, then posts refreshBancksCode so obtainMsg can update the
 * radios, the balance text and the next button. hasAvailBank decides whether the next button is
 * enabled. Before leaving for another screen, setGoBack pushes this class name onto GoBackStack so
 * back navigation can return here.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives its own handler messages through MessageCallback.obtainMsg, and back navigation
 * callbacks through GoBackListener.
 */
public class FundFixedFundPurchaseNextActivity extends FundBaseActivity
		implements
			TextWatcher,
			View.OnClickListener,
			AdapterView.OnItemSelectedListener,
			MessageCallback, GoBackListener {

	/**
	 * Selected fund and its purchase limits; every request and both outgoing intents read it, so
	 * onCreate builds no screen without it.
	 */
	private FixedFundChooseData fundChooseData;
	private TextView tv_codeandname;
	RadioButton radio_HQB;
	RadioButton radio_bankcard;
	ArrayAdapter<String> spinnerAdapter;
	private Button button_next;
	private String fundCode;
	private RelativeLayout rl_hqb;
	private RelativeLayout rl_bankcard;
	private TextView hqb_intro;
	private TextView tv_hqb_balancetext;
	private TextView tvHQBMarkText;
	private final String zeroAmountText = "0.00元";
	private final String lsbank = "lsbank";
	/**
	 * DecimalFormat reads single quotes as quoting, so they drop out and #ff0000 stays literal
	 * text. Only the unquoted #0.00 is the number pattern, so 50 formats as the prefix text, then
	 * 50.00, then the closing tag and unit.
	 */
	private final String TextAmoutt = "购买金额不能低于<font color='#ff0000'>#0.00</font>元";
	private final String TextAmoutt_high = "购买金额不能高于<font color='#ff0000'>#0.00</font>元";
	private final String TextAmountt_highAllStar="购买金额不能高于#0.00 元";
	private final String TextAmoutt_high_tail = "，日累计最高购买上限<font color='#ff0000'>#0.00</font>元";
	TextView tvSelfSaveHint;
	/**
	 * Message codes: amountHintCode and fundDataCode go to myHandler; refreshBancksCode and
	 * enableHQBIntroCode go to msgHandler and are handled in obtainMsg.
	 */
	private final int codeStart = 101;
	private final int codeSecond = 102;
	private final int codeThird = 103;
	private final int codeFourth = 104;
	private final int codeFifth = 105;
	private final int codeSixth = 106;
	private final int codeSeventh = 107;
	private final int amountHintCode = 108;
	private final int fundDataCode = 109;
	private final int refreshBancksCode = 188;
	/**
	 * Wallet-backed entries that have a positive available amount; sent as BANK_LIST when the
	 * wallet is chosen.
	 */
	private ArrayList<BankInfo> lsBanksArrayList = new ArrayList<BankInfo>();
	/**
	 * Every entry of the response's Banks array, kept whatever its balance; sent as BANK_LIST when
	 * paying by card.
	 */
	private ArrayList<BankInfo> banksArrayList = new ArrayList<BankInfo>();
	private ArrayList<Object> objectList = new ArrayList<Object>();
	private double minSgInvested = 0;
	/**
	 * Default upper limit; initView replaces it with the fund's own maximum.
	 */
	private double maxInvest = 9999999.99;
	private final double MAXINVEST = 9999999.99;
	private TextView tvManual;
	private TextView tvHQBIntro;
	private WeakHandler msgHandler;
	private String HqbPayText = "";
	private String ZhbText = "";
	/**
	 * Sum of the positive wallet amounts from the latest bank response; reset to 0 before each sum
	 * so repeated responses do not add up.
	 */
	private double hqbTotalBalance = 0; // 我的钱包中的总金额信息
	private String hqbTotalString="";
	private final int enableHQBIntroCode = 1001;
	public static final String className = FundFixedFundPurchaseNextActivity.class
			.getName();
	/**
	 * Stays false until a bank response lists at least one bank in either array.
	 */
	private boolean hasAvailBank = false;
	private boolean isAllowFailed = false;
	private Handler myHandler = new NextActivityHandler(this);
	String unverifiedCardHint = "您选择的银行卡尚未完成验证，请先前往示例网站完成验证。";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.activity_fixedfund_purchase_next);
		msgHandler = HandlerManager.getInstance().getHandler(this);
		// Resolution order: a FixedFundChooseData extra first; otherwise a Fund from the extras
		// bundle or the intent, looked up in FixedDepositRepository by fund code.
		Bundle info = getIntent().getExtras();
		if (null != info)
			fundChooseData = (FixedFundChooseData) getIntent().getSerializableExtra("FixedFundChooseData");
		if (null == fundChooseData) {
			Fund mFund = (Fund) info.getSerializable("fund");
			if (null == mFund) {
				mFund = (Fund) getIntent().getSerializableExtra("fund");
			}
			fundChooseData = FixedDepositRepository.getInstance(this).getDqbFund(mFund.getmFundCode());
			// If the repository entry has no code, the code and name come from the Fund, so the
			// title and the requests still have them.
			if (TextFormatUtil.isEmpty(fundChooseData
					.getFundCode())) {
				fundChooseData.setFundCode(mFund.getmFundCode());
				fundChooseData.setFundName(mFund.getmFundName());
			}
		}

		// UI setup and both requests run only once fund data exists.
		if (null != fundChooseData) {
			fundCode = fundChooseData.getFundCode();
			initView();
			initListener();
			onDownloadComplete();
			requestNewCToken();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen. Because onResume follows onCreate, the next button
		// starts disabled until a bank response sets hasAvailBank.
		NetworkUtil.checkNetwork(FundFixedFundPurchaseNextActivity.this);
		if (!hasAvailBank) {
			button_next.setEnabled(false);
		}
	}

	private void onDownloadComplete(){
		HttpRequest httpRequest = new HttpRequest(ApiUrls.fundFinancialRoundUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("fundcode", fundCode);
		httpRequest.params = RequestParams.buildSessionParams(this, params);
		// These codes must match the cases in httpCompleted, or the response is dropped.
		httpRequest.code = 10116;
		addRequest(httpRequest);
	}

	private void requestNewCToken() {
		HttpRequest httpRequest = new HttpRequest(ApiUrls.bankWithHqbUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The bank list is fetched for the signed-in customer's number.
		params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		httpRequest.params = RequestParams.buildSessionParams(this, params);
		httpRequest.code = 10080;
		addRequest(httpRequest);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();

		if (id == button_next.getId()) {

			ClickEventLogger.logEventOld(this, "dqb.buy.zf.next");
			// Both radios can be unchecked, for example before the bank list arrives.
			if (!radio_HQB.isChecked() && !radio_bankcard.isChecked()) {
				dialogUtil.postToast("请选择支付方式");
			} else {

				Intent intent = new Intent(this, FundFixedPayActivity.class);
				intent.putExtra("fund", new Fund(fundChooseData.getFundName(), fundChooseData.getFundCode()));
				intent.putExtra("CODE", fundChooseData.getFundCode());
				// The wallet choice sends the code 800 with the wallet list; the card choice sends
				// bankcard with the full card list.
				intent.putExtra("PAYMENT", radio_HQB.isChecked() ? "800" : "bankcard");
				intent.putExtra("BANK_LIST", radio_HQB.isChecked()
						? lsBanksArrayList
						: banksArrayList);
				intent.putExtra("hint", HqbPayText);
				intent.putExtra("FixedFundChooseData", fundChooseData);
				startActivity(intent);
				// Pushed after the pay screen starts, so back from there returns here.
				setGoBack();
			}
		} else if (id == rl_hqb.getId()) {
			// Tapping a row checks its own radio and clears the other, keeping the two choices
			// exclusive.
			radio_HQB.setChecked(true);
			radio_bankcard.setChecked(false);
		} else if (id == rl_bankcard.getId()) {
			radio_bankcard.setChecked(true);
			radio_HQB.setChecked(false);
		} else if (id == hqb_intro.getId()) {
			ClickEventLogger.logEventOld(this, "dqb.buy.zf.advantage");
			// Clicks are blocked here and re-enabled by enableHQBIntroCode 1500 ms later, so a
			// fast second tap cannot open the help page twice.
			hqb_intro.setClickable(false);
			setGoBack();
			Intent intent = new Intent();
			intent.setClassName(FundFixedFundPurchaseNextActivity.this,
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 6);
			intent.putExtra("title", "帮助中心");
			intent.putExtra(
					"url",
					ApiUrls.helpUrl + "m/q_646.html?version="
							+ AppUtils.getVersionName(this)
							+ "&os=android&random="
							+ System.currentTimeMillis());
			intent.putExtra("style", 11);
			startActivity(intent);
			msgHandler.sendEmptyMessageDelayed(enableHQBIntroCode, 1500);
		}

	}

	private void showMinAmountTip(double minamount, double maxamount) {
		DecimalFormat format = new DecimalFormat(TextAmoutt);
		Message message = myHandler.obtainMessage();
		message.what = amountHintCode;
		// initView assigns minSgInvested just before calling this, so the field holds the same
		// value as the argument. The text goes to myHandler as amountHintCode instead of being set
		// directly.
		message.obj = format.format(this.minSgInvested);
		myHandler.sendMessage(message);
	}

	@Override
	protected void initView() {
		TitleBarConfigurator.setupTitleBar(this,
				this.<GTitleBar> findViewById(CentralisResourceIds.titlebar_fundPurchase), 10, "存款（买基金）");
		tv_codeandname = this.findViewById(CentralisResourceIds.tv_codeandname);
		tv_codeandname.setText(fundChooseData.getFundName() + "（"
				+ fundChooseData.getFundCode() + "）");
		// Limits must be read before showMinAmountTip, which formats the field.
		minSgInvested = fundChooseData.getDoubleMinSgInvested();
		maxInvest = fundChooseData.getDoubleMax();
		showMinAmountTip(minSgInvested, maxInvest);
		button_next = this.findViewById(CentralisResourceIds.button_next);
		button_next.setOnClickListener(this);
		spinnerAdapter = new ArrayAdapter<String>(
				FundFixedFundPurchaseNextActivity.this,
				FixedPalmLayouts.spinner_item);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hqb_intro = this.findViewById(CentralisResourceIds.hqb_intro);
		hqb_intro.setOnClickListener(this);
		tvSelfSaveHint = this.findViewById(CentralisResourceIds.tvSelfSaveHint);
		radio_HQB = this.findViewById(CentralisResourceIds.radio_HQB);
		radio_bankcard = this.findViewById(CentralisResourceIds.radio_bankCard);
		radio_HQB
				.setOnCheckedChangeListener(new WalletCheckedListener(this));
		radio_bankcard
				.setOnCheckedChangeListener(new BankCardCheckedListener(this));
		rl_hqb = this.findViewById(CentralisResourceIds.rl_hqb);
		rl_bankcard = this.findViewById(CentralisResourceIds.rl_bankcard);
		rl_hqb.setOnClickListener(this);
		rl_bankcard.setOnClickListener(this);
		tv_hqb_balancetext = this.findViewById(CentralisResourceIds.tv_hqb_balancetext); // 可用余额
		// Text set in obtainMsg from the server's wallet texts, and made clickable there.
		tvHQBMarkText = this.findViewById(CentralisResourceIds.tv_hqb_marktext); // 钱包说明
		tvHQBIntro = this.findViewById(CentralisResourceIds.tv_hqb_text);
		tvManual = this.findViewById(CentralisResourceIds.tv_manual);
		tvManual.setOnClickListener(new HelpClickListener(this));
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void httpCompleted(NetworkResponse netresponse) {
		// A null response shows an error and closes progress; non-string responses are ignored.
		if (null != netresponse) {
			if (netresponse instanceof StringResponse) {
				StringResponse response = (StringResponse) netresponse;
				switch (response.requestId) {
					case 10116 :
						handleFundInfo(response);
						break;
					case 10080 : // 银行列表
						// A malformed bank response is caught here so it cannot crash the screen.
						try {
							handleBankList(response);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			}
		} else {
			showErrorMessage("");
			closeProgress();
		}
	}

	private void handleFundInfo(StringResponse response) {
		JSONObject json;
		try {
			json = new JSONObject(response.content);
			boolean isSucc = json.getBoolean("Success");
			// On success the raw Data string goes to myHandler as fundDataCode; on failure the
			// server's FirstError is toasted.
			if (isSucc) {
				String Data = json.getString("Data");
				if (null != Data) {
					Message msg = new Message();
					msg.what = fundDataCode;
					msg.obj = json.getString("Data");
					myHandler.sendMessage(msg);
				}
			} else {
				String errorString = json.getString("FirstError");

				dialogUtil.postToast(errorString);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理银行列表
	 * 
	 * @param response
	 */
	private void handleBankList(StringResponse response) throws JSONException {
		JSONObject json = new JSONObject(response.content);
		JSONObject dataJson = json.optJSONObject("Data");
		DebugLogger.info(response.content);
		boolean isSucc = json.getBoolean("Success");
		if (isSucc) {
			HqbPayText = dataJson.optString("HqbPayText");
			ZhbText = dataJson.optString("ZhbText");
			DebugLogger.info("ZhbText:" + ZhbText);
			// Reset first so the total reflects only this response.
			hqbTotalBalance = 0;

			lsBanksArrayList.clear();
			JSONArray hqbBanks = dataJson.getJSONArray("HqbBanks");
			JSONArray normalBanks = dataJson.getJSONArray("Banks");
			// Either array being non-empty counts as having a usable bank.
			if (hqbBanks.length() > 0 || normalBanks.length() > 0) {
				hasAvailBank = true;
			} else {
				hasAvailBank = false;
			}

			for (int i = 0; i < hqbBanks.length(); i++) {
				JSONObject bankInfoObject = hqbBanks.getJSONObject(i);
				BankInfo bInfo = new BankInfo(bankInfoObject);
				DebugLogger.info(bInfo.toString());
				try {
					// Only parseable, positive amounts are kept. Amounts 100.50, 0 and an
					// unparseable value give one entry and a total of 100.5. A failed parse skips
					// the entry silently.
					Double amount = Double.parseDouble(bInfo.getBankAvaVol());
					if (amount > 0) {
						lsBanksArrayList.add(bInfo);
						hqbTotalBalance += amount;
					}

				} catch (Exception e) {

				}
				// Recomputed on each pass, so it ends with the full total. With an empty HqbBanks
				// array it keeps its earlier value, but obtainMsg then replaces it with 0.00
				// because the total is 0.
				hqbTotalString = TextFormatUtil.formatAmount(hqbTotalBalance);
			}
			banksArrayList.clear();

			for (int i = 0; i < normalBanks.length(); i++) {
				JSONObject bankInfoObject = normalBanks.getJSONObject(i);
				BankInfo bInfo = new BankInfo(bankInfoObject);
				DebugLogger.info(bInfo.toString());
				banksArrayList.add(bInfo);
			}

			// Widget updates are left to obtainMsg through the handler, not done here.
			msgHandler.sendEmptyMessage(refreshBancksCode);
		} else {
			String errorString = json.getString("FirstError");
			dialogUtil.postToast(errorString);
		}
		// Reached on both the success and the error branch.
		closeProgress();
	}

	/**
	 * The TextWatcher callbacks and the item-selection callbacks below do nothing.
	 */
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

	@Override
	public void exception(Exception exception, RequestError type) {
		// Progress is closed before the base class handles the error.
		closeProgress();
		super.exception(exception, type);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
			case refreshBancksCode :
				// A total of exactly 0 disables the wallet option, greys its texts, forces the
				// card radio on, and makes its row unclickable. Otherwise the balance shows in red
				// and the wallet is preselected.
				if (hqbTotalBalance == 0) {
					hqbTotalString = "0.00";
					radio_HQB.setEnabled(false);
					tv_hqb_balancetext.setText(Html.fromHtml("可用余额:"
							+ hqbTotalString + "元"));
					tv_hqb_balancetext.setTextColor(0xffaaaaaa);
					tvHQBIntro.setTextColor(0xffaaaaaa);
					radio_bankcard.setChecked(true);
					rl_hqb.setClickable(false);
					rl_hqb.setEnabled(false);
				} else {
					tv_hqb_balancetext.setText(Html
							.fromHtml("可用余额:<font color='#ff0000'>"
									+ hqbTotalString + "</font>元"));
					radio_HQB.setChecked(true);
					radio_bankcard.setChecked(false);
				}

				// ZhbText and a line break come first only when ZhbText is non-empty.
				tvHQBMarkText
						.setText(Html.fromHtml((TextFormatUtil.isEmpty(ZhbText)
								? ""
								: ZhbText + "<br>")
								+ HqbPayText));
				tvHQBMarkText
						.setOnClickListener(new RuleClickListener(this));
				// Once the bank list has been shown, next is enabled only when a usable bank exists.
				button_next.setEnabled(hasAvailBank);
				break;
			case enableHQBIntroCode :
				hqb_intro.setClickable(true);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

			// Back is consumed and handed to GoBackStack, not the default finish; other keys go to
			// the superclass.
			case KeyEvent.KEYCODE_BACK :
				GoBackStack.goBack(this);
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// The back2 key holds this class name so GoBackStack can find the screen to return to.
		bundle.putString("back2",
				getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
