/*
 * Runnable that shows a short toast with the given text on its handler's reply activity.
 */
package com.elveza.android.fund.news.activity;

import android.widget.Toast;

class ShowMessageToastTask implements Runnable 
{
	final String text;
	final ReplyResultHandler owner;
	ShowMessageToastTask(ReplyResultHandler that,String t)
	{
		owner = that;
		text = t;
	}
	
	public void run() {
		Toast.makeText(owner.owner, text,
				Toast.LENGTH_SHORT).show();
	}
}
