/*
 * Upload helper that only passes the host bridge to ImageUploadHelper.
 */
package com.elveza.android.fund.base.webview;

public class DefaultImageUploadHelper extends ImageUploadHelper {

	public DefaultImageUploadHelper(HtmlBridge messageHandler) {
		super(messageHandler);
	}

}
