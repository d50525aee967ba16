/*
 * Opens in-app web pages by starting FundAdActivity with extras that choose the content.
 * "html5type" picks the page kind, "url" or "commonurl" carries the address, and "title", "style"
 * and "adid" are optional. Several methods build the address from a UrlConfig template by
 * substituting a fund code or user id. The user-page methods switch to a different template when
 * the id matches the logged-in watchlist user. Every method that starts an activity calls
 * FundNavigator.notifyGoBack before doing so, except openJifenPage, which calls it afterwards.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;

public class FundWebLauncher {

	public static void openHelpCenter(Context context) {
		openHelpCenterUrl(context, "");
	}

	/**
	 * An empty url falls back to the help base path. Version, OS and random parameters are
	 * appended only when the URL has no "?", so a caller URL with its own query passes through
	 * unchanged.
	 */
	public static void openHelpCenterUrl(Context context, String url) {
		FundNavigator.notifyGoBack(context);
		if (TextFormatUtil.isEmptyValue(url)) {
			url = ApiUrls.helpUrl + "m/";
		}
		if (!url.contains("?")) {
			url += "?version=" + AppUtils.getVersionName(context);
			url += "&os=android";
			// The millisecond timestamp makes each opened URL distinct, giving for example
			// "…m/?version=<name>&os=android&random=123".
			url += "&random=" + System.currentTimeMillis();
		}

		Intent intent = new Intent();

		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "帮助中心");
		intent.putExtra("url", url);
		intent.putExtra("style", 11);
		context.startActivity(intent);
	}

	/**
	 * With a current key, the target page goes in "jf_gopage" through FundPurchaseRouter. Without
	 * one, a plain Intent opens the same activity with html5type 3 and no target page, so gopage
	 * is dropped.
	 */
	public static void openJifenPage(Context context, String gopage) {
		if (AccountManager.getInstance().hasCurrentKey(context)) {
			Bundle b = new Bundle();
			b.putString("jf_gopage", gopage);
			b.putInt("html5type", 3);
			FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity", b);
		} else {
			Intent intent = new Intent();
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 3);
			context.startActivity(intent);
		}
		FundNavigator.notifyGoBack(context);
	}

	public static void openJifenHome(Context context) {
		openJifenPage(context, null);
	}
	
	public static void openTitledUrl(Context context,String title, String url){
		Intent intent = new Intent();
		
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}
	
	public static void openStyledUrl(Context context,String title, int style, String url){
		Intent intent = new Intent();
		
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", title);
		intent.putExtra("style", style);
		intent.putExtra("url", url);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openTitledUrlWithoutBundle(Context context,String title, String url){
		// The title is passed as the adid argument, so it lands in the "adid" extra rather than
		// "title".
		openAdPage(context, title, url, null);
	}
	
	public static void openUrl(Context context,String url){
		openTitledUrlWithoutBundle(context, null, url);
	}
	/**
	 * @param context
	 * @param adid
	 *            标识符
	 * @param commonurl
	 *            url
	 * @param bundle
	 *            bundle
	 */
	public static void openAdPage(Context context, String adid, String commonurl, Bundle bundle) {
		// Nothing happens when both adid and commonurl are empty; notifyGoBack is skipped in that
		// case too.
		if (!TextFormatUtil.isEmptyValue(adid) || !TextFormatUtil.isEmptyValue(commonurl)) {
			FundNavigator.notifyGoBack(context);
			Intent intent = new Intent();
			if (bundle != null) {
				// Bundle extras are copied first, so "adid" and "commonurl" put afterwards
				// overwrite same-named entries from the bundle.
				intent.putExtras(bundle);
			}
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			if (!TextFormatUtil.isEmptyValue(adid)) {
				intent.putExtra("adid", adid);
			}
			if (!TextFormatUtil.isEmptyValue(commonurl)) {
				intent.putExtra("commonurl", commonurl);
			}
			context.startActivity(intent);
		}
	}

	public static void openFundDetailWeb(Context context, String code) {
		Intent intent = new Intent();
		intent.putExtra("fundcode", code);
		intent.putExtra("isfromfunddetail", true);
		// Each "%@" in the template is replaced by the fund code, and the code is also sent on its
		// own along with a source flag.
		intent.putExtra("commonurl", UrlConfig.getBarPostUrl().replace("%@", code));
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 2);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openFundPage(Context context, String code) {
		Intent intent = new Intent();
		intent.putExtra("commonurl", UrlConfig.getArticleUrl().replace("%@", code));
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 2);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openUserPage(Context context, String uid) {
		String url = UrlConfig.getTaFundUrl() + uid;
		String muid = WatchlistManager.getInstance().getUser().getUid();
		AppLog.i("muid:" + muid + " uid:" + uid);
		// The own-page URL replaces the other-user URL only when the pass flag is loaded and the
		// viewed uid equals the logged-in uid; otherwise the other-user URL built above is used.
		if (WatchlistManager.getInstance().loadPassFlag() && muid.equals(uid)) {
			url = UrlConfig.getMyFundUrl() + uid;
		}
		Intent intent = new Intent();
		intent.putExtra("commonurl", url);
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 2);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openUserPageWithFlag(Context context, String uid) {
		String url = UrlConfig.getTaFundUrl() + uid;
		String muid = WatchlistManager.getInstance().getUser().getUid();
		AppLog.i("muid:" + muid + " uid:" + uid);
		// Same check as openUserPage, but a matching uid switches to the favor-bar URL instead.
		if (WatchlistManager.getInstance().loadPassFlag() && muid.equals(uid)) {
			url = UrlConfig.getFavorBarUrl() + uid;
		}
		Intent intent = new Intent();
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 2);
		intent.putExtra("commonurl", url);
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}

	public static void openRewardUrl(Context context, String uid) {
		Intent i = new Intent();
		i.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");

		i.putExtra("html5type", 2);
		// Replaces each "%@u" with uid; for example, template "f?u=%@u" with uid "42" gives
		// "f?u=42".
		i.putExtra("commonurl", UrlConfig.getFollowUrl().replace("%@u", uid));
		FundNavigator.notifyGoBack(context);
		context.startActivity(i);
	}

	public static void openRewardUrlAlt(Context context, String uid) {
		Intent intent = new Intent();
		intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 2);
		// Uses the same substitution as openRewardUrl, applied to the fans template.
		intent.putExtra("commonurl", UrlConfig.getFansUrl().replace("%@u", uid));
		FundNavigator.notifyGoBack(context);
		context.startActivity(intent);
	}
}
