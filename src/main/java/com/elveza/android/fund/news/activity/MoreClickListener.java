package com.elveza.android.fund.news.activity;

import android.view.View;

/**
 * "More" in the comment header: scrolls down to the article's comments.
 */
class MoreClickListener implements View.OnClickListener {
	final FundNewsArticleActivity activity;

	MoreClickListener(FundNewsArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showReply(false);
	}
}
