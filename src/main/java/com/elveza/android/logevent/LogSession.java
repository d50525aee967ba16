/*
 * Runs the logging session lifecycle on static state shared by all callers. onCreate wipes the
 * app's log files, starts a session and, when the device's client id reads "null", writes and
 * uploads a first-visit record. initSession resets the page and click counters and stamps the
 * start time, once until needsInit is raised again. onDestroy needs that start time: it builds a
 * new session file from the session info, the page records and the event records, clears the
 * staged files and in-memory stores, and returns the new file's path.
 */
package com.elveza.android.logevent;

import com.elveza.android.logevent.bean.AppLogFirstVisitInfo;
import com.elveza.android.logevent.bean.AppLogSessionInfo;
import com.elveza.android.logevent.io.DeviceUtil;
import com.elveza.android.logevent.io.LogEventInfo;
import com.elveza.android.logevent.io.LogFileWriter;

public class LogSession {
	/**
	 * Lets initSession reset counters and the start time only once per session; onCreate and
	 * onDestroy set it back to true.
	 */
	private static boolean needsInit = true;
	/**
	 * Epoch milliseconds when the current session began; onDestroy subtracts it from the end time
	 * and also writes it as the session start.
	 */
	private static Long sessionStartTime;

	public static void onCreate() {
		if (LogEventConfig.enabled) {

			LogWrapper.error(LogEventConfig.TAG, "LogSession onCreate");
			// Clears every leftover log file in the app folder before the new session starts.
			LogFileWriter.deleteAllFiles();

			needsInit = true;
			initSession();

			String eastDeviceId = DeviceUtil.getClientRandomId(LogEventContext.getAppContext());
			// A first-visit record is written and uploaded only when the id comes back as the
			// literal text "null".
			if (eastDeviceId.equals("null")) {
				// appendText appends, so the old file is removed first to leave exactly one record
				// in it.
				LogFileWriter.deleteFile(LogFileWriter.firstVisitFile);

				AppLogFirstVisitInfo appLogFirstVisitInfo = new AppLogFirstVisitInfo(LogEventInfo.currentTime());

				boolean resultAppInfo = LogFileWriter.appendText(LogEventConfig.firstVisitPrefix
						+ appLogFirstVisitInfo.toJson() + LogEventConfig.objectEnd, LogFileWriter.firstVisitFile);
				LogWrapper.error(LogEventConfig.TAG, "appLogFirstVisitInfo write :" + resultAppInfo);

				// The upload runs on the calling thread and may try up to five times for a
				// first-visit file.
				LogEventUploader.uploadLogFile(LogFileWriter.firstVisitFile);
			}
		}
	}

	public static void initSession() {
		if (needsInit) {
			LogWrapper.error(LogEventConfig.TAG, "LogSession initSession");

			needsInit = false;
			PageEventTracker.pageOrder = 1;
			ClickEventLogger.eventOrder = 1;
			sessionStartTime = System.currentTimeMillis();
		}
	}

	public static String onDestroy(AppLogSessionInfo appLogSessionInfo) {
		LogWrapper.error(LogEventConfig.TAG, "LogSession onDestory ");

		needsInit = true;
		if (LogEventConfig.enabled && appLogSessionInfo != null) {
			LogEventStore logEventStore = LogEventStore.getInstance();
			Long sessionEndTime = System.currentTimeMillis();
			// Integer division truncates: a session of 65,432 ms is recorded as 65 seconds.
			int seconds = (int) (sessionEndTime - sessionStartTime) / 1000;

			appLogSessionInfo.setSessionSTime(LogEventInfo.formatTime(sessionStartTime));
			appLogSessionInfo.setSessionStayTime(seconds);
			String appLogSessionInfoStr = appLogSessionInfo.toJson();
			// drop the closing character so the page and event arrays can be appended
			appLogSessionInfoStr = appLogSessionInfoStr.substring(0, appLogSessionInfoStr.length() - 1);
			appLogSessionInfoStr = LogEventConfig.sessionPrefix + appLogSessionInfoStr;

			// Each call names a new file by the current time, so sessions never share a file, and
			// the name keeps the sessionFile prefix that the uploader matches.
			String newSessionFilePath = LogFileWriter.sessionFile + System.currentTimeMillis() + LogFileWriter.logExtension;
			LogFileWriter.appendText(appLogSessionInfoStr + "," + LogEventConfig.pagePrefix, newSessionFilePath);

			int count = logEventStore.getPageCount();
			if (count > 0) {
				LogWrapper.error(LogEventConfig.TAG, "EMPageEvent stack commit write file");

				// Pages still held in memory go after any already flushed to pageFile, which keeps
				// their order before the whole file is copied in.
				LogFileWriter.appendText(logEventStore.pagesToJson(), LogFileWriter.pageFile);
				logEventStore.clearPages();
			}
			// copyFile appends, so the page records land right after the page prefix; deleting
			// pageFile afterwards keeps them out of the next session.
			LogFileWriter.copyFile(LogFileWriter.pageFile, newSessionFilePath);
			LogFileWriter.appendText(LogEventConfig.arrayEnd, newSessionFilePath);
			LogFileWriter.deleteFile(LogFileWriter.pageFile);

			LogFileWriter.appendText("," + LogEventConfig.eventPrefix, newSessionFilePath);

			int evtCount = logEventStore.getEventCount();
			if (evtCount > 0) {
				LogWrapper.error(LogEventConfig.TAG, "EMLogEvent stack commit write file");

				LogFileWriter.appendText(logEventStore.eventsToJson(), LogFileWriter.eventFile);
				logEventStore.clearEvents();
			}
			LogFileWriter.copyFile(LogFileWriter.eventFile, newSessionFilePath);
			LogFileWriter.deleteFile(LogFileWriter.eventFile);

			LogFileWriter.appendText(LogEventConfig.arrayEnd + LogEventConfig.objectEnd + LogEventConfig.objectEnd, newSessionFilePath);
			return newSessionFilePath;
		}
		// Null when logging is disabled or no session info is given; needsInit has still been
		// reset above.
		return null;
	}
}
