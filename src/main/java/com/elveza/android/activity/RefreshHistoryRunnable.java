/*
 * Runs on the UI thread after a search. It hides the soft keyboard tied to the search field's
 * window, then tells the adapter its data changed so the list redraws from the current filter
 * state.
 */
package com.elveza.android.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class RefreshHistoryRunnable implements Runnable {
    final HistorySearchCallback searchCallback;

    RefreshHistoryRunnable(final HistorySearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) this.searchCallback.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.searchCallback.activity.searchInput.getWindowToken(), 0);
        this.searchCallback.historyAdapter.notifyDataSetChanged();
    }
}
