/*
 * Writes FundPickTableAdapter's serialized watchlist, built by buildStockParam, into the internal
 * file named at construction. It does this on a separate thread, which the adapter's addStock and
 * removeStock start after each local change.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.util.FileUtils;

class DelegatedSyncThread extends Thread {

	final FundPickTableAdapter myAdapter;

	private String fileName;

	public DelegatedSyncThread(FundPickTableAdapter myAdapter, String fileName) {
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
