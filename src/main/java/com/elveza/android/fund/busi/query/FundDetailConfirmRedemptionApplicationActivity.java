/*
 * Shows an eleven-row table for a confirmed fund redemption, from fixed labels and a parallel
 * values array given to fillTable in onCreate. Each resume requests a new token; httpCompleted
 * copies Data fields into values by position, adding 元 to money rows and 份 to the volume row, then
 * posts a handler message to refresh.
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

// 赎回确认
public class FundDetailConfirmRedemptionApplicationActivity extends
		DetailTradeQueryBaseActivity {

	String[] labels = { "确认日期", "业务类型", "基金代码", "基金简称",// 3
			"收费模式", "卖出资金到", "确认金额", "手续费", "确认净值", "确认份额", "确认状态" };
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
		// Requested on every resume, so the details reload each time the screen comes back.
		requestNewCToken();
	}

	private Handler refreshHandler = new ConfirmRedemptionHandler(this);

	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		if (response != null) {
			String content = ((StringResponse) response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject json = new JSONObject(content);
				if (json.optBoolean("Success")) {
					// Any missing field throws JSONException, which is only printed, leaving the
					// rows after it unchanged.
					JSONObject data = json.getJSONObject("Data");
					// 确认日期
					values[0] = data.getString("AppWordDay");
					// 业务类型
					values[1] = data.getString("BusinType");
					// 基金代码
					values[2] = data.getString("FundCode");
					// 基金简称
					values[3] = data.getString("FundName");
					// 收费模式
					values[4] = data.getString("ChargeType");
					// 卖出资金到
					values[5] = data.getString("ReletiveBank");
					// 确认金额
					values[6] = data.getString("CfmAmount") + "元";
					// 手续费
					values[7] = data.getString("Charge") + "元";
					// 确认净值
					values[8] = data.getString("Nav") + "元";
					// 确认份额
					values[9] = data.getString("CfmVol") + "份";
					// 确认状态
					values[10] = data.getString("CfmState");
				} else {
					// On a server failure values are left as they were and the first error is
					// shown.
					showErrorMessage(json.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Sent on every path, including null responses and parse errors, so the table always gets
		// a refresh request.
		refreshHandler.sendEmptyMessage(0);
	}

}
