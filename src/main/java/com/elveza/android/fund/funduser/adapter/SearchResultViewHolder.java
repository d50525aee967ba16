/*
 * Caches a search row's title and its top and bottom divider views, looked up once per inflated
 * row, so the adapter can update recycled rows directly.
 */
package com.elveza.android.fund.funduser.adapter;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class SearchResultViewHolder {
	final SearchResultAdapter adapter;

	TextView title;
	View bottomLine;
	View topLine;

	public SearchResultViewHolder(SearchResultAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		title = (TextView) view.findViewById(IdRes.tv_title);
		bottomLine = view.findViewById(IdRes.list_bottom_line);
		topLine = view.findViewById(IdRes.list_top_line);
	}
}
