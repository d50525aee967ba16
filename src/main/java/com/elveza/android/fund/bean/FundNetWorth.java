/*
 * Holds one fund's quote, net-value and status fields as strings and converts them to and from
 * JSON. Most setters turn empty input into "--" through TextFormatUtil.isEmptyValue and round
 * numbers to four or two decimals, and the date setters drop the first five characters of values
 * starting with "20". The JSONObject constructor assigns raw values directly and skips that
 * normalization, which is why several getters substitute "--" when reading instead. getJsonString
 * writes the same keys the constructor reads, so a saved object can be rebuilt, but mFundType and
 * valueChangeState are not part of that JSON.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is either created empty and filled through setters, or rebuilt from a JSONObject
 * made by getJsonString; the two paths keep different invariants because only the setters
 * normalize values.
 */
public class FundNetWorth implements Serializable {

    /**
     * Fixed serialization version: Java serialization compares it when reading a stored instance,
     * so changing it makes previously serialized objects fail to load.
     */
    private static final long serialVersionUID = 1L;
    // 基金代码
    private String mFundCode;
    // 基金名称
    private String mFundName;
    // 拼音
    private String mPingying;
    // 实时估值净值
    private String mEstimateValue;
    // 实时估值涨幅
    private String mEstimateChange;
    // 单位净值
    private String mUnitNetValue;
    // 累计净值
    private String mTotalNetValue;
    // 昨日单位净值
    private String mYesterdayUnitNetValue;
    // 昨日累计净值
    private String mYesterdayTotalNetValue;
    // 净值涨跌幅
    private String mAmoutOfUpAndDown;
    // 预计净值
    private String mLimitUp;
    // 申购状态
    private String mApplyStatus;
    // 赎回状态
    private String mBuyBackStatus;
    // 备注
    private String mRemarks;
    // 买入状态
    private String mBuyStatus;
    // 盈利
    private String mProfit;
    private String htpj;

    // 估值时间
    private String mEstimateTime;
    // 估值
    private String isgz;

    /**
     * Public flag saved as a JSON boolean; a JSON object without the key yields false through
     * optBoolean.
     */
    public boolean isAdded;

    // 场内基金现价
    private String mCurrentPrice;
    // 场内基金成交额
    private String mTotalAmountDeal;
    // 场内基金昨收
    private String mYesterdayPrice;
    // 目标收益率-盈
    private String mTargetYield;

    // 货币型基金万份收益
    private String wfProfit;
    // 货币型基金七日年化
    private String sevenDays;
    // 货币型基金昨日收益
    private String wfYesterdayProfit;
    // 货币型基金昨日七日年化
    private String sevenDaysYestarday;
    // 今日、昨日
    private String today;
    private String yesDay;
    // 封闭基金数据：下一交易日状态,下一开放日
    private String dataNextDayOpen;
    // 场内行情收盘价
    private String marketPrice;
    // 折溢价率
    private String priceDiscountRate;
    // 基金期限
    private String closedPeriod;
    // 封闭基金年化收益率
    private String arrgedYearEarningRate;

    // 场内基金成交额
    private String cje;
    // 是否可以买入
    private String mIsBuy;
    // 数据类型 用来标识是场内基金还是场外基金
    private String mBugType;
    // 场内净值 净值日期 自选股使用
    private String mSelfFundJZRQ;
    // 场内净值 IOPV 自选股使用
    private String mSelfFundNKFR;
    // 场内净值 溢价率 自选股使用
    private String mSelfFundRZZL;
    // 场内净值 最新价 自选股使用
    private String mSelfFundZXJ;
    // 场内净值 成交量 自选股使用
    private String mSelfFundCJL;
    // 场内净值 涨跌额 自选股使用
    private String mSelfFundZS;
    // 场内净值 成交额 自选股使用
    private String mSelfFundCJE;
    private String mParamType;

    /**
     * According to its field comment, this selects whether unit net value or estimate is shown
     * during custom sorting. It is kept only in memory and in Java serialization, not in
     * getJsonString output, so it is 0 again after a JSON round trip.
     */
    public void setValueChangeState(int valueChangeState) {
        this.valueChangeState = valueChangeState;
    }

