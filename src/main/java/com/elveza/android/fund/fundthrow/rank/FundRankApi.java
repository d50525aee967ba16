/*
 * Builds and parses the request for one page of a ranked fund list. buildRankRequest turns the
 * filter, sort and paging arguments into a string table, wraps it with
 * RequestParams.buildBasicParams and targets FundInvestmentRankList.ashx under the fund API base
 * URL. parseRankResponse decodes the reply with ResponseCodec and turns each entry of Datas into a
 * FundThrow with a running position. It then hands the items and TotalCount to the caller's
 * FundThrowList, which carries the paging state between the two calls.
 */
package com.elveza.android.fund.fundthrow.rank;

import android.content.Context;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.bean.FundThrowList;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ResponseCodec;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundRankApi {

    /**
     * Returns the request unsent, so the caller must execute it. pageIndex and pageSize go out as
     * decimal strings.
     */
    public static HttpRequest buildRankRequest(Context mContext, String fundType, String sortColumn, String sort, int pageIndex, int pageSize) {
        Hashtable<String, String> hashtable = buildRankParams(fundType, sortColumn, sort, pageIndex, pageSize);

        HttpRequest request = new HttpRequest(UrlConfig.getFundApiUrl() + "FundInvestmentRankList.ashx");
        DebugLogger.info("MKT", "url:" + request.url);

        request.params = RequestParams.buildBasicParams(mContext, hashtable);
        request.responseCharset = "UTF-8";
        request.setEndTime(10000);
        return request;
    }

    /**
     * Hashtable rejects null values, so a null fundType, sortColumn or sort makes put throw
     * NullPointerException.
     */
    private static Hashtable<String, String> buildRankParams(String fundType, String sortColumn, String sort, int pageIndex, int pageSize) {
        Hashtable<String, String> hashtable = new Hashtable();
        hashtable.put("FundType", fundType);
        hashtable.put("SortColumn", sortColumn);
        hashtable.put("Sort", sort);
        hashtable.put("pageIndex", String.valueOf(pageIndex));
        hashtable.put("pageSize", String.valueOf(pageSize));
        hashtable.put("BUY", AppConfig.enableLog + "");
        hashtable.put("CompanyId", AppConfig.pendingMessage);
        return hashtable;
    }

    /**
     * A null response or null content returns the list untouched. A parse failure, including a
     * non-numeric TotalCount, is printed and rethrown, in which case updateItems never runs,
     * although TotalCount may already be stored.
     */
    public static FundThrowList parseRankResponse(NetworkResponse reponse, FundThrowList rankItemList) throws JSONException {
        if (null != reponse) {
            String content = ((StringResponse) reponse).content;
            DebugLogger.verbose("BBB", "Content:::" + content);

            if (null != content) {
                try {
                    ArrayList<FundThrow> items = new ArrayList();
                    JSONObject json = new JSONObject(ResponseCodec.decode(content));
                    JSONArray dataArray = json.getJSONArray("Datas");
                    int totalCount = Integer.parseInt(json.getString("TotalCount"));
                    rankItemList.setTotalCount(totalCount);

                    // Positions are 1-based across pages: with requestIndex 3 and requestCount 20,
                    // entry 0 gets 41 and entry 19 gets 60. When isUpLoad is true the index is
                    // first lowered by one, so the same page gets 21 to 40.
                    int requestIndex = rankItemList.getRequestIndex();
                    int requestCount = rankItemList.getRequestCount();

                    if (rankItemList.isUpLoad()) {
                        requestIndex--;
                    }

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObj = dataArray.optJSONObject(i);
                        FundThrow item = new FundThrow();
                        item.setFundCode(itemObj.optString("FCODE"));
                        item.setFundName(itemObj.optString("SHORTNAME"));
                        item.setWorthDate(itemObj.optString("FSRQ"));
                        item.setPerWorth(itemObj.optString("DWJZ"));
                        item.setOneYearThrow(itemObj.optString("DT_1N"));
                        item.setTwoYearThrow(itemObj.optString("DT_2N"));
                        item.setThreeYearThrow(itemObj.optString("DT_3N"));
                        item.setFiveYearThrow(itemObj.optString("DT_5N"));
                        item.setBuyStatus(itemObj.optString("BUY"));
                        // ISBUY is stored through the four-year-gains setter and the list's sort
                        // type through the six-year one, so readers of those FundThrow fields get
                        // these values.
                        item.setFourYearGains(itemObj.optString("ISBUY"));

                        item.setSixYearGains(rankItemList.getSortType());
                        item.setRedeemStatus(itemObj.optString("DTZT"));
                        item.setPosition((requestIndex - 1) * requestCount + i + 1);
                        items.add(item);
                    }
                    rankItemList.updateItems(items);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }

        return rankItemList;
    }


}
