/*
 * Dialog handler that closes the login dialog and opens FundAdActivity on the external login URL,
 * expecting a result under request code 1004, then calls setGoBack on the reply screen.
 */
package com.elveza.android.fund.news.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class OpenAdDialogListener implements DialogInterface.OnClickListener 
{
	final FundCommentReplyActivity owner;
	OpenAdDialogListener(FundCommentReplyActivity activity)
	{
		owner = activity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		owner.loginDialog.dismiss();
		Intent intent=new Intent();
		intent.setClassName(owner, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 5);
		intent.putExtra("commonurl", ApiUrls.exLoginUrl);
		owner.startActivityForResult(intent, 1004);
		owner.setGoBack();
	}
}
