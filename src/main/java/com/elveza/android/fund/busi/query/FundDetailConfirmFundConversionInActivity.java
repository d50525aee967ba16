/*
 * Shows a ten-row confirmation table for a fund conversion, choosing between transfer-out and
 * transfer-in label sets by the base class's businessType before the table is built. Each resume
 * requests a new token, and httpCompleted fills values by position from the Data object, merging
 * bank name and card number into one row, then signals the handler to refresh.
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
public class FundDetailConfirmFundConversionInActivity extends
		DetailTradeQueryBaseActivity {

	private final String[] outLabels = { "确认时间", "业务类型", "转出基金代码",// 3
			"转出基金简称", "转出基金收费模式", "关联账户", "确认金额", "确认净值", "确认份额", "确认状态" };

	private final String[] inLabels = { "确认时间", "业务类型", "转入基金代码",// 3
			"转入基金简称", "转入基金收费模式", "关联账户", "确认金额", "确认净值", "确认份额", "确认状态" };

	/**
	 * Defaults to the out labels, which stay in use for any businessType matching neither string.
	 */
	String[] labels = outLabels;

	/**
	 * Sized from outLabels when the object is constructed; both label sets have ten entries, so
	 * the length fits whichever set is chosen.
	 */
	String[] values = new String[labels.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 根据不同的业务类型展示不用内容
		if (businessType.equals("转换确认")) {
			labels = outLabels;
		} else if (businessType.equals("转换入确认")) {
			labels = inLabels;
		}

		// Must run after the label choice above so the table gets the selected set.
		fillTable(labels, values);
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestNewCToken();
	}

	private Handler refreshHandler = new ConfirmConversionInHandler(this);

	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		if (response != null) {
			String content = ((StringResponse) response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject json = new JSONObject(content);
				if (json.optBoolean("Success")) {
					// BankName and BankCardNo are read first and combined as name[card] for the
					// account row; a missing key stops every assignment after it.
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
					values[6] = data.getString("CfmAmount") + "元";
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
		// Sent on every path, including null responses and JSON errors, so the table always gets a
		// refresh request.
		refreshHandler.sendEmptyMessage(0);
	}

}
