/*
 * The comment retry click shows progress, resets to page 1 and reloads the comments from the
 * start.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class CommentRetryClickListener implements View.OnClickListener
{
	final LikeAnimationHost owner;
	CommentRetryClickListener(LikeAnimationHost that)
	{
		owner = that;
	}
	public void onClick(View v) {
		owner.showProgressDelayed(1);
		owner.pageIndex = 1;
		owner.loadComments();
	}
}
