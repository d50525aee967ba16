/*
 * Shows a horizontally scrolling row of tabs above a ViewPager of fragments and keeps the two in
 * step. init(FragmentManager) builds the tab row, the pager and its NewsPagerAdapter, and it must
 * run before the view is measured or any tab method is used, because those read the objects it
 * creates. titles, fragments and the optional icons list are matched by position; addItems and
 * removeTabs change them, notify the adapter, and then refreshTabs rebuilds every tab view from
 * the adapter's count. selectTab highlights a tab, scrolls to it and moves the pager together, and
 * the tab click and page change listeners are built with a reference to this view.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.activity.ChannelNewsFragment;
import com.elveza.android.fund.news.activity.FundBarWebActivity;
import com.elveza.android.fund.news.activity.NewsListFragment;
import com.elveza.android.fund.news.activity.SubNewsListFragment;
import com.elveza.android.fund.news.adapter.NewsPagerAdapter;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 自定义的滚动视图. 带有tab标签的滑动布局
 */
public class FundSlidingTabView extends LinearLayout {

	private static String TAG = "AbSlidingTabView";

	// tab标签布局
	private LinearLayout tabContainer = null;

	// 创建用于滚动的内部容器
	HorizontalScrollView tabScrollView = null;
	// 创建用于分屏显示View的内部布局
	ViewPager viewPager;


	// 选中Tab的文字颜色
	private int tabSelectColor = Color.BLACK;
	// 自定义导航Tab背景
	private int tabBackgroundRes = 0;
	// TAB文字大小
	private int tabTextSize = 16;
	// TAB文字颜色
	private int tabTextColor = Color.BLACK;
	// 自定义导航Tab滚动线颜色
	private int tabLineColor = Color.BLACK;
	// 创建用于保存Tab标签名称的列表
	private List<String> titles = null;
	// 创建用于保存Tab标签Icon的列表
	private List<Drawable> icons = null;
	// 创建用于保存Fragment的列表
	private ArrayList<Fragment> fragments = null;
	//新闻标签列表
	private ArrayList<TextView> tabViews = null;

	// 当前显示的第几个Tab
	private int selectedIndex;

	private Context context;

	// Tab宽度
	public int tabWidth;

	private NewsPagerAdapter pagerAdapter = null;

	private ImageView btnMore = null;// 更多栏目按钮
	private ImageView hotDot =null;
	
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	public ImageView getBtnMore() {
		return btnMore;
	}

	public void setBtnMore(ImageView btnMore) {
		this.btnMore = btnMore;
	}
	
	public NewsPagerAdapter getmFragmentPagerAdapter() {
		return pagerAdapter;
	}

	public void setmFragmentPagerAdapter(NewsPagerAdapter mFragmentPagerAdapter) {
		this.pagerAdapter = mFragmentPagerAdapter;
	}

	/**
	 * Delegates with null attributes so the two-argument constructor stores the context that init
	 * needs.
	 */
	public FundSlidingTabView(Context retContext) {
		this(retContext, null);
	}

	/**
	 * 绑定布局
	 */
	public void init(FragmentManager fm) {
		// Inflated with no parent; it is added to this view explicitly further down, after the tab
		// row is placed inside its scroll view.
		View screenView = inflate(this.context, LayoutResources.info_selector_line,
				null);
		tabScrollView = (HorizontalScrollView) screenView
				.findViewById(CentralisResourceIds.llSelectorLeft);
		btnMore = (ImageView) screenView.findViewById(CentralisResourceIds.button_more_columns);
		hotDot = (ImageView) screenView.findViewById(CentralisResourceIds.hotdot);
		/**
		 * 设置主布局属性
		 */
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.rgb(0, 0, 0));
		// 隐藏滚动条
		tabScrollView.setHorizontalScrollBarEnabled(false);
		tabScrollView.setSmoothScrollingEnabled(true);

