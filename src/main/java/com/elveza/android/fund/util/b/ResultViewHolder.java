/*
 * Caches the name, code, type and divider views of one search-result row, so
 * SearchResultAdapter.getView can reuse them without further findViewById lookups.
 */
package com.elveza.android.fund.util.b;

import android.view.View;
import android.widget.TextView;

class ResultViewHolder {
    ResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    final SearchResultAdapter adapter;
    TextView nameView;
    TextView codeView;
    TextView typeView;
    View dividerView;
}
