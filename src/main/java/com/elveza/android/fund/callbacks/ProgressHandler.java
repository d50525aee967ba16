/*
 * Runs on the main thread for each progress message from DownloadTask. It turns the byte counts
 * into a percentage for the notification's progress bar. When the download finishes, a type 1
 * download launches the package installer on the APK and a type 2 download unzips the archive.
 * Until then it refreshes the notification text with the current percentage.
 */
package com.elveza.android.fund.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.UnzipThread;
import com.elveza.android.fund.util.ZipUtil;

import java.io.File;

class ProgressHandler extends Handler {
	final UpdateManager owner;

	ProgressHandler(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive after cancelDownload cleared the flag are ignored.
		if (owner.downloading) {
			// For example, 1500 of 3000 bytes gives 50.0, which is shown as 50.
			Double percent = owner.downloadedBytes * 1.0 / owner.totalBytes * 100;
			int i = percent.intValue();
			owner.notificationView.setProgressBar(ViewIds.pb, 100, i, false);
			boolean finished = (Boolean) msg.obj;
			int type = msg.arg1;
			if (type == 1) {
				if (finished) {
					Intent intent = new Intent(Intent.ACTION_VIEW)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The installer is opened on the path that startSingleDownload stored in
					// apkFile.
					intent.setDataAndType(Uri.fromFile(new File(owner.apkFile)),
							"application/vnd.android.package-archive");
					UpdateManager.context.startActivity(intent);
					owner.notificationManager.cancelAll();
				} else {
					owner.notificationView.setTextViewText(ViewIds.tv, "当前进度:"
							+ i + "%");
					owner.notification.contentView = owner.notificationView;
					owner.notification.contentIntent = owner.pendingIntent;
					owner.notificationManager.notify(0, owner.notification);
				}
			} else if (type == 2) {
				if (finished) {
					try {
						ZipUtil zip = new ZipUtil();
						// latestCode was set by pickLatestInfo during the version check and is
						// passed to the unzip thread as a string.
						UnzipThread t = new UnzipThread(zip,
								"/data/data/com.elveza.android.berlin/Security.zip",
								"/data/data/com.elveza.android.berlin/",
								owner.latestCode + "");
						t.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					owner.notificationManager.cancelAll();
				} else {
					owner.notificationView.setTextViewText(ViewIds.tv, "当前进度:"
							+ i + "%");
					owner.notification.contentView = owner.notificationView;
					owner.notification.contentIntent = owner.pendingIntent;
					owner.notificationManager.notify(0, owner.notification);
				}
			}
			super.handleMessage(msg);
		}
	}
}
