/*
 * Shows one fund application as an eleven-row label/value table. The table is drawn at creation
 * while the values are unset. A successful reply copies the Data fields into values in label order
 * and joins bank name and card number into one row; a failed reply shows the FirstError text. An
 * empty message then goes to turnIntoCustodyHandler in every case, including a null response or a
 * parse failure.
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

public class FundDetailTurnIntoCustodyActivity extends DetailTradeQueryBaseActivity {

    String[] labels = new String[] { "申请时间", "申请所属工作日", "业务类型", "基金代码", "基金简称",
            "基金收费模式", "关联银行账号", "申请份额", "对方销售商代码", "原转出申请代码",
            "确认状态" };
    String[] values = new String[labels.length];
    private Handler turnIntoCustodyHandler = new TurnIntoCustodyHandler(this);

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
            String strContent = ((StringResponse) httpResponse).content;
            DebugLogger.debug("content", strContent);
            JSONObject json;
            try {
                json = new JSONObject(strContent);
                boolean success = json.optBoolean("Success");
                if (success) {
                    JSONObject jsonData = json.getJSONObject("Data");
                    // Both bank fields are read before any value is written, so if either key is
                    // missing the JSONException leaves values untouched.
                    String BankName = jsonData.getString("BankName");
                    String BankCardNo = jsonData.getString("BankCardNo");
                    values[0] = jsonData.getString("AppTime");
                    values[1] = jsonData.getString("AppWordDay");
                    values[2] = jsonData.getString("BusinType");
                    values[3] = jsonData.getString("FundCode");
                    values[4] = jsonData.getString("FundName");
                    values[5] = jsonData.getString("ChargeType");
                    // A bank name A and card number 1234 give A[1234].
                    values[6] = BankName + "[" + BankCardNo + "]";
                    values[7] = jsonData.getString("AppVol") + "份";
                    values[8] = jsonData.getString("TargetDistributorCode");
                    values[9] = jsonData.getString("OriginAppSheetNo");
                    values[10] = jsonData.getString("AppState");
                } else {
                    // getString throws if FirstError is absent; the catch below only prints the
                    // trace, so no message is shown then.
                    String FirstError = json.getString("FirstError");
                    showErrorMessage(FirstError);
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        turnIntoCustodyHandler.sendEmptyMessage(0);
    }

}
