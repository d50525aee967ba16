/*
 * Holds one member's position in a fund, plus bank details, per-fund totals and fixed-term product
 * fields, all as strings taken from server JSON. Several parsers fill it from different payload
 * shapes. The JSON constructor and parseAssetsData read lowercase keys with getString and stop at
 * the first missing key. setAssetsDataV2 reads capitalized keys with optString, and the three
 * setout/setMy methods each fill a narrower subset. No parser clears fields it does not read, so
 * running several on one instance merges their results; most getters return fields as stored,
 * while getBankName, getDateFormatMMdd and getAllowRedemptDateColor derive their values.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.content.Context;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员基金资产信息
 */
public class AssetsData implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 6741035792150008374L;
    /**
     * Marker strings compared against classname by getAllowRedemptDateColor; of these, only ORANGE
     * and RED are read there.
     */
    private static String ORANGE = "orange", BLACK = "", RED = "red",
            GRAY = "gray";
    private String shareID;
    /**
     * 基金ID
     */
    private String fundCode;
    /**
     * 基金名称
     */
    private String fundName;
    /**
     * 基金公司
     */
    private String fundCompany;
    /**
     * 公司代码
     */
    private String fundCompanyNo;
    /**
     * 基金类型
     */
    private String fundType;
    /**
     * 基金类型名称
     */
    private String fundTypeName;
    /**
     * 基金净值
     */
    private String nav;
    /**
     * getDateFormatMMdd parses this as epoch milliseconds, but the parsers store whatever text the
     * server sends.
     */
    private String date;
    /**
     * 持有份额
     */
    private String holdingShare;
    /**
     * 可用份额
     */
    private String availableShare;
    /**
     * 市值
     */
    private String refMarketVal;
    /**
     * No parser writes this field, so it holds only what setRefTotalMarketVal puts there;
     * setAssetsDataV2 fills totalRefTotalMarketValByFund instead.
     */
    private String refTotalMarketVal;
    /**
     * 浮动盈亏
     */
    private String floatProfitLoss ="0.00";
    /**
     * Kept apart from floatProfitLoss, which starts at "0.00" and is what every parser writes;
     * this field changes only through its own setter.
     */
    private String floatProfitAndLoss;
    /**
     * 未付收益
     */
    private String unallocatedRevenue;
    private String method;
    private String methodReason;
    /**
     * The field name is capitalized; it is reached only through isEnableSh and setEnableSh, and no
     * parser sets it.
     */
    private boolean EnableSh;
    /**
     * 是否转换
     */
    private boolean enableTransOut;
    /**
     * Written by setAssetsDataV2 and setMyAssertDQBData, and by no other parser.
     */
    private String fdProfit;
    /**
     * 各银行账户信息
     */
    private ArrayList<BankInfo> bankInfos = new ArrayList<BankInfo>();
    //银行------
    private String bankAccount;
    /**
     * Among the parsers, only setAssetsDataV2 fills the card number, bank name and bank code;
     * bankAccount is set only through its setter.
     */
    private String bankCardNo;
    private String bankName;

    /**
     * Both per-fund totals are filled only by setAssetsDataV2.
     */
    private String totalFloatProfitAndLossByFund;//总参考盈亏
    private String totalRefTotalMarketValByFund;//总市值

    private String allowRedemptDate;//允许赎回日
    /**
     * Set by setoutDateAssetsData (key "ClassName") and setoutDQBAssetsData (key "classname");
     * getAllowRedemptDateColor compares it with the ORANGE and RED markers.
     */
    private String classname;

    private String bankCode;
    private String firstBuyDate;//首次认购日期

    private String expireRange;//投资期限详细信息
    private String expirationDate;//到期日
    private String totalShare;//总份额
    //资产未确认份额
    private String unconfirmShare;

    /**
     * The DQB parsers fill these amount, profit and yield fields in place of the share fields used
     * by the other parsers.
     */
    private String availableVol;//可用金额
    private String totalVol;//总金额
    private String sumProfit;//累计收益
    private String annual7D;//7日年化
    private String navDate;//净值日期


    /**
     * 默认构造函数
     */
    public AssetsData() {

    }

    /**
     * getString throws JSONException at the first absent key, and the catch below ends parsing
     * there. For example, if "nav" is missing, shareID through fundTypeName are set, while nav,
     * date and the rest stay null and floatProfitLoss keeps "0.00".
     */
    public AssetsData(final JSONObject json) {
        // The whole payload is logged before any field is read; a null json fails here with a
        // NullPointerException before the try block.
        DebugLogger.info(json.toString());
        try {
            setShareID(json.getString("shareID"));
            setFundCode(json.getString("fundCode"));
            setFundName(json.getString("fundName"));

            setFundCompany(json.getString("fundCompany"));
            setFundCompanyNo(json.getString("fundCompanyNo"));
            setFundType(json.getString("fundType"));
            setFundTypeName(json.getString("fundTypeName"));
            setNav(json.getString("nav"));
            setDate(json.getString("date"));

            setHoldingShare(json.getString("holdingShare"));
            setAvailableShare(json.getString("availableShare"));
            setRefMarketVal(json.getString("refMarketVal"));
            setFloatProfitLoss(json.getString("floatProfitLoss"));
            setUnallocatedRevenue(json.getString("unallocatedRevenue"));
            setMethod(json.getString("method"));
            setMethodReason(json.getString("methodReason"));
        } catch (JSONException e) {
            // The exception is only printed, so the constructor still returns a partly filled
            // object, and callers cannot tell from it which keys were absent.
            e.printStackTrace();
        }
    }

    public String getExpireRange() {
        return expireRange;
    }

    public void setExpireRange(String expireRange) {
        this.expireRange = expireRange;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getTotalFloatProfitAndLossByFund() {
        return totalFloatProfitAndLossByFund;
    }

    public boolean isEnableSh() {
        return EnableSh;
    }

    public void setEnableSh(boolean enableSh) {
        EnableSh = enableSh;
    }

    public boolean isEnableTransOut() {
        return enableTransOut;
    }

    public void setEnableTransOut(boolean enableTransOut) {
        this.enableTransOut = enableTransOut;
    }

    public ArrayList<BankInfo> getBankInfos() {
        return bankInfos;
    }

    public void setBankInfos(ArrayList<BankInfo> bankInfos) {
        this.bankInfos = bankInfos;
    }

    public void setTotalFloatProfitAndLossByFund(String totalFloatProfitAndLossByFund) {
        this.totalFloatProfitAndLossByFund = totalFloatProfitAndLossByFund;
    }

    public String getTotalRefTotalMarketValByFund() {
        return totalRefTotalMarketValByFund;
    }

    public void setTotalRefTotalMarketValByFund(String totalRefTotalMarketValByFund) {
        this.totalRefTotalMarketValByFund = totalRefTotalMarketValByFund;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        // Normalizes on read and writes the result back into bankName, so the stored value changes
        // on the first call. Two full bank names map to fixed short forms. Otherwise, a name
        // longer than four characters that starts with "中国" loses those two characters; for
        // example, a six-character name becomes four. Null and names of four characters or fewer
        // come back unchanged.
        if(bankName != null && bankName.equals("浦东发展银行")){
            bankName = "浦发银行";
        }else if(bankName != null && bankName.equals("邮政储蓄银行")){
            bankName = "邮储银行";
        }else if(bankName != null && bankName.length() > 4 && bankName.startsWith("中国")){
            bankName = bankName.substring(2);
        }

        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFloatProfitAndLoss() {
        return floatProfitAndLoss;
    }

    public void setFloatProfitAndLoss(String floatProfitAndLoss) {
        this.floatProfitAndLoss = floatProfitAndLoss;
    }

    public String getRefTotalMarketVal() {
        return refTotalMarketVal;
    }

    public void setRefTotalMarketVal(String refTotalMarketVal) {
        this.refTotalMarketVal = refTotalMarketVal;
    }

    /**
     * optString returns an empty string for an absent key, so every field listed here is
     * overwritten even when the payload lacks it. This includes floatProfitLoss, which then loses
     * its "0.00" default. Nothing is thrown and no field keeps an older value. Note the key
     * "UnAllocatedRevenue" with a capital A, unlike setoutDateAssetsData's "UnallocatedRevenue".
     */
    public void setAssetsDataV2(JSONObject json){
        DebugLogger.info(json.toString());

        setShareID(json.optString("ShareId"));
        setFundCode(json.optString("FundCode"));
        setFundName(json.optString("FundName"));
        setBankCardNo(json.optString("BankCardNo"));
        // Stored as received; the short form is produced later by getBankName.
        setBankName(json.optString("BankName"));
        setBankCode(json.optString("BankCode"));

        setFundCompany(json.optString("FundCompany"));
        setFundCompanyNo(json.optString("FundCompanyNo"));
        setFundType(json.optString("FundType"));
        setFundTypeName(json.optString("FundTypeName"));
        setNav(json.optString("Nav"));
        setDate(json.optString("Date"));

        setHoldingShare(json.optString("HoldingShare"));
        setAvailableShare(json.optString("AvailableShare"));
        setRefMarketVal(json.optString("RefMarketVal"));
        setFloatProfitLoss(json.optString("FloatProfitLoss"));
        setUnallocatedRevenue(json.optString("UnAllocatedRevenue"));
        setMethod(json.optString("Method"));
        setMethodReason(json.optString("MethodReason"));

        // Beyond the fields the lowercase parsers fill, this parser also sets the per-fund totals
        // and fdProfit.
        setTotalRefTotalMarketValByFund(json.optString("TotalRefTotalMarketValByFund"));
        setTotalFloatProfitAndLossByFund(json.optString("TotalFloatProfitAndLossByFund"));
        setFdProfit(json.optString("FdProfit"));
    }

    /**
     * Uses the same keys and the same stop-at-first-missing-key rule as the JSON constructor, but
     * on an existing instance and without logging the payload.
     */
    public void parseAssetsData(final JSONObject json) {
        try {
            setShareID(json.getString("shareID"));
            setFundCode(json.getString("fundCode"));
            setFundName(json.getString("fundName"));

            setFundCompany(json.getString("fundCompany"));
            setFundCompanyNo(json.getString("fundCompanyNo"));
            setFundType(json.getString("fundType"));
            setFundTypeName(json.getString("fundTypeName"));
            setNav(json.getString("nav"));
            setDate(json.getString("date"));

            setHoldingShare(json.getString("holdingShare"));
            setAvailableShare(json.getString("availableShare"));
            setRefMarketVal(json.getString("refMarketVal"));
            setFloatProfitLoss(json.getString("floatProfitLoss"));
            setUnallocatedRevenue(json.getString("unallocatedRevenue"));
            setMethod(json.getString("method"));
            setMethodReason(json.getString("methodReason"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the fixed-term fields from capitalized keys and stops at the first missing key, as the
     * lowercase parsers do. FundType is read last, so any earlier gap leaves it unchanged.
     * "ClassName" supplies the classname that getAllowRedemptDateColor reads.
     */
    public void setoutDateAssetsData(JSONObject jsonObject){
        try{
            setFundCode(jsonObject.getString("FundCode"));
            setFundName(jsonObject.getString("FundName"));
            setNav(jsonObject.getString("Nav"));
            setDate(jsonObject.getString("Date"));
            setAvailableShare(jsonObject.getString("AvailableShare"));
            setUnallocatedRevenue(jsonObject.getString("UnallocatedRevenue"));
            setTotalShare(jsonObject.getString("TotalShare"));
            setFirstBuyDate(jsonObject.getString("FirstBuyDate"));
            setExpirationDate(jsonObject.getString("ExpirationDate"));
            setClassname(jsonObject.getString("ClassName"));

            setFundType(jsonObject.getString("FundType"));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 理财宝数据解析
     */
    public void setoutDQBAssetsData(JSONObject jsonObject){
        // Key casing is mixed. The first five keys are capitalized, while annual7D, navDate,
        // allowRedemptDate and classname are lowercase. A mismatch on any of them ends parsing,
        // and the failure only shows as a printed stack trace.
        try{
            setFundCode(jsonObject.getString("FundCode"));
            setFundName(jsonObject.getString("FundName"));
            setAvailableVol(jsonObject.getString("AvailableVol"));
            setTotalVol(jsonObject.getString("TotalVol"));

            setSumProfit(jsonObject.getString("SumProfit"));
            setAnnual7D(jsonObject.getString("annual7D"));
            setNavDate(jsonObject.getString("navDate"));
            setAllowRedemptDate(jsonObject.getString("allowRedemptDate"));
            setClassname(jsonObject.getString("classname"));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 我的资产理财宝数据
     */
    public void setMyAssertDQBData(JSONObject jsonObject){
        // Unlike setoutDQBAssetsData, this reads capitalized "Annual7D" and "NavDate", adds
        // FdProfit, and never touches allowRedemptDate or classname. A later color lookup
        // therefore sees whatever classname an earlier parser left.
        try{
            setFundCode(jsonObject.getString("FundCode"));
            setFundName(jsonObject.getString("FundName"));
            setAvailableVol(jsonObject.getString("AvailableVol"));
            setTotalVol(jsonObject.getString("TotalVol"));
            setSumProfit(jsonObject.getString("SumProfit"));

            setAnnual7D(jsonObject.getString("Annual7D"));
            setNavDate(jsonObject.getString("NavDate"));
            setFdProfit(jsonObject.getString("FdProfit"));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public String getAvailableVol() {
        return availableVol;
    }

    public void setAvailableVol(String availableVol) {
        this.availableVol = availableVol;
    }

    public String getTotalVol() {
        return totalVol;
    }

    public void setTotalVol(String totalVol) {
        this.totalVol = totalVol;
    }

    public String getSumProfit() {
        return sumProfit;
    }

    public void setSumProfit(String sumProfit) {
        this.sumProfit = sumProfit;
    }

    public String getAnnual7D() {
        return annual7D;
    }

    public void setAnnual7D(String annual7D) {
        this.annual7D = annual7D;
    }

    public String getNavDate() {
        return navDate;
    }

    public void setNavDate(String navDate) {
        this.navDate = navDate;
    }

    public String getShareID() {
        return shareID;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundCompany() {
        return fundCompany;
    }

    public void setFundCompany(String fundCompany) {
        this.fundCompany = fundCompany;
    }

    public String getFundCompanyNo() {
        return fundCompanyNo;
    }

    public void setFundCompanyNo(String fundCompanyNo) {
        this.fundCompanyNo = fundCompanyNo;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundTypeName() {
        return fundTypeName;
    }

    public void setFundTypeName(String fundTypeName) {
        this.fundTypeName = fundTypeName;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public String getDate() {
        return date;
    }

    /**
     * Works only when date holds digits of epoch milliseconds; a null or non-numeric date makes
     * Long.parseLong throw NumberFormatException out of this method. The month and day come out in
     * the device's default time zone, so the same timestamp can show a different day in another
     * zone.
     */
    public String getDateFormatMMdd() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(new Date(Long.parseLong(date)));
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHoldingShare() {
        return holdingShare;
    }

    public void setHoldingShare(String holdingShare) {
        this.holdingShare = holdingShare;
    }

    public String getAvailableShare() {
        return availableShare;
    }

    public void setAvailableShare(String availableShare) {
        this.availableShare = availableShare;
    }

    public String getUnconfirmShare() {
        return unconfirmShare;
    }

    public void setUnconfirmShare(String unconfirmShare) {
        this.unconfirmShare = unconfirmShare;
    }

    public String getRefMarketVal() {
        return refMarketVal;
    }

    public void setRefMarketVal(String refMarketVal) {
        this.refMarketVal = refMarketVal;
    }

    public String getFloatProfitLoss() {
        return floatProfitLoss;
    }

    public void setFloatProfitLoss(String floatProfitLoss) {
        this.floatProfitLoss = floatProfitLoss;
    }

    public String getUnallocatedRevenue() {
        return unallocatedRevenue;
    }

    public void setUnallocatedRevenue(String unallocatedRevenue) {
        this.unallocatedRevenue = unallocatedRevenue;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethodReason() {
        return methodReason;
    }

    public void setMethodReason(String methodReason) {
        this.methodReason = methodReason;
    }

    public String getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(String totalShare) {
        this.totalShare = totalShare;
    }

    public String getFirstBuyDate() {
        return firstBuyDate;
    }

    public void setFirstBuyDate(String firstBuyDate) {
        this.firstBuyDate = firstBuyDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String toString() {
        // Lists only the fields the lowercase parsers fill. Bank, per-fund total, fixed-term and
        // DQB fields are not shown.
        return "AssetsData [shareID=" + shareID + ", fundCode=" + fundCode
                + ", fundName=" + fundName + ", fundCompany=" + fundCompany
                + ", fundCompanyNo=" + fundCompanyNo + ", fundType=" + fundType
                + ", fundTypeName=" + fundTypeName + ", nav=" + nav + ", date="
                + date + ", holdingShare=" + holdingShare
                + ", availableShare=" + availableShare + ", refMarketVal="
                + refMarketVal + ", floatProfitLoss=" + floatProfitLoss
                + ", unallocatedRevenue=" + unallocatedRevenue + ", method="
                + method + ", methodReason=" + methodReason + "]";
    }

    public String getAllowRedemptDate() {
        return allowRedemptDate;
    }

    public void setAllowRedemptDate(String allowRedemptDate) {
        this.allowRedemptDate = allowRedemptDate;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getFdProfit() {
        return fdProfit;
    }

    public void setFdProfit(String fdProfit) {
        this.fdProfit = fdProfit;
    }

    /**
     * Needs a Context only to resolve the color resources, and looks the color up again on every
     * call. Because the constants are the receivers of equals, classname is never dereferenced
     * here.
     */
    public int getAllowRedemptDateColor(Context context){
        // "orange" maps to the yellow color resource, "red" to red, and anything else, null
        // included, to black.
        return ORANGE.equals(classname) ?
                context.getResources().getColor(ColorResources.myassert_color_yellow) :
                RED.equals(classname) ?
                        context.getResources().getColor(ColorResources.myassert_color_red) :
                        context.getResources().getColor(ColorResources.black);
    }

}
