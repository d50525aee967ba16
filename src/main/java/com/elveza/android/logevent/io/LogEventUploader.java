/*
 * Posts a finished log file to a server endpoint chosen by the file's path prefix. uploadLogFile
 * maps the path to a URL and a retry budget, then calls sendFile. sendFile streams the file bytes
 * as the POST body and counts only an HTTP 200 as success. The response body is read, gunzipped
 * when the server marks it gzip, and only logged. The uploaded file is left in place here.
 */
package com.elveza.android.logevent.io;

import com.elveza.android.logevent.LogEventConfig;
import com.elveza.android.logevent.LogWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class LogEventUploader {

	public static void uploadLogFile(String path) {
		// A path that matches no prefix leaves the URL empty, so new URL throws
		// MalformedURLException and sendFile returns false.
		String url = "";
		// Only first-visit files get five attempts; the others start at 0, so the loop runs once.
		int reTryTimes = 0;
		if (path.startsWith(LogFileWriter.firstVisitFile)) {
			url = LogEventConfig.getFirstVisitUrl();
			LogWrapper.error(LogEventConfig.TAG, "first visit");
			reTryTimes = 5;
		} else if (path.startsWith(LogFileWriter.crashFile)) {
			url = LogEventConfig.getCrashUrl();
			LogWrapper.error(LogEventConfig.TAG, "crash");
		} else if (path.startsWith(LogFileWriter.sessionFile)) {
			url = LogEventConfig.getSessionUrl();
			LogWrapper.error(LogEventConfig.TAG, "page session");
		}
		// With a budget of 5 and every send failing, the count goes 4, 3, 2, 1, 0 and the loop
		// stops after five attempts. A success sets it to 0 and ends the loop at once, and a
		// one-attempt file drops to -1.
		do {
			boolean sendSuccess = sendFile(url, path);
			if (sendSuccess) {
				reTryTimes = 0;
			} else {
				reTryTimes--;
			}
			LogWrapper.error(LogEventConfig.TAG, "reTryTimes:" + reTryTimes);
		} while (reTryTimes > 0);

		
		LogWrapper.error(LogEventConfig.TAG, "send complete");
	}

	public static boolean sendFile(String url, String path) {

		byte[] buffer = new byte[1024 * 4];

		HttpURLConnection connection = null;
		FileInputStream inputStream = null;
		OutputStream outputStream = null;

		try {
			LogWrapper.error(LogEventConfig.TAG, "url:" + url);
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl.openConnection();
			connection.setRequestMethod("POST");
			// Each attempt can block for up to 20 seconds to connect and 20 seconds per read, on
			// the calling thread.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);

			connection.setRequestProperty("Content-Encoding", "gzip");
			connection.setRequestProperty("Connection", "keep-alive");
			connection.setRequestProperty("Accept", "text/plain ,application/x-javascript ,text/css  ,application/xml");
			outputStream = connection.getOutputStream();
			inputStream = new FileInputStream(new File(path));
			int len = -1;
			// Copies the file in 4 KB chunks; the same buffer is reused later to read the
			// response.
			while ((len = inputStream.read(buffer)) > 0) {
				LogWrapper.error(LogEventConfig.TAG, "ContentProducer outputStream    len:" + len);
				outputStream.write(buffer, 0, len);
			}
			outputStream.flush();
			if (inputStream != null) {
				inputStream.close();
			}
			int responseCode = connection.getResponseCode();

			// Only a 200 counts as success; any other code is logged and falls through to return
			// false.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				String ContentEncoding = connection.getContentEncoding();
				String ContentType = connection.getContentType();
				LogWrapper.error(LogEventConfig.TAG, "ContentEncoding:" + ContentEncoding + " ContentType:"
						+ ContentType);
				StringBuilder httpResponse = new StringBuilder();
				InputStream httpInputStream = connection.getInputStream();
				InputStream httpTempInputStream = null;
				// The response is gunzipped only when its Content-Encoding is exactly "gzip".
				if (ContentEncoding != null && ContentEncoding.equals("gzip")) {
					httpTempInputStream = new GZIPInputStream(httpInputStream);
				} else {
					httpTempInputStream = httpInputStream;
				}
				while ((len = httpTempInputStream.read(buffer)) > 0) {
					httpResponse.append(new String(buffer, 0, len, "UTF-8"));

				}
				LogWrapper.error(LogEventConfig.TAG, "httpResponse:" + httpResponse.toString());

				return true;
			} else {
				LogWrapper.error(LogEventConfig.TAG, "httpResponse errorcode:" + connection.getResponseCode());
			}

		} catch (MalformedURLException e) {
			// Every exception is swallowed and ends in a false result, so callers see only the
			// boolean.
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			LogWrapper.error(LogEventConfig.TAG, "httpResponse IOException:" + e.toString());
		} finally {
			// Closes the file again in case an exception skipped the close above.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

}
