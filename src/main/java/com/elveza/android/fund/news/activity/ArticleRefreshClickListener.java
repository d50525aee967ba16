/*
 * Click handler that asks the host's activity to open the comment view, doing nothing unless that
 * activity exists and is a FundNewsArticleActivity.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class ArticleRefreshClickListener implements View.OnClickListener 
{
	final LikeAnimationHost owner;
	ArticleRefreshClickListener(LikeAnimationHost that)
	{
		owner = that;
	}
	public void onClick(View v) {
		if (owner.getActivity() != null
				&& owner.getActivity() instanceof FundNewsArticleActivity) {
			((FundNewsArticleActivity) owner.getActivity())
					.openComment();
		}
	}
}
