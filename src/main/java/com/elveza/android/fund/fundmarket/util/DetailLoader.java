/*
 * Drives repeated valuation-detail requests for a list of fund items and reports numeric states
 * and each response to an optional listener. Every request is built from the list held at that
 * moment, so setData changes what the next request covers. Each refresh also makes the owning
 * adapter redraw all its rows.
 */
package com.elveza.android.fund.fundmarket.util;

import android.content.Context;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.adapter.EstimateListAdapter;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;

import java.util.List;

public class DetailLoader extends PeriodicRequester {
    // 加载状态监听
    private DetailLoadListener listener;

    private Context context;
    private List<FundDetailItem> data;
    private EstimateListAdapter owner;

    public DetailLoader(Context context, List<FundDetailItem> data, EstimateListAdapter owner){
        super(context);
        this.context = context;
        this.data = data;
        this.owner = owner;
        // Called only after context, data and owner have all been assigned.
        init();
    }

    public void setListener(DetailLoadListener listener){
        this.listener = listener;
    }

    public void setData(List<FundDetailItem> data){
        this.data = data;
    }

    @Override
    public void scheduleNext() {
        // Reports state 0 while the requester is active and 2 otherwise, then leaves the actual
        // scheduling to the superclass.
        if (listener != null) {
            if(active)
                listener.onStateChanged(0);
            else
                listener.onStateChanged(2);
        }
        super.scheduleNext();
    }

    @Override
    public void onFailed() {
        // The superclass handles the failure first, and state 4 is reported only if the requester
        // is inactive afterwards.
        super.onFailed();
        if (!active && listener != null)
            listener.onStateChanged(4);
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onStateChanged(1);
        }
        // The owner is not null-checked, so a null adapter passed to the constructor would throw
        // here on every refresh.
        owner.notifyAllChanged();
    }

    @Override
    public HttpRequest createRequest() {
        // Uses whichever list setData installed most recently.
        return FundMarketApi.getValuationDetailRequest(context, data);
    }

    @Override
    public void onResponse(NetworkResponse result) {
        if (listener != null)
            listener.onResult(result);
    }
}
