/*
 * Turns JSON response strings from the fund trade service into beans: a fund's holding detail with
 * its bank and financial share lists, a page of transaction records, a profit series for a line
 * chart, and a list of tips. Each public parser first checks that the input is non-empty, then
 * reads the envelope's ErrorCode and walks its Data object. The detail parser hands its nested
 * arrays to two private helpers, and parseFinancialShares reuses parseBankShares for the shares
 * inside each financial group. The methods keep no state, so they can be called in any order.
 * Failure handling differs per method: the detail parser throws the server's ErrorMessage, the
 * records and profit parsers throw a JSONException with a fixed message, and the tips parser
 * returns null.
 */
package com.elveza.android.fund.fundtrade.util;

import com.elveza.android.fund.bean.FundCategory;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.fundtrade.bean.TradeRequestInfo;
import com.elveza.android.fund.fundtrade.bean.TradeListInfo;
import com.elveza.android.fund.ui.lineCart.LineCartItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundTradeJsonParser {
    //基金详情
    public static TradeConfirmInfo parseFundDetail(String string) throws Exception {
        // Stays null when the input is null or empty, so callers must handle a null result as well
        // as a thrown error.
        TradeConfirmInfo fundDetail = null;
        if (string != null && string.length() > 0) {
            JSONObject jsonObject = new JSONObject(string);
            // optInt yields 0 when ErrorCode is absent or not numeric, so a response without a
            // code takes the success branch.
            if (jsonObject.optInt("ErrorCode") == 0) {
                JSONObject dataJsonObject = jsonObject.optJSONObject("Data");
                // Each key below goes to the setter on its own line exactly as written, for
                // example FinancialType into setCardLast and TotalAmount into setFundStatus, so
                // look a field up here by its JSON key. Missing keys give "" for optString, false
                // for optBoolean, 0 for optInt and NaN for the optDouble fields.
                fundDetail = new TradeConfirmInfo();
                fundDetail.setFundName(dataJsonObject.optString("FundName"));
                fundDetail.setFundType(dataJsonObject.optString("FundType"));
                fundDetail.setShareType(dataJsonObject.optString("FundDerivativeType"));
                fundDetail.setCardLast(dataJsonObject.optString("FinancialType"));
                fundDetail.setAddress(dataJsonObject.optString("IncomeType"));
                fundDetail.setFundStatus(dataJsonObject.optString("TotalAmount"));
                fundDetail.setTradeStatus(dataJsonObject.optString("TotalProfit"));
                fundDetail.setSequence(dataJsonObject.optInt("ModelType"));
                fundDetail.setApplyNo(dataJsonObject.optString("AvailableShare"));
                fundDetail.setOrderNo(dataJsonObject.optString("TotalVol"));
                fundDetail.setFeeRate(dataJsonObject.optDouble("UnConfirmedBuyShare"));
                fundDetail.setDiscountRate(dataJsonObject.optDouble("UnConfirmedSellShare"));
                fundDetail.setBankName(dataJsonObject.optString("AdvancedAmount"));
                fundDetail.setShareCount(dataJsonObject.optString("FundNav"));
                fundDetail.setCardType(dataJsonObject.optString("Navdate"));
                fundDetail.setCardTypeCode(dataJsonObject.optString("DailyRise"));
                fundDetail.setPayAmount(dataJsonObject.optString("DailyProfit"));
                fundDetail.setMemo(dataJsonObject.optString("AppointmentPlans"));
                fundDetail.setBankCardNo(dataJsonObject.optString("Price"));
                fundDetail.setBankLogo(dataJsonObject.optString("CostPrice"));
                fundDetail.setEmail(dataJsonObject.optString("TotalProfitRate"));
                fundDetail.setRemark(dataJsonObject.optString("UnitAccrual"));
                fundDetail.setZipCode(dataJsonObject.optString("Annual7D"));
                fundDetail.setPhone(dataJsonObject.optString("FloatBenefit"));
                fundDetail.setLimitText(dataJsonObject.optString("ExpectedProfitRate"));
                fundDetail.setChannel(dataJsonObject.optString("RationPlans"));
                fundDetail.setNeedSms(dataJsonObject.optBoolean("AgentSale"));
                fundDetail.setFee(dataJsonObject.optDouble("Rate"));
                fundDetail.setCanCancel(dataJsonObject.optBoolean("EnableSg"));
                fundDetail.setBankTip(dataJsonObject.optString("EnableSgDate"));
                fundDetail.setUrgent(dataJsonObject.optBoolean("EnableRation"));
                fundDetail.setSerialNo(dataJsonObject.optString("EnableRationDate"));
                fundDetail.setAutoRedeem(dataJsonObject.optBoolean("EnableSh"));
                fundDetail.setRedeemType(dataJsonObject.optString("EnableShDate"));
                fundDetail.setConfirmed(dataJsonObject.optBoolean("EnableRg"));
                fundDetail.setHasDiscount(dataJsonObject.optBoolean("EnableModifyDividend"));
                fundDetail.setTradeTime(dataJsonObject.optString("MinSg"));
                fundDetail.setPayMethod(dataJsonObject.optString("MinRg"));
                fundDetail.setTipTitle(dataJsonObject.optString("MinDt"));
                fundDetail.setDiscountText(dataJsonObject.optString("DividendMethod"));
                fundDetail.setTransferDate(dataJsonObject.optString("DivedendMethodName"));
                fundDetail.setMaxAmount(dataJsonObject.optDouble("Discount"));
                fundDetail.setTipContent(dataJsonObject.optString("BankCardNo"));
                fundDetail.setTipFooter(dataJsonObject.optString("BankName"));
                fundDetail.setExtraInfo(dataJsonObject.optString("ShareId"));
                fundDetail.setProductName(dataJsonObject.optString("UnpaidTip"));
                fundDetail.setEnabled(dataJsonObject.optBoolean("IsZhFund"));
                fundDetail.setSplit(dataJsonObject.optBoolean("EnableZh"));
                //银行持有份额
                JSONArray sharesArray = dataJsonObject.optJSONArray("Shares");
                // Stays null unless Shares has at least one entry.
                List<FundTradeItem> BankSharesList = null;
                //理财
                JSONArray financialArray = dataJsonObject.optJSONArray("FinancialShares");
                List<FundGroupInfo> FinancialSharesList = null;
                // Details is left unset when Shares is missing or empty, and it can be an empty
                // list when parseBankShares drops every entry.
                if (sharesArray != null && sharesArray.length() > 0) {
                    BankSharesList = parseBankShares(sharesArray);
                    fundDetail.setDetails(BankSharesList);
                }
                // Groups is set only when FinancialShares has entries, and each group carries its
                // own nested shares.
                if(financialArray!= null && financialArray.length()>0){
                    FinancialSharesList = parseFinancialShares(financialArray);
                    fundDetail.setGroups(FinancialSharesList);
                }
            } else {
                // The server's ErrorMessage becomes the exception text, or "" when that key is
                // absent.
                throw new Exception(jsonObject.optString("ErrorMessage"));
            }
        }
        return fundDetail;
    }

    /**
     * 解析基金下面的 银行持有份额（可用份额为空或为 0 的不加入）
     */
    private static List<FundTradeItem> parseBankShares(JSONArray sharesArray){
        // Returns null for a null or empty array, and a list otherwise, possibly empty after
        // filtering.
        List<FundTradeItem> bankSharesList = null;
        if (sharesArray != null && sharesArray.length() > 0) {
            bankSharesList = new ArrayList<FundTradeItem>();
            int sharesArrayLength = sharesArray.length();
            for (int i = 0; i < sharesArrayLength; i++) {
                JSONObject sharesJsonObject = sharesArray.optJSONObject(i);
                FundTradeItem bankShares = new FundTradeItem();
                bankShares.setItemCode(sharesJsonObject.optString("BankName"));
                bankShares.setItemName(sharesJsonObject.optString("BankCode"));
                bankShares.setUnitPrice(sharesJsonObject.optString("BankCardNo"));
                bankShares.setMarketValue(sharesJsonObject.optString("ShareId"));
                bankShares.setChangePercent(sharesJsonObject.optString("BankAccountNo"));
                bankShares.setCostPrice(sharesJsonObject.optString("AvailableShare"));
                // BankCardType is read with optInt, so a missing value becomes 0.
                bankShares.setRank(sharesJsonObject.optInt("BankCardType"));
                bankShares.setUpdateTime(sharesJsonObject.optString("ZhName"));
                bankShares.setDisplayName(sharesJsonObject.optString("PortfoliosId"));
                // A share is kept only when AvailableShare (stored through setCostPrice) is
                // non-empty and not exactly "0". The test compares strings, so "0.00" is kept,
                // while a missing key gives "" and is dropped. For example, entries with "100",
                // "0" and "" produce a one-item list.
                if (bankShares.getCostPrice() != null && bankShares.getCostPrice().length() > 0 && !bankShares.getCostPrice().equals("0")) {
                    bankSharesList.add(bankShares);
                }
            }
        }
        return bankSharesList;
    }

    /**
     * 解析理财旗下的持有份额
     */
    private static List<FundGroupInfo> parseFinancialShares(JSONArray parentFinancialArray){
        // Returns null for a null or empty array; otherwise the list holds one group per array
        // entry.
        List<FundGroupInfo> financialSharesList = null;
        if(parentFinancialArray!=null && parentFinancialArray.length()>0){
            financialSharesList = new ArrayList<FundGroupInfo>();
            int parentFinancialArrayLength = parentFinancialArray.length();
            for(int i = 0 ; i<parentFinancialArrayLength ; i++){
                JSONObject sharesJsonObject = parentFinancialArray.optJSONObject(i);
                FundGroupInfo financialShares = new FundGroupInfo();
                financialShares.setItemCode(sharesJsonObject.optString("BankName"));
                financialShares.setItemName(sharesJsonObject.optString("BankCode"));
                financialShares.setUnitPrice(sharesJsonObject.optString("BankCardNo"));
                financialShares.setMarketValue(sharesJsonObject.optString("ShareId"));
                financialShares.setProfitLoss(sharesJsonObject.optString("TotalShare"));
                financialShares.setCostPrice(sharesJsonObject.optString("AvailableShare"));
                financialShares.setTitle(sharesJsonObject.optString("ShareRegisterDate"));
                financialShares.setSubtitle(sharesJsonObject.optString("ExpirationDateFormat"));
                financialShares.setCode(sharesJsonObject.optString("ExpirationDate"));
                financialShares.setChangePercent(sharesJsonObject.optString("BankAccountNo"));
                // IsExpired is read with optInt, so an absent flag becomes 0.
                financialShares.setCount(sharesJsonObject.optInt("IsExpired"));
                financialShares.setColorTag(sharesJsonObject.optString("DrawAccountDate"));
                //理财旗下持有份额
                JSONArray sharesArray = sharesJsonObject.optJSONArray("Shares");
                List<FundTradeItem> bankSharesList = null;
                // Nested shares follow the same zero-share filter as top-level ones, and items
                // stay unset when the group has no Shares array.
                if(sharesArray!=null && sharesArray.length()>0){
                    bankSharesList = parseBankShares(sharesArray);
                    financialShares.setItems(bankSharesList);
                }
                // Every group is added, even one whose shares were all filtered out, so the list
                // length equals the array length.
                financialSharesList.add(financialShares);
            }
        }
        return financialSharesList;
    }

    /**
     * 解析交易记录
     */
    public static TradeListInfo parseTransactionRecords(String string) throws JSONException {
        // Returns null for empty input or when Data is missing.
        TradeListInfo recordlist = null;
        if (string != null && string.length() > 0) {
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.optInt("ErrorCode") == 0) {
                if (jsonObject.optJSONObject("Data") != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("Data");
                    // TotalCount is taken from the response as given, not counted from the records
                    // array, and it is 0 when absent.
                    int totalCount = dataJsonObject.optInt("TotalCount");
                    recordlist = new TradeListInfo();
                    recordlist.setTotalCount(totalCount);
                    List<TradeRequestInfo> list = new ArrayList<TradeRequestInfo>();
                    JSONArray jsonArray = dataJsonObject.optJSONArray("TransactionRecords");
                    // FundName is read once from Data and copied into every record through
                    // setAccountId, so all records on the page share it.
                    String FundName = dataJsonObject.optString("FundName");

                    // Checking the array for null inside the loop condition yields an empty list,
                    // not null, when TransactionRecords is absent.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        TradeRequestInfo transaction = new TradeRequestInfo();
                        JSONObject tarnsactionObj = jsonArray.optJSONObject(i);
                        transaction.setAccountId(FundName);
                        transaction.setFundCode(tarnsactionObj.optString("SerialNumber"));
                        transaction.setRequestType(tarnsactionObj.optInt("TransactionType"));
                        transaction.setFeeAmount(tarnsactionObj.optString("TransactionTypeName"));
                        transaction.setBankAccount(tarnsactionObj.optString("TransactionDate"));
                        transaction.setSmsCode(tarnsactionObj.optString("TransactionShares"));
                        // TransactionAmount is read with optInt, so a numeric 12.5 becomes 12 and
                        // a missing value becomes 0.
                        transaction.setPayType(tarnsactionObj.optInt("TransactionAmount"));
                        transaction.setRemark(tarnsactionObj.optString("TransactionCountString"));
                        transaction.setRetryCount(tarnsactionObj.optInt("TransactionState"));
                        transaction.setChannelCode(tarnsactionObj.optString("TransactionStateName"));
                        transaction.setToken(tarnsactionObj.optString("Colour"));
                        transaction.setNotifyUrl(tarnsactionObj.optString("Charge"));
                        transaction.setReference(tarnsactionObj.optString("Nav"));
                        // The explicit false default applies when EnableConfirmInfo is missing or
                        // not a boolean.
                        transaction.setUrgent(tarnsactionObj.optBoolean("EnableConfirmInfo", false));
                        list.add(transaction);

                    }
                    recordlist.setItems(list);

                }
            } else if (jsonObject.optInt("ErrorCode") != 0) {
                // Any non-zero code raises a JSONException with a fixed message, and the server's
                // own error text is not passed on.
                throw new JSONException("网络不给力");
            }
        }
        return recordlist;

    }

    /**
     * 解析收益走势
     */
    public static List<LineCartItem> parseProfitList(String string) throws JSONException {
        // Returns null for empty input or a missing Data object; otherwise it returns one chart
        // item per ProfitList entry.
        List<LineCartItem> profitList = null;
        if (string != null && string.length() > 0) {
            JSONObject json = new JSONObject(string);
            if (json.optInt("ErrorCode") == 0) {
                if (json.optJSONObject("Data") != null) {
                    JSONObject jsondata = json.optJSONObject("Data");
                    profitList = new ArrayList<LineCartItem>();
                    JSONArray jsonarray = jsondata.optJSONArray("ProfitList");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        LineCartItem gu = new LineCartItem();
                        JSONObject jsonarrobj = jsonarray.optJSONObject(i);
                        gu.setLabel(jsonarrobj.optString("FundNav"));
                        gu.setDate(jsonarrobj.optString("Navdate"));
                        gu.setCode(jsonarrobj.optString("UnitAccrual"));
                        gu.setName(jsonarrobj.optString("DailyProfit"));
                        gu.setRemark(jsonarrobj.optString("DailyRise"));
                        gu.setColor(jsonarrobj.optString("TotalProfit"));
                        // A blank TotalProfit, including a missing key that optString returns as
                        // "", is replaced by "0". For example, {"TotalProfit":""} stores "0" as
                        // the colour.
                        if(gu.getColor()==null||gu.getColor().equals("")){
                            gu.setColor("0");
                        }
                        gu.setExtra(jsonarrobj.optString("Shares"));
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
    public static List<FundCategory> parseTips(String string) throws JSONException {
        // Returns null for empty input, a non-zero ErrorCode, missing Data, or a missing or empty
        // Tips array; this method never throws for an error code.
        List<FundCategory> tipList = null;
        if (string != null && string.length() > 0) {
            JSONObject json = new JSONObject(string);
            // Unlike the other parsers, a failing ErrorCode falls through silently to the null
            // return.
            if (json.optInt("ErrorCode") == 0) {
                JSONObject datajson = json.optJSONObject("Data");
                if (datajson != null) {
                    JSONArray jsonarray = datajson.optJSONArray("Tips");
                    if (jsonarray != null && jsonarray.length() > 0) {
                        tipList = new ArrayList<FundCategory>();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            FundCategory tip = new FundCategory();
                            JSONObject jsonobj = jsonarray.optJSONObject(i);
                            // Seconds is read as an int into the category id, and Url is stored as
                            // the category code.
                            tip.setCategoryId(jsonobj.optInt("Seconds"));
                            tip.setCategoryName(jsonobj.optString("Message"));
                            tip.setCategoryCode(jsonobj.optString("Url"));
                            tipList.add(tip);
                        }
                    }
                }
            }
        }
        return tipList;
    }

}
