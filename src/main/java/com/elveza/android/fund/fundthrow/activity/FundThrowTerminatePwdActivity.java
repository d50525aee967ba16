/*
 * Password check for stopping a fixed-investment plan. The plan arrives as the parcelable extra
 * "plan", supplies the fund name and amount that the base screen shows, and gives its serial
 * number for the stop request. That request also carries the customer number and an MD5 hex digest
 * of the entered password. On successful verification, fields from the response's Data object fill
 * an intent for FundThrowCreateResultActivity, and this screen then finishes.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定投终止密码验证
 * 
 */
public class FundThrowTerminatePwdActivity extends TradePwdCheckActivity {

	private InvestmentPlanDetail planDetail;

	@Override
	protected void initData() {
		// getNameText, getSumHtml and the request all read planDetail, so they depend on this
		// extra having been loaded. An intent without "plan" leaves it null.
		planDetail = getIntent().getParcelableExtra("plan");
	}



	@Override
	protected String getNameText() {
		return planDetail.FundName;
	}

	@Override
	protected String getSumHtml() {
		return planDetail.AmountOrVol;
	}

	@Override
	public String getSubText() {
		return "元";
	}

	@Override
	public void submitRequest() {
		showProgressDialogImmeiately("数据加载中...", false);
		HttpRequest request = new HttpRequest(ApiUrls.stopRationPlanUrl);
		// The retry limit is set to 0, so this stop request is given no retries.
		request.setRetryLimit(0);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("businSerialNo", planDetail.BusinSerialNo);
		params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		// The password is sent only as its MD5 hex digest. The session parameters are built around
		// this table.
		params.put("PassWord", Md5Digest.md5Hex(getPassword()));
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 2215;
		sendRequest(request);
	}

	@Override
	public void onVerifySuccess(StringResponse response) throws JSONException {
		closeProgressDialog();
		JSONObject obj = new JSONObject(response.content);
		// getJSONObject throws JSONException when "Data" is missing, and this method passes that
		// on. The fields below use optString, which returns an empty string for missing keys.
		JSONObject obd = obj.getJSONObject("Data");

		Intent intent = new Intent(this, FundThrowCreateResultActivity.class);
		intent.putExtra("ft_NAME", planDetail.FundName);
		intent.putExtra("fundcode", planDetail.FundCode);
		intent.putExtra("ft_APPLY_time", obd.optString("ApplyTime"));
		// Period type name and period name are joined with no separator, to form one display text.
		intent.putExtra("ft_pay_type_day_text", obd.optString("PeriodTypeName") + obd.optString("PeriodName"));
		intent.putExtra("ft_AMOUNT", obd.optString("AmountOrVol"));
		intent.putExtra("BANK_CODE", planDetail.BankCode);// 银行卡编号
		intent.putExtra("key_bank_card", planDetail.ReletiveBank);
		intent.putExtra("ft_ALERT", obd.optString("RationReminder"));
		// The result screen always gets the fixed "plan terminated" text here.
		intent.putExtra("ft_result", "计划已终止");
		intent.putExtra("state", planDetail.State);
		startActivity(intent);
		// finish removes this password screen, so going back from the result does not return to
		// it.
		finish();
	}

	

	

}
