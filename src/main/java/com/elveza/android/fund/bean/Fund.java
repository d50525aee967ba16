/*
 * Represents a fund keyed by its code. Equality, hash code and ordering all use mFundCode alone,
 * so two instances with the same code but different names count as the same fund. Name, type, type
 * code and code type are filled lazily on first read from lookup helpers given a Context. The
 * looked-up value is written back into the field, so later reads skip the lookup. Pinyin is stored
 * lowercase, and the plain getters return the raw field without any lookup.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.stock.StockQueryHelper;

import java.io.Serializable;

/**
 * 基金
 */
public class Fund implements Serializable, Comparable {

    public static final String KEY = "fund";
    public static final String FUNDCODETAG = "fundcode";
    public static final String SPECIALFUNDCODE = "511880";

    private static final long serialVersionUID = 5156473573187899109L;

    /**
     * mIsAdd标志该基金书否添加
     * true-已添加
     * false-未添加
     */
    private boolean mIsAdd = false;                //是否有添加到自选

    private String mFundName;        //基金名称
    private String mFundType = "";    //基金类型
    private String mFundCode;        //基金代码
    private String mFundTypeCode;        //基金类型对应的code
    private String mPinyin;

    private String max = "";
    private String minSgInvested = "";//最少申购额

    private String periodType = "";
    private String period = "";

    /**
     * Undefined means not yet resolved; getCodeType replaces it on first call.
     */
    private CodeType eCodeType = CodeType.Undefined;

    public boolean getmIsAdd() {
        return mIsAdd;
    }

    public void setmIsAdd(boolean isAdd) {
        this.mIsAdd = isAdd;
    }

    /**
     * This is the only constructor that sets the name, code and type code to "". The others leave
     * mFundTypeCode null unless they take it, and mPinyin stays null until set.
     */
    public Fund() {

        mFundName = "";
        mFundCode = "";
        mFundType = "";
        mFundTypeCode = "";
        mIsAdd = false;
    }

    public Fund(String mFundName, String mFundCode) {

        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mIsAdd = false;        //默认为未添加

    }

    public String getmFundTypeCode() {
        return mFundTypeCode;
    }

    public Fund(String mFundName, String mFundCode, String mFundType) {
        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mFundType = mFundType;
        this.mIsAdd = false;        //默认为未添加
    }

    public Fund(String mFundName, String mFundCode, String mFundType, String mFundTypeCode) {
        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mFundType = mFundType;
        this.mFundTypeCode = mFundTypeCode;
        this.mIsAdd = false;        //默认为未添加
    }

    /**
     * Prefixes the raw name with a tag chosen by comparing getmFundType against three FundType
     * values. Any other type, including an empty one, gets FundType.openCode.
     */
    public String getmFundNameWithType(Context context) {
        String text = "";

        if (getmFundType(context).equals(FundType.moneyMarketType)) {
            text = FundType.closedCode;
        } else if (getmFundType(context).equals(FundType.wealthType)) {
            text = FundType.fofCode;
        } else if (getmFundType(context).equals(FundType.closedType)) {
            text = FundType.etfCode;
        } else {
            text = FundType.openCode;
        }

        return text + mFundName;
    }

    public void setmFundName(String mFundName) {
        this.mFundName = mFundName;
    }

    public String getmFundName() {
        return mFundName;
    }

    /**
     * An empty name is looked up by code and cached in mFundName. If the lookup still yields
     * empty, the method returns "" rather than null.
     */
    public String getmFundName(Context context) {
        if (TextFormatUtil.isEmptyValue(mFundName)) {
            mFundName = WatchlistManager.lookupTertiary(context, mFundCode);
        }
        return TextFormatUtil.isEmptyValue(mFundName) ? "" : mFundName;
    }

    public String getmFundCode() {
        return mFundCode;
    }

    public void setmFundCode(String mFundCode) {
        this.mFundCode = mFundCode;
    }

    public Fund(String mFundName, String mFundCode, String mFundType, boolean isAdd) {
        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mFundType = mFundType;
        this.mIsAdd = isAdd;
    }

