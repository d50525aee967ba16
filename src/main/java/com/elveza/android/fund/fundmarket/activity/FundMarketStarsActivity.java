/*
 * Shows a two-part table of funds that loads in pages and can be sorted by column, with the column
 * layout chosen by a rank type. The rank type comes from a navigation bar and a type selector.
 * Each data load builds a query through FundMarketApi.getGradeListRequest from rankingQuery, the
 * current sort field and the sort order. The request is stored under key "0", and acceptResponse
 * accepts only that latest one. httpCompleted parses string replies into rankingQuery and leaves
 * the table update to uiHandler. switchRankType and resetList rebuild the query and the adapter.
 * setupColumns then rewires the sort headers and clicks column 0 so that sortClickListener runs
 * for the default sort. Rows are marked selected when their fund code appears among the
 * WatchlistManager entries, and this is worked out again on every resume.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundStarAdapter;
import com.elveza.android.fund.fundmarket.bean.FundRankBeanList;
import com.elveza.android.fund.fundmarket.ui.FundTypeSelectView;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

/**
 * 基金评级
 */
public class FundMarketStarsActivity extends FundBaseActivity implements LeftButtonListener, DismissListener,
		RightSecondButtonListener {

	/**
	 * One label per navigation bar button; the bar gets exactly this many weighted buttons.
	 */
	private static String[] rankTypeNames = { "全部", "偏股", "股票", "混合", "债券" };
	/**
	 * Eleven type-selector options; shortTypeNames holds a shorter label at the same index for
	 * each one.
	 */
	private static String[] typeSelectItems = new String[] { "债券", "货币", "指数", "保本", "QDII", "ETF联接", "LOF", "理财",
			"分级基金", "ETF", "传统封基" };
	static String[] shortTypeNames = { "债券", "货币", "指数", "保本", "QDII", "联接", "LOF", "理财", "分级", "ETF", "封闭" };
	/**
	 * Points to levelCodes or levelCodesShort, whichever setupColumns last picked for the current
	 * layout.
	 */
	String[] sortKeys;
	/**
	 * requestData sends "desc" for 0 and "asc" for any other value.
	 */
	byte sortOrder;
	NavigateBarNoAnimRedStyle navigateBar;
	FundTypeSelectView typeSelectView;
	Animation rotateForwardAnim, rotateBackwardAnim;
	TextView navbarDescText;
	LinearLayout emptyLayout;
	TextView emptyText;
	public ImageView navbarMoreImg;
	/**
	 * Divisor in the width calculation inside setupColumns that turns the visible right-part width
	 * into the full scrollable width.
	 */
	double sortColumnWidth;
	private GTitleBar titleBar;
	private ImageView hotDot;
	/**
	 * 排名表格控件
	 */
	TableView tableView;
	private FundStarAdapter tableAdapter;
	private HttpRequest pendingRequest;

	private String[] sortLabelsFull = { "海通证券", "招商证券", "上海证券", "济安金信", "操作" };
	private String[] sortLabelsShort = { "海通证券", "招商证券", "上海证券", "济安金信" };

	String[] sortLabels;

	/**
	 * Runs parallel to sortLabelsFull; the empty last key marks a column that cannot be sorted, so
	 * it gets no click listener and a hidden arrow.
	 */
	String[] levelCodes = { "RLEVEL_HT", "RLEVEL_ZS", "RLEVEL_SZ", "RLEVEL_JA", "" };

	// 用户请求参数的封装
	FundRankBeanList rankingQuery = new FundRankBeanList();
	private String[] levelCodesShort = { "RLEVEL_HT", "RLEVEL_ZS", "RLEVEL_SZ", "RLEVEL_JA" };
	// 表格数据封装
	List<FundStars> fundItems = new ArrayList<FundStars>();

	/**
	 * Sized for the five-column layout; the four-column layout fills only the first four slots and
	 * leaves the fifth as it was.
	 */
	LinearLayout[] sortHeaderLayouts = new LinearLayout[sortLabelsFull.length];
	String currentSortField = "";
	boolean autoLoad = true;
	TextView[] sortHeaderTexts = new TextView[sortLabelsFull.length];
	ImageView[] sortArrowViews = new ImageView[sortLabelsFull.length];
	boolean[] sortHeaderActive = new boolean[sortLabelsFull.length];
	private PositionToastListener positionChangeListener = new PositionToastListener(this);

	boolean hasPendingRefresh = false;
	/**
	 * Copied into each new query by resetList, and also passed to setupColumns, where 13 is the
	 * only value that picks the four-column layout.
	 */
	byte currentRankType = 0;
	/**
	 * When nonzero, switchRankType maps navigation indexes above 3 to typeGroup + 4 instead of
	 * using them directly.
	 */
	public byte typeGroup = 0;
	byte lastRankType = -1;
	private Handler uiHandler = new StarsHandler(this);

	boolean hasLoadedFirst = true;
	boolean hasLoadedSecond = true;
	private BottomHint bottomHint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listens before the list request below goes out: FundBaseActivity attaches only on resume,
		// and a reply that comes back before then is dropped.
		setHttpListener(this);
		setContentView(LayoutResIds.f_activity_fundstars);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE) {
			bottomHint.show();
		}

		if (hotDot != null) {
			if (AppConfig.pendingMessage.trim().length() > 0) {
				hotDot.setVisibility(View.VISIBLE);
				
			} else {
				hotDot.setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < fundItems.size(); i++) {
			// Every mark is cleared before onDownloadComplete marks rows again, so a fund removed
			// from the watchlist elsewhere loses its mark before the redraw.
			fundItems.get(i).selected = false;
		}
		onDownloadComplete();
		tableView.updateTableData(false, null, fundItems);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// Replies of any type other than StringResponse are ignored; string replies are parsed
		// into the live rankingQuery before the handler is told.
		if (response instanceof StringResponse) {
			FundMarketApi.parseGradeResponse(response, rankingQuery);
			
			uiHandler.sendEmptyMessage(0);
			return;
		}
	}

	protected void onDownloadComplete() {
		Vector<String[]> codes = WatchlistManager.getInstance().getEntries();
		// Each watchlist entry's first element is compared with every row's code, so this costs
		// entries times rows. The inner break marks only the first row with a matching code.
		for (int j = 0; j < codes.size(); j++) {
			for (int i = 0; i < fundItems.size(); i++) {
				if (fundItems.get(i).getFundCode().equals(codes.get(j)[0])) {
					fundItems.get(i).selected = true;
					break;
				}
			}
		}
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
		hotDot=(ImageView) titleBar.findViewById(FundMarketIds.rigth_hot_dot);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 30, "基金评级");
		titleBar.getRightButton().setBackgroundResource(DrawableResources.fund_selected);
		titleBar.getRightButton().setText("筛选");
		titleBar.getRightButton().setOnClickListener(new StarsSelectClickListener(this));
		titleBar.getRightSecondButton().setVisibility(View.VISIBLE);
		titleBar.getRightSecondButton().setBackgroundResource(DrawableResources.searchbutton);
		titleBar.getRightSecondButton().setText("搜索");
		titleBar.setSecondToRightButtonRightMargin(0);
		titleBar.getRightSecondButton().setOnClickListener(new StarsSearchClickListener(this));		
	}

	@Override
	protected void initView() {
		initTitleBar();

		initTable();
		initNavBar();

		initTypeSelector();
		bottomHint = (BottomHint) findViewById(FundMarketIds.view_bottomhint);
	}

	private void initNavBar() {
		navbarMoreImg = (ImageView) findViewById(FundMarketIds.navbar_more_img);
		navbarDescText = (TextView) findViewById(FundMarketIds.navbar_descre_text);
		navigateBar = (NavigateBarNoAnimRedStyle) findViewById(FundMarketIds.navbar);
		navigateBar.setButtonCountWeighted(rankTypeNames.length, true);
		navigateBar.setButtonText(rankTypeNames);
		navigateBar.setOnNavigateClickedListener(navigateListener);
		// Picks the first label through the same listener a tap would use, so the default rank
		// type is applied at startup.
		navigateListener.onLabelSelected(0);

		rotateForwardAnim = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_180);
		rotateBackwardAnim = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_ni_180);

		navbarMoreImg.setOnClickListener(new StarsMoreClickListener(this));
	}

	private void initTypeSelector() {
		typeSelectView = (FundTypeSelectView) findViewById(FundMarketIds.fund_selected_type);
		typeSelectView.setQTTEXT(typeSelectItems);
		typeSelectView.setCheckResultListener(new StarsLabelListener(this));
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * is already set when initNavBar uses it despite being declared further down.
	 */
	private LabelSelectListener navigateListener = new StarsLabelSelectListener(this);

	/**
	 * 初始化排名表格的布局
	 */
	private void initTable() {
		tableView = (TableView) findViewById(FundMarketIds.tableview);
		emptyLayout = (LinearLayout) findViewById(FundMarketIds.empty_layout);
		emptyText = (TextView) findViewById(FundMarketIds.empty_text);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(DimensionIds.rankinglistrow_text_size_middle));
		// The left column is made wide enough for ten full-width characters at the row text size,
		// plus 35dp.
		tableView.setLeftPartWidth((int) paint.measureText("国国国国国国国国国国") + DeviceUtils.dpToPx(this, 35.0F));
		tableView.setLeftHeader(LayoutResIds.left_sortheader_type_other);
		tableView.setRightHeader(LayoutResIds.right_sortheader_type6items);
		tableView.setCacheDataCount(FundRankBeanList.CACHE_DATA_COUNT);
		tableView.setSortBarHeight(getResources().getDimensionPixelSize(DimensionIds.sortheader_height_2) + 1);

		tableView.setOnPositionChangeListener(positionChangeListener);
		tableView.setOnTableItemClickListener(new StarsItemClickListener(this));
		tableView.setOnReachEndListener(new StarsScrollListener(this));
		// Builds the default five-column layout and defers the width refresh through a posted
		// task.
		setupColumns(0, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == 100) {
			// A result of 100 for request 100 resets the list and reloads from the first page, the
			// same as the refresh button.
			onRightSecondButtonClick();
		}
	}

	void setupColumns(int rankType, boolean refresh) {
		// The adapter is new on every call but wraps the same fundItems list, so rows already
		// loaded stay in the table.
		tableAdapter = new FundStarAdapter(this, null, fundItems);
		tableView.setTableAdapter(tableAdapter);
		if (rankType == 13) {
			tableView.setRightHeader(LayoutResIds.right_sortheader_type4items);
			sortLabels = sortLabelsShort;
			sortKeys = levelCodesShort;
			sortColumnWidth = BaseTypeItem.scale;
		} else {
			tableView.setRightHeader(LayoutResIds.right_sortheader_type5items);
			sortLabels = sortLabelsFull;
			sortKeys = levelCodes;
			sortColumnWidth = BaseTypeItem.scale;
		}
		if (refresh) {
			// The posted task runs later on the table's message queue; the else branch instead
			// computes the width right away.
			tableView.post(new StarsRefreshTask(this));
		} else {
			// Example: with a right part 600px wide, 5 labels and a scale of 4.0, the actual width
			// is 600 * 5 / 4.0 = 750px, so the columns scroll past the visible area.
			tableView.setRightPartActualWidth((int) (tableView.getRightPartWidth() * sortLabels.length / sortColumnWidth));
			tableView.updateTableData(false, null, fundItems);
		}

		int[] layoutResIds = { FundMarketIds.headerlayout1, FundMarketIds.headerlayout2, FundMarketIds.headerlayout3,
				FundMarketIds.headerlayout4, FundMarketIds.headerlayout5 };
		int[] textResIds = { FundMarketIds.headview1, FundMarketIds.headview2, FundMarketIds.headview3, FundMarketIds.headview4, FundMarketIds.headview5 };
		int[] arrowResIds = { FundMarketIds.sortarrow1, FundMarketIds.sortarrow2, FundMarketIds.sortarrow3, FundMarketIds.sortarrow4,
				FundMarketIds.sortarrow5 };
		int length = layoutResIds.length;
		// Wires 4 slots for the four-column layout and 5 otherwise, matching the length of
		// sortKeys so sortKeys[i] stays in range.
		int shortMonthIndex = (rankType == 13) ? 4 : 5;
		for (int i = 0; i < shortMonthIndex; i++) {
			sortHeaderLayouts[i] = (LinearLayout) findViewById(layoutResIds[i]);
			sortHeaderTexts[i] = (TextView) findViewById(textResIds[i]);
			sortArrowViews[i] = (ImageView) findViewById(arrowResIds[i]);
			sortHeaderTexts[i].setTextColor(getResources().getColor(ColorResIds.textsort));
			// A header with an empty key gets no click listener, so tapping it never changes the
			// sort.
			if (!sortKeys[i].equals("")) {
				sortHeaderLayouts[i].setOnClickListener(sortClickListener);
				sortArrowViews[i].setVisibility(View.VISIBLE);
			} else {
				sortArrowViews[i].setVisibility(View.INVISIBLE);
			}
			sortArrowViews[i].setImageResource(DrawableResources.fund_market_pai_tag);
			setImageGravity(sortArrowViews[i], Gravity.BOTTOM);
			sortHeaderTexts[i].setText(sortLabels[i]);
		}

		// Column 0 becomes the active sort column, shown ascending with sortOrder 1, and is then
		// clicked in code so sortClickListener runs as if tapped. This click works because
		// sortKeys[0] is non-empty in both layouts and so has the listener.
		currentSortField = sortKeys[0];
		sortHeaderActive[0] = true;
		sortHeaderLayouts[0].setGravity(Gravity.CENTER);
		sortArrowViews[0].setImageResource(DrawableResources.sortuparrow);
		setImageGravity(sortArrowViews[0], Gravity.CENTER);
		sortArrowViews[0].setVisibility(View.VISIBLE);
		sortHeaderTexts[0].setTextColor(Color.parseColor("#ff4400"));
		sortOrder = 1;
		sortHeaderLayouts[0].performClick();
	}

	void setImageGravity(ImageView imageView, int gravity) {
		// The arrow's parent must be a LinearLayout, since the cast needs
		// LinearLayout.LayoutParams.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		layoutParams.gravity = gravity;
		imageView.setLayoutParams(layoutParams);
	}

	View.OnClickListener sortClickListener = new StarsSortClickListener(this);

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	void switchRankType(byte newType) {
		currentRankType = newType;
		if (typeGroup == 0) {
			currentRankType = newType;
		} else {
			if (newType <= 3) {
				currentRankType = newType;
			} else {
				// Example: with typeGroup 2, index 4 becomes 6, while indexes 0 to 3 pass through
				// unchanged; typeGroup 9 with index 4 gives 13 and so the four-column layout.
				currentRankType = (byte) (typeGroup + 4);
			}
		}
		currentSortField = sortKeys[1];
		sortOrder = 0;
		// resetList must run before setupColumns so the new query carries currentRankType and the
		// adapter built there wraps the emptied list.
		resetList();
		setupColumns(currentRankType, false);
	}

	/**
	 * 请求后台更新列表数据
	 * 
	 * @param loadMore
	 *            为false且表格未在边缘刷新时显示进度条
	 * @param page
	 *            请求的页数
	 */
	protected void requestData(boolean loadMore, int page) {
		// Only a fresh load shows the progress bar, and not while the table is already refreshing
		// at an edge.
		if (!tableView.isEdgeRefreshing() && !loadMore) {
			showProgressBar(0);
		}
		// A previous empty result is hidden and the table made visible again while the new request
		// runs.
		if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
			emptyLayout.setVisibility(View.GONE);
			tableView.setVisibility(View.VISIBLE);
		}
		int requestCount = rankingQuery.getRequestCount();
		pendingRequest = FundMarketApi.getGradeListRequest(
				this, rankingQuery.getSortType(), currentSortField,sortOrder == 0 ? "desc" : "asc",
				page, requestCount);
		// Overwriting key "0" makes this the only request acceptResponse will take; replies to
		// earlier ones are turned away.
		requestsByKey.put("0", pendingRequest);
		addRequest(pendingRequest);
	}

	final void updateProgressBars() {
		// Example: request index 3, count 20 and total 50 gives 3 * 20 = 60 >= 50, so the top bar
		// shows and the bottom bar hides because no more pages remain.
		int startVisibility = rankingQuery.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;
		int endVisibility = rankingQuery.getRequestIndex() * rankingQuery.getRequestCount() >= rankingQuery.getTotalCount() ? View.GONE
				: View.VISIBLE;
		tableView.setTopProgressBarVisibility(startVisibility);
		tableView.setBottomProgressBarVisibility(endVisibility);
	}

	public void requestNewCToken() {
		Bundle bundle = new Bundle();
		// Records this class on GoBackStack so the screen opened next can return here.
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);

	}

	@Override
	public void onRightSecondButtonClick() {

		ClickEventLogger.logEventOld(this, "jjpj.nav.refresh");
		resetList();
		// Passing true for loadMore keeps requestData from calling showProgressBar for this
		// reload.
		requestData(true, rankingQuery.getInitialRequestIndex());
		
	}

	@Override
	public void onDismiss() {
		ClickEventLogger.logEventOld(this, "jjpj.nav.search");
		requestNewCToken();
		startActivity(new Intent(this, FundSearchActivity.class));
	}

	@Override
	public boolean acceptResponse(Request request) {
		// Expects requestData to have stored a request under "0" first, and matches only the
		// latest one.
		return requestsByKey.get("0").equals(request);
	}

	private Hashtable<String, Request> requestsByKey = new Hashtable<String, Request>();

	final void resetList() {
		fundItems.clear();
		// The old query object is dropped here, so a reference taken earlier from getQuery no
		// longer follows the list.
		rankingQuery = new FundRankBeanList();
		rankingQuery.setSortType(currentRankType);
		// Run on the fresh query so the edge progress bars match an empty list.
		updateProgressBars();

		tableAdapter = new FundStarAdapter(this, null, fundItems);
		tableView.setTableAdapter(tableAdapter);
	}

	public FundRankBeanList getQuery() {
		// Returns the live query object itself, which resetList later replaces.
		return rankingQuery;
	}

	@Override
	protected GTitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key and the left button share one exit path; returning true stops the base
			// class from also handling the key.
			clearSearchAndExit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void clearSearchAndExit() {
		AppConfig.pendingMessage = "";
		// The shared message and retry count are cleared before leaving, which also hides the
		// title-bar dot on screens that check it on resume.
		AppConfig.retryCount = 0;
		GoBackStack.goBack(this);
	}

	@Override
	public void onLeftButtonClick() {
		ClickEventLogger.logEventOld(this, "jjpj.nav.return");
		clearSearchAndExit();
	}
}