		/**
		 * 用于放置tab标签的布局
		 */
		tabContainer = new LinearLayout(this.context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setGravity(Gravity.CENTER);
		// 调整tab上下线的位置
		LinearLayout.LayoutParams mTabLayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mTabLayoutParams.bottomMargin = 0;
		mTabLayoutParams.topMargin = 0;
		tabContainer.setLayoutParams(mTabLayoutParams);

		tabScrollView.addView(tabContainer, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		this.addView(screenView, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// 用于在滚动条下面显示View的布局
		viewPager = new ViewPager(this.context);
		viewPager.setId(1985);


		// These are new lists on every init, so a second call drops earlier titles, fragments and
		// tab views.
		fragments = new ArrayList<Fragment>();
		tabViews = new ArrayList<TextView>();
		titles = new ArrayList<String>();
		icons = new ArrayList<Drawable>();

		pagerAdapter = new NewsPagerAdapter(fm,fragments);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		// Keeps up to three pages on each side of the current one alive instead of recreating
		// their fragments.
		viewPager.setOffscreenPageLimit(3);

		this.addView(viewPager, new LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 根据宽度计算Tab宽度，宽度变化时重新选中当前Tab
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int mMode = MeasureSpec.getMode(widthMeasureSpec);
		// Filling the viewport only under an exact width lets the tab row stretch to the bar's
		// width when its tabs are narrower.
		final boolean fillContentMode = mMode == MeasureSpec.EXACTLY;
		if (tabScrollView != null) {
			tabScrollView.setFillViewport(fillContentMode);
		}

		// tabContainer is created in init, so measuring before init throws a NullPointerException
		// here.
		final int count = tabContainer.getChildCount();
		if (count > 1
				&& (mMode == MeasureSpec.EXACTLY || mMode == MeasureSpec.AT_MOST)) {
			if (count > 2) {
				tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			tabWidth = -1;
		}

		// Read before super.onMeasure, this is the previous pass's width, 0 on the first pass; so
		// the first exact measure and any later width change reselect the current tab.
		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		if (fillContentMode && oldWidth != newWidth) {
			selectTab(selectedIndex, true);
		}
	}

	Runnable scrollRunnable;
	/**
	 * Cancels any pending scroll so only the latest target is used, then posts the new one to run
	 * later on the UI thread.
	 */
	private void scrollToTab(int position) {
		View tabView = tabContainer.getChildAt(position);
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
		scrollRunnable = new TabScrollRunnable(this,tabView);
		post(scrollRunnable);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reposts the last scroll, because onDetachedFromWindow removes it from the queue.
		if (scrollRunnable != null) {
			post(scrollRunnable);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
	}

	/**
	 * 描述：添加一个Tab.
	 *
	 * @param name the name
	 * @param index the index
	 */
	private void addTab(String name, final int index) {
		this.addTabWithIcon(name, index, null);
	}
	/**
	 * 描述：添加一个Tab(带Icon).
	 *
	 * @param name the name
	 * @param index the index
	 * @param iconId the icon
	 */
	private void addTabWithIcon(String name,final int index,
			final Drawable iconId) {
		// 创建一个Tab容器
		TabItemView tabItem = new TabItemView(this.context);

		// The default of 0 still passes this check; only -1 skips setting a tab background.
		if (tabBackgroundRes != -1) {
			tabItem.setTabBackgroundResource(tabBackgroundRes);
		}
		if(iconId != null){
			tabItem.setTabDrawables(null, iconId,null,null);
		}
		// 设置Tab文字颜色
		tabItem.setTabTextColor(this.tabTextColor);
		tabItem.setIndexAndTitle(index, name);
		tabViews.add(tabItem.getTextView());
		tabItem.setOnClickListener(this.tabClickListener);
		// 将Tab按次序添加到Tab布局中
		tabContainer.addView(tabItem, new LinearLayout.LayoutParams(TextFormatUtil.dpToPx(this.context, 76.0F), LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Rebuilds every tab view from scratch; titles must hold at least pagerAdapter.getCount()
	 * entries, and icons must be either empty or just as long.
	 */
	public void refreshTabs(){
		// 清空tab
		tabContainer.removeAllViews();
		tabViews.clear();
		// tab标签单元
		int tabCount = pagerAdapter.getCount();
		for (int i = 0; i < tabCount; ++i) {
			if (icons.size() > 0) {
				this.addTabWithIcon(titles.get(i), i,
						icons.get(i));
			} else {
				this.addTab(titles.get(i), i);
			}
		}
		// Clamps only when selectedIndex exceeds the tab count: with 3 tabs, an index of 5 becomes
		// 2.
		if (selectedIndex > tabCount) {
			selectedIndex = tabCount - 1;
		}
		selectTab(selectedIndex, true);
		this.requestLayout();
	}

	/**
	 * Stores index before the loop, so an index with no matching tab leaves every tab
	 * unhighlighted and is still passed to setCurrentItem.
	 */
	public void selectTab(int index, boolean first) {
		if (viewPager != null) {
			this.selectedIndex = index;
			int tabCount = tabContainer.getChildCount();
			// 查找相应Tab并设置选中状态
			for (int i = 0; i < tabCount; ++i) {
				TabItemView tabItem = (TabItemView) tabContainer
						.getChildAt(i);
				boolean isSelected = (i == index);
				tabItem.setSelected(isSelected);
				if (isSelected) {
					tabItem.setTabTextColor(this.tabSelectColor);
					// 移动到当前Tab位置
					scrollToTab(index);
					tabItem.getNewsLine().setBackgroundColor(
							this.tabLineColor);
					tabItem.getNewsLine().setVisibility(View.VISIBLE);

				} else {
					tabItem.setTabTextColor(this.tabTextColor);
					// Unselected tabs get their line coloured with the text colour and hidden, so
					// only the selected tab shows a line.
					tabItem.getNewsLine().setBackgroundColor(
							this.tabTextColor);
					tabItem.getNewsLine().setVisibility(View.INVISIBLE);
				}
			}
			viewPager.setCurrentItem(index);
		} else {
			throw new IllegalStateException("ViewPager has not been bound.");
		}

	}

	ViewPager.OnPageChangeListener pageChangeListener;
	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener onPageChangeListener) {
		this.pageChangeListener = onPageChangeListener;
	}

	public void setTabTextColor(int tabTextColor) {
		this.tabTextColor = tabTextColor;
	}

	public void setTabSelectColor(int tabSelectColor) {
		this.tabSelectColor = tabSelectColor;
	}

	public void setTabTextSize(int tabTextSize) {
		this.tabTextSize = tabTextSize;
	}

	public void setTabBackgroundResource(int tabBackgroundResource) {
		this.tabBackgroundRes = tabBackgroundResource;
	}

	public void setTabLayoutBackgroundResource(int id) {
		tabContainer.setBackgroundResource(id);
	}
	public void setHotVisible(int visible) {
		hotDot.setVisibility(visible);
	}
	
	public FundSlidingTabView(Context retContext, AttributeSet attrs) {
		super(retContext, attrs);
		context = retContext;
	}
	public void addItems(List<String> newTitles,List<Fragment> newFragments) {
		titles.addAll(newTitles);
		fragments.addAll(newFragments);
		pagerAdapter.notifyDataSetChanged();
		refreshTabs();
	}

	/**
	 * Removes each index in array order from lists that earlier removals have already shrunk: with
	 * tabs A, B, C, D and indices {1, 2}, B goes first, then D.
	 */
	public void removeTabs(int[] index) {
		for (int i = 0; i < index.length; i++) {
			titles.remove(index[i]);
			tabContainer.removeViewAt(index[i]);
			fragments.remove(index[i]);
			tabViews.remove(index[i]);
			if(icons != null && icons.size() > index[i]){
				icons.remove(index);
			}
		}
		pagerAdapter.notifyDataSetChanged();
		refreshTabs();
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
	public void setTabPadding(int left, int top, int right, int bottom) {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setPadding(left, top, right, bottom);
		}
	}
	public int getmSelectedTabIndex() {
		return selectedIndex;
	}
	public void setmSelectedTabIndex(int mSelectedTabIndex) {
		this.selectedIndex = mSelectedTabIndex;
	}
	public void setTabLayoutBackgroundColor(int color) {
		tabContainer.setBackgroundColor(color);
	}

	/**
	 * Restarts loading in the pager's current fragment according to its type: the three list
	 * fragments refresh and FundBarWebActivity re-initialises its web view. Any exception, such as
	 * one from an empty fragment list, is caught and ignored.
	 */
	public void onFragmentResume(){
		ViewPager vp = viewPager;
		Fragment fragment;
		try{
			if(vp != null){
				int idx = viewPager.getCurrentItem();
				fragment = fragments.get(idx);
				if(fragment instanceof NewsListFragment){
					((NewsListFragment) fragment).startRefresh();
				}else if(fragment instanceof SubNewsListFragment){
					((SubNewsListFragment) fragment).startRefresh();
				}else if(fragment instanceof ChannelNewsFragment){
					((ChannelNewsFragment) fragment).startRefresh();
				}else if(fragment instanceof FundBarWebActivity){
					((FundBarWebActivity) fragment).initWebView();
				}
			}
		}catch (Exception e){

		}
	}
	/**
	 * Scrolls the current list fragment back to the top; other fragment types are left alone, and
	 * exceptions are ignored as in onFragmentResume.
	 */
	public void onFragmentPause(){
		ViewPager vp = viewPager;
		Fragment fragment;
		try{
			if(vp != null){
				int idx = viewPager.getCurrentItem();
				fragment = fragments.get(idx);
				if(fragment instanceof NewsListFragment){
					((NewsListFragment) fragment).scrollToTop();
				}else if(fragment instanceof SubNewsListFragment){
					((SubNewsListFragment) fragment).scrollToTop();
				}else if(fragment instanceof ChannelNewsFragment){
					((ChannelNewsFragment) fragment).scrollToTop();
				}
			}
		}catch (Exception e){

		}
	}
}
