/*
 * Dialog button handler that mails the app's request log. It writes an encrypted copy of
 * request.txt from the app's private data folder to a file on external storage. It then attaches
 * that copy to an ACTION_SEND intent and lets the user pick a mail app.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

class SendLogEmailListener implements DialogInterface.OnClickListener {

	final FundAboutActivity	activity;

	SendLogEmailListener(FundAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		// 设置附件类型
		email.setType("application/octet-stream");
		// 设置发送对象
		email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "developer@fundapp.example" });
		// 设置邮件标题
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, "基金日志");
		// 设置邮件文字内容
		email.putExtra(android.content.Intent.EXTRA_TEXT, "基金日志");
		// 设置附件内容
		String requestData = Environment.getDataDirectory() + "/data/" + activity.getPackageName() + "/request.txt";
		// The attachment is written to external storage rather than the private data folder, so
		// the mail app the user picks can read it by file URI.
		String responseData = Environment.getExternalStorageDirectory() + "/eastmoneyjj/logjj/zdbj.txt";
		activity.encryptFileTo(new File(requestData), new File(responseData));
		// 设置附件的文件路径
		email.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(responseData)));
		// 选择邮箱
		activity.startActivity(Intent.createChooser(email, "请选择邮件发送软件"));
		dialog.dismiss();
	}

}
