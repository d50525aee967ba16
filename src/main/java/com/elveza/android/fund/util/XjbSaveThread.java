/*
 * Writes the repository's xjb list, serialized when run, to the file named at construction.
 * saveXjbAsync starts it on a fresh thread, and any exception from the write is ignored.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.util.FileUtils;

class XjbSaveThread extends Thread {
	private String fileName;
	final FixedDepositRepository repository;
	public XjbSaveThread(FixedDepositRepository r, String fileName) {
		super();
		repository=r;
		this.fileName = fileName;
	}

	public void run() {
		try {
			sleep(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.writeInternalFile(repository.context, this.fileName,
					repository.serializeXjbList());
		} catch (Exception ex) {

		}
	}

}
