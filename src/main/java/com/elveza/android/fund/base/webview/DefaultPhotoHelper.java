/*
 * Subclass of HtmlLoginFragment that only forwards the host bridge to its constructor.
 */
package com.elveza.android.fund.base.webview;

public class DefaultPhotoHelper extends HtmlLoginFragment {
	public DefaultPhotoHelper(HtmlBridge messageHandler) {
		super(messageHandler);
	}

}
