/*
 * Holds one row of a fund volatility list: name, code, net worth with its date, volatility over
 * one, two, three and five years, and buy and redeem status. The date is trimmed of its year and
 * the net worth formatted when set, while the volatility fields keep raw text and are formatted to
 * two decimals on each read, with "-" for an empty value. getColorForValue picks a colour resource
 * by the sign of a numeric string. The fund type label is looked up by code and cached on first
 * use, and startPage records the list page the row came from.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;

public class FundThrow {

	public boolean selected;

	private String mFundName; // 基金名称
	private String mFundCode; // 基金代码
	private String mFundNamePY; // 基金拼音
	/**
	 * Defaults to 1 and changes only through setSortMode.
	 */
	private int sortMode = 1;// 排序方式

	private String mWorthDate; // 日期
	private String mPerWorth; // 净值

	private String mOneYearThrow; // 一年化波动率
	private String mTwoYearThrow; // 二年化波动率
	private String mThreeYearThrow; // 三年化波动率
	private String mFiveYearThrow; // 五年化波动率
	private String mOneYearGains; // 一年化收益率
	private String mTwoYearGains; // 二年化收益率
	private String mThreeYearGains; // 三年化收益率
	private String mFiveYearGains; // 五年化收益率
	private String mApplyStatus; // 申购状态
	private String mBuyOffStatus;// 购买提示
	private String mBuyStatus; // 申购状态(文字描述)
	private String mRedeemStatus; // 赎回状态
	private String m4YearGains; // 四年化收益率
	private String m6YearGains;

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int mPosition) {
		this.position = mPosition;
	}

	public boolean canBuy(Context context) {
		return false;
	}

	/**
	 * 关注标签
	 */
	private String cachedFundTypeName2;

	/**
	 * Cached after the first non-empty lookup by mFundCode, so setFundCode must be called before
	 * this.
	 */
	public String getFundTypeName(Context context) {
		if (TextFormatUtil.isEmptyValue(cachedFundTypeName2))
			cachedFundTypeName2 = WatchlistManager.lookupPrimary(context, mFundCode);
		return cachedFundTypeName2;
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
	 * Trims the year when stored, so a value of the form YYYY-MM-DD is kept as MM-DD, and an empty
	 * value becomes "-". A non-empty value must be at least five characters long, or substring
	 * throws StringIndexOutOfBoundsException.
	 */
	public void setWorthDate(String WorthDate) {
		if (TextFormatUtil.isEmptyValue(WorthDate)) {
			this.mWorthDate = "-";
		} else {
			this.mWorthDate = WorthDate.substring(5);// 去掉年份，只显示月-日
		}

	}

	public String getWorthDate() {
		return mWorthDate;
	}

	/**
	 * Empty input becomes "-"; otherwise the text is stored as TextFormatUtil.formatFourDecimals
	 * returns it.
	 */
	public void setPerWorth(String mPerWorth) {
		if (TextFormatUtil.isEmptyValue(mPerWorth)) {
			this.mPerWorth = "-";
		} else {
			this.mPerWorth = TextFormatUtil.formatFourDecimals(mPerWorth);
		}

	}

	public String getPerWorth() {
		return mPerWorth;
	}

	public void setOneYearThrow(String data) {
		this.mOneYearThrow = data;
	}

	/**
	 * Formats on every read, so the stored text stays raw; an empty value reads as "-". The two,
	 * three and five year getters follow the same rule.
	 */
	public String getOneYearThrow() {
		return TextFormatUtil.isEmptyValue(mOneYearThrow) ? "-" : formatNumber(mOneYearThrow, 2) + "";
	}

	/**
	 * Shared by each volatility getter so all format through the same helper; place is the number
	 * of decimals.
	 */
	public String formatNumber(String data, int place) {
		return TextFormatUtil.formatStringDecimals(data, place);
	}

	public void setTwoYearThrow(String data) {
		this.mTwoYearThrow = data;
	}

	public String getTwoYearThrow() {
		return TextFormatUtil.isEmptyValue(mTwoYearThrow) ? "-" : formatNumber(mTwoYearThrow, 2) + "";
	}

	public void setThreeYearThrow(String data) {
		this.mThreeYearThrow = data;
	}

	public String getThreeYearThrow() {
		return TextFormatUtil.isEmptyValue(mThreeYearThrow) ? "-" : formatNumber(mThreeYearThrow, 2) + "";
	}

	public void setFiveYearThrow(String data) {
		this.mFiveYearThrow = data;
	}

	public String getFiveYearThrow() {
		return TextFormatUtil.isEmptyValue(mFiveYearThrow) ? "-" : formatNumber(mFiveYearThrow, 2) + "";
	}

	public String getBuyStatus() {
		return mBuyStatus;
	}

	public void setBuyStatus(String mBuyStatus) {
		this.mBuyStatus = mBuyStatus;
	}

	public String getRedeemStatus() {
		return mRedeemStatus;
	}

	/**
	 * Stored as given, so an empty status is not replaced by "-".
	 */
	public void setRedeemStatus(String status) {
		this.mRedeemStatus = status;
	}

	public void setSortMode(int mode) {
		sortMode = mode;
	}

	/**
	 * Returns android.R.color.black for "", "-", zero or text Double.valueOf cannot parse (the
	 * empty catch leaves black), ColorResources.datecolor_red for a positive number and
	 * datecolor_green for a negative one; for example "1.25" gives red and "-0.5" gives green.
	 * value must not be null, since equals is called on it before the try.
	 */
	public int getColorForValue(String value) {

		int textId = android.R.color.black;

		String temp = value;
		if (!temp.equals("") && !temp.equals("-")) {

			try {
				String valueChar = temp.substring(0, temp.length());
				Double valueDou = Double.valueOf(valueChar);

				if (valueDou > 0) {

					textId = ColorResources.datecolor_red;

				} else if (valueDou < 0) {
					textId = ColorResources.datecolor_green;
				}

			} catch (Exception e) {

			}
		}
		return textId;
	}

	@Override
	public String toString() {
		return "FundThrow [mFundName=" + mFundName + ", mFundCode=" + mFundCode + ", mFundNamePY=" + mFundNamePY + ", mWorthDate=" + mWorthDate
				+ ", mPerWorth=" + mPerWorth + ", mOneYearThrow=" + mOneYearThrow + ", mTwoYearThrow=" + mTwoYearThrow + ", mThreeYearThrow=" + mThreeYearThrow
				+ ", mFiveYearThrow=" + mFiveYearThrow + ", mOneYearGains=" + mOneYearGains + ", mTwoYearGains=" + mTwoYearGains + ", mThreeYearGains="
				+ mThreeYearGains + ", mFiveYearGains=" + mFiveYearGains + ", mApplyStatus=" + mApplyStatus + ", mBuyOffStatus=" + mBuyOffStatus
				+ ", mBuyStatus=" + mBuyStatus + "]";
	}

	public void setFourYearGains(String data) {
		this.m4YearGains = data;

	}

	public void setSixYearGains(String data) {

		this.m6YearGains = data;

	}

	/** The list page this fund was loaded with. */
	private int startPage = 1;

	public int getStartPage() {
		return startPage;
	}

	public void setStartPage(int startPage) {
		this.startPage = startPage;
	}
}
