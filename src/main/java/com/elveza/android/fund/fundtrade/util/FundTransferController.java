/*
 * Drives a fund-to-fund conversion across several screens: on construction it reads the current
 * screen's intent extras, and its open methods start the next screen with the extras that screen's
 * controller reads back. It sends the list, rules and order requests and parses their responses.
 * Each request is tagged with a code from 1 to 6 in request.code, and each parse method picks its
 * branch from the response's requestId. The flow moves from the transferable list to the funds it
 * can go into, then to the rules for a chosen pair, then to a password-confirmed order.
 * transferType, 1 for a normal conversion and 2 for a series conversion, chooses both the rules
 * request and the order request.
 */
package com.elveza.android.fund.fundtrade.util;

import android.content.Context;
import android.content.Intent;

import com.elveza.android.encrypt.StringHasher;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.KeyValuePair;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferConfirmActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferPwdActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferResultActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferToActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.almighty.FundTransferAlmightBuyActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.almighty.FundTransferAlmightResultActivity;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.bean.BankSelectInfo;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is tied to one screen and its intent, so state reaches the next screen only
 * through the extras put by the open methods.
 */
public class FundTransferController {
    private FundBaseActivity activity;
    private FundTransferable fromFund;
    private FundInfo toFund;
    /**
     * Read from the intent only on password-check screens, and reassigned by the order methods so
     * the series result screen can show the submitted amount.
     */
    private String share;
    private BankInfo bankInfo;
    private int transferType = 1; // 转换类型：1 普通转换，2 系列转换
    private boolean holdFlag;// 是否是持有页过来的

    public FundTransferController(FundBaseActivity pActivity) {
        activity = pActivity;
        Intent intent = pActivity.getIntent();
        if (null != intent) {
            // Falls back to 1, a normal conversion, when the starting intent carries no type.
            transferType = intent.getIntExtra("type", 1);
            fromFund = intent.getParcelableExtra("from");
            toFund = intent.getParcelableExtra("to");
            bankInfo = (BankInfo) intent.getSerializableExtra("bankinfo");
            holdFlag = intent.getBooleanExtra("hold", false);
            // Only password-check screens read share and the large-redemption flag; on other
            // screens share stays null and largeRedemption keeps its initial value.
            if (pActivity instanceof TradePwdCheckActivity) {
                this.share = intent.getStringExtra("share");
                // The field initializer further down runs before this constructor body, so the
                // fallback here is true.
                largeRedemption = intent.getBooleanExtra("isLargeRedemption", largeRedemption);
            }
        }
    }

    public int getTransferType() {
        return transferType;
    }

    /**
     * 转出基金
     */
    public FundTransferable getFromFund() {
        return fromFund;
    }

    /**
     * 转入基金
     */
    public FundInfo getToFund() {
        return toFund;
    }

    /**
     * 转出份额
     */
    public String getShare() {
        return share;
    }

    /**
     * 银行卡信息
     */
    public BankInfo getBankInfo() {
        return bankInfo;
    }

