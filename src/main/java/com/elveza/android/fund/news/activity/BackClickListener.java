/*
 * Click handler that treats any click as a back press on the image viewer activity.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final FundImagesShowActivity owner;
	BackClickListener(FundImagesShowActivity activity)
	{
		owner = activity;
	}

	public void onClick(View v) {
		owner.onBackPressed();
	}
}
