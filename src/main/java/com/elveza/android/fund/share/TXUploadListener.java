package com.elveza.android.fund.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elveza.android.fund.util.ActivityNavigator;

/**
 * Told by the image upload how it went: 0 when the service took the post, anything else when not.
 */
class TXUploadListener extends Handler {
	final ShareTXWeiboActivity activity;

	TXUploadListener(ShareTXWeiboActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (!activity.fromAdActivity) {
				activity.toastHandler.sendMessage(activity.toastHandler.obtainMessage(0, "发送成功"));
			}
			ActivityNavigator.goBack(activity);
			activity.finish();
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.toastHandler.sendMessage(activity.toastHandler.obtainMessage(0, "哎呀，分享没成功哦，请确保网络正常再重试下。"));
		}
	}
}
