/*
 * Dialog confirm handler for the reply screen: sends the reply, then cancels the login dialog
 * through dialogHelper and dismisses it.
 */
package com.elveza.android.fund.news.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	final FundCommentReplyActivity owner;
	ConfirmDialogListener(FundCommentReplyActivity activity)
	{
		owner = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		owner.sendReply();
		owner.dialogHelper.cancelDialog(owner.loginDialog);
		owner.loginDialog.dismiss();
	}
}
