/*
 * Shows one dividend-method change application as a six-row table. onCreate passes the parallel
 * labels and values arrays to fillTable, and onResume calls onDownloadComplete on every resume.
 * httpCompleted copies six Data fields into values and then signals resultHandler.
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

public class FundDetailSetBonusActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"申请时间" , "业务类型" , "基金代码" , "基金简称" , "目标分红方式" , "确认状态"};
	/**
	 * One entry per label, filled by index in httpCompleted.
	 */
	String[] values = new String[labels.length];
	private Handler resultHandler = new ConfirmSetBonusApplicationHandler(this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		fillTable(labels, values);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onDownloadComplete();
	}
	@Override
	public void httpCompleted(
            NetworkResponse response) {
		super.httpCompleted(response);

		if(response != null){
			// Requires a StringResponse; another subtype would throw ClassCastException.
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo = null;
			try{
				jo = new JSONObject(content);
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");				
					// Unlike the confirmed variant, this screen reads the application time AppTime
					// and the state AppState.
					values[0] = data.getString("AppTime");
					values[1] = data.getString("BusinType");
					values[2] = data.getString("FundCode");
					values[3] = data.getString("FundName");
					values[4] = data.getString("DividendMethod");
					values[5] = data.getString("AppState");
					
				} else {
					// Only FirstError is shown; if it is absent, the JSONException is printed
					// instead.
					showErrorMessage(jo.getString("FirstError"));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		// Reached for null, failed and parsed replies alike.
		resultHandler.sendEmptyMessage(0);
	}
}
