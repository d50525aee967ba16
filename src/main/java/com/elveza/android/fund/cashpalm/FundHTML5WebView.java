/*
 * Hosts the web page inside a self-built screen: init inflates a frame with a content area, a
 * loading cover (progress bars, version text, three tips) and a back label, adds this WebView to
 * the content area, and wraps the frame in mLayout, so callers attach getLayout() rather than the
 * view. The cover starts visible unless the open-account constructor is used, switches to a
 * percentage bar through setUpdateProgress, and is hidden by finishLoading or removeCover. Tip
 * text comes from JSON cached in preferences.
 */
package com.elveza.android.fund.cashpalm;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.PrefsHelper;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class FundHTML5WebView extends WebView implements Serializable {
	private static final long serialVersionUID = 1L;

	private Context mContext;
	private FrameLayout mLayout;
	private View mCustomView; // 全屏显示的view;
	private FrameLayout mBrowserFrameLayout;
	private FrameLayout mContentView;
	private FrameLayout mCustomViewContainer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private RelativeLayout rlAdvertise;
	private ProgressBar progressBarRound;// 转轮显示
	private ProgressBar progressBarHorizantal;// 进度条显示
	private TextView tvProgress;
	private TextView tvhqbversion;
	private TextView tips_one, tips_two, tips_three;
	private GTitleBar titleBar;
	private TextView tvBack;

	public void setHQBVersion(String version) {
		tvhqbversion.setText(version);
	}

	/**
	 * Swaps the spinner for the horizontal bar; e.g. 40 shows 40% in the text and sets the bar's
	 * progress to 40. Repeated calls keep the spinner hidden.
	 */
	public void setUpdateProgress(int progress) {
		tvProgress.setText("更新加载中(" + progress + "%)...");
		progressBarRound.setVisibility(View.GONE);
		progressBarHorizantal.setVisibility(View.VISIBLE);
		progressBarHorizantal.setProgress(progress);
	}

	public void setAdvertiseVisibility(int visibility) {
		rlAdvertise.setVisibility(visibility);
	}

	final static String LOGTAG = "HTML5WebView";
	private boolean isFininshLoading = false;
	final static FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	public FundHTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FundHTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Java runs this initializer after super() returns, so in the (Context, boolean) constructor
	 * the assignment below overrides it before init reads it; the other constructors leave it
	 * false.
	 */
	private boolean mIsOpenAccount = false;

	public FundHTML5WebView(Context context, boolean isOpenAccount) {
		super(context);
		mIsOpenAccount = isOpenAccount;
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// The context must be an Activity; any other Context fails this cast.
		Activity a = (Activity) mContext;
		mLayout = new FrameLayout(context);
		mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(
				LayoutIds.html5_custom_screen, null);
		mContentView = (FrameLayout) mBrowserFrameLayout
				.findViewById(ResourceIds.html_main_content);
		mCustomViewContainer = (FrameLayout) mBrowserFrameLayout
				.findViewById(ResourceIds.fullscreen_custom_content);
		rlAdvertise = (RelativeLayout) mBrowserFrameLayout
				.findViewById(ResourceIds.rlAdvertise);
		// Shown by default; only the open-account constructor hides the cover from the start.
		rlAdvertise.setVisibility(View.VISIBLE);
		if (mIsOpenAccount){
			rlAdvertise.setVisibility(View.GONE);
		}

		tvProgress = (TextView) mBrowserFrameLayout
				.findViewById(ResourceIds.tvProgress);
		tvhqbversion = (TextView) mBrowserFrameLayout
				.findViewById(ResourceIds.tvhqbversion);
		progressBarRound = (ProgressBar) mBrowserFrameLayout
				.findViewById(ResourceIds.pbRound);
		progressBarHorizantal = (ProgressBar) mBrowserFrameLayout
				.findViewById(ResourceIds.pbHorizantal);
		mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

		tvBack = (TextView) mBrowserFrameLayout.findViewById(ResourceIds.tv_back);
		tvBack.setAlpha(0.8f);

		WebSettings settings = getSettings();
		settings.setBuiltInZoomControls(true);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(false);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/"
				+ mContext.getPackageName() + "/databases/");
		settings.setDomStorageEnabled(true);
		tips_one = (TextView) mBrowserFrameLayout.findViewById(ResourceIds.tips_one);
		tips_two = (TextView) mBrowserFrameLayout.findViewById(ResourceIds.tips_two);
		tips_three = (TextView) mBrowserFrameLayout.findViewById(ResourceIds.tips_three);
		initTips(context);
		mContentView.addView(this);
	}

	/**
	 * Reads CASH_INCOME_INFO from preferences; with no stored value the tips keep their layout
	 * text. Any parse or format error is swallowed, and tips set before the error stay set.
	 */
	private void initTips(Context context) {
		String strInfo = PrefsHelper.getPreferences(context).getString(
				"CASH_INCOME_INFO", "");
		if (!strInfo.equals("")) {
			try {
				JSONObject globalObj = new JSONObject(strInfo);
				JSONObject object = globalObj.getJSONObject("Datas");
				// Keeps the text after the first '-', e.g. "A-B" becomes "B"; with no '-' indexOf
				// gives -1, so the whole value is kept.
				tips_one.setText(Html.fromHtml(object.getString("FSRQ").substring(object.getString("FSRQ").indexOf("-") + 1) + "最高7日年化为"));
				// The "%" is appended here, which getPercentSpannableString needs to find its split
				// point.
				tips_two.setText(getPercentSpannableString(subSringRate(object.getString("SYL")) + "%",
						DimenResIds.dip_50, DimenResIds.dip_30));
				tips_three.setText(object.getString("Multiple").trim());
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Styles the part before the first '%' at fontStartSize and the '%' plus the rest at
	 * fontEndSize, both white with gray as the link color; e.g. "4.50%" gives "4.50" large and "%"
	 * small. strText must contain '%', since both spans use its index.
	 */
	private SpannableString getPercentSpannableString(String strText, int fontStartSize,
								final int fontEndSize) {
		SpannableString sps = new SpannableString(strText);
		TextAppearanceSpan valueSpan = new TextAppearanceSpan("sans",
				Typeface.NORMAL, mContext.getResources()
				.getDimensionPixelSize(fontStartSize),
				ColorStateList.valueOf(Color.WHITE),
				ColorStateList.valueOf(Color.GRAY));
		sps.setSpan(valueSpan, 0, strText.indexOf("%"),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		TextAppearanceSpan percentSpan = new TextAppearanceSpan("sans",
				Typeface.NORMAL, mContext.getResources()
				.getDimensionPixelSize(fontEndSize),
				ColorStateList.valueOf(Color.WHITE),
				ColorStateList.valueOf(Color.GRAY));
		sps.setSpan(percentSpan, strText.indexOf("%"), strText.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return sps;
	}

	public boolean isLoadingFinished() {
		return isFininshLoading;
	}

	/**
	 * Unlike removeCover, also records the finished state read by isLoadingFinished.
	 */
	public void finishLoading() {
		isFininshLoading = true;
		rlAdvertise.setVisibility(View.GONE);
	}

	public void removeCover() {
		rlAdvertise.setVisibility(View.GONE);
	}

	public FrameLayout getLayout() {
		return mLayout;
	}

	public boolean inCustomView() {
		return (mCustomView != null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView's own history while it has one and no custom view is set;
		// otherwise the key gets default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mCustomView == null
				&& canGoBack()) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public TextView getBackButton() {
		return tvBack;
	}

	public void clearWebView() {
		// Passing true also removes disk-cached files; the two databases are deleted by name from
		// the app's database storage.
		clearCache(true);
		clearHistory();
		mContext.deleteDatabase("webview.db");
		mContext.deleteDatabase("webviewCache.db");
	}

	/**
	 * Formats rate with two fixed decimals and an optional integer part, e.g. "4.5" becomes "4.50"
	 * and "0.5" becomes ".50"; non-numeric input throws NumberFormatException, which initTips
	 * catches.
	 */
	private String subSringRate(String rate) {
		DecimalFormat df = new DecimalFormat("#.00");
		double d = Double.parseDouble(rate);
		return df.format(d);
	}
}
