/*
 * Loads the Tencent authorize page and watches each page as it starts. The first page at the
 * registered redirect address ends the flow with a bind or a failure toast.
 */
package com.elveza.android.fund.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.network.request.NetworkResponse;

/**
 * Web-based Tencent Weibo authorization (implicit grant): the redirect carries the token, open id
 * and nick in its fragment, which are saved as the bound Tencent account.
 */
public class TXWeiboOAuthActivity extends WeiboOAuthActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView.loadUrl(WeiboAccount.getTxAuthorizeUrl());
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
	}

	/**
	 * No request goes through the app's queue here, so the base-class hooks stay empty.
	 */
	@Override
	protected void handleResponse(NetworkResponse response) {
	}

	@Override
	public void handlePageStarted(WebView view, String url, Bitmap favicon) {
		// The Tencent authorize address is built with sinaRedirectUrl as its redirect, so that
		// prefix is what is matched here.
		if (url.startsWith(WeiboAccount.sinaRedirectUrl)) {
			// Stopping keeps the redirect page itself from loading.
			view.stopLoading();
			// The token comes in the fragment. Swapping '#' for '?' lets getQueryParameter read
			// it: ...#access_token=T&openid=O becomes ...?access_token=T&openid=O.
			Uri uri = Uri.parse(url.replace('#', '?'));
			String token = uri.getQueryParameter("access_token");
			String openId = uri.getQueryParameter("openid");
			if (token != null && openId != null) {
				String nick = uri.getQueryParameter("nick");
				// A missing nick is saved as "", since isTxBound checks only the token and the
				// open id.
				WeiboAccount.getInstance(this).saveTxAuth(token, openId, nick == null ? "" : nick);
				Toast.makeText(this, "绑定成功", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "绑定失败请再试一次", Toast.LENGTH_LONG).show();
			}
			// The screen goes back once the redirect is seen, whether binding worked or not.
			ActivityNavigator.goBack(this);
		}
	}
}
