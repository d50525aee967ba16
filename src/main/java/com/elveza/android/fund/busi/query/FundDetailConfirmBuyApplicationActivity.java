/*
 * Shows an eleven-row table for a confirmed fund purchase, built from fixed labels and a parallel
 * values array in onCreate. Each resume requests a new token through the base class, and
 * httpCompleted parses the Success/Data response into values by position, passing every field
 * through TextFormatUtil.emptyIfBlank before unit suffixes are added. A handler message asks for a
 * refresh after every response, including null ones and parse failures.
 */
package com.elveza.android.fund.busi.query;

import android.os.Bundle;
import android.os.Handler;

import com.elveza.android.fund.base.DetailTradeQueryBaseActivity;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

// 买入确认
public class FundDetailConfirmBuyApplicationActivity extends
		DetailTradeQueryBaseActivity {

	String[] labels = { "确认日期", "业务类型", "基金代码", "基金简称",// 3
			"收费模式", "支付方式", "确认金额", "手续费", "确认净值", "确认份额", "确认状态" };

	/**
	 * Parallel to labels: values[i] is shown beside labels[i], and entries stay null until a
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
		// Triggered here rather than in onCreate, so the request is repeated each time the screen
		// returns to the foreground.
		requestNewCToken();
	}

	private Handler refreshHandler = new ConfirmBuyHandler(this);

	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		if (response != null) {
			String content = ((StringResponse) response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject json = new JSONObject(content);
				if (json.optBoolean("Success")) {
					// A missing Data object or field throws JSONException, which is only printed;
					// rows already assigned keep their new values and the rest keep the old ones.
					JSONObject data = json.getJSONObject("Data");
					// 确认日期
					values[0] = TextFormatUtil.emptyIfBlank(data
							.getString("TransactionCfmDate"));
					// 业务类型
					values[1] = TextFormatUtil.emptyIfBlank(data
							.getString("BusinType"));
					// 基金代码
					values[2] = TextFormatUtil.emptyIfBlank(data
							.getString("FundCode"));
					// 基金简称
					values[3] = TextFormatUtil.emptyIfBlank(data
							.getString("FundName"));
					// 收费模式
					values[4] = TextFormatUtil.emptyIfBlank(data
							.getString("ChargeType"));
					// 支付方式
					values[5] = TextFormatUtil.emptyIfBlank(data
							.getString("ReletiveBank"));
					// 确认金额
					values[6] = TextFormatUtil.emptyIfBlank(data
							.getString("CfmAmount")) + "元";
					// 手续费
					values[7] = TextFormatUtil.emptyIfBlank(data
							.getString("Charge")) + "元";
					// 确认净值
					values[8] = TextFormatUtil.emptyIfBlank(data
							.getString("Nav")) + "元";
					// 确认份额
					values[9] = TextFormatUtil.emptyIfBlank(data
							.getString("CfmVol")) + "份";
					// 确认状态
					values[10] = TextFormatUtil.emptyIfBlank(data
							.getString("CfmState"));
				} else {
					// On a server failure the first error is shown; if that key is absent the
					// exception is caught below and no message appears.
					showErrorMessage(json.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Runs on every path so the table is refreshed whether or not values changed.
		refreshHandler.sendEmptyMessage(0);
	}

}
