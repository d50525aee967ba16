/*
 * A thread that writes the owning WatchlistManager's serialized entries to the internal file named
 * at construction. Any exception from the write is caught and dropped, so the caller gets no
 * signal that a save failed.
 */
package com.elveza.android.fund.util.account;

import android.content.Context;

import com.elveza.android.fund.util.FileUtils;

final class SaveListThread extends Thread {
	final WatchlistManager owner;

	private String fileName;
	private Context context;

	public SaveListThread(WatchlistManager owner, Context c, String fileName) {
		super();
		this.owner = owner;
		this.fileName = fileName;
		this.context = c;
	}

	@Override
	public void run() {
		try {
			// An interrupt during this zero-length sleep is only printed, and the write still goes
			// ahead.
			sleep(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.writeInternalFile(this.context, fileName, owner.serializeEntries());
		} catch (Exception e) {
		}
	}
}
