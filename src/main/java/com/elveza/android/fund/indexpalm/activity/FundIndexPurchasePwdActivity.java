/*
 * Collects the trade password for an index-fund purchase and sends the order. initData reads the
 * order from the launching intent's extras: fund, code, charge type, amount, bank account, pay way
 * and a flag. Without an intent it reads them from default shared preferences, and initListener
 * writes them back there. submitRequest uses the flag to choose between a recharge request and a
 * subscribe request, each carrying the MD5 hex of the trimmed password. onVerifySuccess flattens
 * the reply's Data object into a ten-slot string array sent to the handler. obtainMsg turns that
 * array into extras for FundIndexPurchaseResultActivity and finishes this screen.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.user.User;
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

public class FundIndexPurchasePwdActivity extends TradePwdCheckActivity {
	/**
	 * Set by initData, either from the fund extra or rebuilt from the saved name and code;
	 * getNameText and initListener both dereference it.
	 */
	private Fund fund;
	private String fundCode = "";
	private String chargeType = "";
	private double amount;
	private String capitalAmount = "";
	private String bankAccount = "";
	private String risk = "";
	private String bank = "";
	private String payWay;
	private String bankCode = "";
	/**
	 * Chooses the request in submitRequest: true sends requestPurchase to the subscribe URL, false
	 * sends preview to the recharge URL. An absent extra or preference means false.
	 */
	private boolean canRengou = false;

	/**
	 * One what-code serves both reply messages. As a final int initialised with a literal it is a
	 * constant expression, which lets obtainMsg use it as a case label.
	 */
	private final int requestCode = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getNameText() {
		return fund.getmFundName();
	}

	@Override
	protected String getSumHtml() {
		// Concatenating with an empty string turns the double into text, e.g. 1000.0 becomes
		// "1000.0", before it is formatted to two places.
		return TextFormatUtil.formatDecimalPlacesOrZeros(amount + "", 2);
	}

	@Override
	public String getSubText() {
		return "元";
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// With an intent, every value comes from its extras, and missing string extras become
		// null. Otherwise the values written by initListener are read back from default
		// preferences under the same keys.
		if (intent != null) {
			fund = (Fund) intent.getSerializableExtra("fund");
			fundCode = intent.getStringExtra("CODE");
			chargeType = intent.getStringExtra("CHARGE");
			amount = intent.getDoubleExtra("AMOUNT", 0);
			capitalAmount = intent.getStringExtra("CHINESE");
			bankAccount = intent.getStringExtra("ACCOUNT");
			risk = intent.getStringExtra("RISK");
			bank = intent.getStringExtra("BANK");
			payWay = intent.getStringExtra("PAYMENT");
			bankCode = intent.getStringExtra("BANK_CODE");
			canRengou = intent.getBooleanExtra("CANRENGOU", false);
		} else {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			String fundName = preferences.getString("FP_FUND_NAME", "");
			String code = preferences.getString("FP_FUND_CODE", "");
			// Only name and code are saved, so the fund is rebuilt from just those two values.
			fund = new Fund(fundName, code);
			fundCode = preferences.getString("CODE", "");
			chargeType = preferences.getString("CHARGE", "");
			// AMOUNT is saved as text, so it is parsed back here; the default "0" gives 0.0.
			amount = Double.parseDouble(preferences.getString("AMOUNT", "0"));
			capitalAmount = preferences.getString("CHINESE", "");
			bankAccount = preferences.getString("ACCOUNT", "");
			risk = preferences.getString("RISK", "");
			bank = preferences.getString("BANK", "");
			payWay = preferences.getString("PAYMENT", "");
			bankCode = preferences.getString("BANK_CODE", "");
			canRengou = preferences.getBoolean("CANRENGOU", false);
		}
	}

	@Override
	protected void initListener() {
		// Saves the whole order under the keys initData reads, so the screen can be rebuilt
		// without an intent; commit writes synchronously. FundIndexPurchaseResultActivity also
		// writes FP_FUND_NAME, FP_FUND_CODE and AMOUNT, so whichever screen wrote last decides
		// what is read.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("FP_FUND_NAME", fund.getmFundName());
		editor.putString("FP_FUND_CODE", fund.getmFundCode());
		editor.putString("CODE", fundCode);
		editor.putString("CHARGE", chargeType);
		editor.putString("AMOUNT", String.valueOf(amount));
		editor.putString("CHINESE", capitalAmount);
		editor.putString("ACCOUNT", bankAccount);
		editor.putString("RISK", risk);
		editor.putString("BANK", bank);
		editor.putString("PAYMENT", payWay);
		editor.putString("BANK_CODE", bankCode);
		editor.putBoolean("CANRENGOU", canRengou);
		editor.commit();
	}

	private void preview() {
		// Prefers the user stored in the inherited preferences and falls back to the
		// AccountManager instance; the preference lookup runs twice.
		User user = AccountManager.getUserFromPreferences(preferences) != null ? AccountManager.getUserFromPreferences(preferences) : AccountManager.getInstance().getUser();
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.execIndexBagRechargeUrl, null));
		request.setRetryLimit(0);
		request.setEndTime(70000L);
		// onVerifySuccess switches on this same value to pick the recharge reply layout.
		request.code = 0x271B;
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("FundAmount", String.valueOf(amount));
		params.put("FundCode", fundCode);
		params.put("PayBank", bankAccount);
		params.put("PayWay", payWay);
		// Only the MD5 hex of the trimmed input is sent, so leading or trailing spaces in the
		// typed password make no difference.
		params.put("Pwd", Md5Digest.md5Hex(pwdEdit.getText().toString().trim()));
		params.put("Uid", user.getCustomerNo(this));
		request.params = RequestParams.buildSessionParams(this, params);
		sendRequest(request);
	}

	private void requestPurchase() {
		User user = AccountManager.getUserFromPreferences(preferences) != null ? AccountManager.getUserFromPreferences(preferences) : AccountManager.getInstance().getUser();
		String customerNo = user.getCustomerNo(this);
		// Unlike preview, no retry limit or end time is set, so this request keeps HttpRequest's
		// own settings.
		HttpRequest request = new HttpRequest(ApiUrls.subscribeFundUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("Amount", String.valueOf(amount));
		params.put("BankAccountNo", bankAccount);
		params.put("ChargeType", chargeType);
		params.put("CustomerNo", customerNo);
		params.put("FundCode", fundCode);
		params.put("Password", Md5Digest.md5Hex(pwdEdit.getText().toString().trim()));
		params.put("PayWay", payWay);
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 0x271C;
		sendRequest(request);
	}

	@Override
	protected void onPwdFieldClick() {
		super.onPwdFieldClick();
		ClickEventLogger.logEventOld(this, "zsb.buy.mm.shuru");
	}

	@Override
	public void submitRequest() {
		if (canRengou) {
			requestPurchase();
		} else {
			preview();
		}
	}

	@Override
	public void onVerifySuccess(StringResponse resp) throws JSONException {
		// Both branches build the ten slots in the order obtainMsg reads them: code, name, amount,
		// work day, confirm time, state, apply time, description, remark, charge state.
		// getJSONObject throws JSONException when Data is missing, while optString yields an empty
		// string for an absent key.
		switch (resp.requestId) {
		case 0x271B:
			JSONObject json = new JSONObject(resp.content);
			Message msg = Message.obtain();
			JSONObject info = json.getJSONObject("Data");
			// In this layout slot 0 reuses the local fundCode, slot 5 is Status and slot 7 is Desc
			// from Data.
			msg.obj = new String[] { fundCode, info.optString("FundName"), info.optString("ApplyAmount"), info.optString("ApplyWorkDay"),
					info.optString("ExceptConfirmTime"), info.optString("Status"), info.optString("ApplyTime"), info.optString("Desc"),
					info.optString("ReMark"), info.optString("ChargeState") };
			msg.what = requestCode;
			handler.sendMessage(msg);
			break;
		case 0x271C:
			JSONObject obj = new JSONObject(resp.content);
			Message message = Message.obtain();
			JSONObject info_ = obj.getJSONObject("Data");
			// Here slot 0 is the code echoed in Data, slot 5 is PayState and slot 7 is the
			// top-level Message rather than a field of Data.
			message.obj = new String[] { info_.optString("FundCode"), info_.optString("FundName"), info_.optString("Amount"),
					info_.optString("ApplyWorkDay"), info_.optString("ExceptConfirmTime"), info_.optString("PayState"),
					info_.optString("ApplyTime"), obj.optString("Message"), info_.optString("Remark"), info_.optString("ChargeState") };
			message.what = requestCode;
			handler.sendMessage(message);
			break;
		default:
			break;
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		// Messages with any other what value are ignored.
		switch (msg.what) {
		case requestCode:
			String[] result = (String[]) msg.obj;
			Intent intent = new Intent(this, FundIndexPurchaseResultActivity.class);
			intent.putExtra("fund", fund);
			intent.putExtra("CODE", result[0]);
			intent.putExtra("NAME", result[1]);
			intent.putExtra("AMOUNT", result[2]);
			intent.putExtra("WORK", result[3]);
			intent.putExtra("CONFIRM", result[4]);
			intent.putExtra("STATE", result[5]);
			intent.putExtra("APPLY", result[6]);
			intent.putExtra("DESC", result[7]);
			intent.putExtra("REMARK", result[8]);
			intent.putExtra("CHARGE_STATE", result[9]);
			startActivity(intent);
			// finish removes the password screen once the result screen has been started.
			finish();
		}
	}
}
