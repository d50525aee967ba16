/*
 * Shows a nine-row table of a fund buy application, pairing fixed labels with a values array that
 * is handed to fillTable in onCreate. On resume it calls onDownloadComplete, and httpCompleted
 * fills values index by index from the Data object. A handler message then asks for a refresh,
 * sent whether or not the response parsed.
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

// 买入申请
public class FundDetailBuyApplicationActivity extends
		DetailTradeQueryBaseActivity {

	String[] labels = { "申请时间", "申请所属工作日", "业务类型", "基金代码",// 3
			"基金简称", "收费模式", "支付方式", "申请金额", "扣款状态" };
	/**
	 * Same length as labels and filled by position, so values[i] is shown beside labels[i];
	 * entries stay null until a successful response.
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
		onDownloadComplete();
	}

	private Handler refreshHandler = new FundDetailBuyApplicationHandler(this);

	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		// A null response skips parsing but still reaches the refresh message below.
		if (response != null) {
			String content = ((StringResponse) response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject json = new JSONObject(content);
				if (json.optBoolean("Success")) {
					// Fields are read with getString, so a missing key throws and leaves the rows
					// after it unfilled; only the amount row gets 元 appended.
					JSONObject data = json.getJSONObject("Data");
					// 申请时间
					values[0] = data.getString("AppTime");
					// 申请所属工作日
					values[1] = data.getString("AppWordDay");
					// 业务类型
					values[2] = data.getString("BusinType");
					// 基金代码
					values[3] = data.getString("FundCode");
					// 基金简称
					values[4] = data.getString("FundName");
					// 收费模式
					values[5] = data.getString("ChargeType");
					// 支付方式
					values[6] = data.getString("ReletiveBank");
					// 申请金额
					values[7] = data.getString("AppAmount") + "元";
					// 扣款状态
					values[8] = data.getString("AppState");
				} else {
					// On a server failure values keep their earlier contents and the first error
					// is shown; if FirstError is absent the exception is caught below and nothing
					// is shown.
					showErrorMessage(json.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The refresh is requested on every path, including null responses, parse errors and
		// server errors.
		refreshHandler.sendEmptyMessage(0);
	}

}
