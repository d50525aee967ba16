/*
 * Saves the zsb list to internal storage, serializing it at the moment it runs. saveZsbAsync
 * starts it on a new thread, and any write exception is swallowed.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.util.FileUtils;

class ZsbSaveThread extends Thread {
	private String fileName;
	final FixedDepositRepository repository;

	public ZsbSaveThread(FixedDepositRepository r, String filename)
	{
		super();
		repository=r;
		fileName = filename;
	}

	public void run() {
		try {
			sleep(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.writeInternalFile(repository.context, fileName, repository.serializeZsbList());
		} catch (Exception ex) {

		}
	}
}
