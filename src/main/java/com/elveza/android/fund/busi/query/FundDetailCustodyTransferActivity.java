/*
 * Shows one custody transfer application as a ten-row table. onCreate passes the parallel labels
 * and values arrays to fillTable, and onResume calls onDownloadComplete on every resume.
 * httpCompleted turns the JSON reply into values and then signals resultHandler.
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

public class FundDetailCustodyTransferActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"申请时间", "申请所属工作日", "业务类型", "基金代码", "基金简称", "收费模式", "关联银行卡", "申请份额", "转入营业部所属席位代码" , "确认状态"};
	/**
	 * values[i] is the text for labels[i]; it stays null until a successful reply arrives.
	 */
	String[] values = new String[labels.length];
	private Handler resultHandler = new ConfirmCustodyTransferHandler(this);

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
			JSONObject jo =null;
			try{
				jo =new JSONObject(content);
				// A missing or non-boolean Success is read as false and leads to the FirstError
				// branch.
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");
					String bankName = data.getString("BankName");
					String bankAcco = data.getString("BankCardNo");

					values[0]= data.getString("AppTime"); //申请时间
					values[1] = data.getString("AppWordDay");
					values[2] = data.getString("BusinType"); //业务类型
					values[3] = data.getString("FundCode");//基金代码
					values[4] = data.getString("FundName");//基金简称
					values[5] = data.getString("ChargeType");//收费模式
					// The linked bank card row comes straight from ReletiveBank, with no
					// formatting.
					values[6] = data.getString("ReletiveBank");
					// Volume gets the 份 unit, so AppVol "200" shows as "200份".
					values[7] = data.getString("AppVol") + "份"; //申请份额
					values[8] = data.getString("TargetDistributorCode") ;//转入营业部所属席位代码

					// The state row is filled from AppState, the application state in the reply.
					values[9] = data.getString("AppState");//确认状态


				}else {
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
