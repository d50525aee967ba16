/*
 * Shows one confirmed transfer-in record as a ten-row table. onCreate passes the parallel labels
 * and values arrays to fillTable, onResume calls requestNewCToken each time the screen resumes,
 * and httpCompleted copies the JSON Data fields into values before signalling resultHandler.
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

public class FundDetailConfirmTransferInActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"确认时间" , "业务类型" , "基金代码" , "基金简称" , "收费模式" , "确认金额"  , "手续费" , "确认净值" ,  "确认份额"  , "确认状态"      };
	/**
	 * Sized from labels, so values[i] pairs with labels[i]; adding a label needs a matching
	 * assignment in httpCompleted.
	 */
	String[] values = new String[labels.length];

	private Handler resultHandler = new ConfirmTransferInHandler(this);
	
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
		if(response != null){
			// Assumes the response is a StringResponse; any other subtype would throw
			// ClassCastException, which the catch below does not cover.
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo = null;
			try{
				jo =new JSONObject(content);
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");
					values[0] = data.getString("AppWordDay");
					values[1] = data.getString("BusinType");
					values[2] = data.getString("FundCode");
					values[3] = data.getString("FundName");
					values[4] = data.getString("ChargeType");
					// Units are appended to the raw server text, for example CfmAmount "1000.00"
					// becomes "1000.00元"; indexes 5 to 7 get 元 and the share count at 8 gets 份.
					values[5] = data.getString("CfmAmount") + "元";
					values[6] = data.getString("Charge") + "元";
					values[7] = data.getString("Nav") + "元";
					values[8] = data.getString("CfmVol") + "份";
					values[9] = data.getString("CfmState");

				} else {
					showErrorMessage(jo.getString("FirstError"));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		// Reached for null, failed and unparsable replies as well as successful ones.
		resultHandler.sendEmptyMessage(0);
	}
}
