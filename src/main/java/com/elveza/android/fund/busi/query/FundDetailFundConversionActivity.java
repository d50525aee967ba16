/*
 * Shows one fund conversion application as a twelve-row table covering both the source fund and
 * the target fund. onCreate passes the parallel labels and values arrays to fillTable, and
 * onResume calls onDownloadComplete on every resume. httpCompleted fills values from the JSON Data
 * object and then signals resultHandler.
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

public class FundDetailFundConversionActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"申请时间" , "业务类型" , "转出基金代码" , "转出基金简称" , "转出基金收费模式" , "关联银行账号" , "巨额卖出处理" , "申请份额" ,"转入基金代码"  , "转入基金简称"  ,"转入基金收费模式" , "确认状态" };
	/**
	 * Slots 2 to 4 hold the outgoing fund and slots 8 to 10 hold the incoming fund.
	 */
	String[] values = new String[labels.length];
	private Handler resultHandler = new ConfirmFundConversionHandler(this);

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
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");
					String bankName = data.getString("BankName");
					String bankAcco = data.getString("BankCardNo");

					values[0]= data.getString("AppTime"); //申请时间
					values[1] = data.getString("BusinType"); //业务类型
					values[2] = data.getString("FundCode");//转出基金代码
					values[3] = data.getString("FundName");//转出基金简称
					values[4] = data.getString("ChargeType");//转出基金收费模式
					// Bank name and card number are joined in one cell, for example BankName "X"
					// and BankCardNo "123" give "X[123]".
					values[5] = bankName+ "[" +bankAcco+ "]";
					// The large-redemption handling flag is shown exactly as the server sends it.
					values[6] = data.getString("LargeRedemptionFlag");
					// AppVol gets the 份 unit, so "50" becomes "50份".
					values[7] = data.getString("AppVol") + "份";
					// The Obj-prefixed keys describe the fund being converted into.
					values[8] = data.getString("ObjFundCode") ;
					values[9] = data.getString("ObjFundName")  ;
					values[10] = data.getString("ObjChargeType") ;
					values[11] = data.getString("AppState");//确认状态




				}else {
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
