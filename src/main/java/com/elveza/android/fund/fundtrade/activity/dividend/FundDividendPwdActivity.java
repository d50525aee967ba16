/*
 * Password step of the dividend change. The base class drives the flow: it calls initData to read
 * the bean passed as "bean", the name and summary getters for display, submitRequest to send the
 * change, and onVerifySuccess with the reply. A reply with request id 30008 opens one of two
 * result screens, chosen by isHasCancel, and this screen then finishes. The remaining overrides
 * only log click events.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.fundtrade.util.DividendBean;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

// 主要逻辑位于父类。
public class FundDividendPwdActivity extends TradePwdCheckActivity {
	// 传入的bean。
	private DividendBean dividendBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideUnit();
	}

	// 初始化数据
	@Override
	protected void initData() {
		// Must run before the getters below, which all dereference dividendBean.
		dividendBean = getIntent().getParcelableExtra("bean");
	}

	// 基金名称
	@Override
	public String getNameText() {
		return dividendBean.getFundName();
	}

	// 要改成的分红方式
	@Override
	public String getSumHtml() {
		// Shows the target method, the opposite of the current one: current 0 displays cash
		// dividend, and any other value displays dividend reinvestment.
		return dividendBean.getDividendMethod() == 0 ? "现金分红" : "红利再投资";
	}

	// 请求网络提交。
	@Override
	public void submitRequest() {
		HttpRequest request = new HttpRequest(ApiUrls.setDividendsMethodUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("DividendsId", dividendBean.getDividendId());
		// Sends the flipped method: 1 becomes 0, and any other value becomes 1.
		params.put("DividendsMethod",
				(dividendBean.getDividendMethod() == 1 ? 0 : 1) + "");
		params.put("UserId", AccountManager.getInstance().getUser()
				.getCustomerNo(this));
		// The password is sent as an MD5 hex digest, not as typed.
		params.put("Password", Md5Digest.md5Hex(getPassword()));
		request.params = RequestParams.buildSessionParams(this,
				params);
		// onVerifySuccess matches this id; replies with other ids are ignored there.
		request.code = 30008;
		sendRequest(request);
	}

	@Override
	public void onVerifySuccess(StringResponse response)
			throws JSONException {
		DebugLogger.info(response.content);
		if(response.requestId == 30008) {
			JSONObject jsonObject = new JSONObject(response.content);
			// Data, ApplyTime and ConfirmTime are required and throw JSONException when missing.
			// JumpParams is optional, and when it is absent serialNo and btype keep their initial
			// values.
			JSONObject data = jsonObject.getJSONObject("Data");
			String applyTime = data.getString("ApplyTime");
			String confirmTime = data.getString("ConfirmTime");
			JSONObject jumpObj = data.optJSONObject("JumpParams");
			String serialNo = "", btype = "";
			if(jumpObj != null) {
				serialNo = jumpObj.getString("BusinSerialNo");
				btype = jumpObj.getString("BusinessType");
			}
			boolean hold = false;
			if(getIntent() != null) {
				hold = getIntent().getBooleanExtra("HoldFundDetail", false);
			}
			// A bean with isHasCancel gets the simple result page with no times. Otherwise the
			// step page gets the times and jump params, plus the fund code when opened from
			// holding detail.
			if(dividendBean.isHasCancel()) {
				Intent intent = new Intent(this, FundDividendResultSimpleActivity.class);
				if(hold) {
					intent.putExtra("HoldFundDetail", true);
				}
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, FundDividendResultActivity.class)
				.putExtra("serialNo", serialNo)
				.putExtra("btype", btype)
				.putExtra("ApplyTime", applyTime)
				.putExtra("ConfirmTime", confirmTime);
				if (hold) {
					intent.putExtra("HoldFundDetail", true);
					intent.putExtra("FundCode", dividendBean.getFundCode());
				}
				startActivity(intent);
			}
			// finish removes the password screen, so back from the result page does not return to
			// it.
			finish();
		}
	}

	// 完成事件。
	@Override
	protected void onDownloadComplete() {
		ClickEventLogger.logEventOld(this, "trade.fh.mm.done");
	}

	@Override
	protected void requestNewCToken() {
		// 取消事件。
		ClickEventLogger.logEventOld(this, "trade.fh.mm.cancel");
	}

	// 输入密码。
	@Override
	protected void onPwdFieldClick() {
		ClickEventLogger.logEventOld(this, "trade.fh.mm.shuru");
	}
	

}
