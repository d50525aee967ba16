/*
 * Shows one transfer-in application as an eight-row table. onCreate passes the parallel labels and
 * values arrays to fillTable, and onResume calls onDownloadComplete on every resume. httpCompleted
 * fills values from the JSON Data object, giving the amount row its 元 unit, and then signals
 * resultHandler.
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

public class FundDetailTransferInApplicationActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"申请时间" , "申请所属工作日" , "业务类型" , "基金代码" , "基金简称" , "收费模式" , "申请金额" , "扣款状态"};
	/**
	 * values[i] pairs with labels[i]; index 6 is the amount and index 7 the deduction state.
	 */
	String[] values = new String[labels.length];
	private Handler resultHandler = new ConfirmTransferInApplicationHandler(this);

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
	public void httpCompleted(NetworkResponse response) {
		super.httpCompleted(response);

		if(response != null){
			// Requires a StringResponse; any other subtype fails the cast with ClassCastException.
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo = null;
			try{
				jo = new JSONObject(content);
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");				
					values[0] = data.getString("AppTime");
					values[1] = data.getString("AppWordDay");
					values[2] = data.getString("BusinType");
					values[3] = data.getString("FundCode");
					values[4] = data.getString("FundName");
					values[5] = data.getString("ChargeType");
					// The pending marker 待定 is shown bare, while any other amount gets 元, so "500"
					// becomes "500元".
					values[6] = data.getString("AppAmount").equals("待定")?"待定":data.getString("AppAmount")+"元";
					values[7] = data.getString("AppState");
					
				} else {
					showErrorMessage(jo.getString("FirstError"));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		// Signalled after null, failed and parsed replies alike.
		resultHandler.sendEmptyMessage(0);


	}

}
