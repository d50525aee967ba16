/*
 * Drives a feedback form screen: it sets up a title bar whose right button submits, lets the user
 * attach one gallery image shown as a small rounded thumbnail, and posts the text, device details,
 * server details and image as one URL-encoded JSON form field over HTTP. Listener and task classes
 * receive this activity and call back into its package-visible methods, so fields such as rtxName,
 * mFeedback, imagePath and isSending are the state shared between the form and the sending work. A
 * picked image is decoded twice: once as a preview scaled toward 120 pixels when it is picked, and
 * again at up to 1000 pixels per side, re-encoded as JPEG, when the request is built.
 * readFileEncoded and uploadFile form a separate path that posts a file's Base64 content as form
 * data, named after the id field.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.DeviceIdUtil;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.server.ServerNode;
import com.elveza.android.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.json.JSONObject;

public class FundFeekbackTestActivity extends FundBaseActivity {

	/**
	 * Passed to startActivityForResult and matched as case 1 in onActivityResult, where a
	 * parameter of the same name hides this field.
	 */
	private final int requestCode = 1;// 请求手机相册的返回码

	private GTitleBar titleBar;
	EditText et_rtx;
	EditText et_feedback;

	private RadioGroup fb_rg;
	RadioButton fb_rg_wt;
	RadioButton fb_rg_jy;

	/**
	 * Set to true only after a picked image decodes and is shown; a decode failure or resetForm
	 * sets it back to false.
	 */
	boolean isLoadImage = false;
	/**
	 * Filesystem path of the chosen image; a null or empty value means no image, so
	 * encodeImageBase64 returns null and no FileName or FileStream is sent.
	 */
	String imagePath;
	Bitmap bitmap;

	/**
	 * Replaced by a random UUID name with an extension each time buildRequestJson attaches an
	 * image.
	 */
	private String imageFileName = "test.jpg";
	/**
	 * Generated once per activity instance, so the LogBizID in the JSON and the FileName in
	 * uploadFile share the same base name with a .txt suffix.
	 */
	String id = UUID.randomUUID().toString();
	/**
	 * Sent as the State field of the request JSON.
	 */
	String type = "3";

	private ProgressDialog submitProgressDialog;

	ImageView iv_photo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_feedback_test_input_inner);

		// Configures the title bar and its back and submit listeners before initView binds the
		// form fields.
		onDownloadComplete();
		initView();
	}

	/**
	 * Left empty: responses from the base class's network layer are not used, because the feedback
	 * goes out through sendFeedback and uploadFile.
	 */
	@Override
	public void httpCompleted(NetworkResponse arg0) {

	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) findViewById(ViewIds.titleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 22, "意见反馈");
		titleBar.getLeftButton().setOnClickListener(new FeedbackTestBackClickListener(this));
		titleBar.getRightButton().setText("提 交");
		titleBar.getRightButton().setPadding(20, 10, 20, 10);
		titleBar.getRightButton().setTextColor(Color.GRAY);
		// Clearing the background resource turns the right button into plain grey text.
		titleBar.getRightButton().setBackgroundResource(0);
		titleBar.getRightButton().setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	@Override
	public void initView() {
		et_feedback = (EditText) findViewById(ViewIds.feedBackContent);
		et_rtx = (EditText) findViewById(ViewIds.et_rtx);
		// Pre-fills the name field from the stored mRTX preference, or empty if none is stored.
		et_rtx.setText(preferences.getString("mRTX", ""));
		fb_rg = (RadioGroup) findViewById(ViewIds.fb_rg);
		fb_rg_wt = (RadioButton) findViewById(ViewIds.fb_rg_wt);
		fb_rg_jy = (RadioButton) findViewById(ViewIds.fb_rg_jy);
		iv_photo = (ImageView) findViewById(ViewIds.iv_photo);
		iv_photo.setOnClickListener(new FeedbackToggleClickListener(this));
		fb_rg.setOnCheckedChangeListener(new FeedbackRadioCheckListener(this));
	}

	String rtxName;
	String mFeedback;
	boolean isSending = false;

	final void requestNewCToken() {
		// Marks a send as in progress before the background task starts with a single empty string
		// as its argument.
		isSending = true;
		new FeedbackLogUploadTask(this).execute("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves imagePath and the preview unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					try {
						Uri selectedImageUri = data.getData();
						// A file URI already carries the path; for any other scheme, such as
						// content, the path is read from the media store DATA column of the first
						// row.
						if (selectedImageUri.getScheme().equals("file")) {
							imagePath = selectedImageUri.getSchemeSpecificPart();
						} else {
							String[] filePathColumn = new String[] { MediaStore.Images.Media.DATA };
							Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
							cursor.moveToFirst();
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							imagePath = cursor.getString(columnIndex);
							cursor.close();
						}
					} catch (Exception e) {
						// Any failure above, such as a null data intent or an empty cursor, ends
						// with an empty path and the retry dialog below.
						e.printStackTrace();
						imagePath = "";
					}

					if (TextUtils.isEmpty(imagePath)) {
						dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, "请重新选择图片", "确定", new FeedbackCancelDialogListener(this)));
					} else {
						try {
							BitmapFactory.Options options = new BitmapFactory.Options();
							// 仅仅解码图片边沿
							options.inJustDecodeBounds = true;
							// With inJustDecodeBounds set, this call fills only outWidth and
							// outHeight and returns no bitmap.
							BitmapFactory.decodeFile(imagePath, options);

							// This is the thumbnail target, not the real screen size: a 3000 by
							// 4000 image gives ratios 25 and 33, so inSampleSize becomes 25, and
							// the decoder rounds that down to 16.
							int screenWidth = 120;
							int screenHeight = 120;
							// 计算缩放率
							options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);
							// 不再值解码边沿
							options.inJustDecodeBounds = false;
							// 创建缩放了的图片
							bitmap = BitmapFactory.decodeFile(imagePath, options);
							// Rotation runs after scaling, so the matrix works on the small
							// bitmap.
							bitmap = rotateBitmapByExif(imagePath, bitmap);// 角度变换

							// The field keeps the unrounded bitmap; only the view gets the copy
							// with 4-pixel corners.
							iv_photo.setImageBitmap(roundCorners(bitmap, 4));
							iv_photo.setVisibility(View.VISIBLE);
							isLoadImage = true;
						} catch (Exception e) {
							e.printStackTrace();
							isLoadImage = false;
						}
					}
					break;
			}
		}
	}

	/**
	 * Fills a dark rounded rectangle with radius padding on a transparent ARGB bitmap, then draws
	 * the source with SRC_IN, so the source shows only inside that shape and the fill colour is
	 * hidden. If the source is recycled, the dark rounded shape is returned as it is.
	 */
	private Bitmap roundCorners(Bitmap bitmap, int padding) {
		Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(target);

		Paint paint = new Paint();
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF dst = new RectF(src);
		float roundPx = padding;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		int color = 0xff424242;
		paint.setColor(color);
		canvas.drawRoundRect(dst, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		if (!bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, src, src, paint);
		}
		return target;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent arg1) {
		// Back with no repeat and search are consumed and return true; while finishing, every key
		// is reported as handled and nothing else happens.
		boolean b = true;
		if (!this.isFinishing()) {
			if (keyCode == KeyEvent.KEYCODE_BACK && arg1.getRepeatCount() == 0) {
				finish();
			} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			} else {
				b = super.onKeyDown(keyCode, arg1);
			}
		}
		return b;
	}

	/**
	 * 根据路径解析图片
	 */
	private Bitmap decodeSampledBitmap(String photoPath) throws IOException {
		// The first stream is used only to read the bounds and is then closed, so the file is
		// opened again below for the real decode.
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(photoPath)));

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(bis, null, options);
		bis.close();

		int inSampleSize = 0;
		// Finds the smallest shift that brings both sides to 1000 or less: 4000 by 3000 needs
		// shift 2 (1000 by 750), which gives inSampleSize 4.
		while ((options.outWidth >> inSampleSize) > 1000 || (options.outHeight >> inSampleSize) > 1000) {
			inSampleSize++;
		}

		bis = new BufferedInputStream(new FileInputStream(new File(photoPath)));
		// Turns the shift count into a sample factor; a shift of 0 gives 1, so small images decode
		// at full size.
		options.inSampleSize = (int) Math.pow(2, inSampleSize);
		options.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);

		return bitmap;
	}

	/**
	 * The spinner cannot be cancelled, so the user cannot dismiss it while the request runs;
	 * dismissProgressDialog closes it.
	 */
	final void showSubmitProgressDialog() {
		submitProgressDialog = new ProgressDialog(this);
		submitProgressDialog.setTitle("");
		submitProgressDialog.setMessage("正在提交反馈");
		submitProgressDialog.setCancelable(false);
		submitProgressDialog.setIndeterminate(true);
		submitProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		submitProgressDialog.show();
	}

	final void dismissProgressDialog() {
		// Does nothing if no dialog has been created yet.
		if (submitProgressDialog != null) {
			submitProgressDialog.cancel();
		}
	}

	final void showPickDialog() {
		// The position in the item array is the index the listener receives: here 0 is the album
		// entry, while in showImageOptionsDialog 0 is delete and 1 is the album.
		new AlertDialog.Builder(this).setTitle("").setItems(new String[] { "手机相册" }, new FeedbackConfirmDialogListener(this))
				.setCancelable(true).create().show();
	}

	final void showImageOptionsDialog() {
		new AlertDialog.Builder(this).setTitle("")
				.setItems(new String[] { "删除", "手机相册" }, new FeedbackImageDialogListener(this))
				.setCancelable(true).create().show();
	}

	final void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The result comes back to onActivityResult with request code 1.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns 1 when the image already fits; otherwise returns the smaller of the rounded height
	 * and width ratios, so the tighter side stays near or above the target.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int width = options.outWidth;
		final int height = options.outHeight;
		int inSampleSize = 1;
		if (width > reqWidth || height > reqHeight) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Unreadable EXIF data, or any orientation other than the three rotations (including flips and
	 * the -1 default), returns the input bitmap itself; otherwise a new rotated, filtered bitmap
	 * is returned.
	 */
	private Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
		int angle = 0;
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(path);
		} catch (IOException e) {
		}
		if (exifInterface != null) {
			int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					angle = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					angle = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					angle = 270;
					break;
			}
		}
		if (angle != 0) {
			Matrix m = new Matrix();
			m.postRotate(angle);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		return bitmap;
	}

	final File getLogDir() {
		// The path is relative to the external storage root; the directory is not created here.
		return new File(Environment.getExternalStorageDirectory(), "eastmoney/eastmoney_log");
	}

	/**
	 * Returns null for a null, unreadable, unwritable or missing file; otherwise returns the bytes
	 * Base64-encoded without line breaks, then URL-encoded for a form body, or an empty string on
	 * an exception.
	 */
	String readFileEncoded(File file) {
		if (file != null) {
			ByteArrayOutputStream baos = null;
			InputStream is = null;
			RandomAccessFile raf = null;
			String result;
			try {
				if (!file.canRead() || !file.canWrite() || !file.exists()) {
					return null;
				}
				is = new FileInputStream(file);
				baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[2048];
				int read = 0;

				while ((read = is.read(buffer, 0, buffer.length)) != -1) {
					baos.write(buffer, 0, read);
				}
				baos.flush();
				result = URLEncoder.encode(new String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP), "UTF-8"), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			} catch (OutOfMemoryError e) {
				// 内存不足时只读取文件末尾的 512000 字节
				try {
					if (baos != null) {
						baos.close();
					}
					if (is != null) {
						is.close();
					}
					// The fallback seeks to 512000 bytes before the end; for a shorter file the
					// negative offset makes seek throw an IOException, which ends as an empty
					// result.
					raf = new RandomAccessFile(file, "rwd");
					raf.seek(raf.length() - 512000L);
					baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[2048];
					int read = 0;

					while ((read = raf.read(buffer, 0, buffer.length)) != -1) {
						baos.write(buffer, 0, read);
					}
					result = URLEncoder.encode(new String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP), "UTF-8"), "UTF-8");
				} catch (Exception e1) {
					e1.printStackTrace();
					result = "";
				}
			} finally {
				// A failure while closing also replaces any encoded result with an empty string.
				try {
					if (baos != null) {
						baos.close();
					}

					if (is != null) {
						is.close();
					}

					if (raf != null) {
						raf.close();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					result = "";
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * Builds the body as one form field, JSON=, with the whole object URL-encoded; on any
	 * exception it returns an empty string, which sendFeedback still posts.
	 */
	private String buildRequestJson() {
		String json = "";
		try {
			JSONObject jsonStr = new JSONObject();
			// putOpt skips null values, so a missing name or feedback text simply leaves that key
			// out.
			jsonStr.putOpt("RTX", rtxName);
			jsonStr.putOpt("Content", mFeedback);
			jsonStr.putOpt("Protect", getProtectCode());
			jsonStr.putOpt("Version", Build.VERSION.RELEASE);
			jsonStr.putOpt("System", "android");
			jsonStr.putOpt("State", type);
			jsonStr.putOpt("LogContent", getLogContent());
			jsonStr.putOpt("LogBizID", id + ".txt");

			// The image is decoded again from disk here, separately from the preview bitmap; the
			// result is null when there is no image, so the file fields are omitted.
			String stream = encodeImageBase64(imagePath);
			if (!TextUtils.isEmpty(stream)) {
				if (!TextUtils.isEmpty(imagePath) && imagePath.endsWith(".png") && imagePath.endsWith(".PNG")) {
					imageFileName = UUID.randomUUID().toString() + ".png";
				} else {
					// Each build draws a new UUID file name and stores it in imageFileName; the
					// stream itself is always JPEG bytes from compressToJpeg.
					imageFileName = UUID.randomUUID().toString() + ".jpg";
				}

				jsonStr.putOpt("FileName", imageFileName);
				jsonStr.putOpt("FileStream", stream);
			}
			jsonStr.putOpt("Time", getCurrentTime());
			json = "JSON=" + URLEncoder.encode(jsonStr.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			json = "";
		}
		return json;
	}

	/**
	 * Does network I/O synchronously, so it cannot run on the Android main thread. Returns the
	 * response body with its lines joined when the status is 200, and -1 for any other status or
	 * any exception.
	 */
	final String sendFeedback() {
		HttpURLConnection connection = null;
		OutputStream out = null;
		BufferedReader buffer = null;
		String resultCode = "-1";
		try {
			String request = buildRequestJson();
			// Content-Length comes from the same UTF-8 bytes that are written, so the two always
			// agree.
			byte[] temp = request.getBytes("UTF-8");
			Logger.e("AAA", "发送反馈信息请求>>>" + request);

			URL httpUrl = new URL("http://203.0.113.10:8001/HandlerTestInfo.ashx");
			connection = (HttpURLConnection) httpUrl.openConnection();
			// Only connecting is limited to 30 seconds; no read timeout is set here.
			connection.setConnectTimeout(1000 * 30);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Content-Length", String.valueOf(temp.length));
			out = connection.getOutputStream();
			out.write(request.getBytes("UTF-8"));
			out.flush();
			if (200 == connection.getResponseCode()) {
				StringBuffer strBuf = new StringBuffer();
				buffer = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
				String line = null;
				while ((line = buffer.readLine()) != null) {
					strBuf.append(line);
				}
				resultCode = strBuf.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultCode = "-1";
		} finally {
			// Errors while closing are only logged, so a body already read is kept.
			try {
				if (out != null) {
					out.flush();
					out.close();
				}

				if (connection != null) {
					connection.disconnect();
				}

				if (buffer != null) {
					buffer.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Logger.e("AAA", "resultCode>>" + resultCode);
		return resultCode;
	}

	private String getProtectCode() {
		// A fixed value, sent as the Protect field.
		return "ttjj";
	}

	private String getCurrentTime() {
		Date currentTime = new Date();
		// Uses the device's default time zone and locale.
		DateFormat longDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return longDateTimeFormat.format(currentTime);
	}

	private String getLogContent() {
		// Server types 1, 2 and 4 are labelled linux, windows and history below; each lookup must
		// return a node, because methods are called on all three.
		ServerNode linuxServer = NetManager.getInstance().getServerByType(1);
		ServerNode windowsServer = NetManager.getInstance().getServerByType(2);
		ServerNode historyServer = NetManager.getInstance().getServerByType(4);

		StringBuffer buffer = new StringBuffer();
		// LinkedHashMap keeps insertion order, so device lines appear in the order getDeviceInfo
		// adds them, one key:value per line, followed by two line breaks and the three server
		// lines.
		Iterator<Entry<String, String>> iterator = getDeviceInfo(this).entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			buffer.append(entry.getKey() + ":" + entry.getValue()).append("\n");
		}
		buffer.append("\n")
				.append("\n")
				.append("linux:" + linuxServer.getOperatorName() + ":" + linuxServer.toAddressString() + "[" + linuxServer.latencyText() + "]")
				.append("\n")
				.append("windows:" + windowsServer.getOperatorName() + ":" + windowsServer.toAddressString() + "[" + windowsServer.latencyText() + "]")
				.append("\n")
				.append("history:" + historyServer.getOperatorName() + ":" + historyServer.toAddressString() + "[" + historyServer.latencyText() + "]");
		return buffer.toString();
	}

	private String encodeImageBase64(String imagePath) {
		// Returns null for an empty path, a failed decode or an exception; otherwise returns
		// unwrapped Base64 of a JPEG re-encoding, so PNG input is also sent as JPEG bytes.
		String stream = null;
		if (!TextUtils.isEmpty(imagePath)) {
			try {
				Bitmap decodeSampledBitmap = decodeSampledBitmap(imagePath);
				if (decodeSampledBitmap != null) {
					stream = new String(Base64.encode(compressToJpeg(decodeSampledBitmap), Base64.NO_WRAP), "UTF-8");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return stream;
	}

	private byte[] compressToJpeg(Bitmap bitmap) {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality 100 keeps detail at the cost of size; a swallowed failure returns null, and
			// the Base64 call in encodeImageBase64 then fails inside its catch.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			bytes = baos.toByteArray();
		} catch (Exception e) {
		}
		return bytes;
	}

	/**
	 * Posts FileName=<id>.txt&FileStream=<content> as form data; fileContent is appended as given,
	 * so it must already be URL-encoded, as readFileEncoded produces it. Returns the body on
	 * status 200, otherwise -1.
	 */
	String uploadFile(String path, String fileContent) {
		HttpURLConnection httpUrlConnection = null;
		OutputStream dos = null;
		BufferedReader buffer = null;
		String resultCode = "-1";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("FileName").append("=").append(id).append(".txt").append("&").append("FileStream").append("=").append(fileContent);
			String requestData = sb.toString().trim();
			Logger.e("AAA", "传输文件接口>>>" + requestData);

			URL url = new URL(path);
			httpUrlConnection = (HttpURLConnection) url.openConnection();
			// Here the read is limited to 30 seconds, not the connect.
			httpUrlConnection.setReadTimeout(1000 * 30);
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setUseCaches(false);
			httpUrlConnection.setRequestMethod("POST");
			httpUrlConnection.setRequestProperty("Content-Length", String.valueOf(requestData.getBytes("UTF-8").length));
			httpUrlConnection.setRequestProperty("connection", "keep-alive");
			httpUrlConnection.setRequestProperty("Charset", "UTF-8");
			httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			dos = httpUrlConnection.getOutputStream();
			dos.write(requestData.getBytes("UTF-8"));
			dos.flush();

			if (200 == httpUrlConnection.getResponseCode()) {
				StringBuffer strBuf = new StringBuffer();
				buffer = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), "UTF-8"));
				String temp = null;
				while ((temp = buffer.readLine()) != null) {
					strBuf.append(temp);
				}
				resultCode = strBuf.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultCode = "-1";
		} finally {
			try {
				if (dos != null) {
					dos.flush();
					dos.close();
				}

				if (httpUrlConnection != null) {
					httpUrlConnection.disconnect();
				}

				if (buffer != null) {
					buffer.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Unlike sendFeedback, a failure while closing discards the response and reports
				// -1.
				resultCode = "-1";
			}
		}
		Logger.e("AAA", "resultCode>>" + resultCode);
		return resultCode;
	}

	final void resetForm() {
		// The name field and the bitmap field keep their values; only the text, the placeholder
		// image and the image state are reset.
		et_feedback.setText("");
		iv_photo.setImageResource(FundMoreDrawables.upload_image);
		isLoadImage = false;
		imagePath = "";
	}

	final void showMessageDialog(String message) {
		// Shows the message in a one-button dialog with the feedback heading, and the listener
		// receives this activity.
		dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("反馈提示", message, "确定", new FeedbackRtxSaveDialogListener(this)));
	}

	public Map<String, String> getDeviceInfo(Context context) {
		// Each entry is also logged on its own line; root and screen are always sent as 0.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("app_version", AppInfoUtil.getVersionName(context));
		map.put("app_channel", AppInfoUtil.getUmengChannel(context));

		map.put("sdk_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
		map.put("device", android.os.Build.MODEL);
		map.put("device_id", DeviceIdUtil.getDeviceId(context));
		map.put("os", "Android " + android.os.Build.VERSION.RELEASE);

		map.put("root", "0");
		map.put("screen", "0");
		map.put("language", Locale.getDefault().getLanguage());

		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Logger.log("", key + ":" + map.get(key));
		}
		return map;
	}

}
