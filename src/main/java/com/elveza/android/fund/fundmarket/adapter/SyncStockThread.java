/*
 * Writes MarketTableAdapter's serialized watchlist from buildStockParam into the internal file
 * named at construction, on its own thread. The adapter's addStock and removeStock start it after
 * each local change.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.util.FileUtils;

class SyncStockThread extends Thread {

	final MarketTableAdapter myAdapter;

	private String fileName;

	public SyncStockThread(MarketTableAdapter myAdapter, String fileName) {
		super();
		this.myAdapter = myAdapter;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		try {
			sleep(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.writeInternalFile(myAdapter.context, fileName,
					this.myAdapter.buildStockParam());
		} catch (Exception e) {
		}

	}
}
