/*
 * Repeatedly requests valuation estimates for the funds in a FundNetWorthList and hands each
 * response to a FundNetWorthCallback, using the callback's integer state to gate requests.
 * scheduleNext resets the state to 0, onRefresh sets it to 1 and redraws the adapter, and onFailed
 * sets it to 2. createRequest builds a request only while the state is 0.
 */
package com.elveza.android.fund.fundmarket.util;

import android.content.Context;

import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.fundmarket.bean.FundNetWorthList;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;

public class FundNetWorthTask extends PeriodicRequester {
    private Context context;

    private FundNetWorthList netWorthList;

    private FundPickTableAdapter adapter;

    private FundNetWorthCallback listener;

    public void setListener(FundNetWorthCallback listener) {
        this.listener = listener;
    }

    public void setNetWorthList(FundNetWorthList netWorthList) {
        this.netWorthList = netWorthList;
    }

    public FundNetWorthTask(Context context, FundNetWorthList netWorthList, FundPickTableAdapter adapter) {
        super(context);

        this.context = context;
        this.netWorthList = netWorthList;
        this.adapter = adapter;
    }

    @Override
    public void scheduleNext() {
        if (listener != null) {
            listener.setState(0);
        }
        super.scheduleNext();
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.setState(1);
        }
        adapter.notifyAllChanged();
    }

    @Override
    public HttpRequest createRequest() {
        // Without a listener the state stays 0, so a request is always attempted.
        int state = 0;
        if (listener != null) {
            state = listener.getState();
            // 状态非0时不发起请求
            if (state != 0) {
                return null;
            }
        }
        // The state passed to getList is always 0 here. The result is null when
        // buildNetWorthParams finds no codes in the list.
        return FundMarketApi.getNetWorthValuationRequest(context, netWorthList.getList(state, context));
    }

    @Override
    public void onFailed() {
        // State 2 is set after the base failure handling has run.
        super.onFailed();
        if (listener != null) {
            listener.setState(2);
        }
    }

    @Override
    public void onResponse(NetworkResponse networkResponse) {
        if (listener != null) {
            // Without a listener the response is dropped, since nothing in this class parses it.
            listener.onResponse(networkResponse);
        }
    }

}
