/*
 * Routes the reply panel's callbacks to the reply activity. A slide start sends the reply and a
 * slide end opens fund search. A refresh toggles the keyboard and emoji panel, load more runs the
 * pending task, and an error finishes the screen with a result.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.news.ui.NewsPanelCallback;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.util.StringUtil;

import java.util.ArrayList;

class ReplyPanelListener implements NewsPanelCallback
{
	final FundCommentReplyActivity owner;
	
	ReplyPanelListener(FundCommentReplyActivity activity)
	{
		owner = activity;
	}
	public void onSlideStart() {
		// Blank content is rejected with a toast before any sending or login check.
		if (StringUtil.isBlank(owner.commentEditView.getContent())) {
			Toast.makeText(owner, "回复内容不能为空", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// A reply already being sent is not sent again; without login, the login dialog is shown
		// instead.
		if (!owner.isSending) {
			if (!AccountManager.getInstance().passFlag) {
				owner.showLoginDialog();
			} else {
				owner.sendReply();
			}
		}
	}
	
	public void onSlideEnd() 
	{
		// Rapid repeated taps are ignored; the search screen receives the current fund codes and
		// returns under request code 106.
		if (!AppUtils.isRapidClick()) {
			Intent intent = new Intent();
			intent.setClassName(owner, "com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity");
			intent.putExtra("search_keyword", "");
			intent.putExtra("key_search_from", true);
			// The cast requires fundCodes to be an ArrayList at runtime, or it throws
			// ClassCastException.
			intent.putStringArrayListExtra("funds", (ArrayList<String>) owner.fundCodes);
			owner.startActivityForResult(intent, 106);
			LogEventUtil.sendLog(owner, "news.zwpl.add");
			owner.setGoBack();
		}	
	}
	
	public void onRefresh() {
		// Toggles the soft keyboard before switching between the keyboard and emoji panels.
		if (owner.inputMethodManager != null) {
			owner.inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		owner.commentEditView.toggleFaceIcon();
		LogEventUtil.sendLog(owner, "news.zwpl.bq");
	}

	public void onLoadMore() 
	{
		owner.runPendingTask();
	}
	
	public void onError()
	{
		owner.finishWithResult();
	}
}
