/*
 * Abstract web page screen that builds a bridged web view once and wires its title bar, share
 * helper and refresh view. It then reacts to the web view's load, title and error callbacks. The
 * first onCreateView inflates the layout and runs notifyTitleBarFinish, which reads style and
 * title from the launching intent. initWebView then configures the bridge and has a factory-made
 * page object load content, after which the subclass requests a new CToken. The page title fills
 * the title bar only when no title was taken since the page started and the bridge shows no right
 * button.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.share.ShareHelper;
import com.elveza.android.fund.ui.FundWebView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;

public abstract class BaseWebFragment extends BaseRequestActivity implements WebViewCallback {
	public GTitleBar titleBar;
	public FundWebView webView;
	protected View rootView;
	protected String title = "加载中...";
	protected int style;
	protected FundRefreshView refreshView;
	protected HtmlBridge webHelper;
	protected ShareHelper shareHelper;
	protected View.OnClickListener retryListener = new RefreshClickListener(this);
	protected BaseWebPage loader;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suppressErrors = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept across repeated onCreateView calls, so the setup runs once per
		// instance; it is detached from any old parent because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(LayoutRes.f_activity_ad_layout,
					container, false);
			notifyTitleBarFinish();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// State is restored only for a recreated screen whose web view already exists.
		if (savedInstanceState != null && webView != null) {
			AppLog.info("webview restoreState--》" + savedInstanceState);
			webView.restoreState(savedInstanceState);
		}

		return rootView;
	}

	protected void notifyTitleBarFinish() {
		webHelper = new HtmlBridge(rootView);
		if (getActivityIntent() != null) {
			// A missing style extra defaults to 17, and a missing or empty title falls back to the
			// loading placeholder.
			style = getActivityIntent().getIntExtra("style", 17);
			title = getActivityIntent().getStringExtra("title");
			if (TextFormatUtil.isEmptyValue(title)) {
				title = "加载中...";
			}
		}
		initWebView();
		// Runs after initWebView so that webHelper, loader and webView exist before the subclass's
		// token request.
		requestNewCToken();
	}
	
	protected abstract void requestNewCToken();

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			webView.saveState(outState);
		}
	}

	protected void stopLoading() {
		webHelper.setPendingCallback(false);
	}

	private void initWebView() {
		initTitleBar();
		refreshView = (FundRefreshView) rootView
				.findViewById(ViewIds.tvhint_webviewloadfail);
		shareHelper = new ShareHelper(getActivity())
				.init();

		// The bridge must receive its controller, tip helper, share helper and handler before its
		// web view is taken and the page loads.
		webHelper.setTitleController(this).setTipHelper(loadingHelper)
				.setShareHelper(shareHelper).setMainHandler(observer);
		webView = (FundWebView) webHelper.getWebView();
		if (isTitleBarHidden()) {
			rootView.findViewById(ViewIds.rl_titlebar).setVisibility(View.GONE);
		}
		
		// The page object is attached to the bridge before it loads, and it is registered as the
		// bridge's page state only afterwards.
		loader = WebPageFactory.createPage(getActivityIntent());
		loader.attach(webHelper);
		loader.load(this);
		webHelper.setPageState(loader);
	}

	/**
	 * 初始化标题栏
	 */
	protected void initTitleBar() {
		titleBar = rootView.findViewById(ViewIds.titlebar_ad);
		TitleBarConfigurator.setupTitleBar(getActivity(), titleBar, style, title);
	}
	
	protected boolean isTitleBarHidden() {
		return false;
	}

	private boolean isBlankUrl(String url) {
		return TextFormatUtil.isEmptyValue(url) || url.startsWith("http")
				|| url.contains(".htm") || url.contains("?");
	}

	protected void showProgressDialog(String url) {

	}

	/**
	 * 当页面为可见状态时回调
	 */
	@Override
	public void onResume() {
		super.onResume();
		webHelper.onPageResume();
	}

	/**
	 * 当页面开始加载时调用
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppLog.info("onPageStarted-------->");
		// Clearing the flag lets the next onReceivedTitle apply its title for this page.
		webHelper.callbackEnabled = false;
		// With the default style 17 and a right button, the second right button is hidden and the
		// ad bean's wx flag is cleared for the new page.
		if (null != webHelper && webHelper.hasRightButton && style == 17) {
			if(null!=getAdBean())getAdBean().setHasWx(false);
			titleBar.getRightSecondButton().setVisibility(View.GONE);
		}
		titleBar.getLeftButton().setVisibility(View.VISIBLE);
		showProgressDialog(url);
	}

	/**
	 * 页面加载完成时根据网页标题设置标题栏
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		boolean webViewDetectionNeeded = webView != null
				&& webView.getSettings() != null;
		if (webViewDetectionNeeded) {
			AppLog.info("html5",
					"onPageFinishedTitle:" + view.getTitle());
			// The page title is used only if onReceivedTitle has not already taken one and there
			// is no right button. Otherwise only the loading placeholder is blanked.
			if (!webHelper.callbackEnabled && !webHelper.hasRightButton
					&& view.getTitle() != null) {
				// 获得页面标题
				if (view.getTitle().equals("找不到网页")) {
					titleBar.setTitleName("");
				} else if (!isBlankUrl(view.getTitle())) {
					titleBar.setTitleName(view.getTitle());
				}
				onPageTitleReady(view, url);

			} else {
				if (titleBar.getTitleName().equals("加载中...")) {
					titleBar.setTitleName("");
				}
			}
		}
	}

	protected void onPageTitleReady(WebView view, String url) {
		
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Only the first title after a page start is applied; later titles are ignored until
		// onPageStarted clears the flag.
		if (webHelper.callbackEnabled) {
			return;
		}
		webHelper.callbackEnabled = true;
		// 自定义标题显示
		if (null != title && !title.equals("找不到网页")
				&& !isBlankUrl(title)) {
			titleBar.setTitleName(title);
			titleBar.getSubTitleNameView().setVisibility(View.GONE);
		} else {
			titleBar.setTitleName("");
		}
		onPageTitleReady(view, title);
	}


	protected void showError() {
		// Tapping anywhere on the error view triggers the retry listener, and the share button is
		// hidden while the error shows.
		refreshView.setOnWholeClickListener(retryListener);
		refreshView.setVisibility(View.VISIBLE);
		refreshView.showError();
		titleBar.getRightSecondButton().setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		showError();
	}

	protected void openLogin() {
		ActivityNavigator.goBack(getActivity());
	}

	public void hideErrorView() {
		// The error view stays visible while the bridge reports a pending callback, which the web
		// view client sets on a load error and stopLoading clears.
		if (!webHelper.isPendingCallback()) {
			refreshView.setVisibility(View.GONE);
		}
	}

	public void onLoadStart() {
	}

	@Override
	public void onProgressChanged(WebView view, int process) {
		// Only the two ends of the range matter: 0 calls the onLoadStart hook and 100 tries to
		// hide the error view. Values from 1 to 99 are ignored.
		if (process == 0) {
			onLoadStart();
		} else if (100 == process) {
			hideErrorView();
		}
	}

	protected abstract String getInitialUrl();

	protected Intent getActivityIntent() {
		return getActivity().getIntent();
	}

	@Override
	public void handleResponse(NetworkResponse response) throws JSONException {
		if (response != null && response instanceof StringResponse) {
			StringResponse strRes = (StringResponse) response;
			switch (strRes.requestId) {
			// Responses with request id 28569 are parsed as share data; every other string
			// response goes to the page object, and non-string responses are dropped.
			case 28569:
				ShareHelper.parseShareResponse(getActivity(), strRes.content, loadingHelper);
				break;
			default:
				loader.handleResponse(response);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// The share helper and the bridge both see every result before the base class handles it.
		if (shareHelper != null) {
			shareHelper.onActivityResult(requestCode, resultCode, data);
		}
		if (webHelper != null) {
			webHelper.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 返回键处理
	 */
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key acts like a tap on the title bar's left button and is consumed; other
			// keys return false.
			titleBar.getLeftButton().performClick();
			result = true;
		}
		return result;
	}

	public void refreshPage() {
		webHelper.onBackPressed();
	}

	public void onShareSuccess() {
		loadingHelper.postToast("分享成功");
		webHelper.callShareSuccess();
	}

	public void reloadIfNeeded() {
		// Reloads only for style 11 pages that have no right button.
		if (webHelper != null && !webHelper.hasRightButton && style == 11) {
			webView.reload();
		}
	}

	public void goBack() {
		// When the bridge reports that login is needed, the root activity is opened; otherwise
		// openLogin navigates back.
		if (webHelper.isLoginNeeded()) {
			if (null != webHelper)
				webHelper.openRootActivity();
		} else {
			openLogin();
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		if (getActivity() == null) {
			return;
		}
		// Message 1666 downloads the share picture and turns the second right button into a share
		// button; every message is then passed to the bridge.
		if (msg.what == 1666) {
			shareHelper.getAdBean().downloadWxSharePic(getActivity());
			titleBar.getRightSecondButton().setVisibility(View.VISIBLE);
			titleBar.getRightSecondButton().setText("分享");
			titleBar.getRightSecondButton().setOnClickListener(
					new ShareClickListener(this));
		}
		webHelper.handleMessage(msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webHelper.destroy();
	}

	@Override
	public String getCurrentUrl() {
		// Returns the subclass's initial URL, not the address the web view is currently showing.
		return getInitialUrl();
	}
	
	private AdBean getAdBean() {
		return shareHelper.getAdBean();
	}
	
	@Override
	public void setStyle(int value) {
		style = value;
	}

	@Override
	public boolean shouldOverride(WebView view, String url) {
		return false;
	}

	@Override
	public boolean isBackIntercepted() {
		return false;
	}
}
