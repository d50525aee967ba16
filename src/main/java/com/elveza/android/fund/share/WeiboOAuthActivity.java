package com.elveza.android.fund.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elveza.android.fund.base.BaseNetActivity;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;

/**
 * A web page that signs in to a Weibo service: the subclass loads the service's authorize page and
 * reads the redirect that it ends with in handlePageStarted.
 */
public abstract class WeiboOAuthActivity extends BaseNetActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.sina_oauth_webview);
		webView = (WebView) findViewById(ViewIds.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new OAuthWebViewClient(this));
	}

	/** Called as each page starts loading, before it is shown. */
	public abstract void handlePageStarted(WebView view, String url, Bitmap favicon);

	/**
	 * The text between prefix and the next suffix after it in text, or "" when text is null or
	 * does not hold prefix.
	 */
	public static String substringBetween(String prefix, String text, String suffix) {
		if (text == null) {
			return "";
		}
		int start = text.indexOf(prefix);
		if (start < 0) {
			return "";
		}
		start += prefix.length();
		int end = text.indexOf(suffix, start);
		return end < 0 ? text.substring(start) : text.substring(start, end);
	}

	static class OAuthWebViewClient extends WebViewClient {
		final WeiboOAuthActivity activity;

		OAuthWebViewClient(WeiboOAuthActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			activity.handlePageStarted(view, url, favicon);
			super.onPageStarted(view, url, favicon);
		}
	}
}
