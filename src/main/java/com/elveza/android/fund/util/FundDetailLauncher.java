/*
 * Builds and fires Intents that open the fund detail screen, either for one fund or for a list
 * with a starting position. It also reads those extras back out of an Intent on the receiving
 * side. The keys written by the openers ("from", "tab", "position", "fund_list", "fund") must
 * match the keys read by getFundList, getFundFromIntent, getPosition and getTab. For a single
 * fund, the opener first looks up the fund's type code and, for two type categories, starts a web
 * page activity instead of the detail screen. Every opener calls FundNavigator.notifyGoBack before
 * starting the activity.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.stock.StockQueryHelper;

import java.util.ArrayList;
import java.util.List;

public class FundDetailLauncher {
	public static final int tabAccumulatedYield = ViewIds.tab_ljsy;

	public static final int tabUnitNav = ViewIds.tab_dwjz;
	public static final int tabAccumulatedNav = ViewIds.tab_ljjz;
	public static final int tabFundCompany = ViewIds.tab_jzgs;

	public static final int tabPer10kIncome = ViewIds.tab_wfsy;
	public static final int tab7DayAnnualized = ViewIds.tab_7rnh;

	// tab time
	public static final int tabMinute = ViewIds.tab_min;
	public static final int tabDay = ViewIds.tab_day;
	public static final int tabWeek = ViewIds.tab_week;
	public static final int tabMonth = ViewIds.tab_mon;
	public static final int tabNetValue =ViewIds.tab_jz;
	// tab scale
	public static final int scaleOneYear = ViewIds.scale_y;
	public static final int scaleThreeYears = ViewIds.scale_3y;
	public static final int scaleSixYears = ViewIds.scale_6y;
	public static final int scaleOneYearAll =ViewIds.scale_n;
	public static final int scaleThreeYearsAll = ViewIds.scale_3n;
	public static final int scaleYearToDate = ViewIds.scale_jn;
	public static final int scaleSinceInception = ViewIds.scale_ln;

	/**
	 * Delegates with initTab 0, so the list opens on the first tab.
	 */
	public static void openFundDetailList(Context context, ArrayList<FundInfo> fundList, int position) {
		openFundDetailListAtTab(context, fundList, position, 0);
	}

	/**
	 * Puts the same extras as openFundDetailListAtTab with tab fixed at 0, but starts through
	 * startActivityForResult so the caller's onActivityResult receives requestCode.
	 */
	public static void openFundDetailListForResult(Activity context, ArrayList<FundInfo> fundList, int position,
			int requestCode) {
		Intent intent = new Intent();

		intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity");

		// "from" holds the launching class's fully qualified name, for example "a.b.MainActivity".
		intent.putExtra("from", context.getClass().getName());
		intent.putExtra("tab", 0);
		intent.putExtra("position", position);
		// The whole list travels as parcelables; the receiver picks the starting entry with the
		// "position" extra.
		intent.putParcelableArrayListExtra("fund_list", fundList);

		FundNavigator.notifyGoBack(context);
		context.startActivityForResult(intent, requestCode);
	}

	public static void openFundDetailListAtTab(Context context, ArrayList<FundInfo> fundList, int position, int initTab) {
		Intent intent = new Intent();

		intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity");

		intent.putExtra("from", context.getClass().getName());
		intent.putExtra("tab", initTab);
		intent.putExtra("position", position);
		intent.putParcelableArrayListExtra("fund_list", fundList);

		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openFundDetail(Context context, FundInfo fund) {
		openFundDetailAtTab(context, fund, 0);
	}

	/**
	 * The type code comes from StockQueryHelper, looked up by fund code. Guaranteed and Hong Kong
	 * types open FundAdActivity with a templated URL; every other type opens FundDetailActivity
	 * carrying the fund itself.
	 */
	public static void openFundDetailAtTab(Context context, FundInfo fund, int initTab) {
		FundTypeUtil.getInstance();
		StockQueryHelper stockQueryHelper = StockQueryHelper.getInstance(context);
		String typeCode = stockQueryHelper.getFundTypeCode(fund.getCode());
		Intent intent = new Intent();
		if (FundTypeUtil.isGuaranteedCode(typeCode)) {
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			String tmpUrl = stockQueryHelper.getNormalVersion();
			// When the template is null or empty, no "commonurl" extra is put, but the activity is
			// still started.
			if (tmpUrl != null && !tmpUrl.equals("")) {

				// Every "|" in the template is replaced by the fund code, then the customer number
				// and source flag are appended. For example, "a?c=|" with code "000001" becomes
				// "a?c=000001&uid=<customerNo>&fromWhere=native"; no "?" is added here.
				tmpUrl = tmpUrl.replace("|", fund.getCode())
						+ "&uid="
						+ AccountManager.getInstance().getUser().getCustomerNo(context)
						+ "&fromWhere=native";
				intent.putExtra("commonurl", tmpUrl);
			}
		} else if (FundTypeUtil.isHongKongCode(typeCode)) {
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			String tmpUrl = stockQueryHelper.getTempVersion();
			if (tmpUrl != null && !tmpUrl.equals("")) {
				// Unlike the guaranteed branch, no uid or source parameters are appended.
				tmpUrl = tmpUrl.replace("|", fund.getCode());
				intent.putExtra("commonurl", tmpUrl);
			}
		} else {
			intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity");

			intent.putExtra("from", context.getClass().getName());
			intent.putExtra("tab", initTab);
			// Only this branch sets "from" and "tab"; both web branches ignore initTab.
			intent.putExtra("fund", fund);
		}

		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static List<FundInfo> getFundList(Intent intent) {
		// Returns null when the intent has no "fund_list" extra, as with intents built by
		// openFundDetailAtTab.
		return intent.getParcelableArrayListExtra("fund_list");
	}

	public static FundInfo getFundFromIntent(Context context, Intent intent) {
		return intent.getParcelableExtra("fund");
	}

	public static int getPosition(Intent intent) {
		// Defaults to 0 when absent, which is the case on the single-fund path because it never
		// sets "position".
		return intent.getIntExtra("position", 0);
	}

	public static int getTab(Intent intent) {
		return intent.getIntExtra("tab", 0);
	}
}
