package com.elveza.android.fund.util;

/**
 * The request and fund-list helpers of the data package under the name that several screens
 * import: FundDataCenter.RequestParams, .UrlBuilder and .FundListCache are data.RequestParams,
 * data.UrlBuilder and data.FundListCache, and the request helpers are reachable on
 * FundDataCenter itself.
 */
public class FundDataCenter extends com.elveza.android.fund.util.data.RequestParams {

	/** data.RequestParams under the name FundDataCenter.RequestParams. */
	public static class RequestParams extends com.elveza.android.fund.util.data.RequestParams {
	}

	/** data.UrlBuilder under the name FundDataCenter.UrlBuilder. */
	public static class UrlBuilder extends com.elveza.android.fund.util.data.UrlBuilder {
	}

	/** data.FundDatabase under the name FundDataCenter.FundDatabase. */
	public static class FundDatabase extends com.elveza.android.fund.util.data.FundDatabase {
	}

	/** data.FundListCache under the name FundDataCenter.FundListCache. */
	public static class FundListCache extends com.elveza.android.fund.util.data.FundListCache {
	}
}
