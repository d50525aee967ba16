package com.elveza.android.fund.fundtrade.util;

import com.elveza.android.fund.bean.TipInfo;
import com.elveza.android.fund.fundtrade.bean.BankShare;
import com.elveza.android.fund.fundtrade.bean.FinancialShare;
import com.elveza.android.fund.fundtrade.bean.FundHoldingDetail;
import com.elveza.android.fund.fundtrade.bean.TransactionRecord;
import com.elveza.android.fund.fundtrade.bean.TransactionRecordList;
import com.elveza.android.fund.ui.lineCart.ProfitPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundTradeJsonParser {
    //基金详情
    public static FundHoldingDetail parseFundDetail(String string) throws Exception {
        FundHoldingDetail fundDetail = null;
        if (string != null && string.length() > 0) {
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.optInt("ErrorCode") == 0) {
                JSONObject dataJsonObject = jsonObject.optJSONObject("Data");
                fundDetail = new FundHoldingDetail();
                fundDetail.setFundName(dataJsonObject.optString("FundName"));
                fundDetail.setFundType(dataJsonObject.optString("FundType"));
                fundDetail.setFundDerivativeType(dataJsonObject.optString("FundDerivativeType"));
                fundDetail.setFinancialType(dataJsonObject.optString("FinancialType"));
                fundDetail.setIncomeType(dataJsonObject.optString("IncomeType"));
                fundDetail.setTotalAmount(dataJsonObject.optString("TotalAmount"));
                fundDetail.setTotalProfit(dataJsonObject.optString("TotalProfit"));
                fundDetail.setModelType(dataJsonObject.optInt("ModelType"));
                fundDetail.setAvailableShare(dataJsonObject.optString("AvailableShare"));
                fundDetail.setTotalVol(dataJsonObject.optString("TotalVol"));
                // optDouble yields NaN when the key is absent or not numeric, so callers see NaN
                // rather than 0 for these shares, Rate and Discount.
                fundDetail.setUnConfirmedBuyShare(dataJsonObject.optDouble("UnConfirmedBuyShare"));
                fundDetail.setUnConfirmedSellShare(dataJsonObject.optDouble("UnConfirmedSellShare"));
                fundDetail.setAdvancedAmount(dataJsonObject.optString("AdvancedAmount"));
                fundDetail.setFundNav(dataJsonObject.optString("FundNav"));
                fundDetail.setNavDate(dataJsonObject.optString("Navdate"));
                fundDetail.setDailyRise(dataJsonObject.optString("DailyRise"));
                fundDetail.setDailyProfit(dataJsonObject.optString("DailyProfit"));
                fundDetail.setAppointmentPlans(dataJsonObject.optString("AppointmentPlans"));
                fundDetail.setPrice(dataJsonObject.optString("Price"));
                fundDetail.setCostPrice(dataJsonObject.optString("CostPrice"));
                fundDetail.setTotalProfitRate(dataJsonObject.optString("TotalProfitRate"));
                fundDetail.setUnitAccrual(dataJsonObject.optString("UnitAccrual"));
                fundDetail.setAnnual7D(dataJsonObject.optString("Annual7D"));
                fundDetail.setFloatBenefit(dataJsonObject.optString("FloatBenefit"));
                fundDetail.setExpectedProfitRate(dataJsonObject.optString("ExpectedProfitRate"));
                fundDetail.setRationPlans(dataJsonObject.optString("RationPlans"));
                fundDetail.setAgentSale(dataJsonObject.optBoolean("AgentSale"));
                fundDetail.setRate(dataJsonObject.optDouble("Rate"));
                fundDetail.setEnableSg(dataJsonObject.optBoolean("EnableSg"));
                fundDetail.setEnableSgDate(dataJsonObject.optString("EnableSgDate"));
                fundDetail.setEnableRation(dataJsonObject.optBoolean("EnableRation"));
                fundDetail.setEnableRationDate(dataJsonObject.optString("EnableRationDate"));
                fundDetail.setEnableSh(dataJsonObject.optBoolean("EnableSh"));
                fundDetail.setEnableShDate(dataJsonObject.optString("EnableShDate"));
                fundDetail.setEnableRg(dataJsonObject.optBoolean("EnableRg"));
                fundDetail.setEnableModifyDividend(dataJsonObject.optBoolean("EnableModifyDividend"));
                fundDetail.setMinSg(dataJsonObject.optString("MinSg"));
                fundDetail.setMinRg(dataJsonObject.optString("MinRg"));
                fundDetail.setMinDt(dataJsonObject.optString("MinDt"));
                fundDetail.setDividendMethod(dataJsonObject.optString("DividendMethod"));
                // The key is read as "DivedendMethodName", spelled exactly as the response carries
                // it; correcting the spelling here would leave the name empty.
                fundDetail.setDividendMethodName(dataJsonObject.optString("DivedendMethodName"));
                fundDetail.setDiscount(dataJsonObject.optDouble("Discount"));
                fundDetail.setBankCardNo(dataJsonObject.optString("BankCardNo"));
                fundDetail.setBankName(dataJsonObject.optString("BankName"));
                fundDetail.setShareId(dataJsonObject.optString("ShareId"));
                fundDetail.setUnpaidTip(dataJsonObject.optString("UnpaidTip"));
                fundDetail.setZhFund(dataJsonObject.optBoolean("IsZhFund"));
                fundDetail.setEnableZh(dataJsonObject.optBoolean("EnableZh"));
                //银行持有份额
                JSONArray sharesArray = dataJsonObject.optJSONArray("Shares");
                List<BankShare> BankSharesList = null;
                //理财
                JSONArray financialArray = dataJsonObject.optJSONArray("FinancialShares");
                List<FinancialShare> FinancialSharesList = null;
                // The share lists are set only when their arrays are non-empty, so with no shares
                // the getters keep whatever default the bean has.
                if (sharesArray != null && sharesArray.length() > 0) {
                    BankSharesList = parseBankShares(sharesArray);
                    fundDetail.setShares(BankSharesList);
                }
                if(financialArray!= null && financialArray.length()>0){
                    FinancialSharesList = parseFinancialShares(financialArray);
                    fundDetail.setFinancialShares(FinancialSharesList);
                }
            } else {
                throw new Exception(jsonObject.optString("ErrorMessage"));
            }
        }
        return fundDetail;
    }

    /**
     * 解析基金下面的 银行持有份额（可用份额为空或为 0 的不加入）
     */
    private static List<BankShare> parseBankShares(JSONArray sharesArray){
        List<BankShare> bankSharesList = null;
        if (sharesArray != null && sharesArray.length() > 0) {
            bankSharesList = new ArrayList<BankShare>();
            int sharesArrayLength = sharesArray.length();
            for (int i = 0; i < sharesArrayLength; i++) {
                JSONObject sharesJsonObject = sharesArray.optJSONObject(i);
                BankShare bankShares = new BankShare();
                bankShares.setBankName(sharesJsonObject.optString("BankName"));
                bankShares.setBankCode(sharesJsonObject.optString("BankCode"));
                bankShares.setBankCardNo(sharesJsonObject.optString("BankCardNo"));
                bankShares.setShareId(sharesJsonObject.optString("ShareId"));
                bankShares.setBankAccountNo(sharesJsonObject.optString("BankAccountNo"));
                bankShares.setAvailableShare(sharesJsonObject.optString("AvailableShare"));
                bankShares.setBankCardType(sharesJsonObject.optInt("BankCardType"));
                bankShares.setZhName(sharesJsonObject.optString("ZhName"));
                bankShares.setPortfoliosId(sharesJsonObject.optString("PortfoliosId"));
                // Only the exact string "0" is dropped. A value such as "0.00" is kept, and so is
                // a missing value once optString turns it into "".
                if (bankShares.getAvailableShare() != null && bankShares.getAvailableShare().length() > 0 && !bankShares.getAvailableShare().equals("0")) {
                    bankSharesList.add(bankShares);
                }
            }
        }
        return bankSharesList;
    }

    /**
     * 解析理财旗下的持有份额
     */
    private static List<FinancialShare> parseFinancialShares(JSONArray parentFinancialArray){
        List<FinancialShare> financialSharesList = null;
        if(parentFinancialArray!=null && parentFinancialArray.length()>0){
            financialSharesList = new ArrayList<FinancialShare>();
            int parentFinancialArrayLength = parentFinancialArray.length();
            for(int i = 0 ; i<parentFinancialArrayLength ; i++){
                JSONObject sharesJsonObject = parentFinancialArray.optJSONObject(i);
                FinancialShare financialShares = new FinancialShare();
                financialShares.setBankName(sharesJsonObject.optString("BankName"));
                financialShares.setBankCode(sharesJsonObject.optString("BankCode"));
                financialShares.setBankCardNo(sharesJsonObject.optString("BankCardNo"));
                financialShares.setShareId(sharesJsonObject.optString("ShareId"));
                financialShares.setTotalShare(sharesJsonObject.optString("TotalShare"));
                financialShares.setAvailableShare(sharesJsonObject.optString("AvailableShare"));
                financialShares.setShareRegisterDate(sharesJsonObject.optString("ShareRegisterDate"));
                financialShares.setExpirationDateFormat(sharesJsonObject.optString("ExpirationDateFormat"));
                financialShares.setExpirationDate(sharesJsonObject.optString("ExpirationDate"));
                financialShares.setBankAccountNo(sharesJsonObject.optString("BankAccountNo"));
                financialShares.setIsExpired(sharesJsonObject.optInt("IsExpired"));
                financialShares.setDrawAccountDate(sharesJsonObject.optString("DrawAccountDate"));
                //理财旗下持有份额
                JSONArray sharesArray = sharesJsonObject.optJSONArray("Shares");
                List<BankShare> bankSharesList = null;
                if(sharesArray!=null && sharesArray.length()>0){
                    bankSharesList = parseBankShares(sharesArray);
                    financialShares.setShares(bankSharesList);
                }
                financialSharesList.add(financialShares);
            }
        }
        return financialSharesList;
    }

    /**
     * 解析交易记录
     */
    public static TransactionRecordList parseTransactionRecords(String string) throws JSONException {
        TransactionRecordList recordlist = null;
        if (string != null && string.length() > 0) {
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.optInt("ErrorCode") == 0) {
                if (jsonObject.optJSONObject("Data") != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("Data");
                    int totalCount = dataJsonObject.optInt("TotalCount");
                    recordlist = new TransactionRecordList();
                    recordlist.setTotalCount(totalCount);
                    List<TransactionRecord> list = new ArrayList<TransactionRecord>();
                    JSONArray jsonArray = dataJsonObject.optJSONArray("TransactionRecords");
                    // FundName is read once from Data and copied onto every record, because the
                    // records themselves do not carry it.
                    String FundName = dataJsonObject.optString("FundName");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        TransactionRecord transaction = new TransactionRecord();
                        JSONObject tarnsactionObj = jsonArray.optJSONObject(i);
                        transaction.setFundName(FundName);
                        transaction.setSerialNumber(tarnsactionObj.optString("SerialNumber"));
                        transaction.setTransactionType(tarnsactionObj.optInt("TransactionType"));
                        transaction.setTransactionTypeName(tarnsactionObj.optString("TransactionTypeName"));
                        transaction.setTransactionDate(tarnsactionObj.optString("TransactionDate"));
                        transaction.setTransactionShares(tarnsactionObj.optString("TransactionShares"));
                        // optInt truncates a fractional amount to an int, for example 12.9 becomes
                        // 12. The display text comes separately from TransactionCountString.
                        transaction.setTransactionAmount(tarnsactionObj.optInt("TransactionAmount"));
                        transaction.setTransactionCountString(tarnsactionObj.optString("TransactionCountString"));
                        transaction.setTransactionState(tarnsactionObj.optInt("TransactionState"));
                        transaction.setTransactionStateName(tarnsactionObj.optString("TransactionStateName"));
                        transaction.setColour(tarnsactionObj.optString("Colour"));
                        transaction.setCharge(tarnsactionObj.optString("Charge"));
                        transaction.setNav(tarnsactionObj.optString("Nav"));
                        // An explicit default of false means a missing flag hides confirmation
                        // info.
                        transaction.setEnableConfirmInfo(tarnsactionObj.optBoolean("EnableConfirmInfo", false));
                        list.add(transaction);

                    }
                    recordlist.setRecords(list);

                }
            } else if (jsonObject.optInt("ErrorCode") != 0) {
                throw new JSONException("网络不给力");
            }
        }
        return recordlist;

    }

    /**
     * 解析收益走势
     */
    public static List<ProfitPoint> parseProfitList(String string) throws JSONException {
        List<ProfitPoint> profitList = null;
        if (string != null && string.length() > 0) {
            JSONObject json = new JSONObject(string);
            if (json.optInt("ErrorCode") == 0) {
                if (json.optJSONObject("Data") != null) {
                    JSONObject jsondata = json.optJSONObject("Data");
                    profitList = new ArrayList<ProfitPoint>();
                    JSONArray jsonarray = jsondata.optJSONArray("ProfitList");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        ProfitPoint gu = new ProfitPoint();
                        JSONObject jsonarrobj = jsonarray.optJSONObject(i);
                        gu.setFundNav(jsonarrobj.optString("FundNav"));
                        gu.setNavDate(jsonarrobj.optString("Navdate"));
                        gu.setUnitAccrual(jsonarrobj.optString("UnitAccrual"));
                        gu.setDailyProfit(jsonarrobj.optString("DailyProfit"));
                        gu.setDailyRise(jsonarrobj.optString("DailyRise"));
                        gu.setTotalProfit(jsonarrobj.optString("TotalProfit"));
                        // A missing TotalProfit becomes "" from optString and is replaced by "0",
                        // so every point carries a numeric string.
                        if(gu.getTotalProfit()==null||gu.getTotalProfit().equals("")){
                            gu.setTotalProfit("0");
                        }
                        gu.setShares(jsonarrobj.optString("Shares"));
                        profitList.add(gu);
                    }
                }
            } else if (json.optInt("ErrorCode") != 0) {
                throw new JSONException("网络不给力");
            }
        }
        return profitList;
    }

    /**
     * 解析提示
     */
    public static List<TipInfo> parseTips(String string) throws JSONException {
        List<TipInfo> tipList = null;
        if (string != null && string.length() > 0) {
            JSONObject json = new JSONObject(string);
            if (json.optInt("ErrorCode") == 0) {
                JSONObject datajson = json.optJSONObject("Data");
                if (datajson != null) {
                    JSONArray jsonarray = datajson.optJSONArray("Tips");
                    if (jsonarray != null && jsonarray.length() > 0) {
                        tipList = new ArrayList<TipInfo>();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            TipInfo tip = new TipInfo();
                            JSONObject jsonobj = jsonarray.optJSONObject(i);
                            tip.setSeconds(jsonobj.optInt("Seconds"));
                            tip.setMessage(jsonobj.optString("Message"));
                            tip.setUrl(jsonobj.optString("Url"));
                            tipList.add(tip);
                        }
                    }
                }
            }
        }
        return tipList;
    }

}
