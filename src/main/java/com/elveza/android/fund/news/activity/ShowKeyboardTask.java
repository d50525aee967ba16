package com.elveza.android.fund.news.activity;

class ShowKeyboardTask implements Runnable 
{
	final FundCommentReplyActivity owner;
	ShowKeyboardTask(FundCommentReplyActivity that)
	{
		owner = that;
	}
	public void run() {
		owner.inputMethodManager.showSoftInput(owner.commentEditView.editText, 0);
		owner.commentEditView.onSoftInputShown();
	}
}
