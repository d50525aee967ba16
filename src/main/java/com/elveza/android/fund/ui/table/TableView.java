/*
 * Table widget with a fixed left part and a horizontally scrolling right part. It inflates a
 * layout of header views, top lists, body lists, progress bars, a mask and a foot tip, and sizes
 * them. A SectionedTableAdapter fills the lists, and updateTableData gives the body lists their
 * full content height so the vertical scrollView does the scrolling. Package helpers read and
 * write its package-private fields to report visible rows and to reposition after load-more. A
 * handler drives the auto-scroll hint and the end of a refresh. setTableAdapter must come before
 * updateTableData, getTableViewHeight or adjustListHeight.
 */
package com.elveza.android.fund.ui.table;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.R;
import com.elveza.android.fund.ui.FundScrollView;
import com.elveza.android.fund.ui.LoadMoreListener;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.DeviceUtils;

import java.util.List;

public class TableView extends RelativeLayout implements SwipeRefreshCallback, MessageCallback {
	/** 行高 */
	int rowHeight = 50; // default value

	/** 第一列默认的宽度 */
	private int leftPartWidth = 100;
	/**
	 * Stays -1 until setRightPartActualWidth is called. updateTableData reapplies it to the right
	 * header and passes it to adapter.updateData; as a layout width, -1 equals MATCH_PARENT.
	 */
	private int rightPartActualWidth = -1;

	/** 刷新， 加载 */
	FundSwipeRefreshLayout refreshLayout;

	/** 当前缓存中的数据总量，不包括缓存出去的 */
	int cacheDataCount = 0;

	/** 加载更多状态 1 向上加载 2 向下加载 -1 无 */
	int pendingScrollState = -1;

	/**
	 * Set by ORing in updateTableData's scroll argument and cleared only by EdgeScrollListener
	 * after its one-time jump, so a requested jump survives later updates that pass false.
	 */
	boolean pendingScroll = false;

	/** 获取当前是否是刷新状态 */
	private boolean refreshing = false;

	/** 是否支持下拉刷新 */
	boolean dragRefreshEnabled;

	/**
	 * 左上角View
	 */
	private LinearLayout leftHeader;

	/**
	 * 右上角View
	 */
	private LinearLayout rightHeader;

	/**
	 * 左上列表
	 */
	private ListView topLeftList;

	/**
	 * 右上列表
	 */
	private ListView topRightList;

	/**
	 * 标准额固定部分 - 左侧列表
	 */
	private ListView leftPartList;
	/**
	 * 标准的固定部分 - 右侧列表
	 */
	private ListView rightPartList;
	/**
	 * 右边按表水平滚动
	 */
	HorizontalScrollCoveredView rightScrollView;
	/**
	 * 遮罩滚动
	 */
	private HorizontalScrollCoverView coverScrollView;

	/**
	 * 表格数据适配器
	 */
	private SectionedTableAdapter adapter;

	/**
	 * 表格滚动对象
	 */
	FundScrollView scrollView;
	/**
	 * 右侧自动滚动的剩余距离
	 */
	private int scrollDistance;

	// --------------------------------------加载更多的ui控件------------------------------------------------------------------------------------------
	/** 向上加载更多的ui */
	ProgressBar topProgressBar;
	/** 向下加载更多的ui */
	private ProgressBar bottomProgressBar;
	/** 默认隐藏状态 */
	TextView footTips;

	/**
	 * 右侧自动滚动每一步的距离
	 */
	private int scrollStep;
	/**
	 * Obtained from HandlerManager in initViews for this MessageCallback; obtainMsg handles the
	 * messages it delivers.
	 */
	private Handler handler;

	/** 下拉刷新监听接口 */
	private SwipeRefreshCallback scrollRefreshListener;

	/**
	 * While VISIBLE, it lets setScrollStep start the auto-scroll; message 1078 hides it.
	 */
	private View mask;

	/**
	 * True from onRefresh until obtainMsg handles the message sent by finishRefresh.
	 */
	public boolean getIsFreshing() {
		return this.refreshing;
	}

	public LinearLayout getmRightHeader() {
		return rightHeader;
	}

	public int getmLeftPartWidth() {
		return leftPartWidth;
	}

	/**
	 * @param freshEnabled 设置下拉刷新是否可用
	 */
	public void setDragRefresh(boolean freshEnabled) {
		// The stored flag also decides whether ScrollPositionListener toggles refresh on and off
		// while scrolling.
		this.dragRefreshEnabled = freshEnabled;
		refreshLayout.setRefreshEnabled(dragRefreshEnabled);
	}

