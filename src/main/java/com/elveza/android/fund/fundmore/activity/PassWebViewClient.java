/*
 * WebView client that keeps link navigation inside the same WebView and shows a short "load
 * failed" toast when a page fails to load. The SSL and page start and finish callbacks only call
 * the default WebViewClient behavior.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elveza.android.fund.util.log.DebugLogger;

class PassWebViewClient extends WebViewClient {

	final FundEastMoneyPassActivity	activity;

	PassWebViewClient(FundEastMoneyPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		DebugLogger.verbose("AAA", "跳转地址：：：" + url);
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Leaves SSL errors to the default WebViewClient handling, which cancels the load.
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
