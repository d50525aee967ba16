package com.elveza.android.fund.centralis.screen.task;

import android.content.Context;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.CrashLogger;
import com.elveza.android.logevent.LogEventUploader;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches exceptions that no thread handles: tells the user with a toast, writes the stack trace to
 * the external log folder, records the crash for the log server (CrashLogger) and sends it, then hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	Context context;

	/**
	 * Text of the last crash, written by RequestThread.
	 */
	String logTarget;

	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Installs this handler as the default one for every thread of the process.
	 */
	public void init(Context context) {
		this.context = context.getApplicationContext();
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		handleException(ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	private void handleException(Throwable ex) {
		if (ex == null || context == null) {
			return;
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		printWriter.close();
		logTarget = writer.toString();
		new ErrorToastThread(this, ex).start();
		new RequestThread(this, "crash_" + System.currentTimeMillis() + ".log").start();
		EMLogeventUserInfo user = new EMLogeventUserInfo();
		user.setUserid(WatchlistManager.getInstance().getUser().getUid());
		user.setTradeID(AccountManager.getInstance().getUser().getCustomerNo(context));
		user.setTradeType(EMLogeventUserInfo.TRADE_FUND);
		LogEventUploader.uploadLogFile(CrashLogger.buildCrashLog(ex, user));
	}
}
