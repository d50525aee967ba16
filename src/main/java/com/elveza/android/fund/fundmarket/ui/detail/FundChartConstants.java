package com.elveza.android.fund.fundmarket.ui.detail;

import com.elveza.android.fund.fundmarket.FundMarketIds;

/**
 * The chart tabs and time ranges of the fund detail chart, named by what they show. They are the
 * ids of the tab and range buttons, the same values as FundDetailLauncher's constants, whose scale
 * names are off: the range ids end in y (月, month) or n (年, year), as the RANGE keys that
 * FundDetailUtil sends show, so scale_y is one month and scale_n one year.
 */
public final class FundChartConstants {
	/** 累计收益率 */
	public static final int tabAccumulatedYield = FundMarketIds.tab_ljsy;
	/** 单位净值 */
	public static final int tabUnitNav = FundMarketIds.tab_dwjz;
	/** 累计净值 */
	public static final int tabAccumulatedNav = FundMarketIds.tab_ljjz;
	/** 净值估算 */
	public static final int tabNavEstimate = FundMarketIds.tab_jzgs;
	/** 万份收益 */
	public static final int tabPer10kIncome = FundMarketIds.tab_wfsy;
	/** 7日年化 */
	public static final int tab7DayAnnualized = FundMarketIds.tab_7rnh;
	/** 净值 */
	public static final int tabNetValue = FundMarketIds.tab_jz;

	public static final int scaleOneMonth = FundMarketIds.scale_y;
	public static final int scaleThreeMonths = FundMarketIds.scale_3y;
	public static final int scaleSixMonths = FundMarketIds.scale_6y;
	public static final int scaleOneYear = FundMarketIds.scale_n;
	public static final int scaleThreeYears = FundMarketIds.scale_3n;
	public static final int scaleYearToDate = FundMarketIds.scale_jn;
	public static final int scaleSinceInception = FundMarketIds.scale_ln;

	private FundChartConstants() {
	}
}
