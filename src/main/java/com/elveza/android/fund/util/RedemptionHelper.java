/*
 * Drives the fund redemption flow across a chain of screens and server calls. The static starters
 * open the next-step screen and pass the asset, business module, sell way and hold flag as intent
 * extras. An instance is built from the host activity's intent and keeps those values. It forwards
 * them to the confirm, password, cash-bag selection and result screens under the same extra keys.
 * The request methods build session parameter tables, tag each request with a numeric code and
 * send it through the host activity. The parse methods read server JSON back into TriggerSettings
 * or FundHqb lists.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.TriggerSettings;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 处理赎回流程
 */
public class RedemptionHelper {

    /**
     * 跳转到赎回下一步页面
     */
    public static void startRedemptionNext(Context context, int businessModule, AssetsData assets) {
        // All four static starters build the same intent for the next-step screen. They differ
        // only in sellway (0 here, 1 in the Way1 variants) and in whether a hold extra is added.
        // The extras use the keys the constructor reads back, including "assert" for the assets.
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("assert", assets);
        intent.putExtra("sellway", 0);
        // The current screen gets setGoBack before the next one starts, and only if it implements
        // GoBackListener.
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        context.startActivity(intent);
    }

    /**
     * Same as startRedemptionNext but also passes hold; without that extra, the constructor
     * defaults hold to false.
     */
    public static void startRedemptionNextHold(Context context, int businessModule, AssetsData assets, boolean hold) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("assert", assets);
        intent.putExtra("sellway", 0);
        intent.putExtra("hold", hold);
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        context.startActivity(intent);
    }

    public static void startRedemptionNextWay1(Context context, int businessModule, AssetsData assets) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("assert", assets);
        intent.putExtra("sellway", 1);
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        context.startActivity(intent);
    }

    public static void startRedemptionNextWay1Hold(Context context, int businessModule, AssetsData assets,
            boolean hold) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("assert", assets);
        intent.putExtra("sellway", 1);
        intent.putExtra("hold", hold);
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        context.startActivity(intent);
    }

    /**
     * The host screen: it supplies the incoming intent, starts every follow-up screen and sends
     * every request.
     */
    private FundBaseActivity activity;
    /**
     * This default is kept only when the intent lacks business_module; the value selects the
     * submit endpoint in requestRedeemSubmit.
     */
    private int businessModule = 1;
    /**
     * This default survives only when there is no intent. With an intent, it is replaced by the
     * redemption_type extra, which Intent.getStringExtra returns as null when absent. The methods
     * that call equals on it need a non-null value.
     */
    private String redemptionType = "001";
    private AssetsData assetsData;
    private int sellWay = 0;
    private String share; // 份额
    private String rechargeCashBagFund; // 充入的现金包基金代码
    private boolean hold;

    /**
     * Reads all state from the host's intent once; later changes to that intent are not seen.
     */
    public RedemptionHelper(FundBaseActivity activity) {
        this.activity = activity;
        Intent intent = this.activity.getIntent();

        if (intent != null) {
            businessModule = intent.getIntExtra("business_module", businessModule);
            redemptionType = intent.getStringExtra("redemption_type");
            assetsData = (AssetsData) intent.getSerializableExtra("assert");
            sellWay = intent.getIntExtra("sellway", 0);
            hold = intent.getBooleanExtra("hold", false);

            // share and the cash-bag fund code are read only on the password-check screen; on any
            // other host they stay null. The apply and submit requests put them into a Hashtable,
            // which rejects null values, so those requests need a TradePwdCheckActivity host.
            if (activity instanceof TradePwdCheckActivity) {
                share = intent.getStringExtra("share");
                rechargeCashBagFund = intent.getStringExtra("RechargeCashBagFund");
            }
        }
    }

    public String getRedemptionType() {
        return redemptionType;
    }

    public AssetsData getAssetsData() {
        return assetsData;
    }

    public String getShare() {
        return share;
    }

    public int getSellWay() {
        return sellWay;
    }

    public boolean isHold() {
        return hold;
    }

    /**
     * 跳转到赎回指定的确认页面
     * @param redeptionType 快速到银行卡(1 ) "001" ，普通到活期保(0 ) "010" 
     */
    public void startRedemptionConfirm(String redeptionType) {

        if (activity instanceof GoBackListener) {
            ((GoBackListener) activity).setGoBack();
        }
        // Unlike the static starters, the confirm screen gets the redemption type chosen by the
        // caller instead of the stored one. Module, assets, sell way and hold are forwarded
        // unchanged.
        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionConfirmActivity");
        intent.putExtra("redemption_type", redeptionType);
        intent.putExtra("business_module", businessModule);
        intent.putExtra("assert", assetsData);
        intent.putExtra("sellway", sellWay);
        intent.putExtra("hold", hold);
        activity.startActivity(intent);
    }

    /**
     * 跳转到赎回密码页面
     * @param shareId 赎回份额
     * @param cashCode 充入的现金包基金代码
     */
    public void startRedemptionPwd(String cashCode, String shareId) {

        if (activity instanceof GoBackListener) {
            ((GoBackListener) activity).setGoBack();
        }

        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionPwdActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("redemption_type", redemptionType);
        intent.putExtra("sellway", sellWay);
        intent.putExtra("assert", assetsData);
        intent.putExtra("share", shareId);
        intent.putExtra("hold", hold);
        // The card route "001" carries no cash-bag code. Any other type forwards cashCode under
        // the key that the constructor reads on the password screen. redemptionType must be
        // non-null here.
        if (!redemptionType.equals("001")) {
            intent.putExtra("RechargeCashBagFund", cashCode);
        }

        activity.startActivity(intent);
    }

    // 跳到现金包选择界面
    public void startHqbSelect() {

        if (activity instanceof GoBackListener) {
            ((GoBackListener) activity).setGoBack();
        }

        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionHqbSelectActivity");
        intent.putExtra("redemption_type", redemptionType);
        // Opened for a result: the chosen fund comes back through the host's onActivityResult with
        // request code 170.
        activity.startActivityForResult(intent, 170);
    }

    /**
     * 获取基金赎回到账规则,用于显示赎回的规则到账时间
     */
    public HttpRequest requestRedemptionRules(String fundCode) {
        // Tagged 10, the requestId that parseTriggerSettings checks before parsing. fundCode must
        // be non-null because Hashtable rejects null values.
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.marketTextBeforeRedemptionUrl, null));
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("FundCode", fundCode);
        requestParams.put("SellWay", String.valueOf(sellWay));
        request.code = 10;
        request.params = RequestParams.buildSessionParams(activity, requestParams);
        activity.sendRequest(request);
        return request;

    }

    /**
     * 赎回到现金包的查询请求
     */
    public HttpRequest requestRechargeInfo(String code) {
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.minRedemption2HqbUrl, null));
        // Retries are off, and the end time is 70000L, the same settings used by the apply and
        // submit calls below. The request is tagged 11.
        request.setRetryLimit(0);
        request.setEndTime(70000L);

        Hashtable<String, String> withdrawalParame = new Hashtable<String, String>();
        withdrawalParame.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
        withdrawalParame.put("FundCode", assetsData.getFundCode());
        withdrawalParame.put("SellWay", String.valueOf(sellWay));
        // Only the sell-way-1 path sends ApplyTime, taken from the asset's expiration date. A null
        // or empty code leaves HqbRechargeFundCode out.
        if (sellWay == 1) {
            withdrawalParame.put("ApplyTime", assetsData.getExpirationDate());
        }
        withdrawalParame.put("MethodType", "T2Recharge");
        withdrawalParame.put("RedemptionType", redemptionType);
        if (code != null && code.length() > 0) {
            withdrawalParame.put("HqbRechargeFundCode", code);
        }
        request.code = 11;
        request.params = RequestParams.buildSessionParams(activity, withdrawalParame);
        activity.sendRequest(request);
        return request;
    }

    // 获取可充入的基金列表
    public HttpRequest requestRechargeMethod() {
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.hqbRechargeFundListUrl, null));
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        Hashtable<String, String> requestParams = new Hashtable<String, String>();

        // The customer number is sent twice, as both CustomerNo and Uid.
        String uid = AccountManager.getInstance().getUser().getCustomerNo(activity);
        requestParams.put("CustomerNo", uid);
        requestParams.put("Uid", uid);
        // Type "100" sends an empty MethodType, and every other type sends "T2Recharge". The
        // request is tagged 12, the requestId that parseHqbFunds reads.
        if (!redemptionType.equals("100")) {
            requestParams.put("MethodType", "T2Recharge");
        } else {
            requestParams.put("MethodType", "");
        }
        request.code = 12;
        request.params = RequestParams.buildSessionParams(activity, requestParams);
        activity.sendRequest(request);
        return request;
    }

    // 赎回预约
    public HttpRequest requestRedeemApply(String pwd) {
        // The appointment endpoint is used as is, without fillParams. Every value put below,
        // including share and the asset fields, must be non-null.
        HttpRequest request = new HttpRequest(ApiUrls.makeAppointmentV2Url);
        request.setRetryLimit(0);
        request.setEndTime(70000L);

        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("Vol", share);
        requestParams.put("BankAccountNo", assetsData.getBankAccount());
        requestParams.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
        requestParams.put("ExpireDate", assetsData.getExpirationDate());
        requestParams.put("FundCode", assetsData.getFundCode());
        // The password goes out only as the MD5 hex digest produced by Md5Digest.
        requestParams.put("Password", Md5Digest.md5Hex(pwd));
        requestParams.put("TotalVol", assetsData.getTotalShare());

        // Any type other than card adds the chosen cash-bag fund and RedeemWay "800";
        // rechargeCashBagFund must then be non-null.
        if (!redemptionType.equals("001")) {
            requestParams.put("CashBagFundCode", rechargeCashBagFund);
            requestParams.put("RedeemWay", "800");
        }

        request.params = RequestParams.buildSessionParams(activity, requestParams);

        request.code = 14;
        activity.sendRequest(request);
        return request;
    }

    // 活期包或普通基金赎回提交
    public HttpRequest requestRedeemSubmit(String pwd) {
        Hashtable<String, String> requestParams = new Hashtable<String, String>();

        HttpRequest request = null;
        // Modules 1 and 3 use the redemption endpoint and share the send at the end. Module 4 uses
        // the index-bag withdrawal endpoint with its own field names, then sends and returns
        // inside its branch. Any other module, e.g. 2, leaves request null, so nothing is sent and
        // null is returned.
        if ((businessModule == 1) || (businessModule == 3)) {
            request = new HttpRequest(ApiUrls.makeRedemptionUrl);
            request.setRetryLimit(0);
            request.setEndTime(70000L);

            // Type "001" pays to "card" and every other type to "cash". For "100",
            // IsQuickToCashBag is sent as the string "true", made by appending "" to the boolean.
            requestParams.put("PayType", redemptionType.equals("001") ? "card" : "cash");
            if (!redemptionType.equals("001") && rechargeCashBagFund != null) {
                requestParams.put("RechargeCashBagFundCode", rechargeCashBagFund);
            }
            requestParams.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
            requestParams.put("Vol", share);
            requestParams.put("ShareID", assetsData.getShareID());
            requestParams.put("RedemptionFlag", "0");
            requestParams.put("Password", Md5Digest.md5Hex(pwd));

            requestParams.put("IsQuickToCashBag", redemptionType.equals("100") + "");

        }
        else if (businessModule == 4) {
            // Sends the same values as the module 1/3 branch, but under this endpoint's names:
            // FundAmount, PayWay, Pwd, ShareId and Uid.
            request = new HttpRequest(ApiUrls.fillParams(ApiUrls.execIndexBagWithdrawalUrl, null));
            request.setRetryLimit(0);
            request.setEndTime(70000L);

            requestParams.put("FundAmount", share);
            requestParams.put("FundCode", assetsData.getFundCode());
            requestParams.put("PayWay", redemptionType.equals("001") ? "card" : "cash");
            requestParams.put("Pwd", Md5Digest.md5Hex(pwd));
            requestParams.put("RedemptionFlag", "0");
            requestParams.put("ShareId", assetsData.getShareID());
            requestParams.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(activity));

            requestParams.put("IsQuickToCashBag", redemptionType.equals("100") + "");

            if (!redemptionType.equals("001") && rechargeCashBagFund != null) {
                requestParams.put("RechargeCashBagFundCode", rechargeCashBagFund);
            }
            request.params = RequestParams.buildSessionParams(activity, requestParams);
            request.code = 13;
            activity.sendRequest(request);
            return request;
        }
        if (request == null) {
            return null;
        }
        request.params = RequestParams.buildSessionParams(activity, requestParams);

        // Both submit branches tag their request 13.
        request.code = 13; // 现金包/指数包赎回
        // 查看日志用
        DebugLog.d("AAA", "bbb:::" + request.getUrl());

        activity.sendRequest(request);
        return request;
    }

    // 解析赎回规则
    public TriggerSettings parseTriggerSettings(StringResponse response) throws JSONException {
        // Returns null for any response not tagged 10, so a caller can pass every response through
        // and test the result.
        TriggerSettings ts = null;
        if (response.requestId == 10) {
            String json = response.content;
            FundLogger.debug(">>>>>.获取基金code工作日>> " + json);
            JSONObject root = new JSONObject(json);
            // getBoolean throws JSONException when Success is missing, and a false Success is
            // turned into a JSONException carrying FirstError, so one catch handles both cases.
            boolean suc = root.getBoolean("Success");
            if (!suc) {
                throw new JSONException(root.optString("FirstError"));
            }

            JSONObject data = root.getJSONObject("Data");
            ts = new TriggerSettings();
            // Missing state flags read as 0 through optInt.
            ts.setEnabled(data.optInt("StateOfBackToBankCard"));
            ts.setLevel(data.optInt("StateOfNormallyBackToCashBag"));
            ts.setMode(data.optInt("StateOfQuicklyBackToCashBag"));
            ts.setKind(data.optInt("StateOfTransIntoOtherFund"));
            ts.setActive(data.optInt("StateOfFundTransfor"));
            // Pipes in the mark texts become HTML line breaks, e.g. "a|b" becomes "a<br />b"; the
            // pipe is escaped because replaceAll takes a regular expression. The texts from
            // PlanRedeemToCashBagMarketingTips through TransIntoOtherFundLateMarkText are stored
            // without this replacement.
            ts.setName(TextFormatUtil.optJsonString(data, "BackToBankMarkText").replaceAll("\\|", "<br />"));
            ts.setCode(TextFormatUtil.optJsonString(data, "NormallyBackToCashBagMarkText").replaceAll("\\|", "<br />"));
            ts.setType(TextFormatUtil.optJsonString(data, "QuicklyBackToCashBagMarkText").replaceAll("\\|", "<br />"));
            ts.setLimit(TextFormatUtil.optJsonString(data, "TransIntoOtherFundConfirmMarkText").replaceAll("\\|", "<br />"));
            ts.setAmount(TextFormatUtil.optJsonString(data, "PlanRedeemToCashBagMarketingTips"));
            ts.setDesc(TextFormatUtil.optJsonString(data, "TransIntoOtherFundMarkText"));
            ts.setStatus(TextFormatUtil.optJsonString(data, "QuicklyBackToCashBagSorryMarkText"));
            ts.setMessage(TextFormatUtil.optJsonString(data, "TransIntoOtherFundSorryMarkText"));
            ts.setTip(TextFormatUtil.optJsonString(data, "LateMarkText")); // 基金已晚于或已超过赎回到账时间提示
            ts.setTitle(TextFormatUtil.optJsonString(data, "TransIntoOtherFundLateMarkText"));// 基金已晚于或已超过转入目标基金时间提示

            ts.setRemark(TextFormatUtil.optJsonString(data, "PopupNormallyBackToCashBagMarkText").replaceAll("\\|",
                    "<br />"));
            ts.setExtra(TextFormatUtil.optJsonString(data, "PopupQuicklyBackToCashBagMarkText").replaceAll("\\|", "<br />"));

            ts.setHint(TextFormatUtil.optJsonString(data, "FundTransforMarkTextOne").replaceAll("\\|", "<br />"));
            ts.setNote(TextFormatUtil.optJsonString(data, "FundTransforMarkTextTwo").replaceAll("\\|", "<br />"));
        }
        return ts;
    }

    // 解析现金包列表
    public void parseHqbFunds(StringResponse response, List<FundHqb> normalFunds, List<FundHqb> bfunds)
            throws JSONException {
        // Only a response tagged 12 is read, and its entries are appended to the caller's lists
        // without clearing them first. Data and HqbRechargeFundList must both be present, since
        // the opt calls return null otherwise.
        if (response.requestId == 12) {
            String json = response.content;
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("Data");

            JSONArray tmp = data.optJSONArray("HqbRechargeFundList");
            int tmpLen = tmp.length();
            for (int i = 0; i < tmpLen; i++) {
                JSONObject fund = tmp.getJSONObject(i);

                FundHqb fh = new FundHqb();
                fh.setCode(fund.optString("Code"));
                fh.setFundCode(fund.optString("FundCode"));
                fh.setFundName(fund.optString("FundName"));
                fh.setSelected(fund.optBoolean("Selected"));
                fh.setFundNav(fund.optInt("FundNav"));
                fh.setNavDate(fund.optString("NavDate"));
                fh.setConfirmDate(fund.optString("ConfirmDate"));
                fh.setUnitAccrual(fund.optDouble("UnitAccrual"));
                fh.setAnnual7D(fund.optDouble("Annual7D"));
                fh.setFundState(fund.optInt("FundState"));
                fh.setFundStateName(fund.optString("FundStateName"));
                fh.setCanIn(fund.optBoolean("CanIn"));
                fh.setCanOut(fund.optBoolean("CanOut"));
                fh.setMaxBusinLimit(fund.optDouble("MaxBusinLimit"));
                fh.setMinBusinLimit(fund.optDouble("MinBusinLimit"));

                // Funds are split by name: a name containing an uppercase B goes to bfunds, and
                // every other name goes to normalFunds.
                if (!fh.getFundName().contains("B")) {
                    normalFunds.add(fh);
                }
                else {
                    bfunds.add(fh);
                }
            }
        }
    }

    public void startFixedAppointResult(JSONObject josnObj) {
        // Data must be present. Each detail field is read with optString, becomes an empty string
        // when missing, and is passed under a short extra key.
        JSONObject data = josnObj.optJSONObject("Data");
        String strapplyDate = data.optString("ApplyDate");
        String strqueryDetailConfirmTime = data.optString("QueryDetailConfirmTime");
        String strfundName = data.optString("FundName");
        String strfundCode = data.optString("FundCode");
        String strqueryDetailApplyVol = data.optString("QueryDetailApplyVol");
        String strqueryDetailBankAccount = data.optString("QueryDetailBankAccount");
        String strcashArriveDate = data.optString("CashArriveDate");
        String strdesc = data.optString("Desc");

        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fixedpalm.activity.FundFixedFundAppointSellResultActivity");
        intent.putExtra("APPLY", strapplyDate);
        intent.putExtra("WORK", strqueryDetailConfirmTime);
        intent.putExtra("NAME", strfundName);
        intent.putExtra("CODE", strfundCode);
        intent.putExtra("AMOUNT", strqueryDetailApplyVol);
        intent.putExtra("BANK", strqueryDetailBankAccount);
        intent.putExtra("CONFIRM", strcashArriveDate);
        intent.putExtra("DESC", strdesc);
        intent.putExtra("hold", hold);
        activity.startActivity(intent);
        // Here setGoBack runs after startActivity, the reverse of the other starters.
        if (activity instanceof GoBackListener) {
            ((GoBackListener) activity).setGoBack();
        }
    }

    public void startRedemptionResult(JSONObject json) throws JSONException {
        // Data must be present, since data.toString() runs right away.
        JSONObject data = json.optJSONObject("Data");

        DebugLog.d("AAA", "result:" + data.toString());
        FundLogger.debug("result:" + data.toString());

        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionResultActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("hold", hold);

        intent.putExtra("FundName", data.optString("FundName"));
        intent.putExtra("CODE", assetsData.getFundCode());

        intent.putExtra("ApplyTime", data.optString("ApplyTime"));
        intent.putExtra("AcceptMarkText", data.optString("AcceptMarkText"));
        intent.putExtra("ConfirmDate", data.optString("ConfirmDate"));
        intent.putExtra("ConfirmMarkText", data.optString("ConfirmMarkText"));

        // Only the normal-to-cash-bag type "010" passes the recharge confirm date and text.
        if (redemptionType.equals("010")) {
            intent.putExtra("ConfirmDateForRecharge", data.optString("ConfirmDateForRecharge"));
            intent.putExtra("ConfirmMarkTextForRecharge", data.optString("ConfirmMarkTextForRecharge"));
        }

        intent.putExtra("VisualableDate", data.optString("VisualableDate"));
        intent.putExtra("VisualableMarkText", data.optString("VisualableMarkText"));

        intent.putExtra("PayType", redemptionType);
        // PayType carries the raw redemption type, and isQuickToCashBag is true only for "100".
        intent.putExtra("isQuickToCashBag", redemptionType.equals("100"));

        // JumpParams, BusinSerialNo and BusinessType are required. If any is missing,
        // getJSONObject or getString throws JSONException before the screen starts, and the
        // current activity stays open.
        JSONObject jumpParam = data.getJSONObject("JumpParams");
        intent.putExtra("serialNo", jumpParam.getString("BusinSerialNo"));
        intent.putExtra("btype", jumpParam.getString("BusinessType"));

        activity.startActivity(intent);
        // The host finishes after launching the result screen, so back navigation from the result
        // skips it.
        activity.finish();
    }
}
