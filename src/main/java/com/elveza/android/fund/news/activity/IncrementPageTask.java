/*
 * Runnable that advances the host's comment page and loads that page.
 */
package com.elveza.android.fund.news.activity;

class IncrementPageTask implements Runnable 
{
	final LikeAnimationHost owner;
	
	IncrementPageTask(LikeAnimationHost that)
	{
		owner = that;
	}
	
	public void run() {
		owner.pageIndex++;
		owner.loadComments();
	}
}
