/*
 * Runs a whole download on a background thread. It requests the file once to learn its length,
 * splits it into threadCount byte ranges, and starts one ChunkDownloader for each range. It then
 * polls the chunks every second, adds up their byte counts into UpdateManager.downloadedBytes, and
 * posts progress to progressHandler. Failures are sent to failHandler. The finally block always
 * calls cancelDownload, which clears the downloading flag and stops any chunk still running.
 */
package com.elveza.android.fund.callbacks;

import android.os.Message;

import com.elveza.android.network.request.ConnectionFactory;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends Thread {
	String url;
	String savePath;
	final UpdateManager manager;
	private int threadCount = 5;
	private int chunkSize;
	private int remainder;
	private int messageType = 0;

	public DownloadTask(UpdateManager owner, String url, int count,
			String savePath, int type) {
		super();
		this.manager = owner;
		this.url = url;
		this.threadCount = count;
		this.savePath = savePath;
		this.messageType = type;
		// Setting the flag at construction, before start, makes startDownload and checkUpdate
		// reject new requests right away.
		manager.downloading = true;
	}

	@Override
	public void run() {
		ChunkDownloader[] downloaders = new ChunkDownloader[threadCount];
		// This clears any stop left by an earlier cancelDownload or a failed chunk; otherwise the
		// new chunks would exit at once.
		ChunkDownloader.resumeAll();
		try {
			URL downUrl = new URL(url);
			HttpURLConnection conn = ConnectionFactory
					.openHttpConnection(downUrl);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				manager.totalBytes = conn.getContentLength();
				// For example, with 1000 bytes and 3 threads the chunk size is 333 and the
				// remainder is 1. The ranges are 0-332, 333-665 and 666-999, because the last
				// chunk takes the remainder.
				chunkSize = manager.totalBytes / threadCount;
				remainder = manager.totalBytes % threadCount;
				File file = new File(savePath);
				// Any earlier file is removed so that stale bytes past the new length do not
				// remain.
				if (file.exists())
					file.delete();
				// attach runs before any chunk starts, so a failing chunk can reach failHandler.
				ChunkDownloader.attach(manager);
				for (int i = 0; i < threadCount; i++) {
					int startPos = i * chunkSize;
					int endPos = (i + 1) * chunkSize - 1;
					if (i == threadCount - 1) {
						endPos += remainder;
					} else {
						endPos += 0;
					}
					ChunkDownloader downloader = new ChunkDownloader(downUrl,
							file, startPos, endPos);
					downloader.setName("Thread" + i);
					downloader.start();
					downloaders[i] = downloader;
				}
				boolean finished = false;
				boolean failed = false;
				// The loop also exits when cancelDownload clears manager.downloading from another
				// thread.
				while (!finished && !failed && manager.downloading) {
					manager.downloadedBytes = 0;
					finished = true;
					for (int i = 0; i < downloaders.length; i++) {
						boolean alive = downloaders[i].isAlive();
						manager.downloadedBytes = manager.downloadedBytes
								+ downloaders[i].getDownloaded();
						if (!downloaders[i].isFinished()) {
							finished = false;
							// A chunk whose thread has ended without finishing has failed.
							failed = failed || !alive;
						}
					}
					if (failed) {
						// the failed chunk has already sent the fail message
						break;
					}
					Message msg = new Message();
					msg.obj = finished;
					msg.arg1 = messageType;
					// The final message carries finished=true. The sleep that follows keeps
					// downloading true for about one more second before the finally block clears
					// it, and ProgressHandler ignores messages when downloading is false.
					manager.progressHandler.sendMessage(msg);
					sleep(1000);
				}
			} else {
				Message msg = new Message();
				msg.arg1 = messageType;
				manager.failHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.arg1 = messageType;
			manager.failHandler.sendMessage(msg);
		} finally {
			manager.cancelDownload();
		}
	}

}
