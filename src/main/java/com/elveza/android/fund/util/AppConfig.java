package com.elveza.android.fund.util;

import com.elveza.android.fund.base.ColorResources;

/**
 * Process-wide settings and the shared state that screens hand to each other through static
 * fields. The comments at the callers tell what each shared field holds on each screen.
 */
public class AppConfig {

	/** Text passed from one screen to the next (the selected company, a pending tip). */
	public static String pendingMessage = "";

	/** The "can buy" filter of the fund selection screens. */
	public static boolean enableLog = true;

	/** Whether a list is expanded, set and read by the screen that shows it. */
	public static boolean enablePush = false;

	/** Whether the favourites were imported; also lets the import screens log. */
	public static boolean hasImported = false;

	/** A saved list position, restored when the list is shown again. */
	public static int retryCount = 0;

	/** The colours of the pull-to-refresh indicator, as colour resources. */
	public static final int[] guideDotColors = new int[] { ColorResources.red, ColorResources.blue_0066bb,
			ColorResources.green, ColorResources.gray };

	public static final int[] GUIDE_DOT_COLORS = guideDotColors;

	/** Package of the stock trading app that exchange-traded funds are handed to. */
	public static final String berlinPackage = "com.elveza.android.stock";

	public static final String STOCK_APP_PACKAGE = berlinPackage;

	/** The version shown beside the log switch on the server choice screen. */
	public static final String buildVersion = AppUtils.getVersion();

	/** Preference keys. */
	public static final String versionSignKey = "version_sign";
	public static final String hasImportKey = "has_import_self_fund";
	public static final String homeAssertInfoKey = "home_assert_info";
}
