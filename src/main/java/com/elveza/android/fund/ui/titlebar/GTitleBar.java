/*
 * Builds a title bar by inflating a fixed layout into this LinearLayout and binding its children,
 * then offers setters for the title, subtitle, left and right buttons, a navigation bar, a page
 * indicator and two progress indicators. Progress runs in one of two modes chosen by progressMode:
 * in title mode a progress bar replaces the refresh icon on the right, otherwise a left progress
 * bar shows and the second right button is hidden meanwhile. showProgress and restoreRefreshState
 * are meant to be paired under the same mode. Title text is sized by measuring it with a Paint
 * against a share of the screen width, a smaller share when the left special button is visible.
 */
package com.elveza.android.fund.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.ui.NavigateBar;
import com.elveza.android.fund.ui.NavigateClickListener;
import com.elveza.android.fund.ui.indicator.PageIndicatorView;
import com.elveza.android.fund.util.DeviceUtils;

public class GTitleBar extends LinearLayout {
	RelativeLayout titleContainer;
	protected ImageView logoImage;

	TextView secondRightButton;
	private TextView subTitleView;
	private TextView titleView;
	private TextView rightButton;
	private TextView leftButton;
	private TextView leftSpecialButton;
	private PageIndicatorView pageIndicator;
	private ImageView jumpUpArrow;
	private ImageView jumpDownArrow;
	private ProgressBar progressBar;

	private RelativeLayout titleRightRefresh;
	private ProgressBar titleProgressBar;
	private LinearLayout titleLayout;
	private RelativeLayout refreshLayout;
	private NavigateBar navigateBar;
	private LinearLayout titleCenterLayout;
	/**
	 * Defaults until initView replaces them with the display's values; screenWidth is in pixels
	 * and decides the 20 px button padding.
	 */
	private float density = 1.0F;
	private int screenWidth = 480;

	public GTitleBar(Context context) {
		super(context);
		initView(context);
	}

	public GTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		Resources res = getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();
		density = metrics.density;
		screenWidth = metrics.widthPixels;
		float height = res.getDimension(Dimen.titlebar_height);

