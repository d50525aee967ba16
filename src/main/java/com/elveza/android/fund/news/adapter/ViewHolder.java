/*
 * Holds the child views looked up once for a row, kept as the row view's tag so NewsAdapter can
 * reuse them when it recycles the view.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;
import android.widget.TextView;

class ViewHolder {
	final NewsAdapter adapter;
	View itemView;
	TextView dateView;
	TextView timeView;
	TextView contentView;
	TextView signView;
	TextView shareView;
	TextView commentView;
	View lineView;

	ViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
}
