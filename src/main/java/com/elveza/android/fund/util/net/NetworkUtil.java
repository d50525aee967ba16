package com.elveza.android.fund.util.net;

/**
 * fund.util.NetworkUtil under the name one screen imports.
 */
public class NetworkUtil extends com.elveza.android.fund.util.NetworkUtil {
}
