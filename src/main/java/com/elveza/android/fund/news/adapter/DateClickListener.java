/*
 * Click handler that reports action code 0 for one bound row position to the adapter's action
 * listener; NewsAdapter attaches it to each row's sign view.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class DateClickListener implements View.OnClickListener {
	final NewsAdapter adapter;
	final int position;

	DateClickListener(NewsAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	/**
	 * Reads adapter.actionListener at click time, so the listener has to be set through
	 * setActionListener before any click.
	 */
	public void onClick(View view) {
		this.adapter.actionListener.onAction(position, 0);
	}
}
