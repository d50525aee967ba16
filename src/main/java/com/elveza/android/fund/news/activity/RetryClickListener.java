/*
 * Restarts loading when the retry view is tapped unless errorPending is set, showing the loading
 * view before calling startRefresh.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final SubNewsListFragment fragment;

	RetryClickListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.errorPending)
			return;
		fragment.loadingView.startLoading();
		fragment.startRefresh();
	}
}