		setMeasuredDimension(LayoutParams.FILL_PARENT, (int) height);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(ColorResources.black));
		setWeightSum(1);

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The children must be inflated into this bar before bindViews, or every findViewById
		// there returns null.
		mInflater.inflate(LayoutRes.gtitlebar, this);
		bindViews();

	}

	public void setSelfBackground(int id) {
		this.setBackgroundColor(getResources().getColor(id));
	}

	/**
	 * Mode 1 gives one line at the single-line size, 2 allows two lines at the double-line size,
	 * and 3 gives one line at the small size; any other value leaves the title as it is.
	 */
	public void setTitleMode(int mode) {
		Resources res = getResources();
		if (mode == 1) {
			titleView.setMaxLines(1);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(Dimen.titlebar_textsize_singleLine));
		} else if (mode == 2) {
			titleView.setMaxLines(2);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(Dimen.titlebar_textsize_doubleLine));
		} else if (mode == 3) {
			titleView.setMaxLines(1);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(Dimen.titlebar_textsize_smalls));
		}
	}

	public void setRightButtonEnabled(boolean enabled) {
		getRightButton().setEnabled(enabled);
		// Opaque white when enabled, grey when disabled, as ARGB values.
		getRightButton().setTextColor(enabled ? 0xffffffff : 0xffaaaaaa);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(ViewIds.titleName);
		subTitleView = (TextView) findViewById(ViewIds.subTitleName);
		rightButton = (TextView) findViewById(ViewIds.query);
		leftButton = (TextView) findViewById(ViewIds.leftButton);
		titleContainer = (RelativeLayout) findViewById(ViewIds.fl);
		logoImage = (ImageView) findViewById(ViewIds.logo);
		leftSpecialButton = (TextView) findViewById(ViewIds.leftSpecialBtn);
		// The left special button starts gone so it takes no room, while the second right button
		// starts invisible and keeps its space.
		leftSpecialButton.setVisibility(View.GONE);
		secondRightButton = (TextView) this.findViewById(ViewIds.second_to_right);
		secondRightButton.setVisibility(View.INVISIBLE);

		jumpUpArrow = (ImageView) findViewById(ViewIds.arrow_jump_up);
		jumpDownArrow = (ImageView) findViewById(ViewIds.arrow_jump_down);
		progressBar = (ProgressBar) findViewById(ViewIds.progressbar);
		progressBar.setVisibility(View.GONE);

		titleRightRefresh = (RelativeLayout) findViewById(ViewIds.title_right_refresh);
		titleProgressBar = (ProgressBar) findViewById(ViewIds.title_progress_bar);
		titleLayout = (LinearLayout) findViewById(ViewIds.llTitle);
		refreshLayout = (RelativeLayout) findViewById(ViewIds.rl_title_refresh);
		titleCenterLayout = (LinearLayout) findViewById(ViewIds.lltitle);

	}

	/**
	 * Must run before setSelectIndex, which has no null check; the other navigate setters do
	 * nothing until then.
	 */
	public void initNavigateBar() {
		navigateBar = (NavigateBar) findViewById(ViewIds.navbarInTitle);
		navigateBar.collapse();
		navigateBar.setVisibility(View.VISIBLE);
		navigateBar.setBackgrounds(DrawableIds.grey_frame_r, DrawableIds.btn_blue_bg);
		navigateBar.setShouldChangeTextAppearance(true);
		// The centered title is hidden so the two-button navigation bar takes its place.
		titleCenterLayout.setVisibility(View.GONE);
		setButtonCount(2);
		setButtonText(new String[] { "    取款/预约    ", "    预约计划    " });
	}

	public void setSelectIndex(int position) {
		navigateBar.setSelectIndex(position);
	}

	public void setButtonCount(int buttonCount) {
		if (navigateBar != null)
			navigateBar.setButtonCount(buttonCount);
	}

	public void setOnNavigateClickedListener(NavigateClickListener listener) {
		if (navigateBar != null)
			navigateBar.setOnNavigateClickedListener(listener);
	}

	public void setButtonText(String[] buttonText) {
		if (navigateBar != null)
			navigateBar.setButtonText(buttonText);
	}

	public void showRefreshMode() {
		progressMode = true;
		progressBar.setVisibility(View.GONE);
		setSecondToRightButtonVisibility(View.GONE);
		// Clicks on the title layout are passed on to the second right button, so that button's
		// listener acts as the refresh action even while the button itself is gone.
		titleLayout.setOnClickListener(new SecondRightClickListener(this));
		refreshLayout.setVisibility(View.VISIBLE);

		titleRightRefresh.setVisibility(View.VISIBLE);
		titleProgressBar.setVisibility(View.GONE);
	}

	/**
	 * <font color="red">将UI转换为可以支持顶部刷新和进度条效果. </font>
	 * 单独调用可以实现刷新图标和进度条转换，同时实现点击标题栏可以触发刷新回调
	 */
	public void setProgressBarInTitle(View.OnClickListener clickListener) {
		// Unlike showRefreshMode, the second right button stays visible and title clicks go
		// straight to the given listener.
		progressMode = true;
		progressBar.setVisibility(View.GONE);
		setSecondToRightButtonVisibility(View.VISIBLE);
		titleLayout.setOnClickListener(clickListener);
		refreshLayout.setVisibility(View.VISIBLE);
		titleRightRefresh.setVisibility(View.VISIBLE);
		titleProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 表示是否使用进度条替代刷新图标，或者说是否使用顶部刷新。
	 */
	private boolean progressMode = false;

	/** Whether showProgress hid the second right button. */
	private boolean secondRightHidden = false;

	/**
	 * 是否在标题栏显示进度条，自身区分刷新和跳转顶部状态。
	 * 
	 * @param inTitle
	 *            true表示使用顶部刷新
	 */
	public void setProgressBarInTitle(boolean inTitle) {
		// False hides every refresh-mode view and shows the second right button again; true defers
		// to showRefreshMode.
		progressMode = inTitle;
		if (inTitle) {
			showRefreshMode();
		} else {
			progressBar.setVisibility(View.GONE);
			setSecondToRightButtonVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
			titleRightRefresh.setVisibility(View.GONE);
			titleProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the same views as the listener overload of setProgressBarInTitle, but leaves
	 * progressMode unchanged, so showProgress keeps using whichever mode was set before.
	 */
	public void setProgressBarInTitleSelfund(View.OnClickListener clickListener) {
		progressBar.setVisibility(View.GONE);
		setSecondToRightButtonVisibility(View.VISIBLE);
		titleLayout.setOnClickListener(clickListener);
		refreshLayout.setVisibility(View.VISIBLE);

		titleRightRefresh.setVisibility(View.VISIBLE);
		titleProgressBar.setVisibility(View.GONE);
	}

	public void hideLogo() {
		logoImage.setVisibility(View.GONE);
	}

	public void setJumpUpOnClickListener(View.OnClickListener listener) {
		jumpUpArrow.setOnClickListener(listener);
	}

	public void setJumpDownClickListener(View.OnClickListener listener) {
		jumpDownArrow.setOnClickListener(listener);
	}

	public void setJumpArrowVisibility(int visibility) {
		jumpDownArrow.setVisibility(visibility);
		jumpUpArrow.setVisibility(visibility);
	}

	public void setSecondToRightButtonRightMargin(int rightMargin) {
		// The cast requires titleContainer to sit in a LinearLayout; the margin is written into
		// its existing params object.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
		params.rightMargin = rightMargin;
	}

	public void setSecondToRightButtonListener(View.OnClickListener listener) {
		// The button is made invisible as the listener is set, so callers show it separately with
		// setSecondToRightButtonVisibility.
		secondRightButton.setVisibility(View.INVISIBLE);
		secondRightButton.setOnClickListener(listener);
	}

	public void setSecondToRightButtonClickable(boolean clickable) {
		this.secondRightButton.setClickable(clickable);
	}

	/**
	 * Undoes showProgress for the current mode: title mode brings back the refresh icon, otherwise
	 * the left bar is hidden and the second right button returns only if showProgress hid it. When
	 * nothing is in progress it changes nothing.
	 */
	public void restoreRefreshState() {
		if (progressMode) {
			if (titleProgressBar.getVisibility() != View.GONE) {
				titleRightRefresh.setVisibility(View.VISIBLE);
				titleProgressBar.setVisibility(View.GONE);
			}
		} else {
			if (progressBar.getVisibility() != View.GONE) {
				if (secondRightHidden) {
					secondRightButton.setVisibility(View.VISIBLE);
				}
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	public void resetRefreshState() {
		restoreRefreshState();
	}

	/**
	 * Idle means the active bar is not VISIBLE, so an INVISIBLE bar also counts as idle.
	 */
	public boolean isProgressIdle() {
		return progressMode ? isTitleProgressIdle() : isLeftProgressIdle();
	}

	private boolean isTitleProgressIdle() {
		return titleProgressBar.getVisibility() != View.VISIBLE;
	}

	private boolean isLeftProgressIdle() {
		return progressBar.getVisibility() != View.VISIBLE;
	}

	/**
	 * Each branch does nothing if its bar is already visible, so repeated calls neither stack nor
	 * overwrite secondRightHidden.
	 */
	public void showProgress() {
		if (progressMode) {
			if (titleProgressBar.getVisibility() != View.VISIBLE) {
				titleRightRefresh.setVisibility(View.GONE);
				titleProgressBar.setVisibility(View.VISIBLE);
			}
		} else {
			if (progressBar.getVisibility() != View.VISIBLE) {
				// only a button that the screen shows comes back with restoreRefreshState
				secondRightHidden = secondRightButton.getVisibility() == View.VISIBLE;
				// Example: a visible button becomes INVISIBLE and secondRightHidden turns true; a
				// GONE button stays GONE and the flag is false.
				secondRightButton.setVisibility(secondRightHidden ? View.INVISIBLE : secondRightButton.getVisibility());
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setLeftSpecialButton(String text, int res, View.OnClickListener listener, int visibility) {
		leftSpecialButton.setText(text);
		leftSpecialButton.setBackgroundResource(res);
		// The padding is in raw pixels and is only added on screens wider than 320 px.
		if (screenWidth > 320) {
			leftSpecialButton.setPadding(20, 0, 20, 0);
		}
		leftSpecialButton.setVisibility(visibility);
		leftSpecialButton.setOnClickListener(listener);
	}

	public TextView getRightButton() {
		return rightButton;
	}

	public TextView getRightSecondButton() {
		return secondRightButton;
	}

	public void setSecondToRightButtonVisibility(int visibility) {
		secondRightButton.setVisibility(visibility);
	}

	public void setRightButtonVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	public void setLeftButtonVisibility(int visibility) {
		leftButton.setVisibility(visibility);
	}

	public TextView getLeftButton() {
		return leftButton;
	}

	/**
	 * A null name leaves the current title untouched.
	 */
	public void setTitleName(String name) {
		if (name == null) {
			return;
		}
		fitTitleToScreen(name);
		// A visible left special button leaves less room, so the title is limited to half the
		// screen instead of five sevenths.
		if(leftSpecialButton.getVisibility() == View.VISIBLE){
			fitTitleHalfScreen(name);
		}else{
			fitTitleToScreen(name);
		}
		titleView.setText(name);
	}

	/**
	 * 设置标题栏主标题和子标题
	 * 
	 * @param title
	 *            主标题
	 * @param subTitle
	 *            子标题
	 */
	public void setTitleAndSubtitle(String title, String subTitle) {
		// The subtitle view is shown before the null check, so it becomes visible even when both
		// arguments are null.
		subTitleView.setVisibility(View.VISIBLE);
		if (title == null && subTitle == null) {
			return;
		}
		setTitleName(title);

		if (subTitle != null) {
			// Surrounding whitespace is trimmed; a null subtitle keeps the previous text.
			subTitleView.setText(subTitle.trim());
		}
	}

	public void setTitleNameListener(View.OnClickListener listener) {
		titleView.setOnClickListener(listener);
	}

	public String getTitleName() {
		return titleView.getText().toString();
	}

	public TextView getTitleNameView() {
		return titleView;
	}

	public TextView getSubTitleNameView() {
		return subTitleView;
	}

	public void setNameSize(float size) {
		titleView.setTextSize(size);
	}

	public void setRightButton(int bgid, String name, View.OnClickListener listener) {
		rightButton.setBackgroundResource(bgid);
		rightButton.setGravity(Gravity.CENTER);
		rightButton.setText(name);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightButton.getLayoutParams();

		// 31 dp converted to pixels and rounded: density 1.5 gives 46.5 + 0.5 = 47 px, and density
		// 2.0 gives 62 px.
		params.height = (int) (31 * density + 0.5F);

		rightButton.setGravity(Gravity.CENTER);
		rightButton.setLayoutParams(params);
		if (screenWidth > 320) {
			rightButton.setPadding(20, 0, 20, 0);
		}
		rightButton.setOnClickListener(listener);
	}

	public void setPageCount(int pageCount) {
		// The indicator is created once and reused, so setCurrentPage works only after the first
		// setPageCount call.
		if (pageIndicator == null) {
			pageIndicator = new PageIndicatorView(this.getContext());
		}
		if (pageCount > 0) {
			pageIndicator.setPageCount(pageCount);
			pageIndicator.setVisibility(View.VISIBLE);
			LinearLayout centerPart = (LinearLayout) findViewById(ViewIds.center_part);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// 2 sp in pixels, truncated; a scaled density of 2 gives 4 px.
			params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
			pageIndicator.setLayoutParams(params);
			// With more than one child, the child at index 1 is removed before appending, so a
			// repeated call on a two-child center part swaps the indicator in place instead of
			// adding it twice.
			if (centerPart.getChildCount() <= 1) {
				centerPart.addView(pageIndicator);
			} else {
				centerPart.removeViewAt(1);
				centerPart.addView(pageIndicator);
			}
		} else {
			// A count of zero or less only hides the indicator, which stays in the layout.
			pageIndicator.setVisibility(View.GONE);
		}
	}

	public void setCurrentPage(int currentPage) {
		pageIndicator.setCurrentPage(currentPage);
	}

	public void setDropDownSwitchVisibility(int visibility) {
	}

	public void setSearchButtonListener(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}

	public void setOnTitleLongClickListener(View.OnLongClickListener l) {
		titleView.setOnLongClickListener(l);
	}

	/**
	 * 返回右侧的查询按钮
	 */
	public TextView getQueryButton() {
		return rightButton;
	}

	/**
	 * 返回右侧第二个按钮
	 */
	public TextView getSecondRightBtn() {
		return secondRightButton;
	}

	public void setActivity(Activity activity) {
		// The left button loses its text and becomes a back button for the given activity.
		leftButton.setText("");
		leftButton.setOnClickListener(new BackClickListener(this, activity));
	}

	public void hideTitleBar() {
		this.setVisibility(View.GONE);
	}

	/**
	 * Fits the title again to the room that the buttons leave, after their visibility changed.
	 */
	public void refreshLayout() {
		// Uses the text already shown, so it can run after a visibility change without the title
		// being passed again.
		String name = titleView.getText().toString();
		if (leftSpecialButton.getVisibility() == View.VISIBLE) {
			fitTitleHalfScreen(name);
		} else {
			fitTitleToScreen(name);
		}
		requestLayout();
	}

	/**
	 * The alternate style: a single, smaller title line.
	 */
	public void applyAlternateStyle() {
		setTitleMode(3);
	}

	/**
	 * First part of a press on the left button: the soft keyboard is closed before the screen
	 * goes back.
	 */
	public void onLeftButtonPressed() {
		// The keyboard is closed for the window this bar is attached to; a missing service is
		// skipped.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	public TextView getLeftSpecialButton() {
		return leftSpecialButton;
	}

	private WebView webView;

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	public void refreshBackNavigation() {
		// Only shows the left special button when a web view is set and can go back, then refits
		// the title to half the screen; it never hides the button.
		if (webView != null && webView.canGoBack()) {
			leftSpecialButton.setVisibility(View.VISIBLE);
			fitTitleHalfScreen(titleView.getText().toString());
		}
	}

	/**
	 * 根据字数动态调整标题大小，设置标题最大为屏幕宽度的5/7
	 * @param string 要显示的标题
	 */
	private void fitTitleToScreen(String string) { 
		// A single line with an end ellipsis, so text that is still too long after resizing is cut
		// off.
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		int width = DeviceUtils.getScreenWidth(getContext());
		Paint paint=new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_18));
		// Tries 18 sp, then 16 sp, against two thirds of the screen width; on a 1080 px screen the
		// limit is 1080/3*2 = 720 px, since integer division rounds the share down first.
		if(paint.measureText(string)>width/3*2){
			paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_16));
			if(paint.measureText(string)>width/3*2){
				// Past both checks the title gets 14 sp, and the view is capped at width/7*5 if
				// the text measured at 16 sp exceeds that cap; for 1080 px the cap is 154*5 = 770
				// px.
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_14));
				paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_16));
				if(paint.measureText(string)>width/7*5) {
					titleView.getLayoutParams().width=width/7*5;
				}
			}
			else{
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_16));
			}
		}
		else{
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_18));
		}
	}
	/**
	 *根据字数动态调整标题大小，设置标题最大为半个屏幕
	 * @param string 要显示的标题
	 */
	private void fitTitleHalfScreen(String string) { 
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		int width = DeviceUtils.getScreenWidth(getContext());
		Paint paint=new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_18));
		// Same steps as fitTitleToScreen, with half the screen as both threshold and cap, for
		// example 540 px on a 1080 px screen.
		if(paint.measureText(string)>width/2){
			paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_16));
			if(paint.measureText(string)>width/2){
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_14));
				paint.setTextSize(getResources().getDimensionPixelSize(Dimen.sp_16));
				if(paint.measureText(string)>width/2) {
					titleView.getLayoutParams().width=width/2;
				}
			}
			else{
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_16));
			}
		}
		else{
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(Dimen.sp_18));
		}
	}
}
