/*
 * Runnable that shows the default send-failed toast on its handler's reply activity.
 */
package com.elveza.android.fund.news.activity;

import android.widget.Toast;

class ShowSendFailToastTask implements Runnable 
{
	final ReplyResultHandler owner;
	ShowSendFailToastTask(ReplyResultHandler that)
	{
		owner = that;
	}
	
	public void run() {
		Toast.makeText(owner.owner, "发送失败，请稍后重试",
				Toast.LENGTH_SHORT).show();
	}
}
