/*
 * Runnable that opens the soft keyboard on the reply text field and switches the panel toggle to
 * the emoji icon.
 */
package com.elveza.android.fund.news.activity;

class ShowKeyboardTask implements Runnable 
{
	final FundCommentReplyActivity owner;
	ShowKeyboardTask(FundCommentReplyActivity that)
	{
		owner = that;
	}
	public void run() {
		owner.inputMethodManager.showSoftInput(owner.commentEditView.contentEdit, 0);
		owner.commentEditView.showEmojiIcon();
	}
}