    public int getValueChangeState() {
        return valueChangeState;
    }

    /**
     * 单位净值/实时估值 自定义排序时将此用作显示
     */
    private int valueChangeState = 0;

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    /**
     * Unlike valueChangeState, this position is saved by getJsonString and restored with optInt,
     * which gives 0 when the key is absent.
     */
    private int currentPos;

    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * Empty input becomes "--" and anything else goes through TextFormatUtil.formatFourDecimals;
     * values loaded by the JSON constructor skip this step and are returned as they were saved.
     */
    public void setMarketPrice(String marketPrice) {
        if (TextFormatUtil.isEmptyValue(marketPrice)) {
            this.marketPrice = "--";
        } else {
            this.marketPrice = TextFormatUtil.formatFourDecimals(marketPrice);
        }
    }

    /**
     * The placeholder is applied when reading rather than in the setter, so the field itself may
     * stay empty and getJsonString writes it unchanged.
     */
    public String getPriceDiscountRate() {
        return TextFormatUtil.isEmptyValue(priceDiscountRate) ? "--" : priceDiscountRate;
    }

    public void setPriceDiscountRate(String priceDiscountRate) {
        this.priceDiscountRate = priceDiscountRate;
    }

    /**
     * Hides the date whenever the unit net value is a placeholder, "-" or "--", so a date is never
     * shown without a value. mUnitNetValue must be non-null first, which holds after
     * setmUnitNetValue or the JSON constructor (optString gives "" for missing keys) but not on a
     * fresh empty instance.
     */
    public String getToday() {

        if (getmUnitNetValue().equals("-") || getmUnitNetValue().equals("--")) {
            return "--";
        } else {
            return today;
        }

    }

    /**
     * A value starting with "20" loses its first five characters, so a year-first date with a
     * four-digit year and one separator keeps only the part after the year; other values,
     * including "--", are stored as given. The argument must not be null.
     */
    public void setToday(String today) {
        if (today.startsWith("20"))
            this.today = today.substring(5);
        else
            this.today = today;
    }

    public String getYesDay() {
        return yesDay;
    }

    /**
     * Same year-stripping rule as setToday; getYesDay, unlike getToday, returns the value without
     * checking the unit net value.
     */
    public void setYesDay(String yesDay) {
        if (yesDay.startsWith("20"))
            this.yesDay = yesDay.substring(5);
        else
            this.yesDay = yesDay;

    }

    public String getmFundCode() {
        return mFundCode;
    }

    public void setmFundCode(String mFundCode) {
        this.mFundCode = mFundCode;
    }

    public String getmFundName() {
        return mFundName;
    }

    public void setmFundName(String mFundName) {
        this.mFundName = mFundName;
    }

    public String getmPingying() {
        return mPingying;
    }

    public void setmPingying(String mPingying) {
        this.mPingying = mPingying;
    }

    public String getmUnitNetValue() {
        return mUnitNetValue;
    }

    /**
     * Stores "--" for empty input, otherwise the four-decimal form; getToday relies on that "--"
     * to hide the date.
     */
    public void setmUnitNetValue(String mUnitNetValue) {
        if (TextFormatUtil.isEmptyValue(mUnitNetValue)) {
            this.mUnitNetValue = "--";
        } else {
            this.mUnitNetValue = TextFormatUtil.formatFourDecimals(mUnitNetValue);
        }
    }

    /**
     * Re-applies the placeholder on read because the JSON constructor may have stored an empty
     * string that never passed through setmTotalNetValue.
     */
    public String getmTotalNetValue() {
        return TextFormatUtil.isEmptyValue(mTotalNetValue) ? "--" : mTotalNetValue;
    }

    public void setmTotalNetValue(String mTotalNetValue) {
        if (TextFormatUtil.isEmptyValue(mTotalNetValue)) {
            this.mTotalNetValue = "--";
        } else {
            this.mTotalNetValue = TextFormatUtil.formatFourDecimals(mTotalNetValue);
        }

    }

    public String getmYesterdayUnitNetValue() {
        return mYesterdayUnitNetValue;
    }

