package com.elveza.android.fund.util;

/**
 * The server addresses of url.ApiUrls under the name that the trade, fixed-term and investment
 * plan screens import: UrlConfig2.helpUrl and UrlConfig2.ApiUrls.helpUrl are the very fields of
 * url.ApiUrls, so a refreshed address shows under every name.
 */
public class UrlConfig2 extends com.elveza.android.fund.util.url.ApiUrls {

	/** url.ApiUrls under the name UrlConfig2.ApiUrls. */
	public static class ApiUrls extends com.elveza.android.fund.util.url.ApiUrls {
	}
}
