package com.elveza.android.fund.news.activity;

/**
 * Runs once the comment list has been added below the article: scrolls to the comments when the
 * screen was opened to show them.
 */
class ShowReplyTask implements Runnable {
	final FundNewsArticleActivity activity;

	ShowReplyTask(FundNewsArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showReplyIfNeeded();
	}
}
