/*
 * Handles the result of sending a reply, first clearing the sending flag and the loading state. A
 * what of 1 is success: the sent text, plus the reply id and data when answering a reply, is
 * returned with RESULT_OK and the screen finishes. A what of 3 shows the server message or a
 * default text, and any other code shows the default failure toast.
 */
package com.elveza.android.fund.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ReplyResultHandler extends Handler
{
	final FundCommentReplyActivity owner;
	ReplyResultHandler(FundCommentReplyActivity activity)
	{
		owner = activity;
	}
	
	public void handleMessage(Message msg) {
		owner.isSending = false;
		owner.commentEditView.hideLoading();
		if (msg.what == 1) {
			Toast.makeText(owner, "发表成功，请稍后查看",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			// The content is read before the field is cleared, so the result carries the text that
			// was sent.
			intent.putExtra("REPLY_TEXT",
					owner.commentEditView.getContent());
			owner.commentEditView.contentEdit.setText("");
			if (owner.reply != null) {
				intent.putExtra("REPLY_ID",
						String.valueOf(owner.reply.getReplyId()));
				intent.putExtra("REPLY_DATA", owner.reply);
			}
			owner.setResult(Activity.RESULT_OK, intent);
			if (!owner.isFinishing()) {
				owner.finish();
			}
		} else if (msg.what == 3) {
			// A null or empty message falls back to the default failure text.
			final String info = (msg.obj != null ? (String) msg.obj
					: "发送失败，请稍后重试");
			String showInfo = info;
			if (info == null || info.equals("")) {
				showInfo = "发送失败，请稍后重试";
			}
			final String text = showInfo;
			owner.runOnUiThread(new ShowMessageToastTask(this, text));
		} else {
			owner.runOnUiThread(new ShowSendFailToastTask(this));
		}
	}
}
