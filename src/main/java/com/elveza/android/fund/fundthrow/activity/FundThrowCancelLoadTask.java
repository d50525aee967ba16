/*
 * A Runnable that rebuilds the cancel activity's revoke list from a JSON array. It clears the
 * list, turns each element into a RevokeDetail, clears the activity's needRefresh flag and
 * notifies the adapter, which then re-expands the group.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONArray;

class FundThrowCancelLoadTask implements Runnable {
	final FundThrowCancelActivity cancelActivity;
	final JSONArray jsonArray;

	FundThrowCancelLoadTask(FundThrowCancelActivity activity, JSONArray array) {
		this.cancelActivity = activity;
		this.jsonArray = array;
	}

	@Override
	public void run() {
		this.cancelActivity.revokeList.clear();
		RevokeDetail detail;
		// An empty array shows the no-records message but does not return early. The cleared list
		// still reaches the adapter, so old rows disappear.
		if (this.jsonArray.length() == 0) {
			this.cancelActivity.showErrorMessage("暂无可撤单记录");
		}

		for (int i = 0; i < this.jsonArray.length(); ++i) {
			// optJSONObject yields null for an element that is not a JSON object, and RevokeDetail
			// receives that value unchanged.
			detail = new RevokeDetail(this.jsonArray.optJSONObject(i));
			this.cancelActivity.revokeList.add(detail);
			DebugLogger.info("[RevokeList]" + detail.toString());
		}

		this.cancelActivity.needRefresh = false;
		this.cancelActivity.adapter.notifyDataSetChanged();
	}
}
