/*
 * Coordinates in-app updates as a process-wide singleton. checkUpdate reads the require level from
 * the upgrade list and, if allowed, startDownload starts VersionCheckTask. VersionCheckTask
 * resolves the download URL and probes the package size, and CheckResultHandler then shows the
 * update dialog on the main thread. The dialog's listeners call startSingleDownload, which checks
 * storage and runs DownloadTask. That task feeds ProgressHandler and DownloadFailHandler through
 * the Handler fields. All these helpers read and write this object's package-private fields
 * directly, and the downloading flag stops a second check or download while one is in progress.
 */
package com.elveza.android.fund.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.widget.RemoteViews;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.ui.FundUpdateBottomView;
import com.elveza.android.fund.util.AppTypeManager;
import com.elveza.android.fund.util.AppTypeManager.AppType;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UpgradeInfo;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.network.request.ConnectionFactory;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

public class UpdateManager {
	private static UpdateManager instance;
	protected Handler failHandler;
	public String latestVersion;
	static String apkPath = "";
	DialogManager dialogHelper;
	private static String versionUrl = "";
	private static String checkTimeKey = "check_time";
	UpgradeInfo latestInfo;
	private ProgressDialog progressDialog;
	/**
	 * downloadUrl is set by VersionCheckTask before hasNewerVersion probes it; the download
	 * listeners read it later.
	 */
	static String downloadUrl;
	Handler checkHandler;
	Handler noSdCardHandler;
	Handler lowSpaceHandler;
	Handler progressHandler;
	/**
	 * apkFile is the full path of the current download target, later read by ProgressHandler to
	 * launch the installer.
	 */
	String apkFile;

	/**
	 * latestCode is the version code of the entry that pickLatestInfo selected.
	 */
	int latestCode;
	private static String newVersionDesc = "";

	public void setListener(StateListener stateListener) {
		listener = stateListener;
	}

	StateListener listener;

	private final int threadCount = 3;
	Handler updateHandler;

	/**
	 * The constructor creates the handlers, which bind to the calling thread's looper. It is
	 * private because getInstance creates the object only once.
	 */
	private UpdateManager(Context context) {
		checkHandler = new CheckResultHandler(this);
		noSdCardHandler = new NoSdCardHandler(this);
		lowSpaceHandler = new LowSpaceHandler(this);
		progressHandler = new ProgressHandler(this);
		failHandler = new DownloadFailHandler(this);
		UpdateManager.context = context;
	}

	/**
	 * Picks the package and version paths for the current app type. The timestamp makes each
	 * version URL unique.
	 */
	private static void initUrls() {
		long time = System.currentTimeMillis();
		if (AppTypeManager.appType == AppType.HQB) {
			apkPath = "hqb/android_upload.apk";
			versionUrl = "hqb/hqb_android_ver?v=" + time;
		} else if (AppTypeManager.appType == AppType.DQB) {
			apkPath = "dqb/android_upload.apk.apk";
			versionUrl = "dqb/dqb_android_ver?v=" + time;
		} else {
			apkPath = "ttjj/android_upload.apk";
			versionUrl = "ttjj/jj_version_info?v=" + time;
		}
	}

	static Context context;

	static {
		initUrls();
	}

