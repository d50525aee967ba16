package com.elveza.android.fund.news.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener
{
	final LikeAnimationHost owner;
	RetryClickListener2(LikeAnimationHost that)
	{
		owner = that;
	}
	public void onClick(View v) {
		owner.showProgressDelayed(1);
		owner.pageIndex = 1;
		owner.loadComments();
	}
}
