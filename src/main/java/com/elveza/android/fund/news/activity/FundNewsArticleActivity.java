/*
 * Shows one news article in a WebView. It reads the article code from the launching Intent, takes
 * the article JSON from the cache or the network, renders it to HTML and loads it, then adds a
 * comment fragment below the page. Cache and network results become handler messages, so obtainMsg
 * does all the view work on the main thread. A loaded-article message renders the page, and 10 ms
 * later an after-render message hides the loading board and prepares sharing. Pages call back into
 * the activity through methods exposed to JavaScript as android, which move to the UI thread
 * before touching views, and the screens opened here record a return entry through setGoBack.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundTextItem;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.bean.FundNewsArticle;
import com.elveza.android.fund.news.bean.NewsEntry;
import com.elveza.android.fund.news.bean.NewsImage;
import com.elveza.android.fund.news.ui.FundArticleRootView;
import com.elveza.android.fund.news.ui.FundNewsArticleBottomView;
import com.elveza.android.fund.news.ui.NewsArticleHtml;
import com.elveza.android.fund.news.ui.ScalableWebView;
import com.elveza.android.fund.ui.FundSwipeBackLayout;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.FundUrlRouter;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.NightModePrefs;
import com.elveza.android.fund.util.ShareHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.cache.CacheManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.StringUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import device.compat.WebViewSoftwareLayer;

public class FundNewsArticleActivity extends FundBaseActivity implements GoBackListener {

	/**
	 * Obtained from articleRootView in initView; onDestroy destroys it and sets it to null, which
	 * is why scrollToPosition, showImageTip and setTipVisibility check for null before posting.
	 */
	ScalableWebView webView;
	private FundRefreshView refreshView;
	private GTitleBar titleBar;
	FundNewsArticleBottomView bottomView;

	private View commentHeaderView;
	private TextView moreText;
	private RelativeLayout infoDivLayout;

	/**
	 * Article code from the Intent; it is sent as the Code request parameter and appended to
	 * requestUrl to form the cache key.
	 */
	private String newsCode;
	/**
	 * Local path of the first article image once it is cached; it stays empty until loadShareImage
	 * finds one, and is copied into the share data as its hint.
	 */
	String shareImageUrl = "";

	/**
	 * When true the page scrolls to the comments after rendering; showReplyIfNeeded clears it, so
	 * the jump happens only once.
	 */
	private boolean showComment;
	private boolean showShare;
	/**
	 * A value of 1 makes a not-found article show a toast and record a return entry instead of
	 * showing the not-found board.
	 */
	private int newsFrom;

	FundArticleRootView articleRootView;

	// 请求URL
	private String requestUrl = "";
	// 网络请求到的html内容
	private String htmlContent;
	private boolean imagesLoaded = false;
	/**
	 * Also used as the HTTP request code in requestArticle, so httpCompleted can match the
	 * response by its requestId.
	 */
	private final int MSG_ARTICLE_LOADED = 100; // 加载文章ok
	private final int MSG_AFTER_RENDER = 201; // 文章显示后的处理
	private final int MSG_ERROR = 202;
	private final int MSG_NOT_FOUND = 203;
	private boolean imageOpening = false;
	/**
	 * Set in onStop and cleared in onResume; an article message that arrives while stopped is
	 * turned into an error instead of being loaded into a hidden page.
	 */
	boolean stopped = false;
	boolean destroyed = false;
	boolean pageReady = false;
	FontSizeDialog fontDialog;
	private CacheManager cacheManager;
	int lastPos;
	int firstHeight;
	boolean nightMode = false;

	/**
	 * Unsent comment text returned by the reply screen with result 1002; it is passed back as
	 * edit_content when the reply screen reopens, and is cleared after a post or on destroy.
	 */
	private String draftText = "";

	private String sourceType;
	FundNewsArticle article;
	private LikeAnimationHost replyFragment;// 回复框

	protected FundSwipeBackLayout swipeBackLayout;
	ShareHelper shareHelper;
	NightModeRefresher themeRefresher;
	/**
	 * Current article font step, kept in 1 to 4 by changeFontSize; updateFontSize compares against
	 * it to skip sizes that have not changed.
	 */
	int fontSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = LayoutInflater.from(this);
		// The swipe-back layout is inflated without a parent and attached before setContentView;
		// its back listener is set later, once the views exist.
		swipeBackLayout = (FundSwipeBackLayout) inflater.inflate(LayoutResources.f_back_base_layout, null);
		swipeBackLayout.attachTo(this);

		setContentView(LayoutResources.f_activity_info_content);

		// Base endpoint for the article; newsCode is appended to it only to build the cache key,
		// while the request sends the code as a parameter.
		requestUrl = UrlConfig.appNewsUrl + "ArticleDetail";

		// readIntentExtras always returns true, so the views are always initialised. Reading the
		// saved font size here means the onResume call to updateFontSize finds no change and
		// injects no CSS on first start.
		if (readIntentExtras()) {
			initView();
			fontSize = ArticleFontSizes.getArticleFontSize();
			cacheManager = CacheManager.getInstance(this);
			swipeBackLayout.setBackListener(new ArticleBackListener(this));
			loadArticle();
		}

	}

	/**
	 * Missing extras leave a null code, no comment jump, no share and source 0; a null Intent
	 * leaves the same defaults.
	 */
	private boolean readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			newsCode = intent.getStringExtra("newsCode");
			showComment = intent.getBooleanExtra("show_comment", false);
			showShare = intent.getBooleanExtra("show_share", false);
			newsFrom = intent.getIntExtra("newsFrom", 0);
		}
		sourceType = "1";
		return true;
	}

	/**
	 * Shows the loading board, then uses the cache unless CacheManager asks for a refresh. A
	 * cached entry is parsed with isCache true, and a false result means it is older than
	 * CACHE_EXPIRE_MS, so a network request follows. A missing or empty entry also goes to the
	 * network, and a cached entry that fails to parse shows the error board.
	 */
	final void loadArticle() {
		showLoading();
		if (CacheManager.shouldRefresh(this)) {
			requestArticle();
		} else {
			String cache = cacheManager.get(requestUrl + newsCode);
			if (cache != null && cache.length() > 0) {
				try {
					if (!parseResponse(cache, true)) {
						requestArticle();
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(MSG_ERROR);
				}
			} else {
				requestArticle();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		applyNightMode();
		updateFontSize(ArticleFontSizes.getArticleFontSize());
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		if (webView != null) {
			webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
			((ViewGroup) webView.getParent()).removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
			articleRootView = null;
		}
		draftText = "";

		htmlContent = null;
	}

	@Override
	protected void initView() {
		articleRootView = (FundArticleRootView) findViewById(NewsResourceIds.articlerootview);
		webView = articleRootView.getWebView();
		commentHeaderView = articleRootView.getCommentHeaderView();
		fontTipView = (TextView) findViewById(NewsResourceIds.tv_font_tip);
		nightModeView = findViewById(NewsResourceIds.night_mode);
		initTitleBar();
		initWebView();
		initCommentHeader();
		initBottomView();
		initRefreshView();

	}

	private View nightModeView;
	TextView fontTipView;

	/**
	 * Reads the stored mode, so it reflects changes made elsewhere. The second title button shows
	 * the day icon in night mode and the night icon in day mode, acting as the switch to the other
	 * mode.
	 */
	final void applyNightMode() {
		nightMode = NightModePrefs.isNightMode();
		if (nightMode) {
			nightModeView.setVisibility(View.VISIBLE);
			titleBar.getRightSecondButton().setBackgroundResource(NewsDrawable.f_aritlce_day);
		} else {
			titleBar.getRightSecondButton().setBackgroundResource(NewsDrawable.f_article_night);
			nightModeView.setVisibility(View.GONE);
		}

		if (themeRefresher != null) {
			themeRefresher.refresh();
		}
	}

	/**
	 * Flips the in-memory mode and updates the overlay and button the same way as applyNightMode.
	 * The new value is persisted last, so the next onResume reads it back.
	 */
	final void toggleNightMode() {
		nightMode = !nightMode;
		if (nightMode) {
			titleBar.getRightSecondButton().setBackgroundResource(NewsDrawable.f_aritlce_day);
			nightModeView.setVisibility(View.VISIBLE);
		} else {
			titleBar.getRightSecondButton().setBackgroundResource(NewsDrawable.f_article_night);
			nightModeView.setVisibility(View.GONE);
		}
		if (themeRefresher != null) {
			themeRefresher.refresh();
		}
		NightModePrefs.setNightMode(nightMode);
	}

	protected void useSoftwareLayer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * Network images are blocked, so pictures appear only through the image tasks driven by
	 * JavaScript callbacks. JavaScript must be enabled for those callbacks, and this activity is
	 * exposed to pages under the name android; the app version is appended to the user agent.
	 */
	private void initWebView() {
		webView.setOnScaleListener(new ArticleZoomListener(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		settings.setBlockNetworkImage(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setUserAgentString(settings.getUserAgentString() + " TTJJ/" + AppUtils.getVersionName(this));

		settings.setDomStorageEnabled(true);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setAllowFileAccess(false);
		settings.setAppCacheEnabled(true);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.addJavascriptInterface(this, "android");
		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));

		webView.setWebViewClient(new ArticleWebViewClient(this));
		// The WebView is switched to software rendering only when WebViewSoftwareLayer says so,
		// and useSoftwareLayer also skips API levels below Honeycomb.
		if (WebViewSoftwareLayer.isEnabled())
			useSoftwareLayer();
	}

	final void refreshImages() {// 刷新图片
		webView.post(new ScrollHeightQueryTask(this));
	}

	/**
	 * Posts the WebView scroll to its bottom, then scrolls the root view by its remaining
	 * scrollable distance so that the comment area below the page comes into view.
	 */
	private void scrollToComments() {
		scrollToBottom();

		articleRootView.smoothScrollBy(0, articleRootView.getmCanScrollY());
	}

	/**
	 * Scrolls the root view now and again 50 ms later through scrollToTopDelayed, and resets the
	 * comment list to its first row when a list exists.
	 */
	final void scrollToTop() {
		articleRootView.scrollTo(0, 0);
		scrollToTopDelayed();
		if (articleRootView.getListView() != null)
			articleRootView.getListView().setSelection(0);

	}

	private void scrollToBottom() {
		webView.post(new ScrollToBottomTask(this));
	}

	private void scrollToTopDelayed() {
		webView.postDelayed(new ScrollToTopTask(this), 50);
	}

	private void initRefreshView() {
		refreshView = (FundRefreshView) findViewById(NewsResourceIds.loading_board);
		refreshView.setOnRefreshClick(new LoadingRetryListener(this));
	}

	final void showLoading() {
		refreshView.startLoading();
	}

	private void hideLoading() {
		refreshView.stopLoading();
	}

	final void showReplyIfNeeded() {
		if (showComment) {
			scrollToComments();
			showComment = false;
		}
	}

	/**
	 * Opens sharing through the same path as the share button when the Intent asked for it; it is
	 * called only after render.
	 */
	private void shareIfNeeded() {
		if (showShare) {
			onShareClicked(null);
		}
	}

	private void showError() {
		refreshView.showError();
	}

	/**
	 * Reuses the error board but replaces the default tip with a not-found message.
	 */
	private void showNotFound() {
		refreshView.showError();
		refreshView.setTipText("资讯不存在");

	}

	/**
	 * The right button opens the font control. The second right button toggles night mode, but it
	 * starts hidden here.
	 */
	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(NewsResourceIds.titlebar);

		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "");

		titleBar.getRightButton().setVisibility(android.view.View.VISIBLE);
		titleBar.getRightButton().setBackgroundResource(NewsDrawable.f_article_font);
		titleBar.getRightButton().setText("字号");
		titleBar.getRightButton().setOnClickListener(new FontSizeClickListener(this));

		titleBar.getLeftButton().setOnClickListener(new ArticleBackClickListener(this));

		titleBar.getRightSecondButton().setVisibility(android.view.View.GONE);
		titleBar.getRightSecondButton().setBackgroundResource(NewsDrawable.f_article_night);

		titleBar.setSecondToRightButtonRightMargin(30);

		titleBar.getRightSecondButton().setOnClickListener(new ContentModeClickListener(this));
	}

	/**
	 * The bar stays invisible until an article has loaded, when obtainMsg makes it visible.
	 */
	private void initBottomView() {
		bottomView = (FundNewsArticleBottomView) findViewById(NewsResourceIds.view_bottom);
		bottomView.getHideTextView().setTextSize(13);
		bottomView.getBtnShare().setTextSize(13);
		bottomView.setShareText("分享");
		bottomView.setOnShareClickListener(new ShareClickListener(this));

		bottomView.setOnCommentsClickListener(new ReplyClickListener(this));

		bottomView.setOnCommentClickListener(new InputClickListener(this));

		bottomView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns true when WatchlistManager reports a passed login. Otherwise it opens the login page
	 * with request code 1004, records a return entry and returns false; onActivityResult retries
	 * openComment when that request returns with result 0.
	 */
	public boolean checkLogin() {
		boolean isLogin = true;
		WatchlistManager wm = WatchlistManager.getInstance();

		if (!wm.passFlag) {
			// 若没有登录则打开登录页面
			Intent itLogin = new Intent();
			itLogin.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			itLogin.putExtra("html5type", 5);
			itLogin.putExtra("commonurl", ApiUrls.exLoginUrl);
			startActivityForResult(itLogin, 1004);
			isLogin = false;
			setGoBack();
		}
		return isLogin;
	}

	/**
	 * Ignores rapid repeat taps and requires a login and a loaded article. It then opens the reply
	 * screen with request code 100, top-level reply id 0, any saved draft and the related fund
	 * codes; the results come back in onActivityResult.
	 */
	public void openComment() {
		if (!AppUtils.isRapidClick()) {
			if (checkLogin()) {
				if (article != null) {
					Intent gotoComment = new Intent();
					gotoComment.setClassName(this, "com.elveza.android.fund.news.activity.FundCommentReplyActivity");
					gotoComment.putExtra("intent_code", newsCode);
					gotoComment.putExtra("intent_huifu_id", "0");
					gotoComment.putExtra("edit_content", draftText);
					addFundCodesExtra(gotoComment);
					startActivityForResult(gotoComment, 100);
					setGoBack();
					overridePendingTransition(AnimationResources.bottom_fade_in, AnimationResources.sham_translate);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void addFundCodesExtra(Intent itFundDetail) {
		List<NewsEntry> lstStock = article.getLinks();
		if (lstStock != null && lstStock.size() > 0 && itFundDetail != null) {
			ArrayList<String> lstFundCodes = new ArrayList<String>();
			for (int i = 0; i < lstStock.size(); i++) {
				NewsEntry link = lstStock.get(i);
				if (link.getType() == 1) {
					String FundCode = link.getFundCode();
					if (FundCode == null || FundCode.trim().equals("") || FundCode.trim().equals("null")) {
						// 关联基金代码为空时，从代码串中解析基金代码
						FundCode = FundUrlRouter.getFundCode(link.getCode());
					}
					lstFundCodes.add(FundCode);
				}
			}
			if (lstFundCodes.size() > 0) {
				itFundDetail.putStringArrayListExtra("fund_codes", lstFundCodes);
			}
		}
	}

	private void scrollToPosition(final int y) {
		if (webView != null) {
			webView.post(new ScrollToPosTask(this, y));
		}
	}

	// 调整字体大小，save为true时保存并应用新的字号
	final void changeFontSize(boolean increase, boolean save) {
		int size = fontSize;
		if (increase) {
			if (size >= 4) {
				fontTipView.setText("已达到最大字体");
				return;
			}
			size++;
			fontTipView.setText(ArticleFontSizes.getArticleFontSizeName(size));
		} else {
			if (size <= 1) {
				fontTipView.setText("已达到最小字体");
				return;
			}
			size--;
			fontTipView.setText(ArticleFontSizes.getArticleFontSizeName(size));
		}
		if (save) {
			ArticleFontSizes.setArticleFontSize(size);
			updateFontSize(size);
		}
	}

	/**
	 * The header stays hidden here, and its more link is wired before any comments exist.
	 */
	private void initCommentHeader() {
		moreText = (TextView) commentHeaderView.findViewById(NewsResourceIds.txt_more);
		infoDivLayout = (RelativeLayout) commentHeaderView.findViewById(NewsResourceIds.rl_info_div);

		commentHeaderView.setVisibility(View.GONE);
		moreText.setOnClickListener(new MoreClickListener(this));
	}

	/**
	 * Does nothing before the article has loaded. The share helper is created once and reused, and
	 * it gets fresh share data on each tap.
	 */
	protected void onShareClicked(View v) {
		if (article != null) {
			if (shareHelper == null)
				shareHelper = new ShareHelper(this);
			shareHelper.setShareData(buildShareData());
		}
	}

	/**
	 * A missing digest becomes an empty string and a missing URL falls back to the site's default
	 * address. The hint carries whatever image path loadShareImage has found so far.
	 */
	final FundTextItem buildShareData() {
		FundTextItem shareFundInfo = new FundTextItem();

		shareFundInfo.setTitle(article.getTitle());
		shareFundInfo.setContent(article.getDigest() == null || article.getDigest().length() == 0 ? "" : article.getDigest());
		shareFundInfo.setUrl(article.getUrl() == null || article.getUrl().equals("") ? "http://fund.example/" : article.getUrl());
		shareFundInfo.setHint(shareImageUrl);
		shareFundInfo.setIconRes(NewsDrawable.f_share_default_logo);
		return shareFundInfo;
	}

	@JavascriptInterface
	public void clickRelatedCode(String link, String code, String value) {
		runOnUiThread(new OpenAdRunnable(this, value));
	}

	// JS接口
	@JavascriptInterface
	public void jsReturn(String height) {
		runOnUiThread(new SetFirstHeightRunnable(this, height));
	}

	@JavascriptInterface
	public void jumpToStock(String type, String action, String value, String url) {
		if (action.equals("unloadimg")) {
			String num = value.replaceAll(".*?(\\d+)$", "$1");
			int index = Integer.parseInt(num);
			displayImage(index, article.getImages().get(index));
		} else {
			runOnUiThread(new OpenUrlRunnable(this, url));
		}
	}

	@JavascriptInterface
	public void jumpToUrlLink(String url) {
		runOnUiThread(new OpenUrlRunnable(this, url));
	}

	/**
	 * Posts the article code as Code together with the common parameters. Request code 100 equals
	 * MSG_ARTICLE_LOADED, the only requestId that httpCompleted handles.
	 */
	final void requestArticle() {
		HttpRequest getNewsSingleRequest = new HttpRequest(requestUrl);

		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("Code", newsCode);

		getNewsSingleRequest.params = RequestParams.buildPostParams(this, params);
		getNewsSingleRequest.responseCharset = "UTF-8";
		getNewsSingleRequest.code = 100;
		sendRequest(getNewsSingleRequest);
	}

	@JavascriptInterface
	public void onRelatedNewsClicked(String url) {// 相关资讯
		runOnUiThread(new OpenNewsRunnable(this, url));
	}

	@JavascriptInterface
	public void onRelatedKeyClicked(String url) {// 相关标签
		runOnUiThread(new OpenTopicRunnable(this, url));
	}

	/**
	 * URLs the router can handle go to the router. Others open in the in-app web screen with
	 * isin=ttjj added unless already present, using & when there is already a query: page?id=1
	 * becomes page?id=1&isin=ttjj, and page becomes page?isin=ttjj. Rapid repeat taps are ignored
	 * only on this second path.
	 */
	final void openWebPage(String url) {
		if (!FundUrlRouter.handleUrl(this, url)) {
			if (!AppUtils.isRapidClick()) {
				if (url.indexOf("isin=ttjj") < 0) {
					if (url.indexOf("?") >= 0) {
						url = url + "&isin=ttjj";
					} else {
						url = url + "?isin=ttjj";
					}
				}
				Intent itHtml = new Intent();
				itHtml.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				itHtml.putExtra("commonurl", url);
				startActivity(itHtml);
				setGoBack();
			}
		}
	}

	// 点击微信
	@JavascriptInterface
	public void onWXFShareClicked() {
		runOnUiThread(new WeixinShareRunnable(this));
	}

	/**
	 * Uses only the first article image. A cached copy sets shareImageUrl at once and patches any
	 * share data already built; otherwise the image is fetched asynchronously and the listener
	 * takes over.
	 */
	public void loadShareImage() {
		if (article == null || article.getImages() == null || article.getImages().size() == 0)
			return;
		String imgurl = article.getImages().get(0).getSrc();
		if (!TextFormatUtil.isEmptyValue(imgurl)) {
			String path = ImageLoader.getCachedPath(this, imgurl);
			if (path != null && path.length() != 0) { // 有缓存
				shareImageUrl = path;
				if (shareHelper != null && shareHelper.getShareData() != null) {
					shareHelper.getShareData().setHint(shareImageUrl);
				}
			} else {
				new ImageLoader().loadAsync(this, "share", imgurl, new ImageLoadListener(this));
			}
		}

	}

	// 点击微信朋友圈
	@JavascriptInterface
	public void onWXPYQShareClicked() {
		runOnUiThread(new PyqShareRunnable(this));
	}

	@JavascriptInterface
	public void onSinaWBShareClicked() {
		runOnUiThread(new WeiboShareRunnable(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void exception(Exception error, RequestError requestError) {
		super.exception(error, requestError);
		if (htmlContent == null) {
			Message msg = new Message();
			msg.what = MSG_ERROR;
			msg.obj = "出错了";
			handler.sendMessage(msg);
		}

	}

	@Override
	public boolean acceptResponse(Request request) {
		return true;
	}

	@Override
	public void httpCompleted(NetworkResponse response) {

		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			String result = stringResponse.content;
			switch (stringResponse.requestId) {
			case MSG_ARTICLE_LOADED:
				try {
					parseResponse(result, false);
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_ERROR);
				}
				break;
			}
		} else {
			handler.sendEmptyMessage(MSG_ERROR);
		}

	}

	/**
	 * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
	 */
	public final static Long CACHE_EXPIRE_MS = 30 * 60 * 1000L;

	/**
	 * For cache input it first checks save_time: an entry saved 31 minutes ago gives 1,860,000 ms,
	 * which is more than 1,800,000, so it returns false and the caller requests again, and a
	 * missing save_time counts as 0 and is treated as expired. Otherwise it returns true whatever
	 * the outcome, after posting one message: loaded on success, not found for ErrorCode -3, and
	 * error otherwise.
	 */
	private boolean parseResponse(String response, boolean isCache) throws JSONException {
		JSONObject object = new JSONObject(response);

		if (isCache) {
			long saveTime = object.optLong("save_time", 0);
			long now = System.currentTimeMillis();
			if (now - saveTime > CACHE_EXPIRE_MS) {
				return false;
			}
		}

		if (object.optBoolean("Succeed") && object.optInt("ErrorCode") == 0) {
			JSONObject data = object.optJSONObject("Data");
			article = FundNewsArticle.parse(data);
			htmlContent = new NewsArticleHtml().setArticle(article).toHtml();

			// Only fresh network data gets a new timestamp, so re-saving a cached entry keeps its
			// original time and does not extend its expiry.
			if (!isCache) {
				object.put("save_time", System.currentTimeMillis());
			}
			cacheManager.put(requestUrl + newsCode, object.toString());
			handler.sendEmptyMessage(MSG_ARTICLE_LOADED);

		} else if (object.optInt("ErrorCode") == -3) {// 资讯不存在
			handler.sendEmptyMessage(MSG_NOT_FOUND);
		} else {
			handler.sendEmptyMessage(MSG_ERROR);
		}
		return true;
	}

	@Override
	public void obtainMsg(Message msg) {
		super.obtainMsg(msg);

		switch (msg.what) {
		case MSG_AFTER_RENDER:
			hideLoading();
			loadShareImage();
			shareIfNeeded();
			break;
		case MSG_ARTICLE_LOADED:
			if (webView != null && htmlContent != null && !stopped && htmlContent.trim().length() != 0) {
				webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", "");
				bottomView.setVisibility(View.VISIBLE);
				showReplyFragment();
				bottomView.setCommentCount(article.getReplyCount(), article.getReplyCountValue()); bottomView.setShareCount(article.getShareCount(), article.getShareCountValue());

				handler.sendEmptyMessageDelayed(MSG_AFTER_RENDER, 10);
			} else {
				handler.sendEmptyMessageDelayed(MSG_ERROR, 10);
			}
			break;
		case MSG_ERROR:
			showError();
			break;
		case MSG_NOT_FOUND:
			if (newsFrom == 1) {
				Toast.makeText(this, "资讯不存在", Toast.LENGTH_SHORT).show();
				setGoBack();
			} else {
				showNotFound();
			}
			break;
		}

	}

	/**
	 * Creates a new comment fragment for this article code and adds it to the root view's
	 * container; commitAllowingStateLoss lets the add go through even after state was saved.
	 * Errors are only printed, which leaves the article without comments.
	 */
	private void showReplyFragment() {
		try {
			replyFragment = new LikeAnimationHost();
			Bundle replyFragmentBundle = new Bundle();
			replyFragmentBundle.putString("code", newsCode);
			replyFragment.setArguments(replyFragmentBundle);

			replyFragment.setCallback(new ReplyResultCallback(this));

			getSupportFragmentManager().beginTransaction()
					.add(articleRootView.getContainer().getId(), replyFragment).commitAllowingStateLoss();

			handler.postDelayed(new ShowReplyTask(this), 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void showReply(boolean onlyWeb) {
		scrollToComments();
	}

	@JavascriptInterface
	public void showImage(int index, String tag) {
		if (!tag.startsWith("loadedimg")) {
			imageOpening = true;
			displayImage(index, article.getImages().get(index));
			return;
		} else {
			if (AppUtils.isRapidClick()) {
				return;
			}
			int num = article.getImages().size();
			ArrayList<String> images = new ArrayList<String>();
			for (int i = 0; i < num; i++) {
				images.add(article.getImages().get(i).getSrc());
			}
			Bundle bundle = new Bundle();
			bundle.putInt("pos", index);
			bundle.putStringArrayList("images", images);

			Intent pagerIntent = new Intent(this, FundImagesShowActivity.class);
			pagerIntent.putExtras(bundle);
			startActivity(pagerIntent);
			setGoBack();

		}
	}

	private void displayImage(int index, final NewsImage image) {
		webView.post(new ImageLoadTask(this, image, index));
	}

	@JavascriptInterface
	public void imageDownloadComplete(final int index) {
		webView.post(new ImageHeightResetTask(this, index));
		setTipVisibility("tip", index, "hidden");
		setTipVisibility("tipimg", index, "hidden");
		this.refreshImages();
	}

	/**
	 * Sends each image's height-to-width ratio to the page as one &-joined string. Missing sizes
	 * default to 640 wide and 200 high, stored back on the image, which gives 0.3125. A 320 by 240
	 * image gives 0.75, and a number that fails to parse leaves 1, so those two images together
	 * yield 0.75&0.3125.
	 */
	final void setImageSizes() {

		if (article != null && article.getImages() != null && article.getImages().size() > 0) {
			int num = article.getImages().size();
			String ratios = "";
			for (int i = 0; i < num; i++) {
				NewsImage image = article.getImages().get(i);
				String width = image.getWidth();
				if (StringUtil.isBlank(width) || width == null || width.equals("null") || width.equals("")) {
					width = "640";
					image.setWidth("640");
				}
				String height = image.getHeight();
				if (StringUtil.isBlank(height) || height == null || height.equals("null") || height.equals("")) {
					height = "200";
					image.setHeight("200");
				}
				double s = 1;
				try {
					s = Double.parseDouble(height) / Double.parseDouble(width);
				} catch (Exception e) {
				}
				if (i == 0) {
					ratios = ratios + s;
				} else {
					ratios = ratios + "&" + s;
				}
			}

			final String url = "javascript:setImgArraySize('" + ratios + "')";
			webView.loadUrl(url);
		}
	}

	/**
	 * Shows the tap tip for each image in order; it is skipped when there is no article or when
	 * imagesLoaded is set.
	 */
	final void bindImageClicks() {

		if (article != null && !imagesLoaded) {
			List<NewsImage> images = article.getImages();
			int num = images.size();
			for (int i = 0; i < num; i++) {
				showImageTip(i, images.get(i));
			}
		}
	}

	/**
	 * Clears imageOpening, hides the text tip and shows the icon tip for the index, then posts the
	 * image setup, all through the WebView queue.
	 */
	private void showImageTip(final int index, final NewsImage image) {

		if (webView != null) {
			imageOpening = false;
			setTipVisibility("tip", index, "hidden");
			setTipVisibility("tipimg", index, "visible");
			webView.post(new SetImageRunnable(this, image, index));
		}
	}

	private void setTipVisibility(final String type, final int index, final String visible) {
		if (webView != null) {
			webView.post(new TipShowTask(this, type, index, visible));
		}
	}

	/**
	 * Posting keeps the script ordered with the other tasks queued on the WebView.
	 */
	private void evaluateJs(final String js) {
		webView.post(new ContentSizeTask(this, js));
	}

	/**
	 * Reapplies the current step's CSS without checking for a change, unlike updateFontSize.
	 */
	final void applyFontSize() {
		evaluateJs(ArticleFontSizes.getArticleFontSizeCss(fontSize));
	}

	/**
	 * Marks the page as loaded, then binds the image tips.
	 */
	final void onPageReady() {
		pageReady = true;
		bindImageClicks();
	}

	/**
	 * Skips equal sizes. When the size grows while the page cannot scroll further down, it scrolls
	 * to the bottom again so the end stays in view. The field is updated only after the comparison
	 * and is then passed on to the comment fragment.
	 */
	final void updateFontSize(int newSize) {
		if (fontSize != newSize) {

			String css = ArticleFontSizes.getArticleFontSizeCss(newSize);
			evaluateJs(css);

			if (newSize > fontSize && !webView.canScrollVertically(1)) {
				scrollToBottom();
			}
			fontSize = newSize;

			if (replyFragment != null) {
				replyFragment.setFontSize(fontSize);
			}

		}

	}

	@Override
	public void setGoBack() {
		Bundle goBackBundle = new Bundle();

		String cn = getClass().getName();
		goBackBundle.putString("back2", cn);

		GoBackStack.pushBundle(goBackBundle);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);// requestCode回调请求到来的编号。

		if (requestCode == 100 && resultCode == RESULT_OK && this.replyFragment != null) {
			FundCommentBean comment = (FundCommentBean) data.getSerializableExtra("REPLY_DATA");
			replyFragment.addNewComment(comment);
			bottomView.getHideTextView().setText("写评论");
			draftText = "";
		} else if (requestCode == 100 && resultCode == 1002) {

			draftText = data.getStringExtra("edit_content");
			if (draftText != null && draftText.length() > 0) {
				String textALL = "[草稿]" + draftText;
				SpannableStringBuilder style = new SpannableStringBuilder(textALL);
				// The prefix [草稿] is four characters long, so the span from 0 to 4 colours exactly
				// the prefix red.
				style.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				bottomView.getHideTextView().setText(style);
			} else {
				bottomView.getHideTextView().setText("写评论");
			}

		} else if (requestCode == 96 && resultCode == 0) {
			if (this.replyFragment != null) {
				replyFragment.refreshComments();
			}
		} else if (requestCode == 1004 && resultCode == 0) {
			openComment();
		} else if (requestCode == 1006 && resultCode == 0 && this.replyFragment != null) {
			replyFragment.refreshComments();
		}

		if (this.shareHelper != null) {
			this.shareHelper.onActivityResult(requestCode, resultCode, data);
		}

	}

}
