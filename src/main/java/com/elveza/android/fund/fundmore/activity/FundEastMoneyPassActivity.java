/*
 * Hosts a web page loaded from UrlConfig.getPtUrl in a JavaScript-enabled WebView. Its page
 * client, chrome client and download listener are package classes, each given this activity.
 * updateTablet turns a URL into an ACTION_VIEW intent. Back steps through the web history before
 * leaving through GoBackStack.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

/**
 * The partner pass app's page, in a web view; a download that the page starts (the app's package)
 * is handed to the system, which downloads it.
 */
public class FundEastMoneyPassActivity extends FundBaseActivity {

	/**
	 * A string literal rather than getClass().getName(), so it must be edited by hand if the class
	 * is renamed or moved.
	 */
	public static final String CLASS_NAME = "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity";

	GTitleBar titleBar;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_eastmoney_pass);
		titleBar = (GTitleBar) findViewById(ViewIds.activity_eastmoney_pass_titlebar);
		// The title is empty here.
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "");
		webView = (WebView) findViewById(ViewIds.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PassWebViewClient(this));
		webView.setWebChromeClient(new PassWebChromeClient(this));
		webView.setDownloadListener(new PassDownloadListener(this));
		showProgress();
		webView.loadUrl(UrlConfig.getPtUrl());
	}

	/** Hands the download address to the system (a browser or the download manager). */
	final void updateTablet(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Without this check, startActivity would throw ActivityNotFoundException when no app
		// handles the URL; here that case does nothing.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only when the web view has no page to go back to does the activity itself leave.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				GoBackStack.goBack(this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
	}
}
