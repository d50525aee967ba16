/*
 * Holds one row of a fund star-rating list: name, code and ratings from sources named HT, ZS, SZ,
 * CX and JA, each with fields for date, stars and change. The rating setters store raw text, and
 * the star text getters turn it into a display label, mapping "1" to "5" onto Chinese numerals
 * followed by 星, and empty, "0" or "--" onto 无评级. The fund type label is looked up by fund code
 * through WatchlistManager on first use and cached in the object.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;

public class FundStars {

	/**
	 * Public flag with no accessor; nothing in this class reads or writes it.
	 */
	public boolean selected;

	private String mFundName; // 基金名称
	private String mFundCode; // 基金代码
	private String mFundNamePY; // 基金拼音
	private String mHTStarsDate; // HT评级日期
	private String mHTStars; // HT评级星数
	private String mHTStarsChange; // HT评级变化
	private String mZSStarsDate; // ZS评级日期
	private String mZSStars; // ZS评级星数
	private String mZSStarsChange; // ZS评级变化
	private String mSZStarsDate; // SZ评级日期
	private String mSZStars; // SZ评级星数
	private String mSZStarsChange; // SZ评级变化
	private String mCXStarsDate; // CX评级日期
	private String mCXStars; // CX评级星数
	private String mCXStarsChange; // CX评级变化
	private String mJAStarsDate; // JA评级日期
	private String mJAStars; // JA评级星数
	private String mJAStarsChange; // JA评级变化
	private String mApplyStatus; // 申购状态
	private String mBuyOffStatus;// 购买提示
	private String mSourceStates;
	private String mThisYearStars;
	private String mFundTag;
	private String mStarsExtra;
	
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
	 * Looked up once by mFundCode and reused; while the lookup yields an empty value each call
	 * retries, so setFundCode must run first and a later code change does not refresh a cached
	 * label.
	 */
	public String getFundTypeName(Context context) {
		if (TextFormatUtil.isEmptyValue(cachedFundTypeName))
			cachedFundTypeName = WatchlistManager.lookupPrimary(context, mFundCode);
		return cachedFundTypeName;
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
	 * Example: "4" gives 四星, while empty, "0" or "--" gives 无评级; a value outside "1" to "5", such
	 * as "6", passes through toChineseNumeral unchanged and gives 6星. The Zs, Sz and Ja getters
	 * apply the same rule to their own field.
	 */
	public String getHtStarsText() {
		return !TextFormatUtil.isEmptyValue(mHTStars) && !mHTStars.equals("0") && !mHTStars.equals("--") ? toChineseNumeral(mHTStars) + "星" : "无评级";
	}

	public void setHtStars(String mHTStars) {
		this.mHTStars = mHTStars;
	}

	public String getZsStarsText() {
		return !TextFormatUtil.isEmptyValue(mZSStars) && !mZSStars.equals("0") && !mZSStars.equals("--") ? toChineseNumeral(mZSStars) + "星" : "无评级";
	}

	public void setZsStars(String mZSStars) {
		this.mZSStars = mZSStars;
	}

	public String getSzStarsText() {
		return !TextFormatUtil.isEmptyValue(mSZStars) && !mSZStars.equals("0") && !mSZStars.equals("--") ? toChineseNumeral(mSZStars) + "星" : "无评级";
	}

	public void setSzStars(String mSZStars) {
		this.mSZStars = mSZStars;
	}

	public String getJaStarsText() {
		return !TextFormatUtil.isEmptyValue(mJAStars) && !mJAStars.equals("0") && !mJAStars.equals("--") ? toChineseNumeral(mJAStars) + "星" : "无评级";
	}

	public void setJaStars(String mJAStars) {
		this.mJAStars = mJAStars;
	}

	public String getThisYearStars() {
		return mThisYearStars;
	}

	public void setThisYearStars(String mThisYearStars) {
		this.mThisYearStars = mThisYearStars;
	}

	@Override
	public String toString() {
		// Debug text of the raw stored fields, not the display labels the star text getters build.
		return "FundStars [mFundName=" + mFundName + ", mFundCode=" + mFundCode + ", mFundNamePY=" + mFundNamePY + ", mHTStarsDate=" + mHTStarsDate
				+ ", mHTStars=" + mHTStars + ", mHTStarsChange=" + mHTStarsChange + ", mZSStarsDate=" + mZSStarsDate + ", mZSStars=" + mZSStars
				+ ", mZSStarsChange=" + mZSStarsChange + ", mSZStarsDate=" + mSZStarsDate + ", mSZStars=" + mSZStars + ", mSZStarsChange=" + mSZStarsChange
				+ ", mCXStarsDate=" + mCXStarsDate + ", mCXStars=" + mCXStars + ", mCXStarsChange=" + mCXStarsChange + ", mJAStarsDate=" + mJAStarsDate
				+ ", mJAStars=" + mJAStars + ", mJAStarsChange=" + mJAStarsChange + ", mApplyStatus=" + mApplyStatus + ", mBuyOffStatus=" + mBuyOffStatus
				+ "]";
	}

	public void setRawStatus(String sourceStates) {
		this.mSourceStates = sourceStates;
	}

	public void setFundTag(String tag) {
		this.mFundTag = tag;
	}

	/**
	 * Maps only the exact strings "1" through "5"; anything else, such as "1.0" or " 3", is
	 * returned as given. The argument must be non-null, since equals is called on it.
	 */
	private static String toChineseNumeral(String source) {
		String result = source;

		if (source.equals("1")) {
			result = "一";
		} else if (source.equals("2")) {
			result = "二";
		} else if (source.equals("3")) {
			result = "三";
		} else if (source.equals("4")) {
			result = "四";
		} else if (source.equals("5")) {
			result = "五";
		}

		return result;
	}

	public void setStarsExtra(String extra) {
		this.mStarsExtra = extra;
	}
}
