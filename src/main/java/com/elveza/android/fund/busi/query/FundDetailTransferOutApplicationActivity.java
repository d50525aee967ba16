/*
 * Shows one fund application as a fixed label/value table. The table is drawn once at creation
 * while every value is still null. When a reply arrives, the Data object's fields are copied into
 * values in the same order as labels; on a failed reply, the server's FirstError text is shown
 * instead. Whatever the outcome, an empty message then goes to transferOutHandler.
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

public class FundDetailTransferOutApplicationActivity extends DetailTradeQueryBaseActivity {
    String[] labels = new String[] { "申请时间", "申请所属工作日", "业务类型", "基金代码", "基金简称", "收费模式",
            "巨额赎回处理", "申请份额", "扣款状态" };
    /**
     * One display string per label, index for index; entries stay null until a successful reply
     * fills them.
     */
    String[] values = new String[labels.length];
    private Handler transferOutHandler = new TransferOutHandler(this);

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
    public void httpCompleted(NetworkResponse httpResponse) {
        super.httpCompleted(httpResponse);
        if (httpResponse != null) {
            String content = ((StringResponse) httpResponse).content;
            DebugLogger.debug("content", content);
            try {
                JSONObject json = new JSONObject(content);
                // optBoolean gives false when Success is missing or not a boolean, so such replies
                // take the error branch.
                boolean success = json.optBoolean("Success");
                if (success) {
                    JSONObject jsonData = json.getJSONObject("Data");
                    values[0] = jsonData.getString("AppTime");
                    values[1] = jsonData.getString("AppWordDay");
                    values[2] = jsonData.getString("BusinType");
                    values[3] = jsonData.getString("FundCode");
                    values[4] = jsonData.getString("FundName");
                    values[5] = jsonData.getString("ChargeType");
                    values[6] = jsonData.getString("LargeRedemptionFlag");
                    // Appends the share unit, so an AppVol of 100 shows as 100份.
                    values[7] = jsonData.getString("AppVol") + "份";
                    values[8] = jsonData.getString("AppState");
                } else {
                    String FirstError = json.getString("FirstError");
                    showErrorMessage(FirstError);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        transferOutHandler.sendEmptyMessage(0);
    }
}
