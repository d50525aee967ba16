/*
 * Builds HTTP requests for the fund market list, ranking and valuation endpoints, and parses their
 * JSON replies into the bean lists passed in. Each builder fills a Hashtable with one of the
 * build*Params helpers and tags the request with a numeric code. It then either sets the table as
 * params through RequestParams.buildBasicParams or appends it to the URL with
 * RequestParams.buildQuery. The parsers decode the body with ResponseCodec, read the Datas array
 * and TotalCount, and number each row from the list's page index and size. The two apply methods
 * update existing rows in place, and the static refreshCount and alternateFlag carry state between
 * calls so that successive responses alternate between even and odd rows.
 */
package com.elveza.android.fund.fundmarket.util;

import android.content.Context;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.bean.FundThrowList;
import com.elveza.android.fund.fundmarket.bean.FundNetValueList;
import com.elveza.android.fund.fundmarket.bean.FundRankBeanList;
import com.elveza.android.fund.fundmarket.bean.FundTypeBeanList;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.url.ResponseCodec;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundMarketApi {
    /**
     * Counts completed passes of applyValuationEstimates, and its parity picks the rows the next
     * pass updates: an even count means indices 0, 2, 4 and an odd count means 1, 3, 5. It is
     * static, so every caller shares one counter.
     */
    public static int refreshCount = 0;

    /**
     * Row-parity switch for applyNetWorthEstimates: true updates even indices and false updates
     * odd ones. It is flipped after each successful pass and shared by all callers because it is
     * static.
     */
    public static boolean alternateFlag = true;

    /**
     * The sort and paging values go through buildListParams and are set as request params rather
     * than appended to the URL. A null type, order or by makes Hashtable.put throw
     * NullPointerException.
     */
    public static HttpRequest getFundNetListRequest(Context context, String type, String order, String by, int nRequestIndex,
                                                    int nRequestCount) {
        Hashtable<String, String> tb = buildListParams(type, order, by, nRequestIndex, nRequestCount);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundNetList.ashx");
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.params = RequestParams.buildBasicParams(context, tb);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.code = 10020;
        return httpRequest;
    }

    /**
     * Same parameter set as getFundNetListRequest, sent to the valuation list endpoint under its
     * own code.
     */
    public static HttpRequest getValuationListRequest(Context context, String type, String order, String by, int nRequestIndex,
                                                      int nRequestCount) {
        Hashtable<String, String> tb = buildListParams(type, order, by, nRequestIndex, nRequestCount);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundValuationList.ashx");
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.params = RequestParams.buildBasicParams(context, tb);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.code = 10003;
        return httpRequest;
    }

    // 估值信息
    public static HttpRequest getValuationDetailRequest(Context context, List<FundDetailItem> list) {
        // Returns null when the list is null or empty, because buildValuationParams yields no
        // table then, so callers must check before sending. Otherwise the codes of all items
        // travel as one comma-separated FCODE value.
        HttpRequest httpRequest = null;
        Hashtable<String, String> tb = buildValuationParams(list);
        if (tb != null) {
            httpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundValuationDetail.ashx");
            AppLog.i("MKT", "url:" + httpRequest.url);
            httpRequest.responseCharset = "UTF-8";
            httpRequest.params = RequestParams.buildBasicParams(context, tb);
            httpRequest.code = 30014;
        }
        return httpRequest;
    }

    // 净值估值
    public static HttpRequest getNetWorthValuationRequest(Context context, List list) {
        // Returns null when buildNetWorthParams finds no codes. Unlike getValuationDetailRequest
        // it puts FCODE into the URL query and leaves params unset, though both use code 30014.
        // The raw list must hold only FundNetWorth elements.
        HttpRequest httpRequest = null;
        Hashtable<String, String> tb = buildNetWorthParams(context, list);
        if (tb != null) {
            httpRequest = new HttpRequest(UrlConfig.getFundApiUrl()
                    + "FundValuationDetail.ashx"
                    + RequestParams.buildQuery(context, tb));
            AppLog.i("MKT", "url:" + httpRequest.url);
            httpRequest.responseCharset = "UTF-8";
            httpRequest.code = 30014;
        }
        return httpRequest;
    }

    // 排行
    public static HttpRequest getRankListRequest(Context context, String type, String order, String by, int nRequestIndex,
                                                 int nRequestCount) {
        // The parameters are appended to the URL via buildQuery instead of being set on params.
        Hashtable<String, String> tb = buildListParams(type, order, by, nRequestIndex, nRequestCount);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl()
                + "FundRankNewList.ashx"
                + RequestParams.buildQuery(context, tb));
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.code = 10002;
        return httpRequest;
    }

    // 投资排行
    public static HttpRequest getInvestmentRankRequest(Context context, String mark, String type, String order, String by,
                                                       int nRequestIndex, int nRequestCount) {
        Hashtable<String, String> tb = buildListParams(type, order, by, nRequestIndex, nRequestCount);
        // Mark is added on top of the common list parameters, and a null mark makes Hashtable.put
        // throw NullPointerException.
        tb.put("Mark", mark);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl()
                + "FundInvestmentRankList.ashx"
                + RequestParams.buildQuery(context, tb));
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.code = 10000;
        return httpRequest;
    }

    // 评级排行
    public static HttpRequest getGradeListRequest(Context context, String type, String order, String by, int nRequestIndex,
                                                  int nRequestCount) {
        // Passing true makes buildListParamsWithBuy produce the same seven entries as
        // buildListParams.
        Hashtable<String, String> tb = buildListParamsWithBuy(type, order, by, nRequestIndex, nRequestCount, true);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl()
                + "FundGradeList.ashx"
                + RequestParams.buildQuery(context, tb));
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.code = 10001;
        return httpRequest;
    }

    // 自选信息， 获取列表数据
    public static HttpRequest getFavorInformationRequest(Context context, String fcodes, String type, String order, String by,
                                                         int nRequestIndex, int nRequestCount) {
        Hashtable<String, String> tb = buildListParams(type, order, by, nRequestIndex, nRequestCount);
        // Fcodes is added as given, with no splitting or checking, and a null value throws from
        // Hashtable.put. This request shares code 10020 with getFundNetListRequest.
        tb.put("Fcodes", fcodes);
        HttpRequest httpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavorInformation.ashx");
        AppLog.i("MKT", "url:" + httpRequest.url);
        httpRequest.responseCharset = "UTF-8";
        httpRequest.params = RequestParams.buildBasicParams(context, tb);
        httpRequest.code = 10020;
        return httpRequest;
    }

    // 公共列表参数
    private static Hashtable<String, String> buildListParams(String type, String order, String by, int nRequestIndex,
                                                             int nRequestCount) {
        // Puts seven entries: the page index and size as decimal strings, and BUY as
        // AppConfig.enableLog turned into a string. Hashtable rejects null values, so type, order,
        // by and AppConfig.pendingMessage must all be non-null.
        Hashtable<String, String> tb = new Hashtable<String, String>();
        tb.put("FundType", type);
        tb.put("SortColumn", order);
        tb.put("Sort", by);
        tb.put("pageIndex", String.valueOf(nRequestIndex));
        tb.put("pageSize", String.valueOf(nRequestCount));
        tb.put("BUY", AppConfig.enableLog + "");
        tb.put("CompanyId", AppConfig.pendingMessage);
        return tb;
    }

    // 估值参数
    private static Hashtable<String, String> buildValuationParams(List<FundDetailItem> list) {
        // Joins the item codes with commas and none after the last, so codes A and B give "A,B"
        // and a single code gives just that code. Null or empty input returns null instead of an
        // empty table.
        Hashtable<String, String> tb = new Hashtable<String, String>();
        if (list != null && list.size() > 0) {
            String code = "";
            for (int i = 0; i < list.size(); i++) {
                code += list.get(i).getCode();
                if (i != list.size() - 1) {
                    code += ",";
                }
            }
            tb.put("FCODE", code);
        } else {
            tb = null;
        }
        return tb;
    }

    // 净值估值参数
    private static Hashtable<String, String> buildNetWorthParams(Context context, List list) {
        // Same comma join as buildValuationParams but over FundNetWorth codes, and the cast throws
        // ClassCastException for any other element type. Null is returned whenever the joined
        // string is empty, which covers a null or empty list and a single item whose code is
        // empty.
        Hashtable<String, String> tb = new Hashtable<String, String>();
        String code = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                code += ((FundNetWorth) list.get(i)).getmFundCode();
                if (i != list.size() - 1) {
                    code += ",";
                }
            }
        }
        if (code.equals("")) {
            tb = null;
        } else {
            tb.put("FCODE", code);
        }
        return tb;
    }

    // 公共列表参数，可选是否带购买参数
    private static Hashtable<String, String> buildListParamsWithBuy(String type, String order, String by, int nRequestIndex,
                                                                    int nRequestCount, boolean isBuy) {
        // With isBuy false, BUY and CompanyId are left out and only the five sort and paging
        // entries are sent.
        Hashtable<String, String> tb = new Hashtable<String, String>();
        tb.put("FundType", type);
        tb.put("SortColumn", order);
        tb.put("Sort", by);
        tb.put("pageIndex", String.valueOf(nRequestIndex));
        tb.put("pageSize", String.valueOf(nRequestCount));
        if (isBuy) {
            tb.put("BUY", AppConfig.enableLog + "");
            tb.put("CompanyId", AppConfig.pendingMessage);
        }
        return tb;
    }

    // 基金列表
    public static void parseFundListResponse(NetworkResponse networkResponse, FundTypeBeanList beanList) throws JSONException {
        // A null response is ignored and leaves beanList untouched, while a non-null one must be a
        // StringResponse or the cast throws ClassCastException.
        if (networkResponse != null) {
            StringResponse response = ((StringResponse) networkResponse);
            int statusCode = response.statusCode;
            parseFundListJson(response.content, beanList);
        }
    }

    /**
     * Replaces beanList's items with one FundDetailItem per Datas entry and sets its total from
     * TotalCount. Null content does nothing. A missing Datas or TotalCount, or a TotalCount that
     * is not an integer, throws and is rethrown after the stack trace is printed.
     */
    public static void parseFundListJson(String content, FundTypeBeanList beanList) throws JSONException {
        if (content != null) {
            try {
                List<FundDetailItem> list = new ArrayList<FundDetailItem>();
                JSONObject object = new JSONObject(ResponseCodec.decode(content));
                // getJSONArray throws JSONException when Datas is missing or not an array, which
                // aborts before TotalCount is read.
                JSONArray objects = object.getJSONArray("Datas");
                beanList.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                int requestIndex = beanList.getRequestIndex();
                int requestCount = beanList.getRequestCount();
                // When isUpLoad is true the index is lowered by one before numbering. With index 3
                // and count 20 the first row gets level 21, and level 41 otherwise.
                if (beanList.isUpLoad()) {
                    requestIndex--;
                }
                for (int i = 0; i < objects.length(); i++) {
                    FundDetailItem item = new FundDetailItem();
                    item.setCode(objects.getJSONObject(i).optString("FCODE"));
                    item.setName(objects.getJSONObject(i).optString("SHORTNAME"));
                    item.setTips(objects.getJSONObject(i).optString("GSZZL"));
                    item.setValue(objects.getJSONObject(i).optString("GSZ"));
                    item.setTitle(objects.getJSONObject(i).optString("ISBUY"));
                    item.setRemark(objects.getJSONObject(i).optString("BUY"));
                    item.setDate(objects.getJSONObject(i).optString("GZTIME"));
                    // Status defaults to 0 and changes only when page 1 is parsed and a current
                    // item has the same code.
                    item.setStatus(0);
                    item.setLevel(((requestIndex - 1) * requestCount) + i + 1);
                    // Only page 1, after the upload adjustment, is compared against the current
                    // items. A previous value above the new one gives status 2, one below gives 1,
                    // and equal gives 0. The scan does not stop at the first match, so with
                    // duplicate codes the last match decides.
                    if (requestIndex == 1 && beanList != null && beanList.getItems() != null) {
                        List<FundDetailItem> items = beanList.getItems();
                        for (int j = 0, length = items.size(); j < length; j++) {
                            FundDetailItem value = items.get(j);
                            try {
                                if (value.getCode().equals(item.getCode())) {
                                    if (Double.parseDouble(value.getValue()) > Double.parseDouble(item.getValue())) {
                                        item.setStatus(2);
                                    } else if (Double.parseDouble(value.getValue()) < Double.parseDouble(item.getValue())) {
                                        item.setStatus(1);
                                    } else {
                                        item.setStatus(0);
                                    }
                                }
                            } catch (Exception e) {
                                // A non-numeric or null value on either side, or a null stored
                                // code, resets status to 0 rather than aborting the parse.
                                item.setStatus(0);
                            }
                        }
                    }
                    list.add(item);
                }
                // Items are swapped in only after every row has parsed, so a failure part way
                // through the array keeps the previous list.
                beanList.setItems(list);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    // 更新估值，每次只更新奇数或偶数位置的条目
    public static void applyValuationEstimates(NetworkResponse networkResponse, List<FundDetailItem> items) throws JSONException {
        // Updates the given rows in place from a valuation response, touching only half of them
        // per call. Nothing happens for a null response, null content, or a null or empty list.
        // Data row i is applied only when i is within items and its fundcode equals the code of
        // items[i], so rows are matched by position, not by search.
        if (networkResponse != null) {
            String tcontent = null;
            StringResponse response = ((StringResponse) networkResponse);
            tcontent = response.content;
            if (tcontent != null && items != null && items.size() > 0) {
                try {
                    JSONObject object = new JSONObject(ResponseCodec.decode(tcontent));
                    JSONArray objects = object.getJSONArray("Datas");
                    for (int i = 0; i < objects.length(); i++) {
                        // An even refreshCount updates indices 0, 2, 4 and an odd one updates 1,
                        // 3, 5. A list of five rows therefore gets rows 0, 2 and 4 on one call and
                        // rows 1 and 3 on the next.
                        if (refreshCount % 2 == 0) {
                            if (i % 2 == 0) {
                                // Null or non-object entries are skipped. getJSONObject below
                                // re-reads the same entry.
                                JSONObject item = objects.optJSONObject(i);
                                if (item != null) {
                                    if (i < items.size()) {
                                        FundDetailItem fundItem = items.get(i);
                                        // A missing fundcode key gives an empty string from
                                        // optString, which matches no non-empty code.
                                        if (fundItem.getCode().equals(objects.getJSONObject(i).optString("fundcode"))) {
                                            fundItem.setTips(objects.getJSONObject(i).optString("gszzl"));
                                            String value = objects.getJSONObject(i).optString("gsz");
                                            // A non-numeric gsz or a non-numeric stored value
                                            // leaves status 0 for this row, and the pass goes on.
                                            try {
                                                // Compares the new gsz with the stored value: 1.25
                                                // against 1.20 gives 1, 1.15 gives 2, and equal
                                                // gives 0. So 1 means the value rose, the same
                                                // meaning parseFundListJson gives with its operands
                                                // reversed.
                                                if (Double.parseDouble(value) > Double.parseDouble(fundItem.getValue())) {
                                                    fundItem.setStatus(1);
                                                } else if (Double.parseDouble(value) < Double.parseDouble(fundItem.getValue())) {
                                                    fundItem.setStatus(2);
                                                } else {
                                                    fundItem.setStatus(0);
                                                }
                                            } catch (Exception e) {
                                                fundItem.setStatus(0);
                                            }
                                            // The stored value is replaced after the comparison,
                                            // so the next update of this row compares against this
                                            // gsz. A non-numeric gsz is stored as well.
                                            fundItem.setValue(value);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Odd pass, with the same matching and status rules as the even
                            // branch.
                            if (i % 2 != 0) {
                                JSONObject item = objects.optJSONObject(i);
                                if (item != null) {
                                    if (i < items.size()) {
                                        FundDetailItem fundItem = items.get(i);
                                        if (fundItem.getCode().equals(objects.getJSONObject(i).optString("fundcode"))) {
                                            fundItem.setTips(objects.getJSONObject(i).optString("gszzl"));
                                            String value = objects.getJSONObject(i).optString("gsz");
                                            try {
                                                if (Double.parseDouble(value) > Double.parseDouble(fundItem.getValue())) {
                                                    fundItem.setStatus(1);
                                                } else if (Double.parseDouble(value) < Double.parseDouble(fundItem.getValue())) {
                                                    fundItem.setStatus(2);
                                                } else {
                                                    fundItem.setStatus(0);
                                                }
                                            } catch (Exception e) {
                                                fundItem.setStatus(0);
                                            }
                                            fundItem.setValue(value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Incremented only after a pass that parsed without throwing, so a failed
                    // response leaves the same parity for the next call.
                    refreshCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }

    /**
     * Net-worth counterpart of applyValuationEstimates, with the same positional matching and the
     * same 1/2/0 status rule. It writes gszzl to the estimate change, compares against and stores
     * the estimate value, and alternates on alternateFlag. An empty list is accepted here: the i <
     * items.size() check then skips every row and the flag still flips.
     */
    public static void applyNetWorthEstimates(NetworkResponse networkResponse, List<FundNetWorth> items) throws JSONException {
        if (networkResponse != null) {
            String tcontent = null;
            StringResponse response = ((StringResponse) networkResponse);
            tcontent = response.content;
            if (tcontent != null && items != null) {
                try {
                    JSONObject object = new JSONObject(ResponseCodec.decode(tcontent));
                    JSONArray objects = object.getJSONArray("Datas");
                    for (int i = 0; i < objects.length(); i++) {
                        // A true alternateFlag updates even indices, and false updates odd ones.
                        if (alternateFlag) {
                            if (i % 2 == 0) {
                                JSONObject item = objects.optJSONObject(i);
                                if (item != null) {
                                    if (i < items.size()) {
                                        FundNetWorth fundItem = items.get(i);
                                        if (fundItem.getmFundCode().equals(objects.getJSONObject(i).optString("fundcode"))) {
                                            fundItem.setmEstimateChange(objects.getJSONObject(i).optString("gszzl"));
                                            String value = objects.getJSONObject(i).optString("gsz");
                                            try {
                                                if (Double.parseDouble(value) > Double.parseDouble(fundItem.getmEstimateValue())) {
                                                    fundItem.setValueChangeState(1);
                                                } else if (Double.parseDouble(value) < Double.parseDouble(fundItem.getmEstimateValue())) {
                                                    fundItem.setValueChangeState(2);
                                                } else {
                                                    fundItem.setValueChangeState(0);
                                                }
                                            } catch (Exception e) {
                                                fundItem.setValueChangeState(0);
                                            }
                                            // Stored after the comparison, so the next pass over
                                            // this row compares with this gsz.
                                            fundItem.setmEstimateValue(value);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (i % 2 != 0) {
                                JSONObject item = objects.optJSONObject(i);
                                if (item != null) {
                                    if (i < items.size()) {
                                        FundNetWorth fundItem = items.get(i);
                                        if (fundItem.getmFundCode().equals(objects.getJSONObject(i).optString("fundcode"))) {
                                            fundItem.setmEstimateChange(objects.getJSONObject(i).optString("gszzl"));
                                            String value = objects.getJSONObject(i).optString("gsz");
                                            try {
                                                if (Double.parseDouble(value) > Double.parseDouble(fundItem.getmEstimateValue())) {
                                                    fundItem.setValueChangeState(1);
                                                } else if (Double.parseDouble(value) < Double.parseDouble(fundItem.getmEstimateValue())) {
                                                    fundItem.setValueChangeState(2);
                                                } else {
                                                    fundItem.setValueChangeState(0);
                                                }
                                            } catch (Exception e) {
                                                fundItem.setValueChangeState(0);
                                            }
                                            fundItem.setmEstimateValue(value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Flipped only after a successful pass. An exception skips it, so the next
                    // call tries the same parity again.
                    alternateFlag = !alternateFlag;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }

    // 解析字符串
    public static FundNetValueList parseRankResponse(NetworkResponse response, FundNetValueList fundNetValueList) throws JSONException {
        // Fills fundNetValueList with FundGainsRanking rows and returns the same object, also when
        // the response or content is null. Each row's position is (index - 1) * count + i + 1,
        // with index lowered by one when isUpLoad is true. For example, index 2 and count 10
        // number the rows from 11, or from 1 on an upload.
        if (response != null) {
            String tcontent = ((StringResponse) response).content;
            // Logs the body as received, before ResponseCodec.decode runs.
            AppLog.v("BBB", "Content:::" + tcontent);
            if (tcontent != null) {
                try {
                    List<FundGainsRanking> list = new ArrayList<FundGainsRanking>();
                    JSONObject object = new JSONObject(ResponseCodec.decode(tcontent));
                    JSONArray array = object.getJSONArray("Datas");
                    // TotalCount arrives as a string and must parse as an int. Otherwise
                    // NumberFormatException is rethrown and the items stay unchanged.
                    fundNetValueList.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                    int requestIndex = fundNetValueList.getRequestIndex();
                    if (fundNetValueList.isUpLoad()) {
                        requestIndex--;
                    }
                    int requestCount = fundNetValueList.getRequestCount();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        FundGainsRanking ranking = new FundGainsRanking();
                        ranking.setFundCode(item.optString("FCODE"));
                        ranking.setFundName(item.optString("SHORTNAME"));
                        ranking.setNetWorthDate(item.optString("FSRQ"));
                        ranking.setNetWorth(item.optString("DWJZ"));
                        ranking.setDayGains(item.optString("RZDF"));
                        ranking.setWeekGains(item.optString("SYL_Z"));
                        ranking.setMonthGains(item.optString("SYL_Y"));
                        ranking.setThreeMonthGains(item.optString("SYL_3Y"));
                        ranking.setSixMonthGains(item.optString("SYL_6Y"));
                        ranking.setOneYearGains(item.optString("SYL_1N"));
                        ranking.setTwoYearGains(item.optString("SYL_2N"));
                        ranking.setThreeYearGains(item.optString("SYL_3N"));
                        ranking.setThisYearGains(item.optString("SYL_JN"));
                        ranking.setRecentGains(item.optString("SYI"));
                        ranking.setFromBeginGains(item.optString("SYL_LN")); // 成立以来
                        ranking.setFourYearGains(item.optString("FTYI"));
                        ranking.setFourMonthGains(item.optString("TEYI"));
                        ranking.setRedeemStatus(item.optString("TFYI"));
                        ranking.setSixMonthGains(item.optString("SYL_6Y"));
                        ranking.setBuyStatus(item.optString("BUY"));
                        // Each row gets the list's sort type, not a value from its JSON entry.
                        ranking.setBuyLimit(fundNetValueList.getSortType());
                        ranking.setPosition((requestIndex - 1) * requestCount + i + 1);
                        list.add(ranking);
                    }
                    // Set only after the whole array has parsed, so a failure keeps the previous
                    // items.
                    fundNetValueList.setItems(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        return fundNetValueList;
    }

    // 解析字符串
    public static FundThrowList parseDtListResponse(NetworkResponse response, FundThrowList fundThrowList) throws JSONException {
        // Same flow as parseRankResponse but for FundThrow rows. The rows are handed over through
        // updateItems rather than setItems, and TotalCount is read after the paging values.
        if (response != null) {
            String tcontent = ((StringResponse) response).content;
            AppLog.v("BBB", "Content:::" + tcontent);
            if (tcontent != null) {
                try {
                    List<FundThrow> list = new ArrayList<FundThrow>();
                    JSONObject object = new JSONObject(ResponseCodec.decode(tcontent));
                    JSONArray objects = object.getJSONArray("Datas");
                    int requestIndex = fundThrowList.getRequestIndex();
                    int requestCount = fundThrowList.getRequestCount();
                    if (fundThrowList.isUpLoad()) {
                        requestIndex--;
                    }
                    fundThrowList.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                    for (int i = 0; i < objects.length(); i++) {
                        JSONObject item = objects.optJSONObject(i);
                        FundThrow fundThrow = new FundThrow();
                        fundThrow.setFundCode(item.optString("FCODE"));
                        fundThrow.setFundName(item.optString("SHORTNAME"));
                        fundThrow.setWorthDate(item.optString("FSRQ"));
                        fundThrow.setPerWorth(item.optString("DWJZ"));
                        fundThrow.setOneYearThrow(item.optString("DTY"));
                        fundThrow.setTwoYearThrow(item.optString("DTTWY"));
                        fundThrow.setThreeYearThrow(item.optString("DTTRY"));
                        fundThrow.setFiveYearThrow(item.optString("DTFY"));
                        fundThrow.setBuyStatus(item.optString("BUY"));
                        fundThrow.setFourYearGains(item.optString("ISBUY"));
                        // Copies the list's sort type onto every row.
                        fundThrow.setSixYearGains(fundThrowList.getSortType());
                        fundThrow.setRedeemStatus(item.optString("DTZT"));
                        fundThrow.setPosition((requestIndex - 1) * requestCount + i + 1);
                        list.add(fundThrow);
                    }
                    fundThrowList.updateItems(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        return fundThrowList;
    }

    // 解析字符串
    public static FundRankBeanList parseGradeResponse(NetworkResponse response, FundRankBeanList rankNewBeanList) throws JSONException {
        // Same flow as parseRankResponse but for FundStars rows, with positions from the same
        // (index - 1) * count + i + 1 rule and the same upload adjustment.
        if (response != null) {
            String tcontent = ((StringResponse) response).content;
            AppLog.v("BBB", "Content:::" + tcontent);
            if (tcontent != null) {
                try {
                    List<FundStars> list = new ArrayList<FundStars>();
                    JSONObject object = new JSONObject(ResponseCodec.decode(tcontent));
                    JSONArray objects = object.getJSONArray("Datas");
                    rankNewBeanList.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                    int requestIndex = rankNewBeanList.getRequestIndex();
                    int requestCount = rankNewBeanList.getRequestCount();
                    if (rankNewBeanList.isUpLoad()) {
                        requestIndex--;
                    }
                    for (int i = 0; i < objects.length(); i++) {
                        JSONObject item = objects.optJSONObject(i);
                        FundStars fundStars = new FundStars();
                        fundStars.setFundCode(item.optString("FCODE"));
                        fundStars.setFundName(item.optString("SHORTNAME"));
                        fundStars.setHtStars(item.optString("RLEVEL_HT"));
                        fundStars.setZsStars(item.optString("RLEVEL_ZS"));
                        fundStars.setSzStars(item.optString("RLEVEL_SZ"));
                        fundStars.setJaStars(item.optString("RLEVEL_JA"));
                        fundStars.setThisYearStars(item.optString("BUY"));
                        fundStars.setRawStatus(item.optString("ISBUY"));
                        // The list's sort type, identical on every row.
                        fundStars.setStarsExtra(rankNewBeanList.getSortType());
                        fundStars.setFundTag(item.optString("BAGTYPE"));

                        fundStars.setPosition((requestIndex - 1) * requestCount + i + 1);
                        list.add(fundStars);
                    }
                    rankNewBeanList.setItems(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
        return rankNewBeanList;
    }
}
