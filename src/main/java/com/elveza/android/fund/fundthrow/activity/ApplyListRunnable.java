/*
 * Applies one page of application records from a server response to the old home activity's list.
 * Page 0 replaces applyList, and later pages append to it. Period is read into defaultDate, and an
 * empty first page only shows a notice naming that period. Otherwise the records are added,
 * needsRefresh is cleared, the load-more footer is shown or removed by page size, and applyAdapter
 * is refreshed.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.fundtrade.InvestmentApplyDetail;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONArray;
import org.json.JSONObject;

class ApplyListRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;
    final JSONObject response;
    final JSONArray applyArray;

    ApplyListRunnable(FundThrowHomeOldActivity activity, JSONObject response, JSONArray applyArray) {
        this.activity = activity;
        this.response = response;
        this.applyArray = applyArray;
    }

    @Override
    public void run() {
        // pageIndex 0 means a fresh query, so earlier results are dropped before anything is
        // added.
        if (activity.pageIndex == 0) {
            activity.applyList.clear();
        }
        activity.defaultDate = response.optString("Period");
        if (activity.pageIndex == 0 && applyArray.length() == 0) {
            activity.createProgressDialog("近" + activity.defaultDate + "的交易记录为空");
        } else {
            for (int i = 0; i < applyArray.length(); i++) {
                InvestmentApplyDetail t = new InvestmentApplyDetail(applyArray.optJSONObject(i));
                activity.applyList.add(t);
                DebugLogger.info("[InvestmentApplyList]" + t.toString());
            }
            activity.needsRefresh = false;
            // A page with fewer than 20 records is treated as the last. For example, 12 rows
            // remove the footer if any footer is present, and 20 rows add it if none is.
            if (applyArray.length() < 20 && activity.listView.getFooterViewsCount() > 0) {
                activity.listView.removeFooterView(activity.footerView);
            } else if (applyArray.length() >= 20 && activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.footerView);
            }
            activity.applyAdapter.notifyDataSetChanged();
        }
    }
}
