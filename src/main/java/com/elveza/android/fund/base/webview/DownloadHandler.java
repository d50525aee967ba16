/*
 * Passes every download URL from the WebView to the system as an ACTION_VIEW intent, started from
 * the bridge's activity, so nothing is downloaded in-process.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统（浏览器）处理。
 */
class DownloadHandler implements DownloadListener {
	final HtmlBridge bridge;

	DownloadHandler(HtmlBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		bridge.getActivity().startActivity(intent);
	}
}