    /**
     * Only the exact empty string becomes "--"; unlike setmUnitNetValue this neither calls
     * TextFormatUtil.isEmptyValue nor formats decimals, and a null argument throws
     * NullPointerException.
     */
    public void setmYesterdayUnitNetValue(String mYesterdayUnitNetValue) {
        this.mYesterdayUnitNetValue = mYesterdayUnitNetValue.equals("") ? "--" : mYesterdayUnitNetValue;
    }

    public String getmYesterdayTotalNetValue() {
        return mYesterdayTotalNetValue;
    }

    public void setmYesterdayTotalNetValue(String mYesterdayTotalNetValue) {
        this.mYesterdayTotalNetValue = mYesterdayTotalNetValue.equals("") ? "--" : mYesterdayTotalNetValue;
    }

    public String getmAmoutOfUpAndDown() {
        return mAmoutOfUpAndDown;
    }

    /**
     * Same exact-empty rule as setmYesterdayUnitNetValue, with no formatting of the change value.
     */
    public void setmAmoutOfUpAndDown(String mAmoutOfUpAndDown) {
        this.mAmoutOfUpAndDown = mAmoutOfUpAndDown.equals("") ? "--" : mAmoutOfUpAndDown;
    }

    /**
     * Parses the stored value as a double and formats it with TextFormatUtil.formatAmountTier10M.
     * The placeholder "--" or any other non-numeric text throws NumberFormatException, which is
     * caught so the initial "--" is returned.
     */
    public String getmLimitUp() {
        String mLimitUpStr = "--";
        try {
            mLimitUpStr = TextFormatUtil.formatAmountTier10M(Double.valueOf(mLimitUp));
        } catch (NumberFormatException e) {

        }
        return mLimitUpStr;
    }

    /**
     * The color follows the sign of the raw stored value, not the formatted text returned by
     * getmLimitUp.
     */
    public int getLimitUpColor() {
        return getColor(mLimitUp);
    }

    /**
     * Returns a color resource id by sign: positive gives ColorResources.datecolor_red, negative
     * gives ColorResources.datecolor_green, and zero, "", "-", "--" or unparsable text keep
     * android.R.color.black. For example "1.25" is red, "-0.30" green and "0.00" black. num must
     * not be null.
     */
    public int getColor(String num) {
        // 未开盘颜色为黑色
        int color = android.R.color.black;

        if (num.equals("") || num.equals("-") || num.equals("--")) {

        } else {
            try {
                int len = num.length();
                // substring(0, len) is the whole string, so the full text is parsed; a trailing
                // "%" makes parsing fail and the color stays black.
                double value = Double.valueOf(num.substring(0, len));
                if (value > 0) {
                    color = ColorResources.datecolor_red;
                } else if (value < 0) {
                    color = ColorResources.datecolor_green;
                }
            } catch (Exception e) {

            }
        }
        return color;
    }

    /**
     * Builds a two-line label: names longer than six characters are split after the sixth, with
     * the code after the rest of the name on line two, while shorter names put the code alone on
     * line two. For name "ABCDEFGH" and code "123456" the result is "ABCDEF\nGH 123456". mFundName
     * must be set.
     */
    public String getFundInfo() {
        if (mFundName.length() > 6) {
            return mFundName.substring(0, 6) + "\n" + mFundName.substring(6, mFundName.length()) + " " + mFundCode;
        } else {
            return mFundName + "\n" + mFundCode;
        }
    }

    /**
     * Keeps non-empty input unformatted; formatting happens later in getmLimitUp, and
     * getLimitUpColor needs the raw number to read its sign.
     */
    public void setmLimitUp(String mLimitUp) {
        if (TextFormatUtil.isEmptyValue(mLimitUp)) {
            this.mLimitUp = "--";
        } else {
            this.mLimitUp = mLimitUp;
        }
    }

    public String getmApplyStatus() {
        return mApplyStatus;
    }

    public void setmApplyStatus(String mApplyStatus) {
        this.mApplyStatus = mApplyStatus;
    }

    public String getmBuyBackStatus() {
        return mBuyBackStatus;
    }

    public void setmBuyBackStatus(String mBuyBackStatus) {
        this.mBuyBackStatus = mBuyBackStatus;
    }

