/*
 * Static wrappers that send push-module messages to the debug logger at info, debug, error and
 * warn level, all under one fixed tag.
 */
package com.elveza.android.pm.util;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * 推送调试模块日志记录
 *
 */
public class PMLogger {

	public static void logInfo(String message) {
		DebugLogger.info("Androidpn_FundPMTag", message);
	}

	/**
	 * The tag argument is not passed on; every overload in this class logs under the same fixed
	 * tag.
	 */
	public static void logInfo(String tag, String message) {
		DebugLogger.info("Androidpn_FundPMTag", message);
	}

	/**
	 * Verbose messages go out at the logger's debug level.
	 */
	public static void logVerbose(String tag, String message) {
		DebugLogger.debug("Androidpn_FundPMTag", message);
	}

	public static void logError(String message) {
		DebugLogger.error("Androidpn_FundPMTag", message);
	}

	public static void logError(String tag, String message) {
		DebugLogger.error("Androidpn_FundPMTag", message);
	}

	public static void logWarn(String tag, String message) {
		DebugLogger.warn("Androidpn_FundPMTag", message);
	}
}
