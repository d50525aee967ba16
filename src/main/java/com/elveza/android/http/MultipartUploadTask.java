/*
 * POSTs a multipart/form-data body built from string params and an optional bitmap, then reports 0
 * for success or 1 for failure through handler.sendEmptyMessage. The response body is parsed as
 * JSON. If it has errcode, success means errcode == 0; otherwise success means HTTP status 200.
 * Any exception, including a body that is not a JSON object, reports 1. The finally block
 * dismisses the progress dialog on every path.
 */
package com.elveza.android.http;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;

import com.elveza.android.util.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class MultipartUploadTask implements Runnable {
	final Handler handler;

	final String url;

	/**
	 * Keys and values are cast to String; any other type throws ClassCastException, which is
	 * caught and reported as 1.
	 */
	final Map params;

	final Bitmap bitmap;

	final ProgressDialog dialog;

	MultipartUploadTask(String actionUrl, Map params, Bitmap bitmap, Handler handler,
			ProgressDialog progressDialog) {
		url = actionUrl;
		this.params = params;
		this.bitmap = bitmap;
		this.handler = handler;
		dialog = progressDialog;
	}

	@Override
	public void run() {
		// Goes into the Content-Type header and into every delimiter, so it must not occur inside
		// any part's content.
		final String BOUNDARY = "---------------------------123821742118716"; // 数据分隔线
		final String MULTIPART_FROM_DATA = "multipart/form-data";
		HttpURLConnection con = null;
		int res = 0;
		try {
			URL uploadUrl = new URL(url);
			con = (HttpURLConnection) uploadUrl.openConnection();
			con.setConnectTimeout(5 * 1000); // 连接超时
			con.setReadTimeout(30 * 1000); // 读取超时
			con.setDoOutput(true); // 允许输出
			con.setDoInput(true);
			con.setUseCaches(false); // 不允许使用缓存
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
			con.setRequestProperty("Content-Type", MULTIPART_FROM_DATA + "; boundary=" + BOUNDARY);

			StringBuffer strBuf;
			DataOutputStream ds = new DataOutputStream(con.getOutputStream());
			// 文本数据
			String key;
			String value;
			if (params != null) {
				strBuf = new StringBuffer();
				for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					key = (String) entry.getKey();
					value = (String) entry.getValue();
					// Entries with null values write no part at all.
					if (value != null) {
						// The leading CRLF ends the previous part; for example {a:"1"} gives
						// "\r\n--B\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1".
						strBuf.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
						strBuf.append("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n\r\n");
						strBuf.append(value);
					}
				}
				// getBytes() encodes with the platform default charset.
				ds.write(strBuf.toString().getBytes());
			}
			// 二进制数据
			if (bitmap != null) {
				strBuf = new StringBuffer();
				strBuf.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
				strBuf.append("Content-Disposition: form-data; name=\"pic\"; filename=\"" + "pic"
						+ "\"\r\n");
				strBuf.append("Content-Type:" + "image/png" + "\r\n\r\n");
				ds.write(strBuf.toString().getBytes());
				ByteArrayOutputStream bou = new ByteArrayOutputStream();
				// PNG is lossless, so quality 100 is ignored; the whole image is buffered in
				// memory before it is written.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bou);
				ds.write(bou.toByteArray());
			}

			// 结束
			ds.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes());

			// The closing delimiter written above ends in "--", which marks the last part.
			ds.flush();

			res = con.getResponseCode();
			StringBuffer buffer = new StringBuffer();
			// A status other than 200 reads the error stream instead.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					(res == HttpURLConnection.HTTP_OK) ? con.getInputStream() : con
							.getErrorStream()));
			String line = null;

			while ((line = reader.readLine()) != null) {
				buffer.append(line).append("\n");
			}
			reader.close();
			String response = buffer.toString();
			Logger.debug(response);
			JSONObject json = new JSONObject(response);
			// When errcode is present, it alone decides the result, and the HTTP status is
			// ignored.
			if (json.has("errcode")) {// 腾讯微博返回
				Logger.debug("tencent");
				handler.sendEmptyMessage(json.getInt("errcode") == 0 ? 0
						: 1);
				return;
			}
		}
		catch (Exception e) {
			handler.sendEmptyMessage(1);
			return;
		}
		finally {
			// On the early returns above, this runs after the message is queued; on the final
			// path, it runs before the message is sent.
			dialog.dismiss();
			Logger.debug("disconnect");
			if (con != null) {
				con.disconnect();
			}
		}
		Logger.debug("sina");
		// Reached only when the JSON has no errcode.
		handler.sendEmptyMessage(res == HttpURLConnection.HTTP_OK ? 0
				: 1);

	}
}