    public String getmRemarks() {
        return mRemarks;
    }

    public void setmRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }

    public String getmBuyStatus() {
        return mBuyStatus;
    }

    public void setmBuyStatus(String mBuyStatus) {
        this.mBuyStatus = mBuyStatus;
    }

    /**
     * Fetches the type lazily: when mFundType is empty it asks
     * AccountManager.WatchlistManager.lookupPrimary with the fund code and caches the answer, so
     * later calls skip the lookup unless the answer itself was empty. The cached type is not
     * written by getJsonString, so it is looked up again after a JSON round trip.
     */
    public String getmType(Context context) {
        if (TextFormatUtil.isEmptyValue(mFundType))
            mFundType = AccountManager.WatchlistManager.lookupPrimary(context, mFundCode);
        return mFundType;
    }

    private String mFundType;

    public FundNetWorth() {

    }

    /**
     * Reads every key written by getJsonString straight into the fields, bypassing the setters, so
     * no "--" substitution, decimal formatting or year stripping happens here. Missing string keys
     * become "", which is why several getters check again for empty values.
     */
    public FundNetWorth(JSONObject jsonobj) {

        mFundCode = jsonobj.optString("mFundCode");
        mFundName = jsonobj.optString("mFundName");
        mPingying = jsonobj.optString("mPingying");

        mEstimateValue = jsonobj.optString("mEstimateValue");
        mEstimateChange = jsonobj.optString("mEstimateChange");

        mUnitNetValue = jsonobj.optString("mUnitNetValue");
        mTotalNetValue = jsonobj.optString("mTotalNetValue");
        mYesterdayUnitNetValue = jsonobj.optString("mYesterdayUnitNetValue");
        mYesterdayTotalNetValue = jsonobj.optString("mYesterdayTotalNetValue");
        mAmoutOfUpAndDown = jsonobj.optString("mAmoutOfUpAndDown");
        mLimitUp = jsonobj.optString("mLimitUp");

        mApplyStatus = jsonobj.optString("mApplyStatus");
        mBuyBackStatus = jsonobj.optString("mBuyBackStatus");
        mRemarks = jsonobj.optString("mRemarks");
        mBuyStatus = jsonobj.optString("mBuyStatus");
        mProfit = jsonobj.optString("mProfit");
        htpj = jsonobj.optString("htpj");

        mEstimateTime = jsonobj.optString("mEstimateTime");

        isgz = jsonobj.optString("isgz");// 判断估值或是显示为-（限于货币型基金）

        mCurrentPrice = jsonobj.optString("mCurrentPrice");
        mTotalAmountDeal = jsonobj.optString("mTotalAmountDeal");
        mYesterdayPrice = jsonobj.optString("mYesterdayPrice");
        mTargetYield = jsonobj.optString("mTargetYield");

        isAdded = jsonobj.optBoolean("isAdded");

        wfProfit = jsonobj.optString("wfProfit");
        sevenDays = jsonobj.optString("sevenDays");
        wfYesterdayProfit = jsonobj.optString("wfYesterdayProfit");
        sevenDaysYestarday = jsonobj.optString("sevenDaysYestarday");
        // today and yesDay keep the form they were saved in; values saved from setter-filled
        // objects are already shortened.
        today = jsonobj.optString("today");
        yesDay = jsonobj.optString("yesDay");
        dataNextDayOpen = jsonobj.optString("dataNextDayOpen");
        marketPrice = jsonobj.optString("marketPrice");
        priceDiscountRate = jsonobj.optString("priceDiscountRate");
        closedPeriod = jsonobj.optString("closedPeriod");
        arrgedYearEarningRate = jsonobj.optString("arrgedYearEarningRate");

        cje = jsonobj.optString("cje");// 成交额
        mIsBuy = jsonobj.optString("mIsBuy");// 是否可买
        mBugType = jsonobj.optString("mBugType");// 数据类型 用来标识是场内基金还是场外基金
        mSelfFundJZRQ = jsonobj.optString("mSelfFundJZRQ");// 场内净值 净值日期 自选股使用
        mSelfFundNKFR = jsonobj.optString("mSelfFundNKFR");// 场内净值 IOPV 自选股使用
        mSelfFundRZZL = jsonobj.optString("mSelfFundRZZL");// 场内净值 溢价率 自选股使用
        mSelfFundZXJ = jsonobj.optString("mSelfFundZXJ");// 场内净值 最新价 自选股使用
        mSelfFundCJL = jsonobj.optString("mSelfFundCJL");// 场内净值 成交量 自选股使用
        mSelfFundZS = jsonobj.optString("mSelfFundZS");// 场内净值 涨跌额 自选股使用
        mSelfFundCJE = jsonobj.optString("mSelfFundCJE");// 场内净值 成交额 自选股使用
        mParamType = jsonobj.optString("mParamType");
        currentPos = jsonobj.optInt("currentPos");

    }

    /**
     * 序列化为json 方法
     */
    public JSONObject getJsonString() {
        // Mirrors the constructor key for key, so a new field has to be added in both places; each
        // put stores the current field as it is, "--" placeholders included.
        JSONObject jsonobj = new JSONObject();

        // A JSONException is only printed, and the object is returned holding the keys put before
        // the failure.
        try {
            jsonobj.put("mFundCode", mFundCode);
            jsonobj.put("mFundName", mFundName);
            jsonobj.put("mPingying", mPingying);

            jsonobj.put("mEstimateValue", mEstimateValue);
            jsonobj.put("mEstimateChange", mEstimateChange);

            jsonobj.put("mUnitNetValue", mUnitNetValue);
            jsonobj.put("mTotalNetValue", mTotalNetValue);
            jsonobj.put("mYesterdayUnitNetValue", mYesterdayUnitNetValue);
            jsonobj.put("mYesterdayTotalNetValue", mYesterdayTotalNetValue);
            jsonobj.put("mAmoutOfUpAndDown", mAmoutOfUpAndDown);
            jsonobj.put("mLimitUp", mLimitUp);

            jsonobj.put("mApplyStatus", mApplyStatus);
            jsonobj.put("mBuyBackStatus", mBuyBackStatus);
            jsonobj.put("mRemarks", mRemarks);
            jsonobj.put("mBuyStatus", mBuyStatus);
            jsonobj.put("mProfit", mProfit);
            jsonobj.put("htpj", htpj);

            jsonobj.put("mEstimateTime", mEstimateTime);

            jsonobj.put("isgz", isgz);// 判断估值或是显示为-（限于货币型基金）

            jsonobj.put("mCurrentPrice", mCurrentPrice);
            jsonobj.put("mTotalAmountDeal", mTotalAmountDeal);
            jsonobj.put("mYesterdayPrice", mYesterdayPrice);
            jsonobj.put("mTargetYield", mTargetYield);

            jsonobj.put("isAdded", isAdded);

            jsonobj.put("wfProfit", wfProfit);
            jsonobj.put("sevenDays", sevenDays);
            jsonobj.put("wfYesterdayProfit", wfYesterdayProfit);
            jsonobj.put("sevenDaysYestarday", sevenDaysYestarday);
            jsonobj.put("today", today);
            jsonobj.put("yesDay", yesDay);
            jsonobj.put("dataNextDayOpen", dataNextDayOpen);
            jsonobj.put("marketPrice", marketPrice);
            jsonobj.put("priceDiscountRate", priceDiscountRate);
            jsonobj.put("closedPeriod", closedPeriod);
            jsonobj.put("arrgedYearEarningRate", arrgedYearEarningRate);

            jsonobj.put("cje", cje);// 成交额
            jsonobj.put("mIsBuy", mIsBuy);// 是否可买
            jsonobj.put("mBugType", mBugType);// 数据类型 用来标识是场内基金还是场外基金
            jsonobj.put("mSelfFundJZRQ", mSelfFundJZRQ);// 场内净值 净值日期 自选股使用
            jsonobj.put("mSelfFundNKFR", mSelfFundNKFR);// 场内净值 IOPV 自选股使用
            jsonobj.put("mSelfFundRZZL", mSelfFundRZZL);// 场内净值 溢价率 自选股使用
            jsonobj.put("mSelfFundZXJ", mSelfFundZXJ);// 场内净值 最新价 自选股使用
            jsonobj.put("mSelfFundCJL", mSelfFundCJL);// 场内净值 成交量 自选股使用
            jsonobj.put("mSelfFundZS", mSelfFundZS);// 场内净值 涨跌额 自选股使用
            jsonobj.put("mSelfFundCJE", mSelfFundCJE);// 场内净值 成交额 自选股使用
            jsonobj.put("mParamType", mParamType);
			// currentPos is written as a number and read back with optInt.
			jsonobj.put("currentPos", currentPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobj;
    }



    public String getWfProfit() {
        return wfProfit;
    }

    /**
     * Same exact-empty rule as the yesterday setters; no decimal formatting is applied.
     */
    public void setWfProfit(String wfProfit) {
        this.wfProfit = wfProfit.equals("") ? "--" : wfProfit;
    }

    public String getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(String sevenDays) {
        this.sevenDays = sevenDays.equals("") ? "--" : sevenDays;
    }

    /**
     * Colors the seven-day figure by its sign through getColor; a "--" placeholder stored by
     * setSevenDays gives black.
     */
    public int getSevenDaysColor() {
        return getColor(sevenDays);
    }

    public String getWfYesterdayProfit() {
        return wfYesterdayProfit;
    }

    /**
     * Stored without placeholder substitution, unlike setWfProfit.
     */
    public void setWfYesterdayProfit(String wfYesterdayProfit) {
        this.wfYesterdayProfit = wfYesterdayProfit;
    }

    public String getSevenDaysYestarday() {
        return sevenDaysYestarday;
    }

    public void setSevenDaysYestarday(String sevenDaysYestarday) {
        this.sevenDaysYestarday = sevenDaysYestarday;
    }

    /**
     * Lists the fields up to arrgedYearEarningRate; cje, mIsBuy, mBugType, the mSelfFund fields,
     * mParamType, currentPos, mFundType and valueChangeState do not appear in the text.
     */
    @Override
    public String toString() {
        return "FundNetWorth [mFundCode=" + mFundCode + ", mFundName=" + mFundName + ", mPingying=" + mPingying + ", mEstimateValue=" + mEstimateValue + ", mEstimateChange="
                + mEstimateChange + ", mUnitNetValue=" + mUnitNetValue + ", mTotalNetValue=" + mTotalNetValue + ", mYesterdayUnitNetValue=" + mYesterdayUnitNetValue
                + ", mYesterdayTotalNetValue=" + mYesterdayTotalNetValue + ", mAmoutOfUpAndDown=" + mAmoutOfUpAndDown + ", mLimitUp=" + mLimitUp + ", mApplyStatus=" + mApplyStatus
                + ", mBuyBackStatus=" + mBuyBackStatus + ", mRemarks=" + mRemarks + ", mBuyStatus=" + mBuyStatus + ", mProfit=" + mProfit + ", htpj=" + htpj + ", mEstimateTime="
                + mEstimateTime + ", isgz=" + isgz + ", isAdded=" + isAdded + ", wfProfit=" + wfProfit + ", sevenDays=" + sevenDays + ", wfYesterdayProfit=" + wfYesterdayProfit
                + ", sevenDaysYestarday=" + sevenDaysYestarday + ", today=" + today + ", yesDay=" + yesDay + ", dataNextDayOpen=" + dataNextDayOpen + ", marketPrice="
                + marketPrice + ", priceDiscountRate=" + priceDiscountRate + ", closedPeriod=" + closedPeriod + ", arrgedYearEarningRate=" + arrgedYearEarningRate + "]";
    }

    /**
     * The placeholder is applied on read; the setter only strips the year prefix and never
     * substitutes "--".
     */
    public String getDataNextDayOpen() {
        return TextFormatUtil.isEmptyValue(dataNextDayOpen) ? "--" : dataNextDayOpen;
    }

    /**
     * Same rule as setToday: a value starting with "20" loses its first five characters, and a
     * null argument throws.
     */
    public void setDataNextDayOpen(String dataNextDayOpen) {
        if (dataNextDayOpen.startsWith("20"))
            this.dataNextDayOpen = dataNextDayOpen.substring(5);
        else
            this.dataNextDayOpen = dataNextDayOpen;

    }

    /**
     * The placeholder is applied on read only; setClosedPeriod stores its input as given.
     */
    public String getClosedPeriod() {
        return TextFormatUtil.isEmptyValue(closedPeriod) ? "--" : closedPeriod;
    }

    public void setClosedPeriod(String closedPeriod) {
        this.closedPeriod = closedPeriod;
    }

    /**
     * Returns the stored value without a placeholder check, so a value loaded from JSON can be an
     * empty string.
     */
    public String getAgreedYearEarningRate() {
        return arrgedYearEarningRate;
    }

    /**
     * Empty input becomes "--", otherwise TextFormatUtil.formatTwoDecimals is applied, which gives
     * two decimals rather than the four used for net values.
     */
    public void setArrgedYearEarningRate(String arrgedYearEarningRate) {
        if (TextFormatUtil.isEmptyValue(arrgedYearEarningRate)) {
            this.arrgedYearEarningRate = "--";
        } else {
            this.arrgedYearEarningRate = TextFormatUtil.formatTwoDecimals(arrgedYearEarningRate);
        }
    }

    public String getmEstimateValue() {
        return mEstimateValue;
    }

    /**
     * Stores the four-decimal form or "--". getmEstimateTime compares this field only with "-",
     * which this setter never stores, so that case arises only from values loaded through the JSON
     * constructor.
     */
    public void setmEstimateValue(String mEstimateValue) {
        if (TextFormatUtil.isEmptyValue(mEstimateValue)) {
            this.mEstimateValue = "--";
        } else {
            this.mEstimateValue = TextFormatUtil.formatFourDecimals(mEstimateValue);
        }

    }

    public String getmEstimateChange() {
        return mEstimateChange;
    }

    /**
     * Change values are rounded to two decimals, unlike the four used for the estimate itself.
     */
    public void setmEstimateChange(String mEstimateChange) {
        if (TextFormatUtil.isEmptyValue(mEstimateChange)) {
            this.mEstimateChange = "--";
        } else {
            this.mEstimateChange = TextFormatUtil.formatTwoDecimals(mEstimateChange);

        }

    }

    public String getmProfit() {
        return mProfit;
    }

    public void setmProfit(String mProfit) {
        this.mProfit = mProfit;
    }

    public String getHtpj() {
        return htpj;
    }

    public void setHtpj(String htpj) {
        this.htpj = htpj;
    }

    /**
     * Returns "--" when the estimate value is exactly "-". Otherwise it strips a leading year from
     * the stored time and writes the shorter value back, so the field, and any later getJsonString
     * output, change on first read. Both mEstimateValue and mEstimateTime must be non-null.
     */
    public String getmEstimateTime() {
        if (getmEstimateValue().equals("-")) {
            return "--";
        } else {

            if (mEstimateTime.startsWith("20")) {
                mEstimateTime = mEstimateTime.substring(5);
            }

            return mEstimateTime;
        }
    }

    /**
     * Empty input becomes "--"; otherwise the year rule of setToday applies. Values loaded through
     * the JSON constructor reach the getter unstripped, and that is where the getter's own
     * stripping applies.
     */
    public void setmEstimateTime(String mEstimateTime) {
        if (TextFormatUtil.isEmptyValue(mEstimateTime)) {
            this.mEstimateTime = "--";
        } else {
            if (mEstimateTime.startsWith("20"))
                this.mEstimateTime = mEstimateTime.substring(5);
            else
                this.mEstimateTime = mEstimateTime;
        }

    }

    public String getIsgz() {
        return isgz;
    }

    public void setIsgz(String isgz) {
        this.isgz = isgz;
    }

    public String getmCurrentPrice() {
        return mCurrentPrice;
    }

    public void setmCurrentPrice(String mCurrentPrice) {
        this.mCurrentPrice = mCurrentPrice;
    }

    /**
     * The placeholder is applied on read only; setmTotalAmountDeal stores its input as given, and
     * setmYesterdayPrice and setCje behave the same way.
     */
    public String getmTotalAmountDeal() {
        return TextFormatUtil.isEmptyValue(mTotalAmountDeal) ? "--" : mTotalAmountDeal;
    }

    public void setmTotalAmountDeal(String mTotalAmountDeal) {
        this.mTotalAmountDeal = mTotalAmountDeal;
    }

    public String getmYesterdayPrice() {
        return TextFormatUtil.isEmptyValue(mYesterdayPrice) ? "--" : mYesterdayPrice;
    }

    public void setmYesterdayPrice(String mYesterdayPrice) {
        this.mYesterdayPrice = mYesterdayPrice;
    }

    public String getCje() {
        return TextFormatUtil.isEmptyValue(cje) ? "--" : cje;
    }

    public void setCje(String cje) {
        this.cje = cje;
    }

    public String getmTargetYield() {
        return mTargetYield;
    }

    public void setmTargetYield(String mTargetYield) {
        this.mTargetYield = mTargetYield;
    }

    public String getmIsBuy() {
        return mIsBuy;
    }

    public void setmIsBuy(String mIsBuy) {
        this.mIsBuy = mIsBuy;
    }

    public String getmBugType() {
        return mBugType;
    }

    public void setmBugType(String mBugType) {
        this.mBugType = mBugType;
    }

    public String getmSelfFundJZRQ() {
        return mSelfFundJZRQ;
    }

    /**
     * All mSelfFund setters follow one rule: empty input becomes "--" and other input is stored as
     * given. The exception is setmSelfFundRZZL, which formats its value to two decimals.
     */
    public void setmSelfFundJZRQ(String mSelfFundJZRQ) {
        if (TextFormatUtil.isEmptyValue(mSelfFundJZRQ)) {
            this.mSelfFundJZRQ = "--";
        } else {
            this.mSelfFundJZRQ = mSelfFundJZRQ;
        }
    }

    public String getmSelfFundNKFR() {
        return mSelfFundNKFR;
    }

    public void setmSelfFundNKFR(String mSelfFundNKFR) {
        if (TextFormatUtil.isEmptyValue(mSelfFundNKFR)) {
            this.mSelfFundNKFR = "--";
        } else {
            this.mSelfFundNKFR = mSelfFundNKFR;
        }
    }

    public String getmSelfFundRZZL() {
        return mSelfFundRZZL;
    }

    public void setmSelfFundRZZL(String mSelfFundRZZL) {
        if (TextFormatUtil.isEmptyValue(mSelfFundRZZL)) {
            this.mSelfFundRZZL = "--";
        } else {
            this.mSelfFundRZZL = TextFormatUtil.formatTwoDecimals(mSelfFundRZZL);
        }
    }

    public String getmSelfFundZXJ() {
        return mSelfFundZXJ;
    }

    public void setmSelfFundZXJ(String mSelfFundZXJ) {
        if (TextFormatUtil.isEmptyValue(mSelfFundZXJ)) {
            this.mSelfFundZXJ = "--";
        } else {
            this.mSelfFundZXJ = mSelfFundZXJ;
        }
    }

    public String getmSelfFundCJL() {
        return mSelfFundCJL;
    }

    public void setmSelfFundCJL(String mSelfFundCJL) {
        if (TextFormatUtil.isEmptyValue(mSelfFundCJL)) {
            this.mSelfFundCJL = "--";
        } else {
            this.mSelfFundCJL = mSelfFundCJL;
        }
    }

    public String getmSelfFundZS() {
        return mSelfFundZS;
    }

    public void setmSelfFundZS(String mSelfFundZS) {
        if (TextFormatUtil.isEmptyValue(mSelfFundZS)) {
            this.mSelfFundZS = "--";
        } else {
            this.mSelfFundZS = mSelfFundZS;
        }
    }

    public String getmSelfFundCJE() {
        return mSelfFundCJE;
    }

    public void setmSelfFundCJE(String mSelfFundCJE) {
        if (TextFormatUtil.isEmptyValue(mSelfFundCJE)) {
            this.mSelfFundCJE = "--";
        } else {
            this.mSelfFundCJE = mSelfFundCJE;
        }
    }

    public String getmParamType() {
        return mParamType;
    }

    public void setmParamType(String mParamType) {
        this.mParamType = mParamType;
    }
}
