/*
 * Shows one confirmed dividend-method change as a six-row label/value table. onCreate hands the
 * parallel labels and values arrays to fillTable, and onResume calls requestNewCToken on every
 * return to the foreground. httpCompleted parses the JSON reply, copies the Data fields into
 * values by index, and then signals resultHandler.
 */
package com.elveza.android.fund.busi.query;

import android.os.Bundle;
import android.os.Handler;

import com.elveza.android.fund.base.DetailTradeQueryBaseActivity;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FundDetailConfirmSetBonusActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"确认日期" , "业务类型" , "基金代码" , "基金简称" , "目标分红方式" , "确认状态"};
	/**
	 * values[i] is the text shown for labels[i]; entries stay null until a successful reply fills
	 * them.
	 */
	String[] values = new String[labels.length];

	private Handler resultHandler = new ConfirmSetBonusHandler(this);
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		fillTable(labels, values);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// 设置Http加载
		requestNewCToken();
	}
	@Override
	public void httpCompleted(
            NetworkResponse response) {
		super.httpCompleted(response);
		// A null response skips parsing but still reaches the handler signal at the end.
		if(response != null){
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo = null;
			try{
				jo =new JSONObject(content);
				// optBoolean gives false when Success is missing or not a boolean, so such replies
				// take the error branch.
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");
					values[0] = data.getString("TransactionCfmDate");
					values[1] = data.getString("BusinType");
					values[2] = data.getString("FundCode");
					values[3] = data.getString("FundName");
					values[4] = data.getString("DividendMethod");
					values[5] = data.getString("CfmState");
				} else {
					showErrorMessage(jo.getString("FirstError"));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		// Sent after a null response, a failure reply or a caught JSONException alike, so the
		// handler hears about every completed request.
		resultHandler.sendEmptyMessage(0);
	}
}