    // 申购确认
    public static void startAlmightyBuy(Context context, FundTransferable fundTransferable, BankInfo mBankInfo, boolean hold) {
        // 设置回退标示
        if (context instanceof GoBackListener) {
            GoBackListener goBackListener = (GoBackListener) context;
            goBackListener.setGoBack();
        }

        // Being static, this has no controller state to draw on and puts type 2 explicitly, so the
        // next screen's controller starts as a series conversion.
        Intent intent = new Intent(context, FundTransferAlmightBuyActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("from", fundTransferable);
        intent.putExtra("bankinfo", mBankInfo);
        intent.putExtra("hold", hold);
        context.startActivity(intent);
    }

    // 跳转到转入页面
    public void openTransferTo(FundTransferable fundTransferable) {
        // Records the click under a fixed event key before navigating.
        ClickEventLogger.logEventOld(activity, "trade.zh.zc");
        // 设置回退标示
        if (activity instanceof GoBackListener) {
            GoBackListener goBackListener = (GoBackListener) activity;
            goBackListener.setGoBack();
        }

        Intent intent = new Intent(activity, FundTransferToActivity.class);
        // No type is put here, so a controller built on the next screen falls back to 1.
        intent.putExtra("from", fundTransferable);
        intent.putExtra("hold", holdFlag);
        activity.startActivity(intent);
    }

    // 转换确认
    public void openTransferConfirm(FundTransferable fundTransferable, FundInfo toFundInfo, BankInfo bank) {
        // 设置回退标示
        if (activity instanceof GoBackListener) {
            GoBackListener goBackListener = (GoBackListener) activity;
            goBackListener.setGoBack();
        }

        Intent intent = new Intent(activity, FundTransferConfirmActivity.class);
        intent.putExtra("type", transferType);
        intent.putExtra("from", fundTransferable);
        intent.putExtra("to", toFundInfo);
        intent.putExtra("hold", holdFlag);
        // A null bank is left out; the receiving constructor then gets null back from
        // getSerializableExtra.
        if (null != bank) {
            intent.putExtra("bankinfo", bank);
        }
        activity.startActivity(intent);
    }

    // 输入交易密码界面
    public void openTransferPwd(FundTransferable fundTransferable, FundInfo toFundInfo, BankInfo bank, String transferShare, boolean largeRedemption) {
        // 设置回退标示
        if (activity instanceof GoBackListener) {
            GoBackListener goBackListener = (GoBackListener) activity;
            goBackListener.setGoBack();
        }

        ClickEventLogger.logEventOld(activity, "trade.zh.fene.done");
        Intent intent = new Intent(activity, FundTransferPwdActivity.class);
        intent.putExtra("type", transferType);
        intent.putExtra("from", fundTransferable);
        intent.putExtra("to", toFundInfo);
        // The amount is formatted to two decimals by TextFormatUtil before the password screen
        // reads it back as share and submits it as the transfer volume.
        intent.putExtra("share", TextFormatUtil.formatStringDecimals(transferShare, 2));
        intent.putExtra("bankinfo", bank);
        intent.putExtra("isLargeRedemption", largeRedemption);
        intent.putExtra("hold", holdFlag);
        activity.startActivity(intent);
    }

    // 可转换的基金
    public void requestTransferableFunds() {
        HttpRequest request = new HttpRequest(ApiUrls.transFromFundListUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        // The customer number comes from the shared AccountManager user for this context.
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
        request.params = RequestParams.buildSessionParams(activity, params);
        // Code 1 is the requestId that parseTransferableFunds checks for.
        request.code = 1;
        activity.sendRequest(request);
    }

    public List<FundTransferable> parseTransferableFunds(StringResponse content) throws JSONException {
        List<FundTransferable> funds = null;
        // For any other requestId this returns null rather than an empty list.
        if (1 == content.requestId) {
            JSONObject response = new JSONObject(content.content);
            FundLogger.debug("response = " + response.toString());
            // A missing Success key counts as false through optBoolean; FirstError becomes the
            // exception message, and if FirstError is missing getString throws its own
            // JSONException.
            if (!response.optBoolean("Success")) {
                throw new JSONException(response.getString("FirstError"));
            }
            JSONArray array = response.getJSONObject("Data").getJSONArray("TransferableFunds");
            funds = new ArrayList<FundTransferable>();
            List<FundTransferable> disableFund = new ArrayList<FundTransferable>();
            // Funds that can be transferred out go into funds and the rest into disableFund, each
            // keeping the server order.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                FundTransferable fund = new FundTransferable();
                fund.setFundName(item.getString("FundName"));
                fund.setFundCode(item.getString("FundCode"));
                fund.setEnable(item.getBoolean("EnableTransOut"));
                fund.setAvailableShare(item.getString("AvailableShare"));// 可用份额
                fund.setHoldingShare(item.getString("HoldingShare"));// 持有份额
                fund.setRefMarketVal(item.getString("RefMarketVal"));// 最新市值
                if (fund.isEnable()) {
                    funds.add(fund);
                } else {
                    disableFund.add(fund);
                }
            }
            // 可点击的基金和不可点击的基金重新排个序
            funds.addAll(disableFund);
        }
        return funds;
    }

    // 可转入的基金
    public void requestAvailableInFunds(FundTransferable fundTransferable) {
        HttpRequest request = new HttpRequest(ApiUrls.transIntoFundListUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FundCode", fundTransferable.getFundCode());
        request.params = RequestParams.buildSessionParams(activity, params);
        // Code 2 is the requestId that parseAvailableInFunds checks for.
        request.code = 2;
        activity.sendRequest(request);
    }

    public ArrayList<KeyValuePair<String, String>> parseAvailableInFunds(StringResponse content) throws JSONException {
        ArrayList<KeyValuePair<String, String>> funds = null;
        if (2 == content.requestId) {
            JSONObject response = new JSONObject(content.content);
            funds = new ArrayList<KeyValuePair<String, String>>();
            // The empty list is built before this check, but a failed response still throws, so
            // the caller never receives it.
            if (!response.optBoolean("Success")) {
                throw new JSONException(response.getString("FirstError"));
            }
            // Groups are flattened into pairs of type name and fund entry, in order; a group named
            // T with entries x and y yields (T, x) then (T, y).
            JSONArray array = response.getJSONObject("Data").getJSONArray("AvailableFundList");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                FundLogger.debug("availableFund:" + item);
                JSONArray intoFunds = item.getJSONArray("TransIntoFunds");
                String type = item.getString("FundTypeName");
                for (int j = 0; j < intoFunds.length(); j++) {
                    funds.add(new KeyValuePair<String, String>(type, intoFunds.getString(j)));
                }
            }
        }
        return funds;
    }

    /**
     * Passed into both order requests, where true is sent as LargeRedemptionFlag "1" and false as
     * "0".
     */
    private boolean largeRedemption = true;// 是否大额赎回，默认传true

    /**
     * 获取转换提示信息
     */
    public void requestTransferRules(String fromFundCode, String toFundCode) {
        // Any transferType other than 1 or 2 sends no request.
        if (transferType == 1) {
            requestFundRules(fromFundCode, toFundCode);
        } else if (transferType == 2) {
            requestSeriesRules(fromFundCode, toFundCode);
        }
    }

    /**
     * 开基直销转换规则
     */
    private void requestFundRules(String fromFundCode, String toFundCode) {
        HttpRequest request = new HttpRequest(ApiUrls.operateFundTransferDataUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
        params.put("OutFundCode", fromFundCode);
        params.put("InFundCode", toFundCode);
        request.params = RequestParams.buildSessionParams(activity, params);
        // Code 3 selects the branch in parseTransferInfo that builds the bank share list.
        request.code = 3;
        activity.sendRequest(request);
    }

    //系列基金转换规则
    private void requestSeriesRules(String fromFundCode, String toFundCode) {
        HttpRequest request = new HttpRequest(ApiUrls.sfTransferPreviewUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FundOut", fromFundCode);
        params.put("FundIn", toFundCode);
        // The series endpoint takes the customer number under Uid, while the normal rules request
        // uses CustomerNo.
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(activity));
        request.params = RequestParams.buildSessionParams(activity, params);
        // Code 4 selects the series branch in parseTransferInfo that builds the confirmation-time
        // tip.
        request.code = 4;
        activity.sendRequest(request);
    }

    public BankSelectInfo parseTransferInfo(StringResponse response) throws JSONException {
        JSONObject jo = new JSONObject(response.content);
        DebugLogger.info("transferInfo", response.content);
        // Success is checked for every requestId, before the switch picks a branch.
        if (!jo.optBoolean("Success")) {
            throw new JSONException(jo.getString("FirstError"));
        }
        JSONObject data = jo.optJSONObject("Data");
        BankSelectInfo info = new BankSelectInfo();
        JSONObject output;
        JSONObject input;
        switch (response.requestId) {
            case 3:
                ArrayList<BankInfo> banks = new ArrayList<BankInfo>();
                JSONArray shares = data.getJSONArray("Shares");
                // One BankInfo is built per share entry; its ShareID is what submitTransfer later
                // sends as ShareId.
                for (int i = 0; i < shares.length(); ++i) {
                    JSONObject share = shares.getJSONObject(i);
                    BankInfo bank = new BankInfo();
                    bank.setBankShare(share.getString("AvailableShare"));
                    bank.setBankName(share.getString("BankCardIdentity"));
                    bank.setBankCode(share.getString("BankCode"));
                    bank.setBankShareId(share.getString("ShareID"));
                    // optString gives an empty string when the card number is absent instead of
                    // throwing.
                    bank.setBankCardNo(share.optString("ShortBankCardNo"));
                    banks.add(bank);
                }
                info.setBanks(banks);
                output = data.optJSONObject("TranOutFund");
                // The normal branch reads these keys with getString, so a missing key throws; the
                // series branch reads the same keys with optString and gets empty strings.
                info.setSelectedCode(output.getString("MinSaleShares"));
                info.setSelectedName(output.getString("MinHoldShares"));
                info.setHint(data.getString("RuleResult1"));
                info.setLogoUrl(data.getString("RuleResult2"));
                break;
            case 4:
                output = data.optJSONObject("TranOutFund");
                input = data.optJSONObject("TranInFund");
                info.setSelectedCode(output.optString("MinSaleShares"));
                info.setSelectedName(output.optString("MinHoldShares"));
                info.setHint(data.optString("RuleResult1"));
                info.setLogoUrl(data.optString("RuleResult2"));
                info.setNote(data.optString("TipMessage"));
                // The red color resource is turned into a hex string by AppUtils and placed in the
                // font tags built below.
                String red = AppUtils.toHexColor(activity.getResources().getColor(ColorResources.red_ff4400));
                String outDate = output.optString("FundOutPreDate");
                String inDate = input.optString("FundInPreDate");
                String tip = "";
                // When the out and in dates match, one combined line is shown; with out date D1
                // and in date D2 the tip becomes two labelled lines joined by a br tag.
                if (inDate.equals(outDate)) {
                    tip = "<font color='#393636'>转出、转入确认时间：</font>";
                    tip += "<font color=" + red + ">" + outDate + "</font>";
                } else {
                    tip = "<font color='#393636'>转出确认时间：</font>";
                    tip += "<font color=" + red + ">" + output.optString("FundOutPreDate") + "</font>";
                    tip += "<br>";
                    tip += "<font color='#393636'>转入确认时间：</font>";
                    tip += "<font color=" + red + ">" + input.optString("FundInPreDate") + "</font>";
                }
                info.setTip(tip);
                break;
            default:
                // Any other requestId yields null, so callers must check the result.
                info = null;
                break;
        }
        return info;
    }

    /**
     * Relies on fromFund, toFund, bankInfo and share read from the intent in the constructor; a
     * transferType other than 1 or 2 sends nothing.
     */
    public void submitTransfer(String pwd) {
        if (transferType == 1) {
            sendTransferRequest(fromFund.getFundCode(), toFund.getCode(), bankInfo.getBankShareId(), share, largeRedemption, pwd);
        } else if (transferType == 2) {
            sendAlmightyTransferRequest(fromFund.getFundCode(), toFund.getCode(), bankInfo.getBankShareId(), share, largeRedemption, pwd);
        }
    }

    /**
     * 开基直销转换申请
     *
     * @param fromFundCode    转出基金code
     * @param toFundCode      转入基金code
     * @param bankShareID     转入基金对应的可转出的银行ShareID
     * @param transferVol     转换数量或金额
     * @param largeRedemption 是否大额赎回
     * @param pwd             交易密码
     */
    private void sendTransferRequest(String fromFundCode, String toFundCode, String bankShareID, String transferVol, boolean largeRedemption, String pwd) {
        // Storing the volume keeps share equal to what was actually submitted.
        share = transferVol;
        HttpRequest request = new HttpRequest(ApiUrls.operateFundTransferUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FromFundCode", fromFundCode);
        params.put("LargeRedemptionFlag", largeRedemption ? "1" : "0");
        // The password is passed through StringHasher.hash, and only that result is placed in the
        // parameters.
        params.put("Pwd", StringHasher.hash(pwd));
        params.put("ShareId", bankShareID);
        params.put("ToFundCode", toFundCode);
        params.put("TransferVol", transferVol);
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(activity));
        request.params = RequestParams.buildSessionParams(activity, params);
        // Both order requests set a retry limit of 0 and an end time of 70000.
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        // Code 5 selects the normal-result branch in handleTransferResult.
        request.code = 5;
        activity.sendRequest(request);
    }

    /**
     * 系列转换申请
     *
     * @param fundOut         转出基金code
     * @param fundIn          转入基金code
     * @param bankShareID     转入基金对应的可转出的银行ShareID
     * @param transferVol     转换数量或金额
     * @param largeRedemption 是否大额赎回
     * @param pwd             交易密码
     */
    private void sendAlmightyTransferRequest(String fundOut, String fundIn, String bankShareID, String transferVol, boolean largeRedemption, String pwd) {
        share = transferVol;
        HttpRequest request = new HttpRequest(ApiUrls.sfTransferUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("ShareId", bankShareID);
        params.put("FundOut", fundOut);
        params.put("FundIn", fundIn);
        params.put("LargeRedemptionFlag", largeRedemption ? "1" : "0");
        // The series endpoint takes the amount under FundAmount, while the normal order uses
        // TransferVol.
        params.put("FundAmount", transferVol);
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(activity));
        params.put("Pwd", StringHasher.hash(pwd));
        request.params = RequestParams.buildSessionParams(activity, params);
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        // Code 6 selects the series-result branch in handleTransferResult.
        request.code = 6;
        activity.sendRequest(request);
    }

    public void handleTransferResult(StringResponse response) throws JSONException {
        JSONObject jo = new JSONObject(response.content);
        // A failed order throws with the server's FirstError message before any result screen is
        // started.
        if (!jo.optBoolean("Success")) {
            throw new JSONException(jo.getString("FirstError"));
        }
        // A requestId other than 5 or 6 passes the Success check and then does nothing.
        switch (response.requestId) {
            case 5:
                JSONObject content = jo.getJSONObject("Data");
                Intent result = new Intent(activity, FundTransferResultActivity.class);
                result.putExtra("ApplyTime", content.getString("ApplyTime"));
                result.putExtra("ExceptConfirmTime", content.getString("ExceptConfirmTime"));
                JSONObject params = content.getJSONObject("JumpParams");
                result.putExtra("serialNo", params.getString("BusinSerialNo"));
                result.putExtra("btype", params.getString("BusinessType"));
                result.putExtra("hold", holdFlag);
                activity.startActivity(result);
                // After a normal conversion the password screen is finished once the result screen
                // has been started.
                activity.finish();
                break;
            case 6:
                content = jo.getJSONObject("Data");
                result = new Intent(activity, FundTransferAlmightResultActivity.class);
                result.putExtra("ApplyTime", content.getString("ApplyTime"));
                result.putExtra("ApplyWorkDay", content.getString("ApplyWorkDay"));
                result.putExtra("ExceptConfirmTime", content.getString("ExceptConfirmTime"));
                result.putExtra("EarningTime", content.getString("EarningTime"));
                result.putExtra("FundInName", content.getString("FundInName"));
                result.putExtra("FundOutName", content.getString("FundOutName"));
                // share holds the volume stored when the series order was sent, since this
                // response is not read for an amount.
                result.putExtra("Share", share);
                params = content.getJSONObject("JumpParams");
                result.putExtra("serialNo", params.getString("BusinSerialNo"));
                result.putExtra("btype", params.getString("BusinessType"));
                result.putExtra("hold", holdFlag);
                activity.startActivity(result);
                // Unlike the normal branch, the current screen is not finished here.
                break;
        }
    }
}
