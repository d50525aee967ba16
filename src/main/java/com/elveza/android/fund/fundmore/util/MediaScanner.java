/*
 * Asks the system media scanner to index a file. scanFile stores the path and MIME type and
 * connects, and MediaScanCallback submits them once the connection is up. The pending fields and
 * the connection are package-visible so the callback can read and clear them.
 */
package com.elveza.android.fund.fundmore.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {

	MediaScannerConnection connection = null;

	private MediaScanCallback clientCallback = null;

	String pendingPath = null;
	String pendingMimeType = null;
	String[] pendingPaths = null;

	public MediaScanner(Context context) {

		if (clientCallback == null) {
			clientCallback = new MediaScanCallback(this);
		}
		if (connection == null) {
			connection = new MediaScannerConnection(context,
					clientCallback);
		}

	}

	public void scanFile(String path, String mimeType) {
		// Overwrites any path and type stored by an earlier call that the callback has not yet
		// submitted.
		pendingPath = path;
		pendingMimeType = mimeType;
		connection.connect();
	}

	/**
	 * Ends the scanner connection whether or not a scan is still pending.
	 */
	public void release() {
		connection.disconnect();
	}

}
