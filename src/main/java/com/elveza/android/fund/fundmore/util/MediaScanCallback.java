/*
 * Connection client for MediaScanner. Once the scanner service connects, it submits the pending
 * single path and every entry of the pending path array. It then clears all pending fields, and
 * disconnects on the first completed scan.
 */
package com.elveza.android.fund.fundmore.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient 
{
	final MediaScanner scanner;

    MediaScanCallback(MediaScanner scanner) {
        this.scanner = scanner;
    }

    @Override
	public void onMediaScannerConnected() {
		if (scanner.pendingPath != null) {
			scanner.connection.scanFile(scanner.pendingPath, scanner.pendingMimeType);
		}
		if (scanner.pendingPaths != null) {
			for (String path : scanner.pendingPaths) {
				// Every array entry is scanned with the one shared pending MIME type.
				scanner.connection.scanFile(path, scanner.pendingMimeType);
			}
		}

		// Clearing the fields after submission means a later connection does not rescan the same
		// files.
		scanner.pendingPath = null;
		scanner.pendingMimeType = null;
		scanner.pendingPaths = null;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		// Disconnects after the first completed scan, even when several paths were submitted.
		scanner.connection.disconnect();
	}
}
