/*
 * Downloads one byte range of a file on its own thread. It writes the bytes at the matching offset
 * of a shared RandomAccessFile, so several instances fill one file in parallel. DownloadTask polls
 * isFinished and getDownloaded. The static running flag lets one failing chunk, or cancelDownload,
 * stop every chunk at once. attach must be called before the threads start so that failures reach
 * UpdateManager.failHandler.
 */
package com.elveza.android.fund.callbacks;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import com.elveza.android.network.request.ConnectionFactory;

public class ChunkDownloader extends Thread {
	private int endPos;
	private boolean finished = false;
	private File file;
	private int position;
	private int startPos;

	private int downloaded = 0;
	private URL url;
	/**
	 * These are static, so every chunk of every download shares them; the last call to attach
	 * wins.
	 */
	private static UpdateManager manager;
	private static boolean running = true;
	private static GubaPaths cacheConfig;

	public ChunkDownloader(URL url, File file, int startPos, int endPos) {
		this.url = url;
		this.file = file;
		this.position = startPos;
		this.startPos = startPos;
		this.endPos = endPos;
	}
	

	public static void attach(UpdateManager updateManager) {
		manager = updateManager;
		cacheConfig = null;
	}

	public void run() {

		byte[] buff = new byte[1024];
		int readSize = 0;
		HttpURLConnection connection = null;
		BufferedInputStream bis = null;
		RandomAccessFile raf = null;
		try {
			connection = ConnectionFactory.openHttpConnection(url);
			connection.setAllowUserInteraction(true);

			connection.setRequestProperty("Range", "bytes=" + startPos + "-"
					+ endPos);

			raf = new RandomAccessFile(this.file, "rw");
			// The file is opened in "rw" mode and each chunk seeks to its own start, so chunks
			// never overwrite each other's bytes.
			raf.seek(startPos);

			bis = new BufferedInputStream(connection.getInputStream());
			// The loop ends when the range is passed, when any chunk has cleared running, or when
			// the stream ends.
			while ((position <= endPos) && running
					&& (-1 != (readSize = bis.read(buff, 0, buff.length)))) {
				raf.write(buff, 0, readSize);
				position = position + readSize;
				// The last read may overshoot endPos; only bytes up to endPos are counted. For
				// example, with endPos 99 and position 90, a read of 20 bytes gives position 110,
				// and 20-(110-99)+1 = 10 bytes are counted (90..99).
				if (position > endPos) {
					downloaded = downloaded
							+ (readSize - (position - endPos)) + 1;
				} else {
					downloaded = (downloaded + readSize);
				}
			}
			// A chunk that stopped because running was cleared is left unfinished, so DownloadTask
			// does not treat it as complete.
			if (running)
				finished = true;
			bis.close();
			raf.close();

		} catch (IOException e) {
			e.printStackTrace();
			// Clearing the shared flag makes every other chunk leave its read loop too.
			running = false;
			if(manager == null && cacheConfig != null){
				cacheConfig.handler.sendEmptyMessage(0);
			}else if(manager != null && cacheConfig == null){
				// attach always sets cacheConfig to null, so with a manager attached the failure
				// goes to failHandler as an empty message; arg1 is then 0, which shows the failure
				// toast.
				manager.failHandler.sendEmptyMessage(0);
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public static void stopAll() {
		running = false;
	}
	
	public static void resumeAll(){
		running = true;
	}

}
