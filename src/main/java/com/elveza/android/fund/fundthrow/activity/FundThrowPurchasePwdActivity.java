/*
 * Collects the trade password that confirms a new recurring investment plan, then opens the result
 * screen. initData copies the plan details from the launching Intent into fields. submitRequest
 * sends those fields, the customer number and a digest of the typed password as one session
 * request. onVerifySuccess packs the response's Data fields into a fixed-position array and posts
 * it with code successWhat. obtainMsg reads chosen slots of that array into an Intent for
 * FundThrowCreateResultActivity and closes this screen.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowPurchasePwdActivity extends TradePwdCheckActivity {
	private String fundCode = "";
	private String amount;
	private String charge = "";
	private String placeholderText = "";
	private Fund fund;
	private String bankAccount = "";
	private String bank = "";
	private String bankCode = "";
	private int retryCount = 3;
	private String payment;
	private String payDate = "";
	private String payType = "";
	private String payTypeDay = "";
	private String payTypeDayText = "";
	private boolean isTodayPay = false;
	private boolean isFromHqb;
	private String bankCard;
	/**
	 * Message code shared by onVerifySuccess, which sets it on the posted message, and obtainMsg,
	 * which acts only on this value.
	 */
	private final int successWhat = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView so that the views it looks up exist.
		setContentView(LayoutIds.f_trade_pwd_check_frame);

		initView();
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// getNameText dereferences fund, so the launching Intent is expected to carry a "fund"
			// extra.
			fund = (Fund) intent.getSerializableExtra("fund");
			fundCode = intent.getStringExtra("CODE");
			charge = intent.getStringExtra("CHARGE");
			bankCode = intent.getStringExtra("BANK_CODE");
			payDate = intent.getStringExtra("key_pay_date");
			bankAccount = intent.getStringExtra("ACCOUNT");
			amount = intent.getStringExtra("AMOUNT");
			bank = intent.getStringExtra("BANK");
			payment = intent.getStringExtra("PAYMENT");
			// Defaults to "1" when the sender put no int under this key; the value is later sent
			// as PeriodType.
			payType = String.valueOf(intent.getIntExtra("ft_pay_type", 1));
			// The key must match the sender's spelling exactly, or the flag silently stays false
			// and IsCurrWorkDayEffect is sent as "false".
			isTodayPay = intent.getBooleanExtra("key_totay_pay", false);
			payTypeDay = intent.getStringExtra("ft_pay_type_day");
			payTypeDayText = intent.getStringExtra("ft_pay_type_day_text");

			isFromHqb = intent.getBooleanExtra("key_is_from_hqb", false);
			bankCard = intent.getStringExtra("key_bank_card");

		}
	}

	@Override
	public String getNameText() {
		return fund.getmFundName();
	}

	@Override
	public String getSumHtml() {
		// The amount string is shown exactly as received, with no formatting; getSubText supplies
		// the unit shown with it.
		return amount;
	}

	@Override
	public String getSubText() {
		return "元";
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onPwdFieldClick() {
		super.onPwdFieldClick();
		// Logged after the base handling of the field click, so a click is recorded even if that
		// handling does nothing visible.
		ClickEventLogger.logEventOld(this, "zsb.regular.mm.shuru");
	}

	@Override
	public void submitRequest() {
		String mCustNo = AccountManager.getInstance().getUser().getCustomerNo(this);

		HttpRequest mNetworkRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.addRationPlanUrl, null));
		// A retry limit of 0 means a plan-creation request is sent at most once by this call. The
		// end time is 1000 * 70, that is 70 000 ms.
		mNetworkRequest.setRetryLimit(0);
		mNetworkRequest.setEndTime(1000 * 70);
		mNetworkRequest.code = 3213;

		Hashtable<String, String> mparams = new Hashtable<String, String>();
		mparams.put("AmountOrVol", amount);
		mparams.put("BankAccountNo", bankAccount);
		mparams.put("CustomerNo", mCustNo);
		mparams.put("DingTouRemark", "");
		mparams.put("FundCode", fundCode);
		// String.valueOf on a boolean yields "true" or "false", which is the form the server
		// receives.
		mparams.put("IsCurrWorkDayEffect", String.valueOf(isTodayPay));

		// The typed password is trimmed and then reduced to an MD5 hex string, so only the digest
		// goes into the parameters.
		String pwd = pwdEdit.getText().toString().trim();
		String encodePwd = Md5Digest.md5Hex(pwd);
		mparams.put("Password", encodePwd);
		mparams.put("Period", payTypeDay);
		mparams.put("PeriodType", payType);
		// PayType is "1" when isFromHqb was set by the launching Intent, otherwise "0".
		mparams.put("PayType", String.valueOf(isFromHqb ? 1 : 0));
		mNetworkRequest.params = RequestParams.buildSessionParams(this, mparams);

		addRequest(mNetworkRequest);
	}

	@Override
	public void onVerifySuccess(StringResponse mStringResponse) throws JSONException {
		// getJSONObject throws JSONException when "Data" is absent, and this method passes that
		// exception to its caller instead of posting a message.
		JSONObject mJSONObject = new JSONObject(mStringResponse.content);
		String[] mresulttmp = null;
		Message msg = handler.obtainMessage();
		JSONObject data = mJSONObject.getJSONObject("Data");

		// 数组总长度
		int lenResultTmp = 15;

		mresulttmp = new String[lenResultTmp];
		mresulttmp[0] = data.optString("OpenTime");
		mresulttmp[1] = data.optString("ApplyTime");
		mresulttmp[2] = data.optString("ApplyWorkDay");
		mresulttmp[3] = data.optString("IsTodayApply");
		mresulttmp[4] = data.optString("FundName");
		mresulttmp[5] = data.optString("PeriodTypeName");
		mresulttmp[6] = data.optString("PeriodName");
		mresulttmp[7] = data.optString("AmountOrVol");
		mresulttmp[8] = data.optString("Remark");
		mresulttmp[9] = data.optString("Description");
		mresulttmp[10] = data.optString("RationReminder");
		mresulttmp[11] = data.optString("OpenTime");
		mresulttmp[12] = data.optString("NextWorkDate");
		mresulttmp[13] = data.optString("PayState");
		mresulttmp[14] = data.optString("PayStateTip");

		// The array is handed over through the handler, so the result screen is opened from
		// obtainMsg rather than from inside this callback.
		msg.obj = mresulttmp;
		msg.what = successWhat;
		handler.sendMessage(msg);
	}

	@Override
	public void obtainMsg(Message msg) {
		if (msg.what == successWhat) {
			String[] mResStrings = (String[]) msg.obj;
			Intent i = new Intent(this, FundThrowCreateResultActivity.class);
			i.putExtra("fund", fund);
			i.putExtra("ft_APPLY_time", mResStrings[1]);
			i.putExtra("ft_NAME", mResStrings[4]);
			i.putExtra("ft_AMOUNT", mResStrings[7]);
			i.putExtra("ft_ALERT", mResStrings[10]);
			i.putExtra("ft_pay_type_day_text", payTypeDayText);
			i.putExtra("key_bank_card", bankCard);
			i.putExtra("BANK_CODE", bankCode);
			i.putExtra("ft_result", "计划设置成功");
			// Only the exact text "true" in IsTodayApply adds ft_today_pay. Any other value, such
			// as "false" or an empty string, leaves the extra out.
			if (mResStrings[3] != null && mResStrings[3].equals("true")) {
				i.putExtra("ft_today_pay", true);
			}
			i.putExtra("ft_STATE", mResStrings[13]);
			i.putExtra("ft_pay_state_tip", mResStrings[14]);
			startActivity(i);
			// Finishing removes this screen, so going back from the result screen does not return
			// to password entry.
			finish();
		}
	}
}
