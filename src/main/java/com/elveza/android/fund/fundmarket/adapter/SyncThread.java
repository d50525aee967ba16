/*
 * Writes the adapter's serialised watchlist to the internal file named at construction. Any
 * exception from the write is swallowed, so the caller never sees a failure.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.util.FileUtils;

class SyncThread extends Thread {
	final FundStarAdapter owner;
	private String fileName;

	public SyncThread(FundStarAdapter adapterInstance, String file) {
		super();
		owner = adapterInstance;
		fileName = file;
	}

	@Override
	public void run() {
		try {
			sleep(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.writeInternalFile(owner.context, fileName, owner.buildSyncString());
		} catch (Exception e) {

		}
	}
}
