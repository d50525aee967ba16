package com.elveza.android.fund.util.request;

/**
 * data.RequestParams (the request parameters of the trade API) under the name some screens
 * import.
 */
public class RequestHelper extends com.elveza.android.fund.util.data.RequestParams {

	/** The parameters of the forgotten-password steps, sent before any login: token parameters. */
	public static String buildPasswordParams(android.content.Context context, java.util.Hashtable<String, String> params) {
		return buildTokenParams(context, params);
	}
}
