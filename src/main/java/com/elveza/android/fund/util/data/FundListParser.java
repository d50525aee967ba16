/*
 * Background task that turns the pending fund-list JSON into FundInfo objects and stores them. It
 * acts only when Success is true, reads Data.Datas as an array of arrays with one per fund, and
 * passes Data.Version to saveFundList as the new list version.
 */
package com.elveza.android.fund.util.data;

import com.elveza.android.fund.bean.FundInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FundListParser implements Runnable {
	@Override
	public void run() {
		if (FundListCache.pendingJson != null) {
			try {
				if (FundListCache.pendingJson.getBoolean("Success")) {
					JSONObject data = FundListCache.pendingJson.getJSONObject("Data");
					JSONArray items = data.getJSONArray("Datas");
					String uncomment = data.getString("Version");
					ArrayList<FundInfo> newList = new ArrayList<>();
					for (int i = 0; i < items.length(); i++) {
						JSONArray item = items.getJSONArray(i);
						newList.add(new FundInfo(item));
					}
					FundDatabase.saveFundList(FundListCache.context, newList, uncomment);

					if (FundListCache.listener != null) {
						FundListCache.listener.onDownloadComplete();
					}
				}
				// Cleared after any response it handled, but an exception jumps past this line and
				// leaves pendingJson set.
				FundListCache.pendingJson = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