	/**
	 * Only the context from the first call is kept; later calls return the same instance and
	 * ignore their argument.
	 */
	public static UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		return instance;

	}

	/**
	 * Despite its name, this only prepares the notification objects and starts the version check.
	 * The download itself starts after the user confirms in the dialog.
	 */
	public void startDownload(boolean isAutoCheck) {

		if (downloading)
			return;
		initUrls();
		// forceUpdate decides whether createUpdateDialog builds the two-button dialog or the
		// upgrade dialog.
		forceUpdate = isAutoCheck;

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationView = new RemoteViews(context.getPackageName(),
				LayoutRes.update_notification_downloading);

		Intent intent = new Intent();
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		startCheckThread();

	}

	/**
	 * Returns the require level only when it equals FLAG_ON; every other case returns null. For
	 * any level other than FLAG_UNKNOWN, the check starts when it is due today. A FLAG_OFF level
	 * starts it even if it is not due. The handler is kept for VersionCheckTask only in the
	 * non-FLAG_ON branch.
	 */
	public String checkUpdate(boolean isAutoCheck, Handler handler) {
		if (downloading) {
			return null;
		}
		String needUpgrade = getLatestVersion();
		if (needUpgrade.equals(GlobalConfigManager.FLAG_UNKNOWN)) {
			return null;
		} else if (!needUpgrade.equals(GlobalConfigManager.FLAG_ON)) {
			latestVersion = needUpgrade;
			if (isCheckDue() || needUpgrade.equals(GlobalConfigManager.FLAG_OFF)) {
				startDownload(isAutoCheck);
			}
			updateHandler = handler;
			return null;
		} else {
			latestVersion = needUpgrade;
			if (isCheckDue()) {
				startDownload(isAutoCheck);
			}
			return needUpgrade;
		}
	}

	/**
	 * The check is due unless the stored date equals today. Both this method and saveCheckTime
	 * write the month from Calendar.MONTH, which is zero-based, so the two always agree.
	 */
	private boolean isCheckDue() {
		String lastTime = PrefsHelper.getPreferences(context)
				.getString(checkTimeKey, null);
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		if (lastTime == null) {
			return true;
		}
		String year = lastTime.split("-")[0];
		String month = lastTime.split("-")[1];
		String day = lastTime.split("-")[2];
		if (year.trim().equals(("" + now.get(Calendar.YEAR)).trim())
				&& month.trim().equals(("" + (now.get(Calendar.MONTH)))
						.trim())
				&& day.trim().equals(("" + now.get(Calendar.DATE)).trim()))
			return false;
		return true;

	}

	/**
	 * Stores today's date as year-month-day with a zero-based month. For example, 5 March is
	 * stored with 2 as the month.
	 */
	final void saveCheckTime() {
		SharedPreferences pref = PrefsHelper.getPreferences(context);
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		pref.edit()
				.putString(
						checkTimeKey,
						now.get(Calendar.YEAR) + "-"
								+ now.get(Calendar.MONTH) + "-"
								+ now.get(Calendar.DATE)).commit();

	}

	/**
	 * This sends an empty message, so arg1 is 0 and DownloadFailHandler shows the toast.
	 */
	public void notifyDownloadFailed() {
		if (downloading) {
			failHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * The version code of the first upgrade entry is saved before the dialog is built. Both
	 * dialogs use StartDownloadListener to update and SkipTodayListener to decline.
	 */
	public Dialog createUpdateDialog() {
		Activity activity = ActivityStack.getInstance().getCurrentActivity();
		if (!activity.isFinishing()) {
			dialogHelper = new DialogManager(activity);
		} else {
			return null;
		}
		int code = GlobalConfigManager.getInstance()
				.getUpgradeList(context).get(0).getVersion();
		// 保存版本号
		saveVersionCode(activity, code);
		Dialog dialog;
		if (forceUpdate) {
			dialog = dialogHelper.showTwoButtonDialog("检查更新", "发现新版本:V"
					+ latestInfo.getVerNumber() + " \n是否更新？", "更新", "不，谢谢",
					new StartDownloadListener(this), new SkipTodayListener(
							this));
			if (listener != null) {
				listener.onStateChanged(true);
			}
		} else {
			dialog = dialogHelper.buildUpgradeDialog(latestInfo, "立即升级 ",
					new StartDownloadListener(this), new SkipTodayListener(this),
					getLatestVersion().equals(GlobalConfigManager.FLAG_OFF));
		}
		return dialog;
	}

	/**
	 * setData runs pickLatestInfo, which also updates latestCode.
	 */
	public void bindBottomView(FundUpdateBottomView dialog) {
		dialog.setData(pickLatestInfo());
		dialog.setCloseClick(new BottomViewCloseListener(this, dialog));
		dialog.setUpdateClick(new BottomViewUpdateListener(this));
	}

	private void saveVersionCode(Activity activity, int code) {
		SharedPreferences sp = activity.getSharedPreferences("user_guide",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("VersionCode", code);
		editor.commit();
	}

	RemoteViews notificationView = null;

	/**
	 * The download listeners fill in the notification's icon and flags, and ProgressHandler fills
	 * in its view and intent.
	 */
	Notification notification = new Notification();
	NotificationManager notificationManager = null;
	PendingIntent pendingIntent = null;

	/**
	 * downloadedBytes is recomputed every second by DownloadTask as the sum of the chunk counts.
	 */
	int downloadedBytes = 0;
	/**
	 * totalBytes holds the probed size plus 3000 after hasNewerVersion, which the space check
	 * uses. DownloadTask then overwrites it with the exact content length.
	 */
	int totalBytes = 0;

	/**
	 * downloading is set by the DownloadTask constructor and cleared by cancelDownload.
	 */
	boolean downloading;
	boolean forceUpdate = false;

	final AlertDialog createNoSdDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ActivityStack.getInstance().getCurrentActivity());
		alertDialogBuilder.setTitle("没有可用的SD卡");
		alertDialogBuilder.setMessage("需要SD卡来存储更新安装包");
		alertDialogBuilder.setPositiveButton("确定", new CancelDialogListener(this));
		return alertDialogBuilder.create();
	}

	/**
	 * The first entry is the default, and a later entry whose key equals the app channel replaces
	 * it. If several match, the last one wins. latestCode follows the chosen entry.
	 */
	public UpgradeInfo pickLatestInfo() {
		List<UpgradeInfo> infoList = GlobalConfigManager.getInstance()
				.getUpgradeList(context);

		UpgradeInfo info = infoList.get(0);
		latestCode = info.getVersion();
		if (infoList.size() > 1) {
			String channel = AppUtils.getChannel(ActivityStack
					.getInstance().getCurrentActivity());
			for (int i = 1; i < infoList.size(); i++) {
				if (channel.equals(infoList.get(i).getKey())) {
					info = infoList.get(i);
					latestCode = info.getVersion();
				}
			}
		}
		return info;
	}

	/**
	 * Uses the same channel selection as pickLatestInfo but returns the require level, or "-1"
	 * when the list is empty.
	 */
	private String getLatestVersion() {
		List<UpgradeInfo> infoList = GlobalConfigManager.getInstance()
				.getUpgradeList(context);

		String needUpdate = "-1";
		if (infoList.size() < 1) {
			return needUpdate;
		} else {
			needUpdate = infoList.get(0).getRequireLevel();
			if (infoList.size() > 1) {
				String channel = AppUtils.getChannel(ActivityStack
						.getInstance().getCurrentActivity());
				for (int i = 1; i < infoList.size(); i++) {
					if (channel.equals(infoList.get(i).getKey())) {
						needUpdate = infoList.get(i).getRequireLevel();

					}
				}
			}
			return needUpdate;
		}
	}

	// 返回安装包大小加 3000 字节的余量，失败时返回 -1
	private int probeFileSize(String downloadUrl) {
		URL url;
		try {
			url = new URL(downloadUrl);
			HttpURLConnection connection = ConnectionFactory
					.openHttpConnection(url);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(5000);
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				totalBytes = connection.getContentLength();
				return totalBytes + 3000;
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * The task posts its result to checkHandler, which brings it back to the main thread.
	 */
	private void startCheckThread() {
		Thread checkThread = new Thread(new VersionCheckTask(this, checkHandler));
		checkThread.start();
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	/**
	 * If the installed package cannot be found, currentCode stays 0, so any positive code counts
	 * as newer. A newer code is reported only when the size probe also succeeds.
	 */
	boolean hasNewerVersion(UpgradeInfo latestInfo) {
		int currentCode = 0;
		try {
			currentCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int newCode = 0;
		if (latestInfo != null) {
			newCode = latestInfo.getVersion();
			newVersionDesc = latestInfo.getUpdateDate();
		}
		if (newCode <= currentCode)
			return false;
		totalBytes = probeFileSize(downloadUrl);
		if (totalBytes > 0)
			return true;
		return false;

	}

	private boolean isSdMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Four blocks are subtracted as a margin from the free space on external storage.
	 */
	private long getAvailableBytes() {
		String dir = Environment.getExternalStorageDirectory().getPath();

		File file = new File(dir);
		StatFs stat = new StatFs(file.getPath());
		long size = stat.getBlockSize();
		long nBlocks = stat.getAvailableBlocks() - 4;
		return nBlocks * size;
	}

	final AlertDialog createLowSpaceDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ActivityStack.getInstance().getCurrentActivity());
		alertDialogBuilder.setTitle("SD卡可用空间不足");
		alertDialogBuilder.setMessage("SD卡可用空间无法容纳更新安装包，请释放SD卡空间");
		alertDialogBuilder.setPositiveButton("确定",
				new CancelDialogListener(this));
		return alertDialogBuilder.create();
	}

	void startSingleDownload(String downloadUrl, String savePath) {
		if (isSdMounted()) {
			// This compares the probed size, which includes the 3000-byte margin, with the free
			// space.
			if (this.totalBytes > getAvailableBytes()) {
				lowSpaceHandler.sendEmptyMessage(0);
			} else {
				String dir = Environment.getExternalStorageDirectory()
						+ "/fundapp/";
				File file = new File(dir);
				if (!file.exists())
					file.mkdirs();
				apkFile = dir + savePath;
				new DialogManager(context).postToast("开始下载新版本");
				DownloadTask task = new DownloadTask(this, downloadUrl,
						threadCount, apkFile, 1);
				task.start();
			}
		} else {
			noSdCardHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Downloads into the app's private directory with no storage checks, as message type 2, so
	 * ProgressHandler unzips the file when it is done.
	 */
	final void startFallbackDownload(String downloadUrl, String savePath) {
		File file = new File("/data/data/com.elveza.android.berlin/");
		if (!file.exists())
			file.mkdirs();
		apkFile = "/data/data/com.elveza.android.berlin/" + savePath;
		DownloadTask task = new DownloadTask(this, downloadUrl, threadCount,
				apkFile, 2);
		task.start();

	}

	/**
	 * DownloadTask's poll loop and every ChunkDownloader read loop stop at their next check.
	 */
	public void cancelDownload() {
		downloading = false;
		ChunkDownloader.stopAll();
	}

	public boolean isDownloading() {
		return downloading;
	}

}
