/*
 * Loads one page of confirmation records into the old home activity's confirmList. It mirrors the
 * apply handling: page 0 clears the list, and an empty first page only shows a notice with the
 * returned period. Otherwise the entries are appended, needsRefresh is cleared, the load-more
 * footer is adjusted and confirmAdapter is notified.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.fundtrade.InvestmentConfirmDetail;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfirmListRunnable implements Runnable {

    final FundThrowHomeOldActivity activity;
    final JSONObject response;
    final JSONArray confirmArray;

    ConfirmListRunnable(FundThrowHomeOldActivity activity, JSONObject response, JSONArray confirmArray) {
        this.activity = activity;
        this.response = response;
        this.confirmArray = confirmArray;
    }

    @Override
    public void run() {
        // Later pages keep the existing rows, so paging accumulates results in confirmList.
        if (activity.pageIndex == 0) {
            activity.confirmList.clear();
        }
        activity.defaultDate = response.optString("Period");
        // An empty later page is not treated as empty, so it still clears needsRefresh and falls
        // through to the footer logic.
        if (activity.pageIndex == 0 && confirmArray.length() == 0) {
            activity.createProgressDialog("近" + activity.defaultDate + "的交易记录为空");
        } else {
            for (int i = 0; i < confirmArray.length(); i++) {
                InvestmentConfirmDetail t = new InvestmentConfirmDetail(confirmArray.optJSONObject(i));
                activity.confirmList.add(t);
                DebugLogger.info("[InvestmentConfirmList]" + t.toString());
            }
            activity.needsRefresh = false;
            // Twenty rows is the full-page size. For example, 7 rows drop the footer, and 20 rows
            // bring it back when no footer is shown.
            if (confirmArray.length() < 20 && activity.listView.getFooterViewsCount() > 0) {
                activity.listView.removeFooterView(activity.footerView);
            } else if (confirmArray.length() >= 20 && activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.footerView);
            }
            activity.confirmAdapter.notifyDataSetChanged();
        }
    }
}
