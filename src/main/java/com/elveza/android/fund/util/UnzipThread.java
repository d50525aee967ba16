/*
 * Unpacks a zip archive on a background thread, then writes outputPath to a fixed text file
 * through UpdateFileWriter.
 */
package com.elveza.android.fund.util;

public class UnzipThread extends Thread{
	String zipPath;
	String targetDir;
	String outputPath;
	final ZipUtil extractor;

	public UnzipThread(ZipUtil extractor, String zipPath, String targetDir, String outputPath){
		super();
		this.extractor = extractor;
		this.zipPath = zipPath;
		this.targetDir = targetDir;
		this.outputPath = outputPath;
	}

	@Override
	public void run(){
		try {
			// The write below runs only if unzip finishes without throwing.
			ZipUtil.unzip(this.zipPath, this.targetDir);
			UpdateFileWriter writer = new UpdateFileWriter();
			writer.setFilePath("/data/data/com.elveza.android.berlin/security_update.txt");
			writer.writeText(this.outputPath, 'o');
		} catch (Exception e) {
			// Failures are only printed; the thread reports no result to its starter.
			e.printStackTrace();
		}
	}
}
