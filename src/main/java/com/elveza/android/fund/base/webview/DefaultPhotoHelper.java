package com.elveza.android.fund.base.webview;

public class DefaultPhotoHelper extends HtmlLoginFragment {
	public DefaultPhotoHelper(MessageHandler messageHandler) {
		super(messageHandler);
	}

}
