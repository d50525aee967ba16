/*
 * Replaces the old home activity's revoke list with the entries of a JSON array, clears
 * needsRefresh and refreshes repealAdapter. It has no paging, unlike the apply and confirm
 * handlers, so every run clears the list first.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONArray;

class RevokeListRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;
    final JSONArray revokeArray;

    RevokeListRunnable(FundThrowHomeOldActivity activity, JSONArray revokeArray) {
        this.activity = activity;
        this.revokeArray = revokeArray;
    }

    @Override
    public void run() {
        activity.revokeList.clear();
        // The empty notice does not end the run, so the adapter is still refreshed and the cleared
        // list shows as empty.
        if (revokeArray.length() == 0) {
            activity.createProgressDialog("没有相应的查询信息");
        }
        for (int i = 0; i < revokeArray.length(); i++) {
            RevokeDetail t = new RevokeDetail(revokeArray.optJSONObject(i));
            activity.revokeList.add(t);
            DebugLogger.info("[RevokeList]" + t.toString());
        }
        activity.needsRefresh = false;
        activity.repealAdapter.notifyDataSetChanged();
    }
}
