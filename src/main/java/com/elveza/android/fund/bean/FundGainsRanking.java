/*
 * Holds one row of a fund gains ranking list: name, code, net worth with its date, gains over
 * periods from one day to since inception, and buy and redeem status. The gains, net worth and
 * redeem status setters normalise on the way in, storing "-" when TextFormatUtil.isEmptyValue
 * reports the input empty, so the getters hand back display-ready text. The net worth is also
 * formatted to four decimals when set, while the net worth date keeps its year until it is read.
 * The fund type label is looked up by fund code through WatchlistManager on first request and
 * cached in the object, so the code must be set before that getter runs.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;

public class FundGainsRanking {

	/**
	 * Public flag with no accessor; nothing in this class reads or writes it.
	 */
	public boolean selected;

	private String mFundName; // 基金名称
	private String mFundCode; // 基金代码
	private String mFundNamePY; // 基金拼音
	private String mNetWorthDate; // 净值日期
	private String mNetWorth; // 净值
	private String mdayGains; // 日涨幅
	private String mWeekGains; // 周涨幅
	private String mMonthGains; // 月涨幅
	private String m3MonthGains; // 3月涨幅
	private String m4MonthGains; // 4月涨幅
	private String m6MonthGains; // 6月涨幅
	private String m1YearGains; // 1年涨幅
	private String m2YearGains; // 2年涨幅
	private String m3YearGains; // 3年涨幅
	private String m4YearGains; // 4年涨幅
	private String m5YearGains; // 5年涨幅
	private String mThisYearGains; // 今年来涨幅
	private String mFromBeginGains; // 成立至今涨幅
	private String mApplyStatus; // 申购状态
	private String mBuyOffStatus;
	private String mBuyStatus; // 申购状态(文字描述)
	private String mRedeemStatus; // 赎回状态
	private String mRecentGains; // 近期涨幅
	private String mBuyLimit; // 购买限制金额

	/**
	 * Index of this row as given by the caller; the class only stores it.
	 */
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int mPosition) {
		this.position = mPosition;
	}

	/**
	 * 关注标签
	 */
	private String cachedFundTypeName;

	/**
	 * Looks the label up once and then reuses the cached value; while the lookup yields an empty
	 * value, each call looks it up again. The key is mFundCode, so setFundCode must run first, and
	 * changing the code later does not refresh a label already cached.
	 */
	public String getFundTypeName(Context context) {
		if (TextFormatUtil.isEmptyValue(cachedFundTypeName))
			cachedFundTypeName = WatchlistManager.lookupPrimary(context, mFundCode);
		return cachedFundTypeName;
	}

	public boolean canBuy(Context context) {
		return false;
	}

	public String getFundName() {
		return mFundName;
	}

	public void setFundName(String mFundName) {
		this.mFundName = mFundName;
	}

	public String getFundCode() {
		return mFundCode;
	}

	public void setFundCode(String mFundCode) {
		this.mFundCode = mFundCode;
	}

	/**
	 * Drops the first five characters, so a stored value of the form YYYY-MM-DD comes back as
	 * MM-DD. If the stored value is null or shorter than five characters, substring throws and the
	 * catch returns the stored value unchanged.
	 */
	public String getNetWorthDate() {
		String result = mNetWorthDate;
		try {
			result = mNetWorthDate.substring(5);// 去掉年份，只显示月-日
		} catch (Exception e) {
			result = mNetWorthDate;
		}

		return result;
	}

	public void setNetWorthDate(String mNetWorthDate) {
		this.mNetWorthDate = mNetWorthDate;
	}

	public String getNetWorth() {
		return mNetWorth;
	}

	/**
	 * Empty input becomes "-"; anything else is kept as the text TextFormatUtil.formatFourDecimals
	 * produces, so getNetWorth returns it without formatting again.
	 */
	public void setNetWorth(String mNetWorth) {
		if (TextFormatUtil.isEmptyValue(mNetWorth)) {
			this.mNetWorth = "-";
		} else {
			this.mNetWorth = TextFormatUtil.formatFourDecimals(mNetWorth);
		}

	}

	public String getDayGains() {
		return mdayGains;
	}

	/**
	 * Empty input becomes the placeholder "-"; any other text is kept as given, with no number
	 * formatting. The other gains setters below and setRedeemStatus follow the same rule.
	 */
	public void setDayGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mdayGains = "-";
		} else {
			this.mdayGains = gains;
		}
	}

	public String getWeekGains() {
		return mWeekGains;
	}

	public void setWeekGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mWeekGains = "-";
		} else {
			this.mWeekGains = gains;
		}

	}

	public String getMonthGains() {
		return mMonthGains;
	}

	public void setMonthGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mMonthGains = "-";
		} else {
			this.mMonthGains = gains;
		}

	}

	public String getThreeMonthGains() {
		return m3MonthGains;
	}

	public void setThreeMonthGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m3MonthGains = "-";
		} else {
			this.m3MonthGains = gains;
		}

	}

	public String getSixMonthGains() {
		return m6MonthGains;
	}

	public void setSixMonthGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m6MonthGains = "-";
		} else {
			this.m6MonthGains = gains;
		}

	}

	public String getOneYearGains() {
		return m1YearGains;
	}

	public void setOneYearGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m1YearGains = "-";
		} else {
			this.m1YearGains = gains;
		}

	}

	public String getTwoYearGains() {
		return m2YearGains;
	}

	public void setTwoYearGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m2YearGains = "-";
		} else {
			this.m2YearGains = gains;
		}

	}

	public String getThreeYearGains() {
		return m3YearGains;
	}

	public void setThreeYearGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m3YearGains = "-";
		} else {
			this.m3YearGains = gains;
		}

	}

	public String getThisYearGains() {
		return mThisYearGains;
	}

	public void setThisYearGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mThisYearGains = "-";
		} else {
			this.mThisYearGains = gains;
		}

	}

	public String getFromBeginGains() {
		return mFromBeginGains;
	}

	public void setFromBeginGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mFromBeginGains = "-";
		} else {
			this.mFromBeginGains = gains;
		}

	}

	public String getBuyStatus() {
		return mBuyStatus;
	}

	/**
	 * Unlike setRedeemStatus, stores the value unchanged, so an empty status is not replaced by
	 * "-".
	 */
	public void setBuyStatus(String mBuyStatus) {
		this.mBuyStatus = mBuyStatus;
	}

	/**
	 * Debug text built from the raw fields, so mNetWorthDate appears with its year rather than
	 * trimmed as getNetWorthDate returns it.
	 */
	@Override
	public String toString() {
		return "FundGainsRanking [mFundName=" + mFundName + ", mFundCode=" + mFundCode + ", mFundNamePY=" + mFundNamePY
				+ ", mNetWorthDate=" + mNetWorthDate + ", mNetWorth=" + mNetWorth + ", mWeekGains=" + mWeekGains
				+ ", mMonthGains=" + mMonthGains + ", m3MonthGains=" + m3MonthGains + ", m6MonthGains=" + m6MonthGains
				+ ", m1YearGains=" + m1YearGains + ", m2YearGains=" + m2YearGains + ", m3YearGains=" + m3YearGains
				+ ", m5YearGains=" + m5YearGains + ", mThisYearGains=" + mThisYearGains + ", mFromBeginGains="
				+ mFromBeginGains + ", mApplyStatus=" + mApplyStatus + ", mBuyOffStatus=" + mBuyOffStatus
				+ ", mBuyStatus=" + mBuyStatus + "]";
	}

	public String getRecentGains() {
		return mRecentGains;
	}

	public void setRecentGains(String gains) {

		if (TextFormatUtil.isEmptyValue(gains)) {
			this.mRecentGains = "-";
		} else {
			this.mRecentGains = gains;
		}

	}

	public String getFourYearGains() {
		return m4YearGains;
	}

	public void setFourYearGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m4YearGains = "-";
		} else {
			this.m4YearGains = gains;
		}

	}

	public String getFourMonthGains() {
		return m4MonthGains;
	}

	public void setFourMonthGains(String gains) {
		if (TextFormatUtil.isEmptyValue(gains)) {
			this.m4MonthGains = "-";
		} else {
			this.m4MonthGains = gains;
		}
	}

	public String getRedeemStatus() {
		return mRedeemStatus;
	}

	public void setRedeemStatus(String status) {
		if (TextFormatUtil.isEmptyValue(status)) {
			this.mRedeemStatus = "-";
		} else {
			this.mRedeemStatus = status;
		}

	}

	public String getBuyLimit() {
		return mBuyLimit;
	}

	/**
	 * Stored as given, without the "-" substitution the gains setters apply.
	 */
	public void setBuyLimit(String limit) {
		this.mBuyLimit = limit;
	}

}
