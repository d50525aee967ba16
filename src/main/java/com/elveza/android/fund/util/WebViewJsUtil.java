/*
 * Runs JavaScript in a WebView by trying three reflective routes in turn, falling back to a
 * javascript: URL.
 */
package com.elveza.android.fund.util;

import android.webkit.WebView;

public class WebViewJsUtil {

	/**
	 * 使用反射调用javascript，都失败时退回到loadUrl
	 */
	public static void evaluateScript(WebView webview, String script) {
		// The || chain stops at the first route that returns true.
		boolean evaluated = WebViewReflectUtil.evaluateJavascriptReflect(webview, script)
				|| WebViewReflectUtil.executeJavaScriptReflect(webview, script)
				|| WebViewReflectUtil.loadUrlViaWebViewCore(webview, script);

		if (!evaluated) {
			webview.loadUrl("javascript:" + script);
		}
	}
}
