package com.elveza.android.fund.fundmore.webpush;

import android.content.Intent;

import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

/**
 * The push or ad page that FundAdActivity shows: the intent it was opened with (its address in
 * "commonurl", the push message in "fundPMMessageID"), and the title and last answer of the page.
 */
public class PushWebUtil {

	private static Intent intent;
	private static String pageTitle;
	private static String lastResponse;

	public static void setIntent(Intent pageIntent) {
		intent = pageIntent;
		pageTitle = null;
		lastResponse = null;
	}

	/** The address the page was opened with, or null. */
	public static String getUrl() {
		return intent == null ? null : intent.getStringExtra("commonurl");
	}

	/** Whether there is a page to load. */
	public static boolean prepareWebView() {
		return intent != null;
	}

	/** Whether the page was opened from a push message, whose extras then mark it read. */
	public static boolean shouldHandlePushIntent() {
		return intent != null && (intent.hasExtra("fundPMMessageID") || intent.hasExtra("fundPMSetCount")
				|| intent.hasExtra("minus_one"));
	}

	public static void onPageTitle(String title) {
		pageTitle = title;
	}

	public static String getPageTitle() {
		return pageTitle;
	}

	public static void onResponse(NetworkResponse response) {
		if (response instanceof StringResponse) {
			lastResponse = ((StringResponse) response).content;
		}
	}

	public static String getLastResponse() {
		return lastResponse;
	}
}
