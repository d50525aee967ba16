/*
 * Click handler that reports action code 1 for one bound row position to the adapter's action
 * listener, for the share view.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final NewsAdapter adapter;
	final int position;

	ShareClickListener(NewsAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	public void onClick(View view) {
		this.adapter.actionListener.onAction(position, 1);
	}
}
