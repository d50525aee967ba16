/*
 * Handles a tap on the reload button: it shows the list footer again, hides the button and calls
 * loadPage(false) on the fragment.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final SubNewsListFragment fragment;

	ReloadClickListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.recyclerView.getFooter().setVisibility(View.VISIBLE);
		fragment.reloadButton.setVisibility(View.GONE);
		fragment.loadPage(false);
	}
}
