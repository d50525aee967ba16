/*
 * Fetches the account-opening bank list from the server and keeps the parsed banks in one shared
 * instance. requestBankList sends a session-signed request tagged 15012, and completed routes the
 * string reply with that id to parseBankList, which rebuilds bankInfoList and bankListInfo.
 * Callers read the results through the getters once the reply has arrived; until then they see the
 * previous list, or an empty list and an empty string.
 */
package com.elveza.android.fund.funduser.util;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountBankListManager implements ResponseListener {

    private ArrayList<OpenAccountBankInfo> bankInfoList = new ArrayList<OpenAccountBankInfo>();

    private static OpenAccountBankListManager instance;

    /**
     * Created on the first request with this manager as its listener, then reused for every later
     * request.
     */
    private RequestError requestManager;

    private String bankListInfo = "";

    private OpenAccountBankListManager() {
    }

    public ArrayList<OpenAccountBankInfo> getBankInfoList() {
        return bankInfoList;
    }

    public static synchronized OpenAccountBankListManager getInstance() {
        if (instance == null) {
            instance = new OpenAccountBankListManager();
        }
        return instance;
    }

    public void requestBankList(BaseFundActivity baseActivity) {
        if (requestManager == null) {
            requestManager = new RequestError(this, 1000);
        }
        StringBuffer strBuffer = new StringBuffer(ApiUrls.fillParams(ApiUrls.bankListAddUrl,null));

        HttpRequest req = new HttpRequest(strBuffer.toString());
        // completed compares requestId with this code to recognise the bank-list reply.
        req.code = 15012;
        req.params = RequestParams.buildSessionParams(baseActivity, new Hashtable<String, String>());
        requestManager.sendRequest(req, true);
    }

    @Override
    public void completed(NetworkResponse response) {
        // Null responses, non-string responses and other request ids are ignored without any
        // callback.
        if (response != null) {
            if (response instanceof StringResponse) {
                StringResponse strRes = (StringResponse) response;
                switch (strRes.requestId) {
                    case 15012:
                        parseBankList(strRes);
                        break;
                }
            }
        }
    }

    private void parseBankList(StringResponse strRes) {
        try {
            JSONObject json = new JSONObject(strRes.content);
            DebugLogger.info(strRes.content);
            if (json.getBoolean("Success")) {
                // The list is cleared only once Success is true, so a failed reply keeps the
                // previous banks. A JSONException later in the loop leaves the list partly rebuilt
                // and bankListInfo unchanged.
                bankInfoList.clear();
                JSONObject data = json.getJSONObject("Data");
                JSONArray bankList = data.getJSONArray("BankList");

                for (int i = 0; i < bankList.length(); i++) {
                    // 跳过平台标识第4位为0的银行
                    if (bankList.getJSONObject(i).optString("Platform").startsWith("0", 3)) {
                        continue;
                    } else {
                        OpenAccountBankInfo openAccountBankInfo = new OpenAccountBankInfo(bankList.getJSONObject(i));
                        bankInfoList.add(openAccountBankInfo);
                    }
                }
                bankListInfo = json.getJSONObject("Data").getString("BankListInformation");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exception(Exception reason, RequestError requestError) {

    }

    @Override
    public boolean acceptResponse(Request req) {
        // Every response is accepted, so filtering happens only in completed, by requestId.
        return true;
    }

    public String getBankListInfo() {
        return bankListInfo;
    }
}
