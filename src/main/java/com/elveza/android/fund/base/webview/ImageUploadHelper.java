/*
 * Lets a web page pick or photograph an image, post it to a URL the page supplies as base64 JSON,
 * and pass the server reply to a page function. parseConfig stores the page's settings and then
 * opens the choice dialog, the camera or the album. The activity's results must be passed to
 * onActivityResult, which decodes the image (after cropping, when requested) into the shared
 * bitmap field and calls uploadImage. upload sends the request through the host and records its
 * key; onRequestDone moves that key into lastKey, and onUploadResponse hands the reply and lastKey
 * to the page callback.
 */
package com.elveza.android.fund.base.webview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.io.File;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadHelper {
	protected String uploadUrl;// 上传图片接口
	protected String callbackMethodName;// 回调函数名
	HtmlBridge host;
	/**
	 * Stays -1 until a config is parsed, and -1 matches no branch in openByType, so nothing opens.
	 */
	private int openType = -1;// 选择对话框(0),相机(1),相册(2)
	/**
	 * loadImage replaces this with the picked file's short name; on the crop path it keeps
	 * whatever value it already had.
	 */
	private String fileName = "emfund_temp.jpg";// 缓存文件名
	private String imUserId;
	private String accessToken;
	/**
	 * Only 0 leads to upload; any other value makes uploadImage do nothing.
	 */
	private int upLoadType;
	private boolean needChop;
	public ImageUploadHelper(HtmlBridge host) {
		dialogs = host.getTipHelper();
		this.host = host;
	}

	DialogManager dialogs;

	protected Activity getActivity() {
		return host.getActivity();
	}

	public void parseConfig(String json) {
		// The raw page string goes through the host's parseJsonParam before it is parsed.
		json = host.parseJsonParam(json);
		try {
			JSONObject object = new JSONObject(json);
			// optInt returns 0 when openType is absent, so a config without it shows the choice
			// dialog.
			openType = object.optInt("openType");
			needChop = object.optBoolean("needChop");
			imUserId = object.optString("imUserID");
			// 还原页面转义过的字符
			accessToken = object.optString("accessToken");
			// This runs before upload puts accessToken into the request params. Neither pattern
			// contains regex metacharacters, so each matches literally.
			accessToken = accessToken.replaceAll("<jia>", "+");
			accessToken = accessToken.replaceAll("<100>", "%");

			callbackMethodName = object.optString("callbackMethodName");
			upLoadType = object.optInt("upLoadType");
			uploadUrl = object.optString("uploadUrl");
			// upload stores this key against each request so the reply can be paired with the key
			// that was current when the request was sent.
			key = object.optString("key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This also runs when parsing threw, using whatever values the fields already held.
		openByType();
	}

	private void openByType() {
		if (openType == 0) {
			showPickDialog();
		} else if (openType == 1) {
			openCamera();
		} else if (openType == 2) {
			openAlbum();
		}
	}

	/**
	 * The first button opens the album and the second opens the camera; each listener calls back
	 * into this helper and then dismisses the dialog.
	 */
	protected void showPickDialog() {
		dialogs.showDialog(dialogs.showChoiceDialog(null, "从相册中获取", "拍照",
				ColorResources.black, ColorResources.black,
				new PickAlbumListener(this),new TakePhotoListener(this)));
	}

	final void openCamera() {
		// The capture is written to external storage, so without mounted storage a toast is shown
		// and the camera does not open.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			launchCamera();
		} else {
			Toast.makeText(getActivity(), "没有发现存储卡,打开相机失败。",Toast.LENGTH_LONG).show();
		}
	}

	private void launchCamera() {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), "emfund_temp.jpg");
			// The stale file must be removed because result code 1 treats the file's existence as
			// success; a leftover file would otherwise be uploaded after a cancelled capture.
			if (file.exists()) {
				file.delete();
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			// Request codes 1, 2 and 3 must match the cases in onActivityResult.
			getActivity().startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void openAlbum() {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			getActivity().startActivityForResult(intent, 2);
		} catch (Exception e) {
			// Any failure to start the picker, such as no app handling ACTION_PICK, shows a toast.
			Toast.makeText(getActivity(), "系统找不到相册！",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empty hook for subclasses, called when no image came back or decoding produced no bitmap.
	 */
	protected void onNoImage() {
	}

	/**
	 * resultCode is never checked; each case judges success by its own output: the temp file for
	 * 1, returned data for 2, and the crop flag and path for 3.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1: {
			File file = new File(Environment.getExternalStorageDirectory(), "emfund_temp.jpg");
			if (file.exists()) {
				handlePickedImage(Uri.fromFile(file));
			} else {
				onNoImage();
			}
			break;
		}
		case 2: {
			if (data != null && data.getData() != null) {
				handlePickedImage(data.getData());
			} else {
				onNoImage();
			}
			break;
		}
		case 3: {
			// A crop result counts only when the flag is true and the path is non-empty. A null
			// bitmap or an exception ends without an upload and without calling onNoImage.
			if (data != null && data.getBooleanExtra("CROP_RESULT_FLAG", false)) {
				try {
					String path = data.getStringExtra("CROP_SAVE_PATH_FLAG");
					if (path != null && !path.equals("")) {
						Uri photoURI = Uri.fromFile(new File(path));
						bitmap = MediaStore.Images.Media.getBitmap(
								getActivity().getContentResolver(), photoURI);
						if (bitmap != null) {
							uploadImage();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				onNoImage();
			}
			break;
		}
		}
	}

	private void handlePickedImage(Uri data) {
		// When cropping is on, the upload happens later under result code 3; otherwise the image
		// is decoded and uploaded now.
		if (needChop) {
			startCrop(data);
		} else {
			loadImage(data);
			if (bitmap != null) {
				uploadImage();
			} else {
				onNoImage();
			}
		}
	}

	private void startCrop(Uri data) {
		Intent intent = new Intent();
		intent.setClassName(getActivity(),
				"com.elveza.android.fund.fundmore.activity.CropActivity");
		// This can be null, for example for an unsupported scheme, and is passed to the crop
		// activity unchanged.
		String cropFilePath = getPathFromUri(getActivity(), data);
		intent.putExtra("cropFilePath", cropFilePath);
		AppLog.info("Crop",cropFilePath);
		getActivity().startActivityForResult(intent, 3);
	}

	/**
	 * A URI with no scheme or the file scheme gives its path; the content scheme gives the DATA
	 * column of the first row; any other scheme or a null URI gives null. The cursor is closed
	 * whenever the query returned one.
	 */
	public static String getPathFromUri(Context ctx, Uri uri) {
		String filePath = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null) {
				filePath = uri.getPath();
			} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				filePath = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor cursor = ctx.getContentResolver().query(uri,
						new String[] { MediaStore.Images.ImageColumns.DATA },
						null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int index = cursor
								.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (index > -1) {
							filePath = cursor.getString(index);
						}
					}
					cursor.close();
				}
			}
		}
		return filePath;
	}

	public void uploadImage() {
		AppLog.info("h5uploadhelper","doImageUpdate...");
		if (upLoadType == 0) {
			upload();
		} else if (upLoadType == 1) {
		}
	}

	private void loadImage(Uri data) {
		// 以下是取出照片路径的代码
		String realPath = getPathFromUri(getActivity(), data);
		// This becomes the fileName sent in the upload JSON.
		fileName=getShortFileName(realPath);
		AppLog.info("h5uploadhelper","shortFileName:" + fileName);

		// 解析出bitmap
		bitmap = decodeSampledBitmap(realPath, 720);

	}

	/**
	 * For example, "/storage/DCIM/a.jpg" gives "a.jpg". A non-empty path with no separator is
	 * returned unchanged, and a path that isEmptyValue reports as empty gives the default temp
	 * name.
	 */
	private String getShortFileName(String path){
		String shortName=path;
		if(path!=null&&path.contains(File.separator))
		{
			shortName=path.substring(path.lastIndexOf(File.separator)+1,path.length());
		}
		else
		{
			if(TextFormatUtil.isEmptyValue(path))
			{
				shortName="emfund_temp.jpg";
			}
		}
		return shortName;
	}
	protected void upload() {
		if (!TextFormatUtil.isEmptyValue(uploadUrl)) {

			HttpRequest request = new HttpRequest(uploadUrl);
			AppLog.info("h5uploadhelper","url:" + uploadUrl);
			// onUploadResponse uses 11007 to recognise this reply.
			request.code = 11007;
			request.responseCharset = "utf-8";
			request.addParam("imUserID", imUserId).addParam("accessToken", accessToken)
					.addParam("Content-Type", "application/json");

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("fileName", fileName);
				jsonObject.put("base64Content",
						AppUtils.encodeBitmapToBase64(bitmap));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			request.params = jsonObject.toString();
			AppLog.info("h5uploadhelper","postParams:" + request.params);
			host.getJsHelper().sendRequest(request);
			// The Hashtable is keyed by the request object, so several uploads in flight each keep
			// their own key even if parseConfig changes key before a reply arrives.
			pendingKeys.put(request, key);
			// The page's beforeUpload() is called only after the request has been handed to the
			// host.
			host.callJs("beforeUpload()");
		} else {
			// With an empty URL nothing is sent and only a toast appears.
			dialogs.postToast("uploadUrl为空");
		}
	}

	/**
	 * loadImage and the crop result both write this field, and upload encodes whatever it holds;
	 * each new image replaces the previous one.
	 */
	public Bitmap bitmap;

	/**
	 * The first decode reads only the dimensions; the second uses the computed sample size. reqW
	 * limits both sides, and an unreadable file gives null.
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqW) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inSampleSize = calculateInSampleSize(options, reqW, reqW);

		AppLog.info("h5uploadhelper","inSampleSize:" + options.inSampleSize);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Example: a 4000x3000 image with a limit of 720 gives halves 2000 and 1500. The size doubles
	 * to 2 (1000/750 are still at least 720) and then to 4 (500/375), stopping there. The result
	 * is 4, which decodes to about 1000x750.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqW, int reqH) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Example: a 1000x800 image gives halves 500 and 400, already below 720, so the size stays
		// 1.
		if (height > reqH || width > reqW) {
			final int hH = height / 2;
			final int hW = width / 2;

			while ((hH / inSampleSize) >= reqH && (hW / inSampleSize) >= reqW) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	private String key;
	private String lastKey;
	private Hashtable<Object, String> pendingKeys = new Hashtable<Object, String>();

	/**
	 * lastKey is read here, so onRequestDone must already have run for the same request; otherwise
	 * the value is null or an earlier upload's key. Example: callback cb, content {"a":1} and key
	 * k1 produce the script cb({"a":1},k1).
	 */
	public void onUploadResponse(StringResponse respone) {
		if (respone.requestId == 11007) {
			AppLog.info("h5uploadhelper","respone.content:" + respone.content);
			host.callJs(callbackMethodName + "(" + respone.content + "," + lastKey + ")");
		}
	}

	// 取出该请求上传时对应的key
	public void onRequestDone(Request req) {
		// The entry is removed after reading so finished requests do not stay in the map; an
		// unknown request sets lastKey to null.
		lastKey = pendingKeys.get(req);
		pendingKeys.remove(req);
	}

}
