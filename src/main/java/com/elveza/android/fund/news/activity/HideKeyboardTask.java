/*
 * Runnable that removes focus from the reply text field, hides the soft keyboard for its window
 * and shows the keyboard icon again.
 */
package com.elveza.android.fund.news.activity;

class HideKeyboardTask implements Runnable 
{
	final FundCommentReplyActivity owner;
	HideKeyboardTask(FundCommentReplyActivity that)
	{
		owner = that;
	}
	
	public void run() {
		owner.commentEditView.contentEdit.clearFocus();
		owner.inputMethodManager.hideSoftInputFromWindow(owner.commentEditView.contentEdit.getWindowToken(),
				0);
		owner.commentEditView.showKeyboardIcon();
	}
}
