/*
 * Rebuilds the old home activity's three plan lists from three JSON arrays, then refreshes
 * whichever adapter autoExpand selects. The lists are cleared and refilled one after another, and
 * needsRefresh is cleared only once all three have parsed. If getJSONObject or anything else
 * throws, the exception is printed and the run stops there. The failing list is then left partly
 * filled, and the lists after it keep their old contents.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONArray;

class PlanListParseRunnable implements Runnable{

    final FundThrowHomeOldActivity activity;
    final JSONArray hqbArray;
    final JSONArray zsbArray;
    final JSONArray planArray;

    PlanListParseRunnable(FundThrowHomeOldActivity activity, JSONArray hqbArray, JSONArray zsbArray, JSONArray planArray) {
        this.activity = activity;
        this.hqbArray = hqbArray;
        this.zsbArray = zsbArray;
        this.planArray = planArray;
    }

    @Override
    public void run() {
        try {
            activity.hqbPlanList.clear();
            for (int i = 0; i < hqbArray.length(); i++) {
                InvestmentPlanDetail t = new InvestmentPlanDetail(hqbArray.getJSONObject(i));
                activity.hqbPlanList.add(t);
                DebugLogger.info("[HqbPlanList]" + t.toString());
            }
            // zsbArray entries go to planList and planArray entries go to zsbPlanList, so the
            // empty check below reflects planArray.
            activity.planList.clear();
            for (int i = 0; i < zsbArray.length(); i++) {
                InvestmentPlanDetail t = new InvestmentPlanDetail(zsbArray.getJSONObject(i));
                activity.planList.add(t);
                DebugLogger.info("[ZsbPlanList]" + t.toString());
            }
            activity.zsbPlanList.clear();
            for (int i = 0; i < planArray.length(); i++) {
                InvestmentPlanDetail t = new InvestmentPlanDetail(planArray.getJSONObject(i));
                activity.zsbPlanList.add(t);
                DebugLogger.info("[PlanList]" + t.toString());
            }
            activity.needsRefresh = false;
            // ActiveTabClickListener sets autoExpand true for tab 0 and false for tabs 1 and 2,
            // and DtcxTabClickListener sets it false.
            if (activity.autoExpand) {
                activity.planAdapter.notifyDataSetChanged();
            } else {
                activity.searchAdapter.notifyDataSetChanged();
            }
            if (!activity.autoExpand && activity.zsbPlanList.size() == 0) {
                activity.createProgressDialog("没有相应的查询信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
