/*
 * Trade-password screen for restoring a recurring investment plan. It is built on
 * TradePwdCheckActivity, which supplies the password entry and calls these hooks. The plan arrives
 * as a Parcelable InvestmentPlanDetail, and its name and amount fill the header. submitRequest
 * posts the restore call, and on success onVerifySuccess opens FundThrowCreateResultActivity with
 * a mix of plan and server fields, then finishes.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定投恢复，输入交易密码界面
 */
public class FundThrowRecoverPwdActivity extends TradePwdCheckActivity {
	private InvestmentPlanDetail plan;

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The plan extra is required: every hook below dereferences plan without a check.
		plan = (InvestmentPlanDetail) intent.getParcelableExtra("plan");
	}

	@Override
	protected String getNameText() {
		return plan.FundName;
	}

	@Override
	protected String getSumHtml() {
		return plan.AmountOrVol;
	}

	@Override
	public String getSubText() {
		return "元";
	}

	@Override
	public void submitRequest() {
		HttpRequest request = new HttpRequest(ApiUrls.restoreRationPlanUrl);
		request.setCacheMode(0);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("businSerialNo", plan.BusinSerialNo);
		params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		// The password is sent as an MD5 hex digest, the same form FundThrowRecoverActivity uses
		// for this endpoint.
		params.put("PassWord", Md5Digest.md5Hex(getPassword()));
		request.params = RequestParams.buildSessionParams(this, params);
		sendRequest(request);
	}

	@Override
	protected void requestNewCToken() {
		// Before delegating, reports RESULT_CANCELED to the caller with needRefresh set to false
		// on the launching Intent.
		Intent resultIntent = getIntent();
		resultIntent.putExtra("needRefresh", false);
		setResult(RESULT_CANCELED, resultIntent);
		super.requestNewCToken();
	}

	@Override
	public void onVerifySuccess(StringResponse response) throws JSONException {
		// getJSONObject throws if Data is absent. The optString calls below give an empty string
		// for missing keys instead of throwing.
		JSONObject object = new JSONObject(response.content);
		JSONObject data = object.getJSONObject("Data");
		Intent intent = new Intent(FundThrowRecoverPwdActivity.this, FundThrowCreateResultActivity.class);
		intent.putExtra("ft_NAME", plan.FundName);
		intent.putExtra("fundcode", plan.FundCode);
		intent.putExtra("ft_APPLY_time", data.optString("ApplyTime"));
		// Joins the period type name and the period name into one text, for example "Monthly" +
		// "5th" gives "Monthly5th".
		intent.putExtra("ft_pay_type_day_text", data.optString("PeriodTypeName") + data.optString("PeriodName"));
		intent.putExtra("ft_AMOUNT", data.optString("AmountOrVol"));
		intent.putExtra("BANK_CODE", plan.BankCode);
		intent.putExtra("key_bank_card", plan.ReletiveBank);
		intent.putExtra("ft_ALERT", data.optString("RationReminder"));
		intent.putExtra("ft_result", "计划已恢复");
		startActivity(intent);
		// Finishing removes this password screen, so going back from the result screen does not
		// land here.
		finish();
	}
}
