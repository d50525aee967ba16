/*
 * Builds HTTP requests for a customer's fund assets and bank cards and parses the matching JSON
 * responses into beans. Each builder puts the customer number from the AccountManager singleton
 * plus call-specific fields into a Hashtable, wraps it with RequestParams.buildSessionParams and
 * tags the request with a numeric code. buildFundAssetRequest hands fund type "5" to
 * buildBankCardRequest. The three parsers read a Success flag, pass FirstError to the supplied
 * DialogManager on failure and still return their empty result object, while JSON structure errors
 * escape unchecked through sneakyThrow. No state is shared between calls.
 */
package com.elveza.android.fund.fundtrade.util;

import android.content.Context;

import com.elveza.android.fund.fundtrade.bean.FundDetailInfo;
import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;
import com.elveza.android.fund.fundtrade.bean.BankCardInfo;
import com.elveza.android.fund.fundtrade.bean.FundTransferItem;
import com.elveza.android.fund.fundtrade.bean.FundShareDetail;
import com.elveza.android.fund.fundtrade.bean.TradeRecordInfo;
import com.elveza.android.fund.fundtrade.bean.FundSubTradeInfo;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundTradeRequests{
   
    /**
     * Targets banksWithOpenTimeUrl with the customer number and DisplaySF set to "true"; the
     * request carries code 26520 and an end time of 60000L.
     */
    public static HttpRequest buildCustomerInfoRequest(Context ctx){
        HttpRequest request = null;
        request = new HttpRequest(ApiUrls.banksWithOpenTimeUrl);
        Hashtable<String,String> nameValuePairs = new Hashtable<String,String>();
        // Hashtable.put throws NullPointerException on a null value, so a missing customer number
        // fails here before any request is built.
        nameValuePairs.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(ctx));
        nameValuePairs.put("DisplaySF", "true");
        request.params = RequestParams.buildSessionParams(ctx,nameValuePairs);
        request.code = 26520;
        request.setEndTime(60000L);
        return request;
    }    
    
    public static HttpRequest buildFundAssetRequest(Context ctx, String fundType, String bankCardNo){
        HttpRequest request = null;
        // fundType must be non-null. Only the exact string "5" switches to the bank-card request
        // with RequestType "0", which uses myZhbAssetDetailsUrl and code 26528 instead of
        // myAssetDetailsUrl and 26523.
        if(fundType.equals("5")){
        	request = buildBankCardRequest(ctx,"0",bankCardNo);		                                                                       
        } else {   	
	        request = new HttpRequest(ApiUrls.myAssetDetailsUrl);
	        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
	        nameValuePairs.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(ctx));
	        nameValuePairs.put("FundType", fundType);
	        // bankCardNo must be non-null, because Hashtable rejects null values.
	        nameValuePairs.put("BankCardNo", bankCardNo);
	        request.params = RequestParams.buildSessionParams(ctx, nameValuePairs);
	        request.code = 26523;
	        System.out.println(request.getUrl()+"   "+request.params.toString());
        }
        return request;
    }
    
    public static HttpRequest buildBankCardRequest(Context ctx, String requestType, String bankCardNo){
        HttpRequest	request = new HttpRequest(ApiUrls.myZhbAssetDetailsUrl);
        Hashtable<String, String> nameValuePairs = new Hashtable<String, String>();
        nameValuePairs.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(ctx));
        nameValuePairs.put("RequestType", requestType);
        nameValuePairs.put("BankCardNo", bankCardNo);
        request.params = RequestParams.buildSessionParams(ctx, nameValuePairs);
        request.code = 26528;
        // Writes the URL and parameters to standard output, including the card number.
        System.out.println(request.getUrl()+"   "+request.params.toString());
        return request;
    }
    
    /**
     * 解析我的基金的 数据内容
     */
    public static FundTransferItem parseAssetSummary(String result, DialogManager mDialogManager) {
        // Created before parsing, so a failed or Data-less response returns an empty item rather
        // than null.
        FundTransferItem emtinfo = new FundTransferItem();

        try {

            JSONObject jobj = new JSONObject(result);
            // A missing Success key reads as false and takes the error branch.
            boolean isSuccess = jobj.optBoolean("Success"); // get value from
                                                            // key

            if (isSuccess) {

                JSONObject assetObj = jobj.optJSONObject("Data");				//基金交易的Jobj

                if (assetObj != null) {
                    emtinfo.setRecordName(assetObj.optString("TotalAmount")); // 总的资产
                    emtinfo.setRecordCode(assetObj.optString("TotalProfit"));//总的收益
                    emtinfo.setRecordId(assetObj.optString("NoAssertTip"));
                    // getJSONObject, unlike the opt methods, throws when LastExpiredDateTip is
                    // absent, which aborts the whole parse. The tip object is looked up separately
                    // for its colour and its content.
                    emtinfo.setValue(assetObj.getJSONObject("LastExpiredDateTip").optString("TipColour"));
                    emtinfo.setLabel(assetObj.getJSONObject("LastExpiredDateTip").optString("TipContent"));
                    ArrayList<TradeInfoBase> tradeInfo = new ArrayList<TradeInfoBase>();
                    // AssetDetails is required; its absence throws and escapes through
                    // sneakyThrow.
                    JSONArray array = assetObj.getJSONArray("AssetDetails");

                    for (int i = 0; i < array.length(); i++) {
                        FundDetailInfo entity = new FundDetailInfo();
                        entity.setFundType(array.getJSONObject(i).optString("FundName"));
                        entity.setFundName(array.getJSONObject(i).optString("FundCode"));
                        entity.setCode(array.getJSONObject(i).optString("FundType"));
                        entity.setName(array.getJSONObject(i).optString("FundDerivativeType"));
                        entity.setNetValue(array.getJSONObject(i).optString("FinancialType"));
                        entity.setShares(array.getJSONObject(i).optString("FundNav"));
                        entity.setMoney(array.getJSONObject(i).optString("Navdate"));
                        entity.setPrice(array.getJSONObject(i).optString("UnitAccrual"));
                        entity.setGrowthRate(array.getJSONObject(i).optString("DailyRise"));
                        entity.setProfit(array.getJSONObject(i).optString("UnConfirmedBuyShare"));
                        entity.setCount(array.getJSONObject(i).optInt("ModelType"));
                        // Every asset must carry a Tips array. Each tip's TipColour becomes the
                        // title and its TipContent the content, and the tips are appended to the
                        // entity's holdings in array order.
                        JSONArray jarray = array.getJSONObject(i).getJSONArray("Tips");
                        for(int j = 0; j < jarray.length(); j ++){
                        	FundSubTradeInfo tip = new FundSubTradeInfo();
                        	tip.setTitle(jarray.getJSONObject(j).optString("TipColour"));
                        	tip.setContent(jarray.getJSONObject(j).optString("TipContent"));
                            entity.getHoldings().add(tip);
                        }
                        entity.setRate(array.getJSONObject(i).optString("FdProfit"));
                        entity.setRemark(array.getJSONObject(i).optString("NoFormatFdProfit"));
                        entity.setAmount(array.getJSONObject(i).optString("TotalAmount"));
                        entity.setStatus(array.getJSONObject(i).optString("NoFormatTotalAmount"));
                        entity.setNote(array.getJSONObject(i).optString("IncomeType"));
                        tradeInfo.add(entity);
                    }
                    emtinfo.setChildren(tradeInfo);
                }
            } else {

                String errmessage = jobj.optString("FirstError");
                // The message is shown even when FirstError is absent and therefore "", and the
                // empty item is still returned.
                mDialogManager.showMessage(errmessage);

            }
        } catch (Throwable e) {
            // Any throwable, a JSONException included, is rethrown unchanged but unchecked, so
            // callers see it even though the method declares none.
            throw sneakyThrow(e);
        }

        return emtinfo;
    }
    
    /**
     * 解析我的基金的 数据内容
     */
    public static FundShareDetail parseZhAssetSummary(String result, DialogManager mDialogManager) {
    	// Created before parsing, so the failure path and a missing Data object both return an
    	// empty summary.
    	FundShareDetail emtinfo = new FundShareDetail();

        try {

            JSONObject jobj = new JSONObject(result);
            boolean isSuccess = jobj.optBoolean("Success"); // get value from
                                                            // key

            if (isSuccess) {

                JSONObject assetObj = jobj.optJSONObject("Data");				//基金交易的Jobj

                if (assetObj != null) {
                    emtinfo.setRecordName(assetObj.optString("TotalAmount")); 					 // 总的资产
                    emtinfo.setRecordCode(assetObj.optString("TotalProfit"));					 //总的收益
                    emtinfo.setRecordId(assetObj.optString("NoAssertTip"));
                    // TotalDailyProfit is stored through setShareNo.
                    emtinfo.setShareNo(assetObj.optString("TotalDailyProfit"));     //每日收益
                    ArrayList<TradeInfoBase> tradeInfo = new ArrayList<TradeInfoBase>();
                    // ZhbAssetDetails is required; a missing array throws and propagates
                    // unchecked.
                    JSONArray array = assetObj.getJSONArray("ZhbAssetDetails");

                    for (int i = 0; i < array.length(); i++) {
                    	TradeRecordInfo entity = new TradeRecordInfo();
                        entity.setOrderId(array.getJSONObject(i).optString("ReletiveBank"));
                        entity.setOrderTitle(array.getJSONObject(i).optString("BankCardNo"));
                        entity.setAmount(array.getJSONObject(i).optString("TotalAmount"));
                        entity.setFundType(array.getJSONObject(i).optString("FundName"));
                        entity.setFundName(array.getJSONObject(i).optString("FundCode"));
                        entity.setOrderAmount(array.getJSONObject(i).optString("DailyProfit"));		//每日收益
                        entity.setRate(array.getJSONObject(i).optString("TotalProfit"));		//持有收益
                        entity.setExtra(array.getJSONObject(i).optString("BankAccountNo"));            //BankAccountNo
                        // ZhTip is optional: optJSONObject returns null when it is absent, so the
                        // detail stays unset and no exception is raised.
                        JSONObject jtips = array.getJSONObject(i).optJSONObject("ZhTip");
                        if(jtips != null){
                        	FundSubTradeInfo tip = new FundSubTradeInfo();
                        	tip.setPriority(jtips.optInt("TipType"));
                        	tip.setContent(jtips.optString("TipContent"));
                        	entity.setDetail(tip);
                        }
                        tradeInfo.add(entity);
                    }
                    emtinfo.setChildren(tradeInfo);
                }
            } else {

                String errmessage = jobj.optString("FirstError");
                mDialogManager.showMessage(errmessage);

            }
        } catch (Throwable e) {
            // Rethrows the original throwable unchecked, as in parseAssetSummary.
            throw sneakyThrow(e);
        }

        return emtinfo;
    }
    
    /**
     * 解析银行卡列表，首项为“全部银行卡”
     */
    public static ArrayList<BankCardInfo> parseBankCardList(String result,DialogManager mDialogManager) {
    	
    	// Returned in every non-throwing case, even when an error message was shown.
    	ArrayList<BankCardInfo> cardlist = new ArrayList<BankCardInfo>();

        try {

            JSONObject jobj = new JSONObject(result);
            JSONObject assetObj = jobj.optJSONObject("Data");
            // There are three outcomes. Success with Data builds the list. A false Success shows
            // FirstError and returns an empty list. Success without Data skips both branches and
            // returns an empty list with no all-cards entry and no dialog.
            if (assetObj != null || !jobj.optBoolean("Success")){
            	boolean isSuccess = jobj.optBoolean("Success"); // get value from key
                if (isSuccess) {
                    JSONArray array = assetObj.getJSONArray("BankCardList");
                    // A synthetic first entry carrying only a bank name, so real cards start at
                    // index 1; for example, two cards from the server give a list of three.
                    BankCardInfo allcardinfo = new BankCardInfo();
                    allcardinfo.setBankName("全部银行卡");
                    cardlist.add(allcardinfo);

                    for (int i = 0; i < array.length(); i++) {
                        BankCardInfo cardinfo = new BankCardInfo();
                        cardinfo.setCardIndex(array.getJSONObject(i).optString("AccountNo"));        //AccountNo
                        cardinfo.setBankCode(array.getJSONObject(i).optString("BankCode"));        //BankCode
                        cardinfo.setBankName(array.getJSONObject(i).optString("BankName"));        //BankName
                        // The same BankName value fills both the bank name and the full bank name.
                        cardinfo.setFullBankName(array.getJSONObject(i).optString("BankName"));    //BankName, shortened for display
                        cardinfo.setCardNumber(array.getJSONObject(i).optString("BankCardNo"));        //BankCardNo
                        cardinfo.setCardStatus(array.getJSONObject(i).optString("BankState"));        //BankState
                        cardinfo.setPhone(array.getJSONObject(i).optString("CreateTime"));        //CreateTime
                        cardinfo.setProvince(array.getJSONObject(i).optString("HasBranch"));        //HasBranch
                        cardinfo.setBankLogo(array.getJSONObject(i).optString("CanPayment"));        //CanPayment
                        cardinfo.setCity(array.getJSONObject(i).optString("EnableTips"));        //EnableTips
                        cardinfo.setBankLogo(array.getJSONObject(i).optString("Tips"));        //Tips
                        cardinfo.setBranchName(array.getJSONObject(i).optString("NeedBranch"));        //NeedBranch
                        cardlist.add(cardinfo);
                    }
                } else {

                    String errmessage = jobj.optString("FirstError");
                    mDialogManager.showMessage(errmessage);

                }
            }
            
            
        } catch (Throwable e) {
            // JSON errors, such as a missing BankCardList, escape unchecked.
            throw sneakyThrow(e);
        }
        return cardlist;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the erased cast is never
        // checked, so the original throwable is thrown as is. The method never returns normally;
        // its return type only lets callers write throw sneakyThrow(e) so the compiler treats the
        // catch block as ending there.
        throw (T) thrown;
    }
    
}
