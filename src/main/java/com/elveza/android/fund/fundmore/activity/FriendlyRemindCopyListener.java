/*
 * Dialog button handler on the reminder screen. It copies the device id to the clipboard, closes
 * the dialog and shows a short centred toast that contains the id.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.elveza.android.fund.util.DeviceIdUtil;
import com.elveza.android.fund.util.ToastUtil;

class FriendlyRemindCopyListener implements DialogInterface.OnClickListener {
	final FundFriendlyRemindActivity activity;
	FriendlyRemindCopyListener(FundFriendlyRemindActivity a) { activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// A null dialog skips everything, including the clipboard copy.
		if(dialog!=null)
		{
			// Uses the text-only ClipboardManager.setText. The device id is fetched a second time
			// for the toast below.
			ClipboardManager clip = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);   
			clip.setText(DeviceIdUtil.getDeviceId(activity));
			dialog.dismiss();
			ToastUtil.showToastWithGravity(activity, "\u552f\u4e00\u7801:"+DeviceIdUtil.getDeviceId(activity)+"\u5df2\u590d\u5236", Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	}
}
