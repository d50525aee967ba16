/*
 * Filters the history by message id when search text arrives, then refreshes the list on the UI
 * thread. It rebuilds the activity's filteredRecords from records and sets the filtering flag that
 * the adapter reads. An empty keyword clears filtering and the full list shows again.
 */
package com.elveza.android.activity;

import com.elveza.android.fund.util.SearchTextCallback;

import org.json.JSONException;
import org.json.JSONObject;

class HistorySearchCallback extends SearchTextCallback {
    final HistoryAdapter historyAdapter;
    final FundRequestHistoryActivity activity;

    HistorySearchCallback(final FundRequestHistoryActivity activity, final HistoryAdapter historyAdapter) {
        this.activity = activity;
        this.historyAdapter = historyAdapter;
    }

    @Override
    public void onSearchText(final String text) {
        // The keyword is read from the search field itself; the text argument is ignored.
        final String keyword = this.activity.searchInput.getText().toString();
        if (keyword.length() > 0) {
            this.activity.filteredRecords.clear();
            for (int i = 0; i < this.activity.records.size(); ++i) {
                try {
                    final String record = this.activity.records.get(i);
                    // Matching is a case-sensitive substring test. A record with no msg_id
                    // compares against "" and never matches a non-empty keyword.
                    if (new JSONObject(record).optString("msg_id", "").contains(keyword)) {
                        this.activity.filteredRecords.add(record);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.activity.filtering = true;
        }
        else {
            this.activity.filtering = false;
        }
        this.activity.runOnUiThread(new RefreshHistoryRunnable(this));
    }
}
