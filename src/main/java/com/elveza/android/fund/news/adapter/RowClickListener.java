/*
 * Click handler that passes one bound row position to the adapter's item click callback; the
 * callback must be set before any click.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final NewsAdapter adapter;
	final int position;

	RowClickListener(NewsAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	public void onClick(View view) {
		adapter.itemClickCallback.onItemClick(position);
	}
}
