/*
 * Runs on a background thread to find out whether a newer version is published. It selects the
 * upgrade entry for this channel, resolves its download URL into UpdateManager.downloadUrl, and
 * compares version codes, which also probes the package size over the network. It stores the new
 * version's name and code in preferences and tells updateHandler if one is set. Whenever the
 * context is not null, it posts a Boolean result to resultHandler, which CheckResultHandler
 * handles on the main thread.
 */
package com.elveza.android.fund.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UpgradeInfo;
import com.elveza.android.fund.util.AppLog;

class VersionCheckTask implements Runnable {
	final UpdateManager owner;
	private Handler resultHandler;

	public VersionCheckTask(UpdateManager manager, Handler handler) {
		this.owner = manager;
		resultHandler = handler;
	}

	@Override
	public void run() {

		if (owner.context != null) {

			boolean hasNewerVersion = false;
			if (GlobalConfigManager.getInstance().getUpgradeList(owner.context)
					.size() > 0) {
				UpgradeInfo latestInfo = owner.pickLatestInfo();
				owner.latestInfo = latestInfo;
				// An absolute http URL is used as given, a relative one gets the CDN base
				// prefixed, and a missing one falls back to the app-type package path from
				// initUrls.
				if (latestInfo.getDownloadUrl() != null) {
					if (latestInfo.getDownloadUrl().startsWith("http")) {
						owner.downloadUrl = latestInfo.getDownloadUrl();
					} else {
						owner.downloadUrl = "http://cdn.example/"
								+ latestInfo.getDownloadUrl();
					}
				} else {
					owner.downloadUrl = "http://cdn.example/" + owner.apkPath;
				}
				// downloadUrl must be set before this call, because hasNewerVersion probes it.
				hasNewerVersion = owner.hasNewerVersion(latestInfo);
				if (owner.context != null) {
					owner.context
							.getSharedPreferences("fund", Context.MODE_PRIVATE)
							.edit()
							.putString("newerVersionName",
									latestInfo.getVerNumber())
							.putInt("newerVersionCode", latestInfo.getVersion())
							.commit();

					if (owner.updateHandler != null) {
						Message msg = owner.updateHandler.obtainMessage(89756);
						Bundle bundle = new Bundle();
						bundle.putString("newVersionName",
								latestInfo.getVerNumber());
						bundle.putInt("newVersionCode", latestInfo.getVersion());
						msg.setData(bundle);
						owner.updateHandler.sendMessage(msg);
						AppLog.info(">>>>", "save new version name:"
								+ latestInfo.getVerNumber() + " version code:"
								+ latestInfo.getVersion());
					}
				}

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// When the upgrade list is empty, the result is still posted as false. arg1 is -1, so
			// CheckResultHandler does not start the zip download.
			Message msg = resultHandler.obtainMessage();
			msg.arg1 = -1;
			msg.obj = Boolean.valueOf(hasNewerVersion);
			resultHandler.sendMessage(msg);
		}
	}

}
