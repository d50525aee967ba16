/*
 * Shows one confirmed fund trade as a label/value table. onCreate draws the labels before any
 * reply arrives. httpCompleted parses the JSON reply into confirmValues in label order, or shows
 * FirstError when Success is false. After every reply, including a null one, it sends a message to
 * FundTradeConfirmHandler, which redraws the table from the same two arrays.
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

public class FundTradeConfirmActivity extends DetailTradeQueryBaseActivity{

	/**
	 * Order is the contract: httpCompleted writes index i with the value for label i, from 0
	 * through 10.
	 */
	String[] confirmLabels = { "确认日期", "基金代码", "基金简称", "业务类型", "关联银行卡", "确认净值", "确认份额",
			"确认金额", "手续费", "转入营业部所属席位代码", "确认状态" };
	String[] confirmValues = new String[confirmLabels.length];

	private Handler fundTradeConfirmHandler = new FundTradeConfirmHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The values are still null at this point, so only the labels have content.
		fillTable(confirmLabels, confirmValues);
	}
	@Override
	protected void onResume() {
		super.onResume();
		requestNewCToken();
	}
	@Override
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);
		if(response!=null){
			String content = ((StringResponse)response).content;
			DebugLogger.debug("content", content);
			try {
				JSONObject object =  new JSONObject(content);
				if(object.optBoolean("Success")){
					JSONObject obj = object.getJSONObject("Data");
					confirmValues[0] = obj.getString("TransactionCfmDate");
					confirmValues[1] = obj.getString("FundCode");
					confirmValues[2] = obj.getString("FundName");
					confirmValues[3] = obj.getString("BusinType");
					confirmValues[4] = obj.getString("ReletiveBank");
					// Units are appended to the raw strings; for example, Nav "1.0520" displays as
					// "1.0520元".
					confirmValues[5] = obj.getString("Nav") + "元";
					confirmValues[6] = obj.getString("CfmVol") + "份";
					confirmValues[7] = obj.getString("CfmAmount") + "元";
					confirmValues[8] = obj.getString("Charge") + "元";
					confirmValues[9] = obj.getString("TargetDistributorCode");
					confirmValues[10] = obj.getString("CfmState");
				}else{
					showErrorMessage(object.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		fundTradeConfirmHandler.sendEmptyMessage(0);
	}

}
