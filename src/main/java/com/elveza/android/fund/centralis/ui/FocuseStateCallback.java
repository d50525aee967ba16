/*
 * Applies the follow-state list fetched by getFocuseState to the owning view's items. On a result
 * code of 1 it copies the attention flag and the own-combination flag of each matching entry into
 * the items, then rebinds the rows. Any other outcome leaves the items as they were. Success or
 * failure, it ends with handlePendingClick, so a follow click saved while logged out is completed
 * after the states are known.
 */
package com.elveza.android.fund.centralis.ui;

import com.elveza.android.fund.centralis.ui.bean.FundCombinationFocuseBean;
import com.elveza.android.fund.centralis.ui.bean.FundCombinationFocuseResult;
import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationItem;
import com.elveza.android.fund.http.RequestCallback;
import com.elveza.android.fund.util.JsonUtils;

/**
 * 获取关注状态回调
 *
 */
class FocuseStateCallback extends RequestCallback {

    final FundHotCombinationView owner;

    FocuseStateCallback(FundHotCombinationView view) {
        this.owner = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(String result) {
        super.onSuccess(result);
        FundCombinationFocuseResult jsonObject = JsonUtils.fromJson(result, FundCombinationFocuseResult.class);
        // A missing or unparsed reply, or a result other than 1, skips both the update and the
        // rebind.
        if (jsonObject != null && jsonObject.getResult() == 1) {
            if (jsonObject.getData() != null) {
                // Pairs the response and the items by index and updates an item only when the IDs
                // match at that index. Items beyond the end of the response keep their current
                // states.
                for (int j = 0; j < owner.bean.getItems().size() && j < jsonObject.getData().size(); j++) {
                    FundCombinationFocuseBean fundCombinationFocuseBean = jsonObject.getData().get(j);
                    FundHotCombinationItem fundHotCombinationItem = owner.bean.getItems().get(j);
                    if (fundCombinationFocuseBean.getFpId().equals(fundHotCombinationItem.getCode())) {
                        fundHotCombinationItem.setIsFocuse(fundCombinationFocuseBean.getIsAttention());
                        fundHotCombinationItem.setIsMyProfit(fundCombinationFocuseBean.getMyProfit());
                    }
                }
            }
            // Rows are rebound even when data is null, so the views match the bean.
            owner.refreshItems();
        }
        // Runs after the states are applied, so the pending click sees the current isFocuse value.
        owner.handlePendingClick();
    }

    @Override
    protected void onFailure(String msg, Exception e) {
        super.onFailure(msg, e);
        // Even without fresh states, the saved click is still handled using the item's existing
        // flags.
        owner.handlePendingClick();
    }

}
