/*
 * Hosts a single-category search screen (funds, high-end products, stocks, topics, fund companies
 * or forum posts) chosen by the launching intent. Text typed into the search box is watched by a
 * listener that is started in onResume and stopped in onPause. Topic, company and post searches go
 * out as paged HTTP requests, and httpCompleted parses the JSON replies into item objects and
 * hands them to the UI thread. The selectedCodes set holds watchlist fund codes plus their linked
 * codes, so the adapter can mark funds that are already added. Opening from the search page forces
 * fund mode and preloads either passed-in funds or the search history.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.KeyboardUtil;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.util.search.FundCompanyManagerItem;
import com.elveza.android.fund.fundmarket.util.search.FundManagerItemPresenter;
import com.elveza.android.fund.fundmarket.util.search.FundSearchHistoryUtil;
import com.elveza.android.fund.fundmarket.util.search.FundSearchItem;
import com.elveza.android.fund.fundmarket.util.search.FundSelectListener;
import com.elveza.android.fund.fundmarket.util.search.FundSubjectItem;
import com.elveza.android.fund.fundmarket.util.search.ForumPost;
import com.elveza.android.fund.fundmarket.util.search.ManagerSearchItem;
import com.elveza.android.fund.fundmarket.util.search.PostResultItem;
import com.elveza.android.fund.fundmarket.util.search.SearchItem;
import com.elveza.android.fund.fundmarket.util.search.TopicSearchItem;
import com.elveza.android.fund.ui.pullableList.OnListTouchedListener;
import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.ui.search.SearchMoreListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.stock.StockSearchItem;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundMoreSearchActivity extends FundBaseActivity implements View.OnClickListener, FundSelectListener, PullToRefreshListener,
		OnListTouchedListener, SearchMoreListener, GoBackListener {
	/**
	 * Decides the title, hint, click-log event and which request onLoadMore sends; it is fixed
	 * once onCreate has run.
	 */
	SearchType searchType;
	PullableList listView;
	LinearLayout tipsLayout;
	private TextView tipsContent;
	TextView emptyView;

	EditText editText;
	StockQueryHelper fundSelectionManager;
	boolean fromSearchPage;
	List<String> initialFunds;
	private SearchTextCallback textWatcher;

	private FundSearchEditText searchEditText;

    /**
     * Page size sent with every paged request; each onLoadMore asks for the next block of this
     * many results.
     */
    private final int pageSize = 20;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(LayoutResIds.f_activity_more_search);
		fundSelectionManager = StockQueryHelper.getInstance(this);
		textWatcher = new MoreSearchTextListener(this);

		// The extra is cast straight to SearchType, so a caller must pass one of the enum values
		// here; when the extra is missing, fund search is used.
		Serializable serializableExtra = getIntent().getSerializableExtra("search_gaoduan");
		if (serializableExtra != null) {
			searchType = (SearchType) serializableExtra;
		} else {
			searchType = SearchType.SearchFund;
		}

		fromSearchPage = getIntent().getBooleanExtra("key_search_from", false);
		// Coming from the search page overrides any type passed in, so that path always searches
		// funds.
		if (fromSearchPage) {
			searchType = SearchType.SearchFund;
			initialFunds = getIntent().getStringArrayListExtra("funds");
		}

		// initView must run before loadInitialData because it creates the adapter that
		// loadInitialData fills.
		initView();
		loadInitialData();
		FundSearchItem.addMeasureView(searchEditText);
	}

	@Override
	protected void onResume() {
		super.onResume();
		textWatcher.start();
		// Only fund search re-syncs the added marks on resume, so changes to the watchlist made on
		// another screen show up when the user returns.
		if ((searchType == SearchType.SearchFund)) {
			onDownloadComplete();
		}
	}

	final void loadInitialData() {
		// When a non-empty fund list was passed in, it is collected on a background thread;
		// otherwise, coming from the search page, the stored search history is shown with the tips
		// header, and nothing is shown if the history is empty.
		if (fromSearchPage && initialFunds != null && initialFunds.size() > 0) {
			Thread thread = new Thread(new FundListCollector(FundMoreSearchActivity.this));
			thread.start();
		} else if (fromSearchPage) {
			ArrayList<FundSearchHistoryUtil.FundWithClickTime> fundsFromHistory = FundSearchHistoryUtil.getInstance(this).getRecords();
			if (fundsFromHistory != null && fundsFromHistory.size() > 0) {
				tipsLayout.setVisibility(View.VISIBLE);
				tipsContent.setText("搜索历史");
				adapter.bindDataWithMode(fundsFromHistory, selectedCodes, "", fromSearchPage);
				adapter.notifyDataSetChanged();
			}
		}
	}

	SearchResultAdapter adapter;

	HashSet<String> selectedCodes = new HashSet<String>();

	/**
	 * Rebuilds selectedCodes from scratch: the first field of each watchlist entry is its code,
	 * and the codes linked to those funds are added afterwards. The adapter is refreshed after
	 * each stage, so watchlist funds are marked before the linked codes are resolved. The method
	 * is synchronized so that concurrent calls do not interleave on the shared set.
	 */
	public synchronized void onDownloadComplete() {
		WatchlistManager watchlistManager = WatchlistManager.getInstance();
		HashSet<String> watchlistFundCodes = new HashSet<String>();

		int i = 0;
		while (i < watchlistManager.getEntryCount()) {
			watchlistFundCodes.add(watchlistManager.getEntry(i)[0]);
			i++;
		}
		selectedCodes.clear();
		selectedCodes.addAll(watchlistFundCodes);
		refreshAdapter();

		HashSet<String> classifiedFundCodes = fundSelectionManager.getLinkedCodesOf(watchlistFundCodes);
		selectedCodes.addAll(classifiedFundCodes);
		refreshAdapter();

	}

	private void refreshAdapter() {
		adapter.markAddedFunds(selectedCodes);
		adapter.notifyDataSetChanged();
	}

	private HttpRequest searchRequest;

	/**
	 * Only the most recently sent request is accepted, so a reply to a request that a newer search
	 * or page has replaced is ignored.
	 */
	@Override
	public boolean acceptResponse(Request request) {
		return request.equals(searchRequest);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		StringResponse stringResponse;
		if (!(response instanceof StringResponse)) {
			return;
		} else {
			stringResponse = (StringResponse) response;
			DebugLogger.info("FundSearchDebug", stringResponse.content);
			ArrayList<Object> fundItemObjects = new ArrayList<Object>();
			JSONObject jObject = new JSONObject(stringResponse.content);
			JSONArray dataArray = jObject.getJSONArray("Datas");
			int totalCount = jObject.getInt("TotalCount");
			int i = 0;
			while (i < dataArray.length()) {
				if (stringResponse.requestId == 31104) { // SearchTopic
					fundItemObjects.add(new FundSubjectItem(dataArray.getJSONObject(i)));
				} else if (stringResponse.requestId == 31105) { // SearchCompany
					fundItemObjects.add(new FundCompanyManagerItem(dataArray.getJSONObject(i)));
				} else if (stringResponse.requestId == 31106) { // SearchBar
					fundItemObjects.add(new ForumPost(dataArray.getJSONObject(i)));
				}
				i++;
			}

			// Post searches also carry an "Expansion" object whose three URLs are stored in static
			// fields of PostResultItem, so every post item reads the values from the latest reply.
			if (stringResponse.requestId == 31106) {
				JSONObject expansion = jObject.getJSONObject("Expansion");
				PostResultItem.firstLabel = expansion.optString("FundBarUrl");
				PostResultItem.secondLabel = expansion.optString("FundBarUserUrl");
				PostResultItem.thirdLabel = expansion.optString("FundBarStockUrl");
			}

			// The parsed items and total count are applied on the UI thread because this callback
			// may arrive on another thread.
			runOnUiThread(new SearchResultUpdater(this, fundItemObjects, totalCount));
			closeProgress();
		}
	}

	private boolean firstFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The measuring and keyword setup runs only on the first focus gain, once the views have
		// been laid out and can be measured.
		if (firstFocus) {
			firstFocus = false;
			searchEditText.prepare();
			FundSearchItem.measureMaxWidth(searchEditText);

			Intent intent = getIntent();
			if (intent != null) {
				String searchKeyword = intent.getStringExtra("search_keyword");
				// A non-blank keyword from the intent is put into the box with the cursor at its
				// end, and focus is cleared so the keyboard stays hidden while the progress
				// indicator shows. With no keyword, the keyboard is opened so the user can type
				// straight away.
				if (searchKeyword != null && searchKeyword.trim().length() > 0) {
					editText.setText(searchKeyword);
					editText.setSelection(searchKeyword.length());
					editText.clearFocus();
					showProgress();
				} else {
					KeyboardUtil.showKeyboard(editText);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		textWatcher.stop();
	}

	boolean initialized = true;

	@Override
	protected void initView() {
		String title = "";
		GTitleBar titleBar = (GTitleBar) findViewById(FundMarketIds.titlebar);
		// Every enum value has a case; the default branch would leave the title empty.
		switch (searchType) {
		default:
			break;
		case SearchFund:
			title = "搜基金";
			break;
		case SearchGaoduan:
			title = "搜高端理财产品";
			break;
		case SearchStock:
			title = "搜股票";
			break;
		case SearchTopic:
			title = "搜主题";
			break;
		case SearchCompany:
			title = "搜基金公司";
			break;
		case SearchBar:
			title = "搜帖子";
			break;
		}
		TitleBarConfigurator.setupTitleBar(FundMoreSearchActivity.this, titleBar, 10, title);

		titleBar.getLeftButton().setOnClickListener(new MoreSearchBackClickListener(this));
		searchEditText = (FundSearchEditText) findViewById(FundMarketIds.search_edittext);
		searchEditText.setHint(title);
		editText = searchEditText.getEditText();
		// The text watcher is attached here but only runs between onResume and onPause.
		editText.addTextChangedListener(textWatcher);
		editText.setOnClickListener(this);

		tipsLayout = (LinearLayout) findViewById(FundMarketIds.funt_tips);
		tipsContent = (TextView) findViewById(FundMarketIds.fund_tips_content);

		listView = (PullableList) findViewById(FundMarketIds.listview);
		listView.setOnRefreshListener(this);
		adapter = new SearchResultAdapter(this);
		listView.setAdapter(adapter);
		listView.setTopRefreshable(false);
		listView.setOnPullableListTouchedListener(this);
		emptyView = (TextView) findViewById(FundMarketIds.textView_empty);
		// Post results get a one-pixel light grey divider; other types keep the list's default
		// divider.
		if (searchType == SearchType.SearchBar) {
			listView.setDivider(new ColorDrawable(getResources().getColor(ColorResIds.grey_f5f5f9)));
			listView.setDividerHeight(1);
		}
	}

	/**
	 * Posts a SearchDispatcher for the keyword to the UI thread, so this method can be called from
	 * a non-UI thread.
	 */
	void createProgressDialog(final String keyword) {
		runOnUiThread(new SearchDispatcher(this, keyword));
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	/**
	 * Only the first page shows the progress indicator, so loading more pages does not cover the
	 * list. The keyword is URL-encoded as UTF-8, and the request code set below tells
	 * httpCompleted how to parse the reply. Replacing searchRequest makes acceptResponse drop any
	 * reply to an earlier request.
	 */
	public void requestTopicSearch(String keyword, int pageIndex) {
		if(pageIndex == 1)
			showProgress();
		try {
			searchRequest = new HttpRequest(UrlConfig.getSearchApiUrl() + "FundSubjectSearch.ashx?KEY=" + URLEncoder.encode(keyword, "UTF-8") + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize);

			searchRequest.code = 31104;
			// SearchTopic;
			sendRequest(searchRequest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void requestCompanySearch(String keyword, int pageIndex) {
		if(pageIndex == 1)
			showProgress();
		try {
			searchRequest = new HttpRequest(UrlConfig.getSearchApiUrl() + "FundCompanyManagerSearch.ashx?KEY=" + URLEncoder.encode(keyword, "UTF-8") + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize);
			searchRequest.code = 31105;
			// SearchCompany;

			sendRequest(searchRequest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void requestBarSearch(String keyword, int pageIndex) {
		if(pageIndex == 1)
			showProgress();
		try {
			// The post search URL starts with the shared query parameters from RequestParams
			// before the keyword and paging values are appended.
			searchRequest = new HttpRequest(UrlConfig.getSearchApiUrl() + "FundBarSearch.ashx" + RequestParams.buildQuery(this, null) + "&KEY=" + URLEncoder.encode(keyword, "UTF-8") + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize);
			searchRequest.code = 31106;
			// SearchBar;
			sendRequest(searchRequest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Page counter for the paged searches; onLoadMore pre-increments it, so the first extra load
	 * asks for page 2.
	 */
	int pageIndex = 1;

	@Override
	public void setGoBack() {
		// Records this activity's class name under "back2" on the shared back stack.
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void onFundSelected(Fund fund) {
		String fundCode = fund.getmFundCode();
		ArrayList<String> relatedCodes = fundSelectionManager.getLinkedCodes(fundCode);
		if (fund.getmIsAdd()) {
			this.selectedCodes.add(fundCode);
			this.selectedCodes.addAll(relatedCodes);
		} else {
			this.selectedCodes.remove(fundCode);
			this.selectedCodes.removeAll(relatedCodes);
		}
		refreshAdapter();
	}

	ArrayList<Object> items = new ArrayList<Object>();

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		if (searchType == SearchType.SearchTopic) {
			requestTopicSearch(editText.getText().toString(), ++pageIndex);
		} else if (searchType == SearchType.SearchCompany) {
			requestCompanySearch(editText.getText().toString(), ++pageIndex);
		} else if (searchType == SearchType.SearchBar) {
			requestBarSearch(editText.getText().toString(), ++pageIndex);
		}

	}

	@Override
	public void onListTouched(MotionEvent event) {
		// Touching the list clears focus from the search box.
		if (editText.hasFocus())
			editText.clearFocus();
	}

	@Override
	public void onClick(View view) {
		// Only taps on the edit text are logged, with one event name for each search type.
		if (view.equals(editText)) {
			switch (searchType) {
			default:
				break;
			case SearchFund:
				ClickEventLogger.logEventOld(this, "search.jjmore.shuru");
				break;
			case SearchGaoduan:
				ClickEventLogger.logEventOld(this, "search.gdmore.shuru");
				break;
			case SearchStock:
				ClickEventLogger.logEventOld(this, "search.gpmore.shuru");
				break;
			case SearchTopic:
				ClickEventLogger.logEventOld(this, "search.ztjjmore.shuru");
				break;
			case SearchCompany:
				ClickEventLogger.logEventOld(this, "search.jjgsmore.shuru");
				break;
			case SearchBar:
				ClickEventLogger.logEventOld(this, "search.jjb.shuru");
				break;
			}
		}

	}

    @Override
    public void openFirstResult(Context context) {
        if (adapter.getCount() > 0) {
            Object firstItem = adapter.getItem(0);
            SearchItem firstItemView;
            if (firstItem instanceof ForumPost) {
                firstItemView = new PostResultItem((ForumPost) firstItem, null);
            } else if (firstItem instanceof FundCompanyManagerItem) {
                firstItemView = new ManagerSearchItem((FundCompanyManagerItem) firstItem, null);
            } else if (firstItem instanceof FundSubjectItem) {
                firstItemView = new TopicSearchItem((FundSubjectItem) firstItem, null);
            } else if (firstItem instanceof StockSearchItem) {
                firstItemView = new FundManagerItemPresenter((StockSearchItem) firstItem, null);
            } else {
                firstItemView = new FundSearchItem((Fund) firstItem, null, fromSearchPage);
            }

            firstItemView.openDetail(context);
        }
    }

    /**
     * Chosen from the "search_gaoduan" intent extra; it drives the title, the click-log names and
     * which paged request is sent.
     */
    public enum SearchType {
        SearchFund, SearchGaoduan, SearchStock, SearchTopic, SearchCompany, SearchBar
    }

}
