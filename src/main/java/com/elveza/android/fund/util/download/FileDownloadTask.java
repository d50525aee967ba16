/*
 * Downloads the URL in params[0] to the file path in params[1] on a background thread, replacing
 * any file already there. The listener's onDownloadComplete is called on the UI thread only after
 * a successful copy. I/O failures store their message in errorMessage and cancel the task; every
 * failure returns false.
 */
package com.elveza.android.fund.util.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {

	FileDownloadListener listener;
	protected String errorMessage;

	public FileDownloadTask() {
		super();
	}

	public void setListener(FileDownloadListener listener) {
		this.listener = listener;
	}

	protected Boolean doInBackground(String... params) {
		return downloadFile(params);
	}

	protected void onPostExecute(Boolean result) {
		onDownloaded(result);
	}

	protected Boolean downloadFile(String... params) {
		String address = params[0];
		String filePath = params[1];
		try {
			// openStream returns null on every connection error, so a failed connect surfaces
			// here as an exception from writeToFile and is caught by the general branch.
			InputStream is = openStream(address);
			writeToFile(is, filePath);
		} catch (ClientProtocolException e) {
			errorMessage = e.getMessage();
			// cancel(true) makes AsyncTask deliver the result to onCancelled instead of
			// onPostExecute, so onDownloaded is skipped for these failures.
			cancel(true);
			return false;
		} catch (IOException e) {
			errorMessage = e.getMessage();
			cancel(true);
			return false;
		} catch (Exception e) {
			// Other exceptions leave errorMessage unset and the task uncancelled, so onDownloaded
			// runs with false and does not call the listener.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void onDownloaded(Boolean result) {
		try {
			if (listener != null && result){
				listener.onDownloadComplete();
			}
		} catch (Exception e) {
		}
		super.onPostExecute(result);
	}

	private InputStream openStream(String address) {
		HttpURLConnection conn = null;
		try {
			// A non-HTTP URL makes this cast throw ClassCastException, which is not caught here
			// and reaches downloadFile's general branch.
			conn = (HttpURLConnection) (new URL(address)).openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setInstanceFollowRedirects(true);
			return conn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void writeToFile(InputStream is, String pathfilename)
			throws IOException {
		if (fileExists(pathfilename)) {
			File temp = new File(pathfilename);
			temp.delete();
		}
		File f = createFile(pathfilename);
		FileOutputStream out = new FileOutputStream(f);
		// Copies in 1024-byte chunks until read returns -1; the streams are closed only when the
		// copy finishes without an exception.
		byte[] b = new byte[1024];
		int len = 0;
		int size = 0;
		while ((len = is.read(b)) != -1) {
			size += len;
			out.write(b, 0, len);
		}
		is.close();
		out.close();
	}

	private File createFile(String pathfilename) throws IOException {
		File file = new File(pathfilename);
		// createNewFile does not create missing parent directories. It throws IOException instead,
		// which downloadFile turns into false with errorMessage set.
		file.createNewFile();
		return file;
	}

	private boolean fileExists(String pathfilename) {
		File file = new File(pathfilename);
		return (file.exists());
	}

}
