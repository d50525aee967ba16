/*
 * Shows a ten-row confirmation table for the transfer-out side of a fund conversion, from fixed
 * labels and a parallel values array passed to fillTable in onCreate. Each resume requests a new
 * token, and httpCompleted copies Data fields into values by position, joining bank name and card
 * number as name[card], before a handler message asks for a refresh.
 */
package com.elveza.android.fund.busi.query;

import android.os.Bundle;
import android.os.Handler;

import com.elveza.android.fund.base.DetailTradeQueryBaseActivity;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

// 转换确认
public class FundDetailConfirmFundConversionOutActivity extends
		DetailTradeQueryBaseActivity {

	String[] labels = { "确认时间", "业务类型", "转出基金代码",// 3
			"转出基金简称", "转出基金收费模式", "关联账户", "确认金额", "确认净值", "确认份额", "确认状态" };

	/**
	 * Parallel to labels, so values[i] is shown beside labels[i]; entries stay null until a
	 * successful response.
	 */
	String[] values = new String[labels.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fillTable(labels, values);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requested on every resume, so returning to the screen reloads the details.
		requestNewCToken();
	}

	private Handler refreshHandler = new ConfirmConversionOutHandler(this);

	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		if (response != null) {
			String content = ((StringResponse) response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject json = new JSONObject(content);
				if (json.optBoolean("Success")) {
					// Any missing field throws and stops the remaining assignments; the exception
					// is only printed and earlier rows keep their new values.
					JSONObject data = json.getJSONObject("Data");
					// 关联账户
					String bankName = data.getString("BankName");
					// 银行卡号
					String bankCardNo = data.getString("BankCardNo");
					// 确认时间
					values[0] = data.getString("AppWordDay");
					// 业务类型
					values[1] = data.getString("BusinType");
					// 转换基金代码
					values[2] = data.getString("FundCode");
					// 转换基金简称
					values[3] = data.getString("FundName");
					// 转换基金收费模式
					values[4] = data.getString("ChargeType");
					// 关联账户
					values[5] = bankName + "[" + bankCardNo + "]";
					// 确认金额
					values[6] = data.getString("CfmAmount");
					// 确认净值
					values[7] = data.getString("Nav") + "元";
					// 确认份额
					values[8] = data.getString("CfmVol") + "份";
					// 确认状态
					values[9] = data.getString("CfmState");
				} else {
					// On a server failure values are left as they were and the first error is
					// shown.
					showErrorMessage(json.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Sent on every path, so the table gets a refresh request even when parsing failed.
		refreshHandler.sendEmptyMessage(0);
	}

}
