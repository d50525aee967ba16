/*
 * Writes the repository's dqb list, serialized as ';'-terminated entries at run time, to the file
 * named at construction. saveDqbAsync runs it on a new thread, and any exception from the write is
 * swallowed.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.util.FileUtils;

class DqbSaveThread extends Thread {
	private String fileName;
	final FixedDepositRepository repository;

	public DqbSaveThread(FixedDepositRepository r, String filename)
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
			FileUtils.writeInternalFile(repository.context, fileName, repository.serializeDqbList());
		} catch (Exception ex) {

		}
	}
}