    public Fund(String mFundName, String mFundCode, String mFundType, String mFundTypeCode, String pinyin) {
        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mFundType = mFundType;
        this.mFundTypeCode = mFundTypeCode;
        if (pinyin != null) {
            this.mPinyin = pinyin.toLowerCase();
        }
    }

    public Fund(String mFundName, String mFundCode, boolean isAdd) {
        this.mFundName = mFundName;
        this.mFundCode = mFundCode;
        this.mIsAdd = isAdd;
    }

    /**
     * Follows the same lazy pattern as the name, filling the type through getmDetailFundType.
     */
    public String getmFundType(Context context) {
        if (TextFormatUtil.isEmptyValue(mFundType)) {
            mFundType = getmDetailFundType(context);
        }
        return TextFormatUtil.isEmptyValue(mFundType) ? "" : mFundType;
    }

    public String getFundTypeString() {
        return mFundType;
    }

    /**
     * Without a code this returns false without touching the repository.
     */
    public boolean isHQBFund(Context context) {
        if (!TextFormatUtil.isEmptyValue(mFundCode)) {
            return FixedDepositRepository.getInstance(context).containsXjb(mFundCode);
        } else {
            return false;
        }

    }

    public String getmDetailFundType(Context context) {
        return WatchlistManager.lookupPrimary(context, mFundCode);
    }

    public void setmFundType(String mFundType) {
        this.mFundType = mFundType;
    }

    public void setmFundTypeCode(String mFundTypeCode) {
        this.mFundTypeCode = mFundTypeCode;
    }

    /**
     * Unlike the name and type getters, this returns the looked-up value as is, without replacing
     * an empty result with "".
     */
    public String getmFundTypeCode(Context context) {
        if (TextFormatUtil.isEmptyValue(mFundTypeCode)) {
            mFundTypeCode = WatchlistManager.lookupSecondary(context, mFundCode);
        }
        return mFundTypeCode;
    }

    public boolean isQDII(Context context) {
        return getmFundTypeCode(context).equals(FundType.defaultCode);

    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMinSgInvested() {
        return minSgInvested;
    }

    public void setMinSgInvested(String minSgInvested) {
        this.minSgInvested = minSgInvested;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o instanceof Fund) {
            Fund f = (Fund) o;
            // Codes are compared exactly, so name and type play no part in equality. hashCode uses
            // the same field so that equal funds share a hash.
            equals = mFundCode.equals(f.mFundCode);
        }

        return equals;
    }

    @Override
    public int hashCode() {
        return mFundCode.hashCode();
    }

    @Override
    public String toString() {
        return "Fund{" +
                "mFundName='" + mFundName + '\'' +
                ", mIsAdd=" + mIsAdd +
                ", mFundCode='" + mFundCode + '\'' +
                ", mFundType='" + mFundType + '\'' +
                ", mFundTypeCode='" + mFundTypeCode + '\'' +
                ", max='" + max + '\'' +
                ", minSgInvested='" + minSgInvested + '\'' +
                '}';
    }

    /**
     * Orders by code string, so "000001" sorts before "110022". An object that is not a Fund
     * compares as equal.
     */
    @Override
    public int compareTo(Object obj) {
        int retval = 0;
        if (obj instanceof Fund) {
            Fund fund = (Fund) obj;
            retval = this.getmFundCode().compareTo(fund.getmFundCode());
        }
        return retval;
    }

    public String getPinyin() {
        return mPinyin;
    }

    /**
     * A null pinyin is ignored and leaves the previous value in place.
     */
    public void setPinyin(String pinyin) {
        if (pinyin != null) {
            this.mPinyin = pinyin.toLowerCase();
        }
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setCodeType(CodeType codeType) {
        this.eCodeType = codeType;
    }

    /**
     * Resolved through StockQueryHelper only while still Undefined. If the helper also returns
     * Undefined, the next call asks again.
     */
    public CodeType getCodeType(Context context) {
        if (eCodeType == CodeType.Undefined) {
            eCodeType = StockQueryHelper.getInstance(context).getCodeType(mFundCode);
        }
        return eCodeType;
    }

    public enum CodeType {
        Undefined, Normal, BackCode, QDT, RealSG
    }

}
