/*
 * Lets FundNetWorthTask share a request state with its owner and receive each response it
 * forwards.
 */
package com.elveza.android.fund.fundmarket.util;

import com.elveza.android.network.request.NetworkResponse;

public interface FundNetWorthCallback {
    public int getState();

    public void setState(int state);

    public void onResponse(NetworkResponse networkResponse);
}
