package com.elveza.android.fund.util.request;

/**
 * data.RequestParams (the request parameters of the trade API) under the name some screens
 * import.
 */
public class RequestParamUtil extends com.elveza.android.fund.util.data.RequestParams {
}