	public void startRefresh(boolean smoothScroll) {
		// Shows the refresh indicator without a swipe; showRefreshing returns early if one is
		// already running.
		refreshLayout.prepareRefresh();
		showRefreshing(smoothScroll);
	}

	private void showRefreshing(boolean smoothScroll) {
		// Returning early leaves a running refresh and its indicator offset untouched.
		if (refreshLayout.isRefreshing()) {
			return; // 已经在下拉刷新,不用再设置刷新
		}
		if (smoothScroll)
			refreshLayout.setProgressOffset(false, 0, DeviceUtils.dpToPx(getContext(), 24.0F));
		refreshLayout.setRefreshing(true);
	}

	public int getRowHeight() {
		return rowHeight;
	}

	public int getHeadHeight() {
		// Height after layout; 0 before the header has been laid out.
		return leftHeader.getHeight();
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		// This override and the four below return false without calling super, so key and
		// trackball events are neither passed to children nor handled.
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	public void setLeftPartWidth(int leftPartWidth) {
		this.leftPartWidth = leftPartWidth;
		// The same width goes to the left body list, the left header and the top-left list, so the
		// fixed column lines up in every section.
		android.view.ViewGroup.LayoutParams leftPartLayout = leftPartList.getLayoutParams();
		leftPartLayout.width = leftPartWidth;
		leftPartList.setLayoutParams(leftPartLayout);

		ViewGroup.LayoutParams headerLeftParams = leftHeader.getLayoutParams();
		headerLeftParams.width = leftPartWidth;
		leftHeader.setLayoutParams(headerLeftParams);

		ViewGroup.LayoutParams leftlistParams = topLeftList.getLayoutParams();
		leftlistParams.width = leftPartWidth;
		topLeftList.setLayoutParams(leftlistParams);
		// 分割线
		View line = this.findViewById(ViewIds.leftdivider);
		// The divider is resized only while it is not GONE; showDividers is what makes it VISIBLE.
		if (line.getVisibility() != View.GONE) {
			ViewGroup.LayoutParams lineParams = line.getLayoutParams();
			lineParams.width = leftPartWidth;
			line.setLayoutParams(lineParams);
		}

	}

	/**
	 * @param width 设置右侧的实际宽度
	 */
	public void setRightPartActualWidth(int width) {
		// Only the right header is sized here; the right body gets this width through
		// adapter.updateData in updateTableData.
		this.rightPartActualWidth = width;
		ViewGroup.LayoutParams rightHeaderParams = rightHeader.getLayoutParams();
		rightHeaderParams.width = width;
		rightHeader.setLayoutParams(rightHeaderParams);
	}

	/**
	 * @param count 设置缓存中的数据数量
	 */
	public void setCacheDataCount(int count) {
		this.cacheDataCount = count;
	}

	public TableView(Context context) {
		super(context);
		initViews(context);
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without attrs, or with an attribute missing, the defaults of a 50 px row height and a
		// 100 px left width apply.
		if (null != attrs) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableView, 0, 0);
			rowHeight = a.getDimensionPixelSize(R.styleable.TableView_rowheight, 50);
			leftPartWidth = a.getDimensionPixelSize(R.styleable.TableView_leftpart_width, 100);
			a.recycle();
		}
		initViews(context);
		this.getMeasuredHeight();
		int rowHeight = this.rowHeight;
		// Drag refresh starts off here; the one-argument constructor skips this call.
		setDragRefresh(false);
	}

	private void initViews(Context context) {
		setMeasuredDimension(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
		// 这么加载view 是为了方便用户事先重写xml文件，方便用户样式设置
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating into this table makes the layout's views its children, so every findViewById
		// below must find its id there.
		inflater.inflate(LayoutRes.ui_tableview, this);
		// Header
		leftHeader = (LinearLayout) findViewById(ViewIds.headerleft);
		rightHeader = (LinearLayout) findViewById(ViewIds.headerright);

		// Top
		ListTouchListener topScrollListener = new ListTouchListener(this);
		// One ListTouchListener instance serves all four lists; it keeps no per-list state.
		topLeftList = (ListView) findViewById(ViewIds.toprowleft);
		topLeftList.setOnTouchListener(topScrollListener);
		topRightList = (ListView) findViewById(ViewIds.toprowright);
		topRightList.setOnTouchListener(topScrollListener);
		// Middle
		leftPartList = (ListView) findViewById(ViewIds.leftpartlist);
		leftPartList.setOnTouchListener(topScrollListener);
		// Needs leftPartList, leftHeader and topLeftList already looked up, since it resizes all
		// three.
		setLeftPartWidth(leftPartWidth);

		rightPartList = (ListView) findViewById(ViewIds.rightpartlist);
		rightPartList.setOnTouchListener(topScrollListener);

		// 禁用ListView的焦点
		topLeftList.setFocusable(false);
		topLeftList.setFocusableInTouchMode(false);
		topRightList.setFocusable(false);
		topRightList.setFocusableInTouchMode(false);
		leftPartList.setFocusable(false);
		leftPartList.setFocusableInTouchMode(false);
		rightPartList.setFocusable(false);
		rightPartList.setFocusableInTouchMode(false);

		// 滚动
		scrollView = (FundScrollView) findViewById(ViewIds.scrollview);
		scrollView.setTableView(this);

		rightScrollView = (HorizontalScrollCoveredView) findViewById(ViewIds.h1);
		coverScrollView = (HorizontalScrollCoverView) findViewById(ViewIds.h2);

		// Links the cover so it follows rightScrollView's horizontal offset on every draw.
		rightScrollView.setConver(coverScrollView);

		// 上拉progressbar 区域
		topProgressBar = (ProgressBar) findViewById(ViewIds.top_progress_bar);
		ViewGroup.LayoutParams params = topProgressBar.getLayoutParams();
		// Both progress bars are forced to a 45 dp square.
		int dpToPx = TextFormatUtil.dpToPx(context, 45.0F);
		params.height = params.width = dpToPx;
		topProgressBar.setLayoutParams(params);

		// 下拉progressbar 区域
		bottomProgressBar = (ProgressBar) findViewById(ViewIds.bottom_progress_bar);
		ViewGroup.LayoutParams bottomParams = bottomProgressBar.getLayoutParams();
		bottomParams.height = bottomParams.width = TextFormatUtil.dpToPx(context, 45.0F);
		bottomProgressBar.setLayoutParams(bottomParams);
		// 下拉刷新
		refreshLayout = (FundSwipeRefreshLayout) findViewById(ViewIds.refresh_view);
		// 设置刷新图标的颜色
		refreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
		// The table receives swipe refresh callbacks itself and forwards them to
		// scrollRefreshListener in onRefresh.
		refreshLayout.setOnRefreshListener(this);
		// handler
		if (handler == null)
			handler = HandlerManager.getInstance().getHandler(this);
		// 遮盖
		mask = findViewById(ViewIds.mask);
		// footTips
		footTips = (TextView) findViewById(ViewIds.foot_tips);

	}

	/**
	 * Shows once that the right part scrolls sideways: it moves by distance dp and then back.
	 */
	public void playHintAnimation(int distance) {
		// distance is in dp; the view scrolls out to it and returns to 0 after 600 ms.
		final int offset = TextFormatUtil.dpToPx(getContext(), distance);
		rightScrollView.smoothScrollTo(offset, 0);
		// The return is posted on rightScrollView with a delay, giving the outward smooth scroll
		// time to play first.
		rightScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				rightScrollView.smoothScrollTo(0, 0);
			}
		}, 600);
	}

	public int getRightViewScrollX() {
		return rightScrollView.getScrollX();
	}

	public void setRightViewScrollX(int scrollX) {
		// Jumps without animation; the cover catches up on the next draw.
		rightScrollView.scrollTo(scrollX, 0);
	}

	public void setMaskVisibility(boolean visible) {
		// Hiding uses GONE, so the mask takes no space and setScrollStep no longer starts the
		// auto-scroll.
		if (visible == true)
			mask.setVisibility(View.VISIBLE);
		else
			mask.setVisibility(View.GONE);
	}

	public void setScrollStep(int scrollStep) {
		this.scrollStep = scrollStep;
		// Only a VISIBLE mask starts the sequence in obtainMsg; scrollStep is the number of pixels
		// removed per tick.
		if (mask.getVisibility() == View.VISIBLE)
			handler.sendEmptyMessage(1078);
	}

	/**
	 * 将右边视图滚动到指定列
	 * 
	 * @param col
	 */
	public void scrollToColumn(int col) {
		// ColumnScrollRunnable runs on the table's handler after 200 ms, and each call queues one
		// more run.
		handler.postDelayed(new ColumnScrollRunnable(this, col), 200L);
	}

	/**
	 * 底部提示文字
	 * 
	 * @param tips
	 */
	public void setFootTips(String tips) {
		TextView footTips = getFootTips();
		// tips is parsed as HTML; updateTableData hides the footer again, so set tips after
		// updating data.
		footTips.setVisibility(View.VISIBLE);
		footTips.setText(Html.fromHtml(tips));
	}

	/**
	 * 底部提示文字
	 * 
	 * @param tips
	 */
	public void setFootTipsWithParams(String tips, LinearLayout.LayoutParams params) {
		TextView footTips = getFootTips();
		// The given params replace the footer's current ones before it is shown.
		footTips.setLayoutParams(params);
		footTips.setVisibility(View.VISIBLE);
		footTips.setText(Html.fromHtml(tips));
	}

	public TextView getFootTips() {
		return footTips;
	}

	/**
	 * @param visibility 设置底部提示信息的显示、隐藏
	 */
	public void setFootTipsVisibility(int visibility) {
		// EdgeScrollListener adds the footer height whenever it is not GONE, so INVISIBLE still
		// affects the load-more jump.
		TextView footTips = getFootTips();
		footTips.setVisibility(visibility);
	}

	/**
	 * 设置滚动监听
	 * 
	 * @param listener 监听
	 */
	public void setOnReachEndListener(final LoadMoreListener listener) {
		// The wrapper records the load direction in pendingScrollState before calling listener.
		scrollView.setOnReachEdgeListener(new ReachEdgeListener(this, listener));
	}

	/**
	 * 设置单击监听
	 * 
	 * @param listener 点击监听器
	 */
	public void setOnTableItemClickListener(final TableItemClickListener listener) {
		// Each list gets its own wrapper: the top lists use TopItemClickListener and the body
		// lists use PartItemClickListener.
		topLeftList.setOnItemClickListener(new TopItemClickListener(this, listener));

		topRightList.setOnItemClickListener(new TopItemClickListener(this, listener));

		leftPartList.setOnItemClickListener(new PartItemClickListener(this, listener));

		rightPartList.setOnItemClickListener(new PartItemClickListener(this, listener));
	}

	public void setOnTableItemLongClickListener(final TableItemLongClickListener listener) {
		// Same pattern as for clicks: Top wrappers for the top lists, Part wrappers for the body
		// lists.
		topLeftList.setOnItemLongClickListener(new TopItemLongClickListener(this, listener));

		this.topRightList.setOnItemLongClickListener(new TopItemLongClickListener(this, listener));

		leftPartList.setOnItemLongClickListener(new PartLongClickListener(this, listener));

		rightPartList.setOnItemLongClickListener(new PartLongClickListener(this, listener));
	}

	// 获取右侧的宽度
	public int getRightPartWidth() {
		// Returns the cover's width, not rightScrollView's, and 0 before layout.
		return this.coverScrollView.getWidth();
	}

	public void setSortBarHeight(int height) {
		// 左上角View
		ViewGroup.LayoutParams headLayoutParams = leftHeader.getLayoutParams();
		// Both headers get the same height, so the header row stays even across the two parts.
		headLayoutParams.height = height;
		leftHeader.setLayoutParams(headLayoutParams);

		// 右上角View
		ViewGroup.LayoutParams headrLayoutParams = rightHeader.getLayoutParams();
		headrLayoutParams.height = height;
		rightHeader.setLayoutParams(headrLayoutParams);

	}

	public void showDividers() {
		// Both dividers become VISIBLE; nothing in this class hides them again.
		findViewById(ViewIds.leftdivider).setVisibility(View.VISIBLE);
		findViewById(ViewIds.rightdivider).setVisibility(View.VISIBLE);
	}

	/**
	 * 设置左侧HeaderView
	 */
	public void setLeftHeader(int layoutId) {
		// attachToRoot false keeps the inflated root's layout params resolved against leftHeader
		// while the old content is replaced.
		View leftHeaderView = LayoutInflater.from(getContext()).inflate(layoutId, leftHeader, false);
		leftHeader.removeAllViews();
		leftHeader.addView(leftHeaderView);
	}

	/**
	 * 设置左侧HeaderView
	 */
	public void setLeftHeader(View leftHeaderView) {
		// A null view is ignored and the current header stays.
		if (null != leftHeaderView) {
			leftHeader.removeAllViews();
			leftHeader.addView(leftHeaderView);
		}
	}

	/**
	 * 设置右侧HeaderView
	 */
	public void setRightHeader(int layoutId) {
		View rightHeaderView = LayoutInflater.from(getContext()).inflate(layoutId, rightHeader, false);
		rightHeader.removeAllViews();
		rightHeader.addView(rightHeaderView);
	}

	/**
	 * 设置右侧HeaderView
	 */
	public void setRightHeader(View rightHeaderView) {
		if (null != rightHeaderView) {
			rightHeader.removeAllViews();
			rightHeader.addView(rightHeaderView);
		}
	}

	/**
	 * 设置上拉时progressBar 显示隐藏
	 * 
	 * @param visibility
	 */
	public void setTopProgressBarVisibility(int visibility) {
		topProgressBar.setVisibility(visibility);
		// Showing the bar reserves one row of scroll range at the top; hiding it leaves the range
		// as it was.
		if (visibility != View.GONE) {
			scrollView.setTopRange(rowHeight); // 默认加载图标显示下，预留一行的空间
		}
	}

	/**
	 * 设置下拉时progressBar 显示隐藏
	 * 
	 * @param visibility
	 */
	public void setBottomProgressBarVisibility(int visibility) {
		bottomProgressBar.setVisibility(visibility);
		// 设置 bottom 的滚动范围
		if (visibility != View.GONE) {
			// Same for the bottom: one rowHeight of range is reserved while the bar shows.
			scrollView.setBottomRange(rowHeight);
		}
	}

	/**
	 * @return 是否正在进行上下边缘刷新动作，针对edgeScrollView进行的刷新，请使用这个方法
	 */
	public boolean isEdgeRefreshing() {
		// && binds tighter than ||, so this means at the top with the top bar VISIBLE, or at the
		// bottom with the bottom bar VISIBLE; INVISIBLE bars do not count.
		return scrollView.isAtTop() && topProgressBar.getVisibility() == View.VISIBLE || scrollView.isAtBottom() && bottomProgressBar.getVisibility() == View.VISIBLE;
	}

	public int getTableViewHeight() {
		// Each body row takes rowHeight + 1 px, so 30 rows at 50 give 1530; adapter must already
		// be set.
		return (rowHeight + 1) * adapter.getBodyCount();
	}

	/**
	 * @param scrollTop true 滚动到顶部
	 * @param scroll
	 * @param headerdatas
	 * @param dataList
	 */
	public void updateTable(boolean scrollTop, boolean scroll, List headerdatas, List dataList) {
		// The jump to the top happens before the data changes, so the new rows appear from the
		// first row.
		if (scrollTop) {
			scrollView.scrollTo(0, 0);
		}
		updateTableData(scroll, headerdatas, dataList);
	}

	/**
	 * 更新表格数据
	 * 
	 * @param scroll 是否需要跳动到边界，防止加载更多时，新数据没有显示，加载更多提示太长时间
	 * @param headerdatas
	 * @param dataList
	 */
	public void updateTableData(boolean scroll, List headerdatas, List dataList) {
		// Both stored widths are reapplied on every update before the data changes.
		setLeftPartWidth(leftPartWidth);
		setRightPartActualWidth(rightPartActualWidth);
		// 设置背景表格的height
		ViewGroup.LayoutParams layoutParams = leftPartList.getLayoutParams();
		// Both body lists get the full content height, e.g. 20 items at rowHeight 50 give 1020 px,
		// so they show every row and scrollView does the scrolling.
		int leftHeight = (rowHeight + 1) * adapter.countItems(dataList);
		layoutParams.height = leftHeight;
		leftPartList.setLayoutParams(layoutParams);
		ViewGroup.LayoutParams rightParams = rightPartList.getLayoutParams();
		rightParams.height = layoutParams.height;
		// Next, scroll is ORed into pendingScroll, the adapter gets the data and width, and a
		// fresh EdgeScrollListener replaces the previous one on scrollView.
		rightPartList.setLayoutParams(rightParams);
		// scrollView滚动
		pendingScroll |= scroll;
		// 更新adapter
		adapter.updateData(rightPartActualWidth, headerdatas, dataList);
		// 对table表格设置边界提示监听器
		scrollView.setOnChangeListener(new EdgeScrollListener(this));
		// 横线
		if (adapter.headerAdapter != null && adapter.headerAdapter.getCount() > 0) {
			// Dividers appear only when the header adapter has rows; the footer is hidden
			// afterwards either way.
			showDividers();
		}
		// 隐藏 foot_tips
		footTips.setVisibility(View.GONE);

	}

	public void setOnPositionChangeListener(final PositionChangeListener listener) {
		scrollView.setOnScrollChangedListener(new ScrollPositionListener(this, listener));

	}

	public void setTableAdapter(SectionedTableAdapter adapter) {
		// The top lists are filled and shown only with a non-null headerAdapter; otherwise they
		// keep their layout visibility.
		this.adapter = adapter;
		BaseAdapter topLeftAdapter = adapter.headerAdapter;
		if (topLeftAdapter != null) {
			topLeftList.setAdapter(topLeftAdapter);
			topRightList.setAdapter(adapter.sizedHeaderAdapter);
			topLeftList.setVisibility(View.VISIBLE);
			topRightList.setVisibility(View.VISIBLE);
			showDividers();
		}
		// Body adapters are always set: the left list shows bodyAdapter and the right list shows
		// sizedBodyAdapter.
		leftPartList.setAdapter(adapter.bodyAdapter);
		rightPartList.setAdapter(adapter.sizedBodyAdapter);
	}

	/** 当SwipeRefreshLayout（下拉刷新）调用onRefresh()的时候回调这个 */
	@Override
	public void onRefresh() {
		/** 设置当前状态为刷新状态 */
		refreshing = true;
		// 通知外部的下拉刷新监听器

		if (scrollRefreshListener != null)
			scrollRefreshListener.onRefresh();

	}

	/**
	 * 设置下拉刷新监听器
	 * 
	 * @param listener
	 */
	public void setScrollRefreshListener(SwipeRefreshCallback listener) {
		// Null is allowed; onRefresh then only sets the refreshing flag.
		scrollRefreshListener = listener;
	}

	public void finishRefresh() {
		// Ending the refresh is deferred to obtainMsg through the handler instead of being done
		// here.
		handler.sendEmptyMessage(10077);
	}

	@Override
	public void obtainMsg(Message msg) {
		// Message 1078 starts the auto-scroll, 1079 is its repeating step, and 10077 ends a
		// refresh.
		switch (msg.what) {
			case 1078:
				if (rightScrollView == null || rightPartList == null) {
					return;
				}
				// The distance is how much wider the right body list is than the viewport: a 900
				// px list in a 600 px view gives 300.
				scrollDistance = rightPartList.getMeasuredWidth() - rightScrollView.getWidth();
				// A list narrower than the viewport needs no scroll, so only the mask is hidden.
				if (scrollDistance < 0) {
					scrollDistance = 0;
					mask.setVisibility(View.GONE);
				} else {
					// Jumps right by the whole distance, hides the mask and schedules the first
					// step back after 500 ms.
					rightScrollView.scrollBy(scrollDistance, 0);
					mask.setVisibility(View.GONE);
					handler.sendEmptyMessageDelayed(1079, 500L);
				}
				invalidate();
				break;

			case 1079:
				if (scrollDistance > 0) {
					// Each tick moves the target left by scrollStep and reschedules after 1 ms
					// while the distance stays positive: 300 with a step of 20 takes 15 ticks, the
					// last to x = 0.
					scrollDistance -= scrollStep;
					rightScrollView.smoothScrollTo(scrollDistance, 0);
					invalidate();
					handler.sendEmptyMessageDelayed(1079, 1L);
				}
				break;

			case 10077:

				// Only a running animation is stopped, but the flag is cleared and
				// onRefreshComplete runs every time.
				if (refreshLayout != null && refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(false); // 关闭刷新动画
				}
				refreshing = false;
				refreshLayout.onRefreshComplete();

				break;
			default:
				break;
		}
	}

	/**
	 * Adds height to the full content height and keeps both body lists equal: 30 rows at rowHeight
	 * 50 plus 100 give 1630.
	 */
	public void adjustListHeight(int height) {
		// 设置高度
		int listHeight = getTableViewHeight() + height;
		android.view.ViewGroup.LayoutParams leftPartLayout = leftPartList.getLayoutParams();
		leftPartLayout.height = listHeight;
		leftPartList.setLayoutParams(leftPartLayout);
		ViewGroup.LayoutParams rPartLayoutParams = rightPartList.getLayoutParams();
		rPartLayoutParams.height = leftPartLayout.height;
		rightPartList.setLayoutParams(rPartLayoutParams);
	}
}
