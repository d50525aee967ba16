package com.elveza.android.fund.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A picture as JPEG bytes (quality 80, as AppUtils encodes pictures) for a multipart upload.
 */
public class ImageUtil {
	public static byte[] encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		return stream.toByteArray();
	}
}
