/*
 * Turns app-specific links in the open-account web view into native actions. A
 * keep-original-behavior marker is swallowed, service and tel links open call dialogs, and the
 * feedback link opens the feedback screen. Back-home and trade-login links reset GoBackStack.
 * Anything else falls back to default WebViewClient handling. A load error shows the activity's
 * refresh view wired to its click listener and sets loadFailed, the flag that the chrome client
 * and the reload listener read.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.util.log.Logger;

class OpenAccountWebViewClient extends WebViewClient {
	final FundOpenAccountHtml5Activity activity;

	OpenAccountWebViewClient(final FundOpenAccountHtml5Activity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.info("FOA","shouldOverrideUrlLoading:"+url);
		// Every check lowercases the URL and uses contains, so a keyword anywhere in the URL
		// matches and the earlier checks win.
		if (url.toLowerCase().contains("jskeeporiginalbehavior")) {
			return true;
		}
		if (url.toLowerCase().contains(FundOpenAccountHtml5Activity.callPhoneKey) || url.toLowerCase().contains("emfundapp:connectservice") ) {// 联系客服
			activity.dialogUtil.postServicePhoneDialog(activity);
			return true;
		}

		if (url.toLowerCase().contains(FundOpenAccountHtml5Activity.telScheme)) {

			// The number is everything after the first colon. If that part is "95000/line",
			// splitting on the slash gives two parts for the service dialog. With no slash,
			// arrayTemp[1] throws and the catch shows the plain call dialog instead.
			String number = url.substring(url.indexOf(":") + 1, url.length());
			try {
				String[] arrayTemp = number.split("/");
				AppUtils.showServiceDialogForActivity(activity, arrayTemp[0], arrayTemp[1]);
			} catch (Exception e) {
				activity.dialogUtil.postPhoneCallDialog(activity, AppUtils.getPortionAfterColon(url));
			}
			return true;
		}

		if (url.toLowerCase().contains(FundOpenAccountHtml5Activity.feedbackKey)) {// 意见反馈，反馈类型1

			// setGoBack runs before the feedback activity starts, reusing the activity's shared
			// jumpIntent with feedstyle 1.
			activity.setGoBack();
			activity.jumpIntent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundFeedBackActivity");
			activity.jumpIntent.putExtra("feedstyle", "1");
			activity.startActivity(activity.jumpIntent);
			return true;
		}
		if (url.toLowerCase().contains("emfundapp:backhomepage")) {// 返回首页
			GoBackStack.resizeStack(1);
			GoBackStack.goBack(activity);
			return true;
		}
		if (url.toLowerCase().contains("emfundapp:tradelogin")) {//跳转交易登录
			GoBackStack.resizeStack(1);
			// Trade login replaces this page: the stack is cut to one entry, the login activity
			// starts and finish removes this activity.
			Intent intent = new Intent(activity,FundLoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
			return true;
		}

		return super.shouldOverrideUrlLoading(view, url);
	}



	// 页面加载错误
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Logger.info("FOA",description + "url:" + failingUrl);
		// The click listener is attached on each error so that tapping the error view can trigger
		// a reload.
		activity.refreshView.setOnWholeClickListener(activity.clickListener);
		activity.refreshView.setVisibility(View.VISIBLE);
		activity.refreshView.showError();
		activity.loadFailed = true;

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
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
								   SslError error) {
		super.onReceivedSslError(view, handler, error);
	}
}
