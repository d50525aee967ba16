package com.elveza.android.fund.news.activity;

/**
 * Scrolls the article back to the vertical position y. webView must be non-null when this runs.
 */
class ScrollToPosTask implements Runnable {
	final FundNewsArticleActivity activity;
	final int y;

	ScrollToPosTask(FundNewsArticleActivity activity, int y) {
		this.activity = activity;
		this.y = y;
	}

	@Override
	public void run() {
		activity.webView.scrollTo(0, y);
	}
}
