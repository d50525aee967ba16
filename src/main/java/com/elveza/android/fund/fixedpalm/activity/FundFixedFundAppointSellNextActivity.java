/*
 * Second step of booking an appointment withdrawal from a fixed-investment fund holding. On
 * resume, when the network is up and the user is logged in, it loads the holding from the
 * launching intent or the memory cache, binds the views, and sends request 15016 for the bank
 * accounts that can take the appointment. httpCompleted parses the reply into bankInfos and posts
 * msgUpdateView; obtainMsg then builds one radio button per account and fills the tip, appointment
 * date and arrival time texts. onStop writes the holding back to the memory cache, so a later
 * resume without intent extras can restore it.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FixedFundAppointBankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedFundAppointSellNextActivity extends FundBaseActivity implements TextWatcher, MessageCallback, GoBackListener {

	private GTitleBar titleBar;
	private TextView txtName, txtTip, txtTimeToAccount, txtAppointDate, tvRelativeAccount;
	EditText edtRedempShare;
	private Button btnAllShare, btnNext;

	/**
	 * Message codes handled in obtainMsg; msgUpdateView is the one posted after a successful
	 * account reply.
	 */
	private final int msgUpdateView = 998;
	private final int msgUpdateDates = 1003;
	private final int msgCloseProgress = 1002;
	RadioGroup rdgBanks;
	private RadioGroup rdgMethod;
	private LinearLayout llAppointmentTips;
	/**
	 * The holding being withdrawn from, and the source of the fund code, expiry date and minimum
	 * amounts. It stays null if neither the intent nor the cache supplies it; initView then
	 * throws, and onResume's catch goes back.
	 */
	FixedFundAssetsFundHoldData fundHoldData;
	private WeakHandler handler;

	/**
	 * Replaced wholesale by parseBankAccounts; each element's index doubles as the id of its radio
	 * button in rdgBanks.
	 */
	List<FixedFundAppointBankInfo> bankInfos = new ArrayList<FixedFundAppointBankInfo>();
	String appointMethod = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.activity_fixedfund_sell_appoint_next);
		// The handler is obtained for this activity; messages sent to it are processed by
		// obtainMsg, the MessageCallback implementation.
		handler = HandlerManager.getInstance().getHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If either check fails nothing is loaded or bound, and the views keep their layout
		// defaults.
		if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
			initData();
			// Any exception while binding views or building the request, such as a null
			// fundHoldData, sends the user back through GoBackStack.
			try {
				initView();
				onDownloadComplete();
			} catch (Exception e) {
				GoBackStack.goBack(this);
			}
		}
	}

	@Override
	protected void onStop() {
		// Saved before super.onStop so that initData can restore the holding with readMemoryObj
		// when the intent carries no extra.
		saveMemoryObj(FixedFundAssetsFundHoldData.CLASSNAME, fundHoldData);
		super.onStop();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The intent extra takes priority; the memory cache is only a fallback.
		if (intent != null && intent.getExtras() != null && intent.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME) != null) {
			fundHoldData = (FixedFundAssetsFundHoldData) intent.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME);
		} else {
			try {
				fundHoldData = (FixedFundAssetsFundHoldData) readMemoryObj(FixedFundAssetsFundHoldData.CLASSNAME);
			} catch (Exception e) {
				GoBackStack.goBack(this);
			}
		}

	}

	@Override
	protected void initListener() {

	}

	/**
	 * Despite its name, this starts the account download. It sends the customer number, fund code
	 * and next expiry date wrapped as session params. Code 15016 must match the case in
	 * httpCompleted, which also closes the progress shown here.
	 */
	private void onDownloadComplete() {
		HttpRequest request = new HttpRequest(ApiUrls.appointmentBankAccountsUrl);
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		hashtable.put("FundCode", fundHoldData.getFundCode());
		hashtable.put("ExpireDate", fundHoldData.getNextExpireDate());
		request.params = RequestParams.buildSessionParams(this, hashtable);
		request.code = 15016;
		sendRequest(request);
		showProgress();
	}

	@Override
	protected void initView() {
		initTitleBar();
		txtName = (TextView) findViewById(CentralisResourceIds.txt_name);
		txtTip = (TextView) findViewById(CentralisResourceIds.txt_tip);
		edtRedempShare = (EditText) findViewById(CentralisResourceIds.edt_redemp_share);
		// The field gets both the shared click listener and this activity as text watcher, so
		// every edit passes through afterTextChanged.
		edtRedempShare.setOnClickListener(clickListener);
		edtRedempShare.addTextChangedListener(this);
		btnAllShare = (Button) findViewById(CentralisResourceIds.btn_all_share);

		rdgBanks = (RadioGroup) findViewById(CentralisResourceIds.rdg_banks);
		rdgMethod = (RadioGroup) findViewById(CentralisResourceIds.rdg_method);
		txtTimeToAccount = (TextView) findViewById(CentralisResourceIds.txt_timetoaccount);
		btnNext = (Button) findViewById(CentralisResourceIds.btn_next);

		txtName.setText(fundHoldData.getFundName() + "（" + fundHoldData.getFundCode() + "）");
		llAppointmentTips = (LinearLayout) findViewById(CentralisResourceIds.ll_appointment_tips);
		llAppointmentTips.setVisibility(View.VISIBLE);
		txtAppointDate = (TextView) findViewById(CentralisResourceIds.txt_appoint_date);
		tvRelativeAccount = (TextView) findViewById(CentralisResourceIds.tv_relative_account);
		rdgMethod.setOnCheckedChangeListener(checkedChangeListener);
		btnAllShare.setOnClickListener(clickListener);
		btnNext.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new AppointSellNextClickListener(this);

	/**
	 * Rebuilds the bank radio buttons from bankInfos, clearing old views first so a repeated
	 * response does not duplicate them. Button ids equal list indexes: three accounts give ids 0,
	 * 1 and 2 with id 0 checked, so a checked id maps straight back to bankInfos.get(id).
	 */
	private void requestNewCToken() {
		rdgBanks.removeAllViews();
		for (int i = 0; i < bankInfos.size(); i++) {
			RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(FixedPalmLayouts.f_fixedfund_radio_style, null);
			radio.setId(i);
			// The label shows the bank name, a bar, the short account number, and then the
			// account's maximum bookable amount in red.
			radio.setText(Html.fromHtml("&nbsp;&nbsp;" + bankInfos.get(i).getBankName() + "|" + bankInfos.get(i).getShortBankNo() + "[最大可预约:<font color='#ff0000'>"
					+ bankInfos.get(i).getMaxVol() + "</font>元]"));
			radio.setTextSize(14);
			radio.setSingleLine(true);
			// The top padding depends on the first value of DeviceUtils.getScreenInfo: 25 when it
			// exceeds 800, otherwise 10.
			if (DeviceUtils.getScreenInfo((Context) this)[0] > 800) {
				radio.setPadding(0, 25, 0, 0);
			} else {
				radio.setPadding(0, 10, 0, 0);
			}
			// The first account is preselected, so a non-empty list always has a checked bank.
			if (i == 0) {
				radio.setChecked(true);
			}
			rdgBanks.addView(radio);
		}
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "预约取款");
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// A null response is ignored and the progress dialog stays open.
		if (response != null) {
			closeProgress();
			if (response instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) response;
				DebugLogger.info(stringResponse.content);
				try {
					switch (stringResponse.requestId) {
					case 15016:
						JSONObject json = new JSONObject(stringResponse.content);
						// With org.json a missing Data or Success key throws JSONException rather
						// than returning null; that is caught below and only printed. A false
						// Success shows the server's FirstError text.
						if (json.getBoolean("Success") && json.getJSONObject("Data") != null) {
							parseBankAccounts(json.getJSONObject("Data"));
							// The view update is posted through the handler rather than applied
							// here; obtainMsg does the work.
							Message message = new Message();
							message.what = msgUpdateView;
							handler.sendMessage(message);
						} else {
							dialogUtil.showMessage(json.getString("FirstError"));
						}
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each entry must carry AccountNo, ShortBankNo, BankCode and MaxVol. A missing key throws and
	 * stops parsing with the list partly filled. The bank name is derived from BankCode through
	 * BankNameUtil rather than read from the reply.
	 */
	private void parseBankAccounts(JSONObject data) throws JSONException {
		if (data.getJSONArray("BankAccounts") != null) {
			bankInfos = new ArrayList<FixedFundAppointBankInfo>();
			JSONArray array = data.getJSONArray("BankAccounts");
			for (int i = 0; i < array.length(); i++) {
				FixedFundAppointBankInfo bankInfo = new FixedFundAppointBankInfo();
				bankInfo.setAccountNo(array.getJSONObject(i).getString("AccountNo"));
				bankInfo.setShortBankNo(array.getJSONObject(i).getString("ShortBankNo"));
				bankInfo.setBankCode(array.getJSONObject(i).getString("BankCode"));
				bankInfo.setBankName(BankNameUtil.getBankName(array.getJSONObject(i).getString("BankCode")));
				bankInfo.setMaxVol(array.getJSONObject(i).getString("MaxVol"));
				bankInfos.add(bankInfo);
			}
			// An empty list, or a first entry without MaxVol, triggers a dialog stating a zero
			// total.
			if (bankInfos == null || bankInfos.size() == 0 || bankInfos.get(0).getMaxVol() == null) {
				dialogUtil.showMessage("可预约总金额0.00元");
			}
		}
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new AppointPaymentListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always routed through GoBackStack and consumed, so the default finish never
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		// Pushes this class name under the key back2 so GoBackStack can return to this screen.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The three formatting passes run in this order on every edit of the withdrawal field.
		TextFormatUtil.removeLeadingZero(s);
		TextFormatUtil.prefixLeadingZero(s);
		TextFormatUtil.limitFractionDigits(s);

	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case msgUpdateView:
			// This is the same empty check as in parseBankAccounts. It shows a zero total and
			// returns before the tips and dates are filled.
			if (bankInfos == null || bankInfos.size() == 0 || bankInfos.get(0).getMaxVol() == null) {
				tvRelativeAccount.setText(Html.fromHtml("关联账户：[可预约总金额：<font color='#ff0000'>0.00</font>元]"));
				return;
			}
			if (bankInfos.size() > 0) {
				tvRelativeAccount.setText("关联账户：");
				requestNewCToken();
			}
			// Only when both MinSh and MinHold contain a decimal point is each parsed and shown
			// with %.0f; for example "100.00" becomes "100" and "10.6" rounds to "11". If either
			// lacks a point, both raw strings are shown.
			String s = fundHoldData.getFixedFundAssetsData().getMinSh().contains(".") && fundHoldData.getFixedFundAssetsData().getMinHold().contains(".") ? "部分取款时最低取款金额不能低于<font color='#ff0000'>"
					+ String.format("%.0f", Double.parseDouble(fundHoldData.getFixedFundAssetsData().getMinSh())) + "</font>元, 且剩余份额不得低于<font color='#ff0000'>"
					+ String.format("%.0f", Double.parseDouble(fundHoldData.getFixedFundAssetsData().getMinHold())) + "</font>份"
					: "部分取款时最低取款金额不能低于<font color='#ff0000'>" + fundHoldData.getFixedFundAssetsData().getMinSh() + "</font>元, 且剩余份额不得低于<font color='#ff0000'>"
							+ fundHoldData.getFixedFundAssetsData().getMinHold() + "</font>份";
			txtTip.setText(Html.fromHtml(s));
			String appointTips = "(预约交易将在下一交易日" + fundHoldData.getExpiredField() + " 时间段发起)";
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fundHoldData.getNextExpireDate() + appointTips);
			// Both spans cover only the appended tip, from the end of the date to the end of the
			// text. A 10-character date with a 20-character tip gives range 10–30, which is shrunk
			// to 0.8 size and greyed while the date keeps its normal style.
			stringBuilder.setSpan(new RelativeSizeSpan(0.8f), fundHoldData.getNextExpireDate().length(), fundHoldData.getNextExpireDate().length() + appointTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
			stringBuilder.setSpan(span, fundHoldData.getNextExpireDate().length(), fundHoldData.getNextExpireDate().length() + appointTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			txtAppointDate.setText(stringBuilder);
			// The arrival time is the draw-account date followed by a fixed 17:00 cutoff.
			txtTimeToAccount.setText(fundHoldData.getDrawAccountDate() + "  17:00前");
			break;

		case msgUpdateDates:
			// This case writes the next expiry date into the arrival field and the draw date into
			// the appointment field.
			txtTimeToAccount.setText(fundHoldData.getNextExpireDate());
			txtAppointDate.setText(fundHoldData.getDrawAccountDate());
			break;
		case msgCloseProgress:
			closeProgress();
			break;
		default:
			break;
		}
	}

}
