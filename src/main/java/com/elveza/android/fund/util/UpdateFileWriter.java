package com.elveza.android.fund.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes a line of text to a file after an update package was unpacked. The mode 'o'
 * overwrites the file, 'a' appends to it.
 */
public class UpdateFileWriter {

	private String filePath;

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void writeText(String text, char mode) throws IOException {
		Writer writer = new OutputStreamWriter(new FileOutputStream(filePath, mode == 'a'), "UTF-8");
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}
}
