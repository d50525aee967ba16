/*
 * Confirms an appointed redemption of a fixed-term fund holding with the trade password. initData
 * first collects the volume, redemption method, holding and bank account, either from intent
 * extras or, when the holding extra is absent, from readMemoryObj. The base class's getter hooks
 * then show the fund name, the volume and its unit. submitRequest posts everything with the
 * MD5-hashed password. onVerifySuccess copies fields from the reply's Data object into extras for
 * FundFixedFundAppointSellResultActivity and closes this screen.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.fundtrade.FixedFundAppointBankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedAppointSellPwdActivity extends TradePwdCheckActivity {

	/**
	 * Starts as an empty string, but the "Vol" extra or memory value replaces it, and either may
	 * be null.
	 */
	private String volume = "";

	private String redeemMethod = "";

	private FixedFundAssetsFundHoldData holdData;
	private FixedFundAppointBankInfo bankInfo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.f_trade_pwd_check_frame);

		initView();

	}

	@Override
	public String getNameText() {
		// Relies on initData having set holdData. If the memory fallback failed, finish() was
		// called but holdData may still be null.
		return holdData.getFundName();
	}

	@Override
	public String getSumHtml() {
		return TextFormatUtil.formatStringDecimals(volume, 2);
	}

	@Override
	public String getSubText() {
		return "份";
	}

	@Override
	public void submitRequest() {
		HttpRequest request = new HttpRequest(ApiUrls.makeAppointmentV2Url);
		// Retries are set to zero, so the appointment is not sent again automatically after a
		// failure.
		request.setRetryLimit(0);
		request.setEndTime(70000L);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("Vol", volume);
		params.put("BankAccountNo", bankInfo.getAccountNo());
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		// The expiry sent is the holding's next expiry date, and TotalVol is the holding's full
		// volume beside the chosen Vol.
		params.put("ExpireDate", holdData.getNextExpireDate());
		params.put("FundCode", holdData.getFundCode());
		// The password field is sent only as its MD5 hex digest.
		params.put("Password", Md5Digest.md5Hex(pwdEdit.getText().toString()));
		params.put("RedemptionFlag", redeemMethod);
		params.put("TotalVol", holdData.getTotalVol());
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 15015;
		sendRequest(request);

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The extras path is taken only when the intent carries the holding object. The volume,
		// method and bank info are then read without their own null checks.
		if (intent != null && intent.getExtras() != null && intent.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME) != null) {
			volume = intent.getStringExtra("Vol");
			redeemMethod = intent.getStringExtra("Method");
			holdData = (FixedFundAssetsFundHoldData) intent.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME);
			bankInfo = (FixedFundAppointBankInfo) intent.getSerializableExtra(FixedFundAppointBankInfo.CLASSNAME);
		} else {
			// Any exception here, such as a failed cast, finishes the activity. Fields already
			// assigned before the failure keep their values.
			try {
				holdData = (FixedFundAssetsFundHoldData) readMemoryObj(FixedFundAssetsFundHoldData.CLASSNAME);
				bankInfo = (FixedFundAppointBankInfo) readMemoryObj(FixedFundAppointBankInfo.CLASSNAME);
				volume = (String) readMemoryObj("Vol");
				// The memory fallback reads the method under the key "method", while the intent
				// path reads "Method".
				redeemMethod = (String) readMemoryObj("method");
			} catch (Exception e) {
				finish();
			}
		}
	}

	@Override
	protected void initListener() {

	}

	/*
	 * 请求成功
	 */
	@Override
	public void onVerifySuccess(StringResponse sr) throws JSONException {
		// A reply that is not valid JSON throws JSONException to the caller. A reply without a
		// Data object does nothing, and this screen stays open.
		JSONObject json = new JSONObject(sr.content);
		JSONObject data = json.optJSONObject("Data");
		if (data != null) {
			// optString gives an empty string for a missing key, so every extra below is non-null.
			String APPLY = data.optString("ApplyDate");
			String WORK = data.optString("QueryDetailConfirmTime");
			String NAME = data.optString("FundName");
			String CODE = data.optString("FundCode");
			String AMOUNT = data.optString("QueryDetailApplyVol");
			String BANK = data.optString("QueryDetailBankAccount");
			String CONFIRM = data.optString("CashArriveDate");
			String DESC = data.optString("Desc");

			Intent intent = new Intent(FundFixedAppointSellPwdActivity.this, FundFixedFundAppointSellResultActivity.class);
			intent.putExtra("APPLY", APPLY);
			intent.putExtra("WORK", WORK);
			intent.putExtra("NAME", NAME);
			intent.putExtra("CODE", CODE);
			intent.putExtra("AMOUNT", AMOUNT);
			intent.putExtra("BANK", BANK);
			intent.putExtra("CONFIRM", CONFIRM);
			intent.putExtra("DESC", DESC);
			this.startActivity(intent);
			// Finishing means back from the result screen does not return to this password step.
			finish();
		}
	}


	@Override
	protected void onPwdFieldClick() {
		super.onPwdFieldClick();
		// The click is logged after the base class has handled the field tap.
		ClickEventLogger.logEventOld(this, "dqb.order.mm.shuru");
	}
}
