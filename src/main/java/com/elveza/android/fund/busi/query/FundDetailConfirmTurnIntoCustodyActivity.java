/*
 * Shows one confirmed custody transfer-in record as a twelve-row table. onCreate passes the
 * parallel labels and values arrays to fillTable, and onResume calls requestNewCToken on every
 * resume. httpCompleted reads the JSON reply, copies twelve Data fields into values by position,
 * and then signals resultHandler whatever the outcome of the parsing.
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

public class FundDetailConfirmTurnIntoCustodyActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"确认日期" , "业务类型" , "基金代码" , "基金简称" ,"关联银行账号" , "确认金额"  , "手续费" , "确认净值" ,  "确认份额" ,"对方销售代码"   , "原转申请代码"     , "确认状态"  };
	/**
	 * Same length as labels; index 4 is the linked bank account row and index 11 the confirmation
	 * state.
	 */
	String[] values = new String[labels.length];

	private Handler resultHandler = new ConfirmTurnIntoCustodyHandler(this);
	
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
			// Requires a StringResponse; any other subtype fails the cast with ClassCastException.
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo = null;
			try{
				jo =new JSONObject(content);
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");
					values[0] = data.getString("TransactionCfmDate");
					values[1] = data.getString("BusinType");
					values[2] = data.getString("FundCode");
					values[3] = data.getString("FundName");
					// The bank row is taken from ReletiveBank exactly as the server spells and
					// sends it.
					values[4] = data.getString("ReletiveBank");
					// Money rows get 元 and the volume row gets 份, for example Charge "5.00"
					// becomes "5.00元".
					values[5] = data.getString("CfmAmount") + "元";
					values[6] = data.getString("Charge") + "元";
					values[7] = data.getString("Nav") + "元";
					values[8] = data.getString("CfmVol") + "份";
					// The counterparty distributor code and the original application number are
					// shown without any unit.
					values[9] = data.getString("TargetDistributorCode");
					values[10] = data.getString("OriginAppSheetNo");
					values[11] = data.getString("CfmState");
				} else {
					showErrorMessage(jo.getString("FirstError"));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		// Runs after null, failed and parsed replies alike.
		resultHandler.sendEmptyMessage(0);
	}
}
