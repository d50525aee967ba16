/*
 * Callback for a loader's numeric state changes and each network response.
 */
package com.elveza.android.fund.fundmarket.util;

import com.elveza.android.network.request.NetworkResponse;

public interface DetailLoadListener {
    void onStateChanged(int state);
    void onResult(NetworkResponse result);
}
