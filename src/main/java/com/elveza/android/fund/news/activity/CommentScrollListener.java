package com.elveza.android.fund.news.activity;

import android.widget.AbsListView;

/**
 * Keeps the comment list's section header (hot or latest) in place while the list scrolls.
 */
class CommentScrollListener implements AbsListView.OnScrollListener {
	final LikeAnimationHost owner;

	CommentScrollListener(LikeAnimationHost owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		owner.updateHeadPosition(firstVisibleItem);
	}
}
