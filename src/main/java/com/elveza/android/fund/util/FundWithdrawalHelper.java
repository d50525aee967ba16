/*
 * Drives cancellation of pending fund orders. It builds the request that lists cancellable orders
 * and parses that list from one of two response shapes. It then requests the cancel options for
 * one chosen order, shows the matching dialog on the UI thread, and finally submits the
 * cancellation with the hashed password. The business module picks URLs, parameter names and the
 * response shape, and whether the category sent is "investment". The selected order in
 * withdrawalData is shared state: it comes from the intent or createDetailRequest, must be set
 * before submitCancel, and is read by ShowDialogTask through this object's package-private fields.
 */
package com.elveza.android.fund.util;

import android.content.Intent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.ui.trade.WithdrawalsDialog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundWithdrawalHelper {
    FundBaseActivity activity;
    /**
     * Created lazily by ShowDialogTask and reused for every later option response.
     */
    WithdrawalsDialog dialog;
    /**
     * Defaults to 1, which falls into every default branch: the shared cancel-list URL, the "Apps"
     * response shape and the category "other".
     */
    int businessModule = 1;
    FundWithdrawalsData withdrawalData;
    
    /**
     * Reads the module, the fund-return target and the selected order from the launching intent; a
     * missing int extra keeps the current value (1 and 0).
     */
    public FundWithdrawalHelper(FundBaseActivity activity) {
        this.activity = activity;
        Intent i = activity.getIntent();
        if (i != null) {
            businessModule = i.getIntExtra("business_module", businessModule);
            // The initializer of target runs before this constructor body even though the field is
            // declared further down, so the intent value is not overwritten afterwards.
            target = i.getIntExtra("target", target);
            withdrawalData = (FundWithdrawalsData) i.getSerializableExtra("data");
        }
    }
    
    /**
     * The module comes from the caller instead of the intent, so target stays 0 and only the order
     * is taken from the "data" extra.
     */
    public FundWithdrawalHelper(FundBaseActivity activity, int businessModule) {
        this.activity = activity;
        this.businessModule = businessModule;
        Intent i = activity.getIntent();
        if (i != null) {
            withdrawalData = (FundWithdrawalsData) i.getSerializableExtra("data");
        }
    }
    
    public int getBusinessModule() {
        return businessModule;
    }

    /**
     * 撤单列表
     */
    public HttpRequest createQueryRequest() {
        final String UId = com.elveza.android.fund.util.account.AccountManager.getInstance().getUser().getCustomerNo(this.activity);
        String url;
        Hashtable<String, String> params = new Hashtable<String, String>();
        // Modules 3, 4 and 5 each have their own list URL and send the customer number as "Uid";
        // any other module uses the shared cancel URL with "CustomerNo" and type "cdlist".
        switch (businessModule) {
            case 3:
                url = ApiUrls.dqbRevokeListUrl;
                params.put("Uid", UId);
                break;
            case 4:
                url = ApiUrls.indexBagRevokeListUrl;
                params.put("Uid", UId);
                break;
            case 5:
                url = ApiUrls.investmentCancelListUrl;
                params.put("Uid", UId);
                break;

            default:
            	url = ApiUrls.appsWithPayCancelUrl;
                params.put("CustomerNo", UId);
				params.put("type", "cdlist");
                break;
        }
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(url, null));
        request.params = RequestParams.buildSessionParams(activity,params);
        // Code 10 sets this apart from the detail (11) and submit (12) requests built below; this
        // method only builds the request, the caller sends it.
        request.code = 10;
        return request;
    }
    
    /**
     * 解析撤单列表
     */
    public ArrayList<FundWithdrawalsData> parseWithdrawalList(JSONObject response)
            throws JSONException {
        JSONArray array;
        JSONObject item;
        FundWithdrawalsData data;
        JSONObject entity;
        ArrayList<FundWithdrawalsData> al = new ArrayList<FundWithdrawalsData>();
        // Modules 3 and 4 answer with "RevokeList" entries in PascalCase that also carry Workday;
        // every other module, including 5, is read from "Apps" with camelCase keys and no workday.
        // getString throws on any missing key, so one incomplete entry fails the whole parse; an
        // empty array gives an empty list.
        switch (businessModule) {
            case 3:
            case 4:
                array = response.getJSONArray("RevokeList");
                for (int i = 0; i < array.length(); i++) {
                    entity = array.getJSONObject(i);
                    data = new FundWithdrawalsData();
                    data.setSerialNo(entity.getString("SerialNo"));
                    data.setAppAmount(entity.getString("AppAmount"));
                    data.setAppVol(entity.getString("AppVol"));
                    data.setFundName(entity.getString("FundName"));
                    data.setFundCode(entity.getString("FundCode"));
                    data.setAppTime(entity.getString("AppTime"));
                    data.setWorkday(entity.getString("Workday"));
                    data.setBusinType(entity.getString("BusinType"));
                    data.setBankName(entity.getString("BankName"));
                    data.setBankCardNo(entity.getString("BankCardNo"));
                    data.setAppState(entity.getString("AppState"));
                    data.setAppStateType(entity.getString("AppStateType"));
                    al.add(data);
                }
                break;
            default:
                array = response.getJSONArray("Apps");
                for (int i = 0; i < array.length(); i++) {
                    item = array.getJSONObject(i);
                    data = new FundWithdrawalsData();
                    data.setSerialNo(item.getString("serialNo"));
                    data.setFundCode(item.getString("fundCode"));
                    data.setFundName(item.getString("fundName"));
                    data.setBankName(item.getString("bankName"));
                    data.setBankCardNo(item.getString("bankCardNo"));
                    data.setBusinType(item.getString("businType"));
                    data.setAppAmount(item.getString("appAmount"));
                    data.setAppVol(item.getString("appVol"));
                    data.setAppState(item.getString("appState"));
                    data.setAppTime(item.getString("appTime"));
                    data.setAppStateType(item.getString("appStateType"));
                    al.add(data);
                }
                break;
        }
        return al;
    }
    
    /**
     * 撤单详情
     */
    public HttpRequest createDetailRequest(FundWithdrawalsData withdrawalData) {
        // Remembered so that the dialog and a later submitCancel act on this same order.
        this.withdrawalData = withdrawalData;
        
        HttpRequest request = new HttpRequest(ApiUrls.cancelOptionUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("AppSheetSerialNo", this.withdrawalData.getSerialNo());
        // Only module 5 counts as "investment"; all others send "other", the same rule
        // submitCancel uses.
        params.put("BusinessCategory", businessModule == 5 ? "investment" : "other");
        request.params = RequestParams.buildSessionParams(activity,params);
        request.code = 11;
        // Unlike createQueryRequest, this method sends the request itself and also returns it.
        activity.sendRequest(request);
        return request;
    }
    
    public void handleCancelOptions(JSONObject response) {
        // optInt yields 0 when the key is missing, and ShowDialogTask treats 0 like any value
        // other than 1 or 2 by going straight to the password page.
        int option = response.optInt("CancelOption");
        String relativeBank = response.optString("ReletiveBank");
        // replaceAll takes a regex, hence the escaped pipe; each "|" becomes an HTML line break,
        // so "a|b" turns into "a<br />b". A missing key gives an empty string.
        String cancelOptionCancelBackToCashBag = response.optString("CancelOptionCancelBackToCashBag").replaceAll("\\|", "<br />");
        String cancelOptionCancelBackToBank = response.optString("CancelOptionCancelBackToBank").replaceAll("\\|", "<br />");
        String cancelOptionOnlyBackToCashBag = response.optString("CancelOptionOnlyBackToCashBag").replaceAll("\\|", "<br />");
        String cancelOptionCashBagBenifit = response.optString("CancelOptionCashBagBenifit").replaceAll("\\|", "<br />");
        // 根据返回cancelOption的值分别处理
        showCancelDialog(option, relativeBank, cancelOptionCancelBackToBank,
                cancelOptionCancelBackToCashBag, cancelOptionOnlyBackToCashBag,
                cancelOptionCashBagBenifit);
    }
    
    /**
     * 提交撤单
     */
    public void submitCancel(String passwd) {
        HttpRequest request = new HttpRequest(ApiUrls.cancelUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        // withdrawalData must already be set, from the intent or from createDetailRequest, or this
        // call dereferences null.
        params.put("AppSheetSerialNo", withdrawalData.getSerialNo());
        params.put("CancelBackTo", String.valueOf(target));
        params.put("UserId",
                com.elveza.android.fund.util.account.AccountManager.getInstance().getUser()
                        .getCustomerNo(activity));
        params.put("BusinessCategory", businessModule == 5 ? "investment" : "other");
        // Logged before the password is added, so the hashed password stays out of the debug
        // output.
        FundLogger.debug(params.toString());
        // Sent as the 32 lowercase hex characters of the password's MD5 hash.
        params.put("Password", Md5Digest.md5Hex(passwd));
        request.params = RequestParams.buildSessionParams(activity,params);
        request.code = 12;
        activity.sendRequest(request);
    }
    
    /** 选择资金返回去处 */
    private int target = 0;
    /**
     * 弹出撤单对话框
     * @param cancelOption	撤单选项
     * @param messageInfoCanbig 关联银行
     * @param tip	撤回银行卡提示信息
     * @param tip2	撤回钱袋子提示信息
     * @param tip3	仅撤回钱袋子提示信息
     * @param hint	钱袋子收益提示信息
     */
    public void showCancelDialog(final int cancelOption,final String messageInfoCanbig,
            final String tip, final String tip2, final String tip3,
            final String hint) {
        // runOnUiThread runs the task at once when already on the UI thread, else posts it. The
        // arguments go in a different order from the task's parameter names: the task's tip
        // receives hint, its tip3 receives tip, its hint receives tip3, and tip2 stays tip2.
        // Traced back to handleCancelOptions, the task's tip holds the cash-bag benefit text, tip2
        // the back-to-cash-bag text, tip3 the back-to-bank text and hint the only-back-to-cash-bag
        // text.
        this.activity.runOnUiThread(new ShowDialogTask(this, cancelOption, messageInfoCanbig, hint, tip2, tip, tip3));
    }

}
