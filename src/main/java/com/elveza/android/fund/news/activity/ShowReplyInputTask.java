/*
 * Runnable that shows the mask of the reply edit view.
 */
package com.elveza.android.fund.news.activity;

class ShowReplyInputTask implements Runnable 
{
	final FundCommentReplyActivity owner;
	
	ShowReplyInputTask(FundCommentReplyActivity that)
	{
		owner = that;
	}
	
	public void run() {
		owner.commentEditView.showMask();
	}
}
