/*
 * Shows one redemption application as a ten-row table. onCreate passes the parallel labels and
 * values arrays to fillTable, and onResume calls onDownloadComplete on every resume. httpCompleted
 * copies the JSON Data fields into values by index and then signals resultHandler.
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

public class FundDetailRedemptionApplicationActivity extends DetailTradeQueryBaseActivity {
	String[] labels = new String[]{"申请时间", "申请所属工作日", "业务类型", "基金代码", "基金简称", "收费模式", "卖出资金到", "巨额赎回处理", "申请份额", "扣款状态"};
	/**
	 * Same length as labels, so values[i] is always the text for labels[i].
	 */
	String[] values = new String[labels.length];
	private Handler resultHandler = new ConfirmRedemptionApplicationHandler(this);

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
			// Requires a StringResponse; any other subtype fails the cast with ClassCastException.
			String content = ((StringResponse)response).content;
			AppLog.debug("content", content);
			JSONObject jo =null;
			try{
				jo =new JSONObject(content);
				// optBoolean treats a missing or non-boolean Success as false, which routes the
				// reply to the error message.
				if(jo.optBoolean("Success")){
					JSONObject data = jo.getJSONObject("Data");

					values[0]= data.getString("AppTime"); //申请时间
					values[1] = data.getString("AppWordDay");//申请所属工作日
					values[2] = data.getString("BusinType"); //业务类型
					values[3] = data.getString("FundCode");//基金代码
					values[4] = data.getString("FundName");//基金简称
					values[5] = data.getString("ChargeType");//收费模式
					// The destination of the sale proceeds is read from ReletiveBank without any
					// formatting.
					values[6] = data.getString("ReletiveBank");//卖出资金到
					values[7] = data.getString("LargeRedemptionFlag");//巨额赎回处理
					// The share count gets 份, so AppVol "120" shows as "120份".
					values[8] = data.getString("AppVol")+"份"; //申请份额
					values[9] = data.getString("AppState");//扣款状态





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
