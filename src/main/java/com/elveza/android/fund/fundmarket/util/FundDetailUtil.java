/*
 * Builds the HTTP requests for a fund's yield chart, net-value chart, valuation detail and venue
 * info, and copies fields from server JSON into a FundDetail model. Each request builder puts
 * FCODE (and RANGE for the charts) through RequestParams.buildBasicParams, sets a UTF-8 response
 * charset and tags the request with a numeric code. The parsers branch on the model's on-exchange
 * (isPit), monetary and new-fund flags, so those flags must be set before the parsers run.
 * parseBasicInfo hands dividend and similar-fund text to their own parsers, and the remaining
 * helpers compare a date with server time or pick rise and fall colors.
 */
package com.elveza.android.fund.fundmarket.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.ChartStyle;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundDetailUtil {
    /**
     * 返回收益走势请求
     *
     * @param context 上下文
     * @param fcode   基金代码
     * @param range   范围
     * @return 请求对象
     */
    public static HttpRequest createYieldDiagramRequest(Context context, String fcode, int range) {
        Hashtable<String, String> urlParams = new Hashtable<>();
        urlParams.put("FCODE", fcode);
        String key = "";
        // Maps the chart range id to the server's RANGE key, e.g. scale_3y gives "3y"; any id not
        // listed here falls through to "ln".
        if (range == FundMarketIds.scale_y) {
            key = "y";
        } else if (range == FundMarketIds.scale_3y) {
            key = "3y";
        } else if (range == FundMarketIds.scale_6y) {
            key = "6y";
        } else if (range == FundMarketIds.scale_n) {
            key = "n";
        } else if (range == FundMarketIds.scale_3n) {
            key = "3n";
        } else if (range == FundMarketIds.scale_jn) {
            key = "jn";
        } else {
            key = "ln";
        }
        urlParams.put("RANGE", key);
        String url = UrlConfig.getFundApiUrl() + "FundYieldDiagramNew.ashx";
        HttpRequest request = new HttpRequest(url);
        request.params = RequestParams.buildBasicParams(context, urlParams);
        request.responseCharset = "UTF-8";
        // Code 2 separates this response from the net-value (3) and valuation (4) requests built
        // below.
        request.code = 2;
        return request;
    }

    /**
     * 返回净值走势请求
     *
     * @param context 上下文
     * @param fcode   基金代码
     * @param range   范围
     * @return 请求对象
     */
    public static HttpRequest createNetDiagramRequest(Context context, String fcode, int range) {
        Hashtable<String, String> urlParams = new Hashtable<>();
        urlParams.put("FCODE", fcode);
        String key = "";
        // Same range-to-key mapping as the yield request, with "ln" again as the fallback for any
        // other id.
        if (range == FundMarketIds.scale_y) {
            key = "y";
        } else if (range == FundMarketIds.scale_3y) {
            key = "3y";
        } else if (range == FundMarketIds.scale_6y) {
            key = "6y";
        } else if (range == FundMarketIds.scale_n) {
            key = "n";
        } else if (range == FundMarketIds.scale_3n) {
            key = "3n";
        } else if (range == FundMarketIds.scale_jn) {
            key = "jn";
        } else {
            key = "ln";
        }
        urlParams.put("RANGE", key);
        String url = UrlConfig.getFundApiUrl() + "FundNetDiagram.ashx";
        HttpRequest request = new HttpRequest(url);// FundNetDiagram.ashx
        request.responseCharset = "UTF-8";
        request.params = RequestParams.buildBasicParams(context, urlParams);
        // Code 3 marks the net-value chart request.
        request.code = 3;
        return request;
    }

    /**
     * 返回估值请求对象
     *
     * @param context 上下文
     * @param fcode   基金代码
     * @return 请求对象
     */
    public static HttpRequest createValuationDetailRequest(Context context, String fcode) {
        Hashtable<String, String> appendHashtable = new Hashtable<String, String>();
        appendHashtable.put("FCODE", fcode);
        HttpRequest mHttpRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundVarietieValuationDetail.ashx");
        mHttpRequest.responseCharset = "UTF-8";
        mHttpRequest.params = RequestParams.buildBasicParams(context, appendHashtable);
        // Code 4 marks the valuation request.
        mHttpRequest.code = 4;
        return mHttpRequest;
    }

    /**
     * 获取基金交易场所信息
     *
     * @param context 上下文
     * @param fundid  基金ID
     * @return 请求对象
     */
    public static HttpRequest createVenueInfoRequest(Context context, String fundid) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("FCODE", fundid);
        String url = UrlConfig.getFundApiUrl() + "FundVenueInfo.ashx";
        HttpRequest mHttpRequest = new HttpRequest(url);
        mHttpRequest.params = RequestParams.buildBasicParams(context, table);
        mHttpRequest.responseCharset = "UTF-8";
        // The venue request takes its code from the fragment's FLAG_VENUE constant instead of a
        // literal.
        mHttpRequest.code = FundDetailFragment.FLAG_VENUE;
        return mHttpRequest;
    }

    /**
     * 当前时间是否已到达某个日期
     *
     * @param context Context
     * @param date    日期字符串
     * @return 当前时间是否不早于该日期
     */
    public static boolean isDateReached(Context context, String date) {
        // A null context returns false at once, without parsing or reading server time.
        if (context == null) {
            return false;
        }
        // The pattern has no time part, so the parsed value is midnight at the start of that day
        // in the default time zone, and the date counts as reached from that moment on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar dateCal = Calendar.getInstance();
        try {
            // Compares against server time from MarketTimeUtil rather than against the device
            // clock.
            long current = MarketTimeUtil.getServerTimeMillis(context);
            Date inDate = format.parse(date);
            dateCal.setTime(inDate);
            if (current >= dateCal.getTimeInMillis()) {
                return true;
            }
        } catch (ParseException e) {
            return false;
        }
        return false;
    }

    //------------ Bean Operations ---------//

    /**
     * 解析基金申购日期 及 限额
     *
     * @param fundDetail 详情基金Model
     * @param item       特定基金时间相关json
     */
    public static void parseSubscribeDates(FundDetail fundDetail, JSONObject item) {
        try {
            // Both dates must carry a full timestamp; if ISSBDATE fails to parse nothing is set,
            // but if only ISSEDATE fails the start date is already stored while the end date and
            // the process text are left unchanged.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            Date date = format.parse(item.optString("ISSBDATE"));
            cal.setTime(date);
            fundDetail.setSubscribeStartDate(cal.getTimeInMillis());
            date = format.parse(item.optString("ISSEDATE"));
            cal.setTime(date);
            fundDetail.setSubscribeEndDate(cal.getTimeInMillis());

            // The display range uses two-digit years, giving text in the form yy-MM-dd~yy-MM-dd
            // built from the two stored millisecond values.
            SimpleDateFormat formats = new SimpleDateFormat("yy-MM-dd");
            String time = formats.format(new Date(fundDetail.getSubscribeStartDate())) +
                    "~" + formats.format(new Date(fundDetail.getSubscribeEndDate()));
            fundDetail.setSubscribeProcess(time, item.optString("YZBA"),
                    item.optString("FBYZQ"), item.optString("KFSGSH"));
        } catch (ParseException e) {
        }
    }

    /**
     * 解析基金交易信息
     *
     * @param fundDetail 详情基金Model
     * @param item       基金交易信息json
     */
    public static void parseTradeInfo(FundDetail fundDetail, JSONObject item) {
        // On-exchange funds: prices are formatted to 3 decimals, the unit value DWJZ to 4 decimals
        // and the discount ZJL to 2 decimals with a percent sign, and any missing field defaults
        // to "--".
        if (fundDetail.isPit()) {
            fundDetail.setClose(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "Close", "--"), 3));
            // 场内基金的交易信息
            fundDetail.setOpen(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "Open", "--"), 3));
            fundDetail.setPreviousClose(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "PreviousClose", "--"), 3));
            fundDetail.setHigh(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "High", "--"), 3));
            fundDetail.setLow(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "Low", "--"), 3));
            fundDetail.setChange(TextFormatUtil.formatStringDecimals(TextFormatUtil.
                    optJsonStringOrDefault(item, "Change", "--"), 3));
            fundDetail.setChangePercent(TextFormatUtil.
                    optJsonStringOrDefault(item, "ChangePercent", "--"));
            // LastUpdate is reformatted to drop the year, keeping month, day and time.
            String stringDate = TextFormatUtil.optJsonStringOrDefault(item, "LastUpdate", "--");
            stringDate = TextFormatUtil.reformatDate(stringDate, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
            fundDetail.setUpdateTime(stringDate);
            fundDetail.setVolume(TextFormatUtil.optJsonStringOrDefault(item, "VolumeSub", "--"));
            fundDetail.setAmount(TextFormatUtil.optJsonStringOrDefault(item, "AmountSub", "--"));
            fundDetail.setRaise(TextFormatUtil.optJsonStringOrDefault(item, "RaisePrice", "--"));
            fundDetail.setFall(TextFormatUtil.optJsonStringOrDefault(item, "FallPrice", "--"));
            fundDetail.setValue(TextFormatUtil.formatStringDecimals(TextFormatUtil.optJsonStringOrDefault(item, "DWJZ", "--"), 4));
            fundDetail.setDiscount(TextFormatUtil.formatWithUnit(TextFormatUtil.optJsonStringOrDefault(item, "ZJL", "--"), 2, "%"));
        } else {
//           场外基金交易相关信息
            boolean isMonetary = fundDetail.isMonetary();
            fundDetail.setSubjectName(TextFormatUtil.optJsonString(item, "TTYPENAME"));
            fundDetail.setSubjectID(TextFormatUtil.optJsonString(item, "TTYPE"));
            fundDetail.setSubjectURL(TextFormatUtil.optJsonString(item, "FundSubjectURL"));

            fundDetail.setDate(TextFormatUtil.optJsonString(item, "FSRQ"));
            fundDetail.setValue(TextFormatUtil.optJsonString(item, "DWJZ"));
            // Monetary funds take the increase from SYI and other funds from RZDF; org.json's
            // optDouble yields NaN when the key is missing or not numeric.
            fundDetail.setIncrease(item.optDouble(isMonetary ? "SYI" : "RZDF"));

            // The four slots take different keys by fund type; for example slot 2 is SYL_3Y for a
            // monetary fund but SYL_1N otherwise, and slot 3 is SYL_1N versus SYL_LN.
            double[] earnings = {
                    item.optDouble(isMonetary ? "FTYI" : "SYL_Z"),
                    item.optDouble(isMonetary ? "TEYI" : "SYL_3Y"),
                    item.optDouble(isMonetary ? "SYL_3Y" : "SYL_1N"),
                    item.optDouble(isMonetary ? "SYL_1N" : "SYL_LN"),
            };
            fundDetail.setEarnValues(earnings);
            if (isMonetary) {
                // optString gives an empty string when FEATURE is missing, which matches neither
                // check and falls to 万份收益; "090" is checked before "100", so a value holding both
                // gets 百万份收益.
                String feature = item.optString("FEATURE");
                if (feature.contains("090")) {
                    fundDetail.setFeature("百万份收益");
                } else if (feature.contains("100")) {
                    fundDetail.setFeature("百份收益");
                } else {
                    fundDetail.setFeature("万份收益");
                }
            }
        }
    }

    /**
     * 解析基金交易限制信息
     *
     * @param fundDetail 详情基金Model
     * @param item       基金交易限制信息json
     */
    public static void parseSubscribeSettings(FundDetail fundDetail, JSONObject item) {
        String backCode = TextFormatUtil.optJsonString(item, "BACKCODE");
        // A "--" placeholder is stored as an empty string; REALSGCODE and QDTCODE below get the
        // same treatment.
        fundDetail.setBackCode(backCode.equals("--") ? "" : backCode);

        String sgCode = TextFormatUtil.optJsonString(item, "REALSGCODE");
        fundDetail.setSgCode(sgCode.equals("--") ? "" : sgCode);
        String qdtCode = TextFormatUtil.optJsonString(item, "QDTCODE");
        fundDetail.setQdtCode(qdtCode.equals("--") ? "" : qdtCode);
        // optBoolean gives false when BUY is missing.
        fundDetail.setCanSubscribe(item.optBoolean("BUY"));
        fundDetail.setOriginFee(TextFormatUtil.optJsonString(item, "SOURCERATE"));
        fundDetail.setFee(TextFormatUtil.optJsonStringOrDefault(item, "RATE", "--"));
        if (fundDetail.isPit()) {
            // Mirrors the BUY flag set just above, so this must stay after setCanSubscribe.
            fundDetail.setIsSale(fundDetail.canSubscribe());

            try {
                // 交易状态
                int state = Integer.parseInt(item.optString("Tag"));
                fundDetail.setTradeState(state);
            } catch (NumberFormatException e) {
                // 不需要打印错误信息
                fundDetail.setTradeState(-1);
            }
            fundDetail.setStateSubscribe(item.optString("TagMark"));
            // Only the exact string "1" marks the fund as listed.
            fundDetail.setIsList(item.optString("ISLIST").equals("1"));
        } else {
//          场外基金的交易限制信息
            fundDetail.setIsSale(item.optInt("ISSALES") == 1);
            fundDetail.setIsShowBouns(item.optBoolean("ISHAREBONUS"));
            fundDetail.setStateSubscribe(TextFormatUtil.optJsonStringOrDefault(item, "SGZT", ""));
            fundDetail.setStateRedemption(TextFormatUtil.optJsonStringOrDefault(item, "SHZT", ""));
            // Any nonzero DTZT counts as true; a missing key gives 0 and so false, and the same
            // holds for the three flags below.
            fundDetail.setCanThrow(item.optInt("DTZT") != 0);
            // 基金预约限制信息
            fundDetail.setAppointState(item.optInt("APPOINTMENT", 1));
            fundDetail.setAppointUrl(item.optString("APPOINTMENTURL"));
            // 交易类型信息
            fundDetail.setCanCashBuy(item.optInt("CASHBUY") != 0);
            fundDetail.setCanQuickBackCash(item.optInt("STKTOCASH") != 0);
            fundDetail.setCanTransfer(item.optInt("STKEXCHG") != 0);

            // New funds take their minimum from MINRG and other funds from MINSG, so isNew must be
            // set before this call.
            fundDetail.setMinSubscribe(fundDetail.isNew() ?
                    item.optString("MINRG") : item.optString("MINSG"));
            fundDetail.setMinThrow(item.optString("MINDT"));

            // 申购/赎回确认日信息
            fundDetail.setSubscribeConfirmDate(item.optInt("SSBCFMDATA", -1));
            fundDetail.setRedemptionConfirmDate(item.optInt("RDMCFMDATA", -1));
        }
    }

    /**
     * 解析基金基本信息：风险等级，评星，基金经理，规模，投向，分红信息，公司信息，同类基金
     *
     * @param fundDetail 详情基金Model
     * @param item       基金基本信息json
     */
    public static void parseBasicInfo(FundDetail fundDetail, JSONObject item) {
        fundDetail.setRiskLevel(item.optInt("RISKLEVEL"));
        fundDetail.setRankLevel(item.optInt("RLEVEL_SZ"));
        fundDetail.setManagers(TextFormatUtil.optJsonString(item, "JJJL"));
        String scale = TextFormatUtil.optJsonString(item, "ENDNAV");
        // An empty scale is stored unchanged; otherwise it is shown as a large number with the 元
        // unit and 2 decimals.
        if (TextUtils.isEmpty(scale)) fundDetail.setScale(scale);
        else
            fundDetail.setScale(TextFormatUtil.formatLargeNumber(scale, "元", 2));
        fundDetail.setInvest(TextFormatUtil.optJsonString(item, "FUNDINVEST"));

        // A missing FUNDBONUS object gives null, which parseDividends ignores.
        parseDividends(fundDetail, item.optJSONObject("FUNDBONUS"));

        fundDetail.setCompany(TextFormatUtil.optJsonString(item, "JJGS"));
        fundDetail.setCompanyId(TextFormatUtil.optJsonString(item, "JJGSID"));

        // A missing FUNDTYPESE object gives null, which parseSimilarFunds ignores.
        parseSimilarFunds(fundDetail, item.optJSONObject("FUNDTYPESE"));
    }

    /**
     * 基金分红在基金概况内，需要单独封装
     *
     * @param fundDetail 详情基金Model
     * @param bonus      特定基金分红相关json
     */
    public static void parseDividends(FundDetail fundDetail, JSONObject bonus) {
        if (bonus != null) {
//            TYPE = 0: 分红，TYPE = 105/205: 分拆，其他: 折算
            int type = bonus.optInt("TYPE");
            String date = bonus.optString("PDATE");
            date = TextFormatUtil.reformatDate(date, "yyyy-MM-dd", "MM-dd");
            String percent = bonus.optString("CHGRATIO");
            // Only ratios with fewer than 4 fractional digits are reformatted to 4 decimals; for
            // example "0.05" is reformatted, while "0.12345" and a value with no decimal point are
            // kept as they are.
            if (percent.contains(".") && percent.split("\\.")[1].length() < 4) {
                percent = TextFormatUtil.formatStringDecimals(percent, 4);
            }
            // Because a unit is always appended, percent is never empty after this line, so at the
            // check below only an empty date stops the text from being set.
            percent = percent + (type == 0 ? "元" : "份");

            if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(percent)) {
                // The stored text is the MM-dd date, then the phrase for the type, then the amount
                // with its unit, e.g. date + 每份派现金 + ratio + 元 for type 0.
                date += (type == 0 ? "每份派现金" : type == 105 || type == 205 ? "每份基金份额分拆" : "每份基金份额折算") + percent;
                fundDetail.setDividends(date);
            }
        }
    }

    /**
     * 基金同类基金在基金概况内，需要单独封装
     *
     * @param fundDetail 详情基金Model
     * @param similar    同类基金相关json
     */
    public static void parseSimilarFunds(FundDetail fundDetail, JSONObject similar) {
        if (similar != null) {
//            1/7日年化最高 2/最高涨幅
            if (fundDetail.isMonetary()) {
                // For monetary funds only SE is needed; it is shown with 4 decimals and a percent
                // sign after the 7日年化最高 label.
                String se = similar.optString("SE");
                if (!TextUtils.isEmpty(se)) {
                    se = "7日年化最高" + TextFormatUtil.formatWithUnit(se, 4, "%");
                    fundDetail.setSimilarFunds(se);
                }
            } else {
                String fundName = similar.optString("SENAME");
                String fundRate = similar.optString("SE");
                // Non-monetary funds need both a name and a rate; if either is empty, no
                // similar-fund text is set.
                if (!TextUtils.isEmpty(fundName) && !TextUtils.isEmpty(fundRate)) {
                    fundRate = fundName + "最高涨" + TextFormatUtil.formatWithUnit(fundRate, 2, "%");
                    fundDetail.setSimilarFunds(fundRate);
                }
            }
        }
    }

    /**
     * 解析近期投资主题
     *
     * @param fundDetail 详情基金Model
     * @param subjects   近期投资主题json列表
     * @throws JSONException Json解析异常
     */
    public static void parseSubjects(FundDetail fundDetail, JSONArray subjects) throws JSONException {
        if (subjects != null) {
            int count = subjects.length();
            // The list is built in full and stored only at the end; getJSONObject throws
            // JSONException for an element that is not an object, which aborts before setSubjects
            // is called.
            List<ChartStyle> dataList = new ArrayList<ChartStyle>();
            for (int i = 0; i < count; i++) {
                JSONObject subject = subjects.getJSONObject(i);
                ChartStyle chartStyle = new ChartStyle();
                chartStyle.setLabel(subject.optString("TTYPENAME"));
                chartStyle.setSuffix(subject.optString("TTYPE"));
                chartStyle.setSubLabel(TextFormatUtil.formatWithUnit(subject.optString("SYL_Y"), 2, "%"));
                chartStyle.setHint(subject.optString("SYLMARK"));

                try {
                    // If parseColor rejects BACKCOLOR, FONTCOLOUR is never tried and both colors
                    // keep their defaults.
                    chartStyle.setHighlightColor(Color.parseColor(subject.optString("BACKCOLOR")));
                    chartStyle.setDefaultColor(Color.parseColor(subject.optString("FONTCOLOUR")));
                } catch (IllegalArgumentException e) {
                    // 不需要打印错误信息
                }
                try {
                    // ALPHA is capped at 1 but has no lower bound; an empty or non-numeric value
                    // falls back to 1.
                    float size = Float.parseFloat(subject.optString("ALPHA"));
                    if (size > 1f) size = 1f;
                    chartStyle.setTextSize(size);
                } catch (NumberFormatException e) {
                    chartStyle.setTextSize(1f);
                }

                dataList.add(chartStyle);
            }
            fundDetail.setSubjects(dataList);
        }
    }

    /**
     * 获取涨跌颜色
     *
     * @param change       决定涨跌的数
     * @param defaultColor 如果不涨也不跌采用此默认颜色
     * @return color
     */
    public static int pickChangeColor(double change, int defaultColor) {
        // Positive changes are red and negative ones green; zero and NaN both fail the two
        // comparisons and return defaultColor.
        if (change > 0) {
            return Color.parseColor("#ff3333");
        } else if (change < 0) {
            return Color.parseColor("#009933");
        } else {
            return defaultColor;
        }
    }

    /**
     * 获取涨跌颜色值，不涨不跌时返回null
     */
    public static String getChangeColorHex(double change) {
        // Uses the same two hex values as pickChangeColor, but returns null instead of a default
        // for zero or NaN.
        if (change > 0) {
            return "#ff3333";
        } else if (change < 0) {
            return "#009933";
        }
        return null;
    }
}
