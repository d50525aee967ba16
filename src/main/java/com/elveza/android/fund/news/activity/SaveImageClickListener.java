/*
 * Click handler that starts a new thread to look up the currently shown image's file, keeping that
 * work off the UI thread.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener 
{
	final FundImagesShowActivity owner;
	SaveImageClickListener(FundImagesShowActivity activity)
	{
		owner = activity;
	}

	public void onClick(View v)
	{
		new Thread(new SaveImageTask(this)).start();
	}
}
