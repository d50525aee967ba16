/*
 * Runnable that switches the reply panel's toggle to the emoji icon.
 */
package com.elveza.android.fund.news.activity;

class RefreshReplyPanelTask implements Runnable 
{
	final FundCommentReplyActivity owner;
	RefreshReplyPanelTask(FundCommentReplyActivity that)
	{
		owner = that;
	}
	public void run() {
		owner.commentEditView.showEmojiIcon();
	}
}
