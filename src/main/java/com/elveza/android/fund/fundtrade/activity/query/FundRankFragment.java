/*
 * Shows a paged ranking of funds in a pull-to-refresh list and lets the user open a fund's detail
 * page or its purchase page. loadFundList sends a request with code 2224 for one page of PAGE_SIZE
 * entries. handleResponse parses the reply into fundItems and reports through the handler with
 * message 100 on success or 103 on failure. obtainMsg then updates the adapter, the list's pull
 * mode and the loading board. pageIndex, loadingMore and firstLoad are shared across these steps:
 * a success advances pageIndex so a footer pull fetches the next page, while a header pull or a
 * retry starts again from page 1, and pulling from the end stays enabled only while fewer items
 * are loaded than the server's TotalCount.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.FundRankAdapter;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pulltorefresh.OnPullRefreshListener;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundRankFragment extends
		BaseRequestActivity implements OnPullRefreshListener<ListView>,
		MessageCallback {
	/**
	 * Kept across onCreateView calls so the same inflated tree, with its loaded list, is returned
	 * when the fragment's view is recreated.
	 */
	private View rootView;
	/**
	 * Package-private because FundRankRefreshListener checks isLoading() on it before retrying.
	 */
	FundRefreshView loadingBoard;
	private LinearLayout contentLayout;

	/** 基金列表 */
	private PullToRefreshListView refreshListView;
	private FundRankAdapter rankAdapter;
	/**
	 * Set when a pull starts a request and cleared only by message 100 or 102; while it is set,
	 * further pulls are closed at once without a new request.
	 */
	private boolean loadingMore;
	/**
	 * TotalCount from the latest successful response; hasMorePages compares the number of loaded
	 * items against it.
	 */
	private int totalCount;
	private WeakHandler handler;
	/** 下拉加载更多 */
	private boolean pullBothWays = true;
	/** 基金列表数据 */
	private List<HoldingItem> fundItems = new ArrayList<HoldingItem>();
	/**
	 * Sent as PageSize, so page 3 covers ranks 21 to 30.
	 */
	private final int PAGE_SIZE = 10;
	private int initialCode = 6363;
	/**
	 * Stays true until the first success; while true, every load shows the loading board and
	 * starts from page 1, and a failure shows the board's error state instead of a toast.
	 */
	private boolean firstLoad = true;
	/** 当前请求的页码 */
	private int pageIndex = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates and starts the first load only when there is no cached view or the cached one
		// still shows its loading board, meaning its first load never finished; otherwise the
		// earlier list and data are reused untouched.
		if (rootView == null || 
				(rootView.findViewById(FundTradeIds.loading_board)).getVisibility() == View.VISIBLE) {
			rootView = inflater
					.inflate(FundTradeLayout.f_fragment_hot,
							container, false);
			bindViews();
			loadFundList(true);
		}
		// 视图已有父容器时先移除，再交给调用方加入
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler must exist before onCreateView starts the first load, because every result
		// and failure reaches obtainMsg through it.
		handler = HandlerManager.getInstance().getHandler(this);
	}

	@Override
	public void onDestroy() {

		refreshListView = null;
		rankAdapter = null;

		System.gc();
		super.onDestroy();
	}

	/**
	 * Must run after rootView is inflated; it also builds the adapter over the shared fundItems
	 * list and wires the retry, row-click and purchase listeners back to this fragment.
	 */
	private void bindViews() {
		
		contentLayout = (LinearLayout) rootView
				.findViewById(FundTradeIds.ll);
		loadingBoard = (FundRefreshView) rootView
				.findViewById(FundTradeIds.loading_board);
		loadingBoard.setOnRefreshClick(new FundRankRefreshListener(this));
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(FundTradeIds.product_expand_list);
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView()
				.setSelector(android.R.color.transparent);
		refreshListView.setOnRefreshListener(this);
		if (pullBothWays) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
		refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
		refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");

		ListView listView = refreshListView.getRefreshableView();
		rankAdapter = new FundRankAdapter(getActivity(), fundItems, listView);
		listView.setAdapter(rankAdapter);
		listView.setCacheColorHint(Color.TRANSPARENT);

		rankAdapter
				.setItemClickListener(new BuyPzListener(this));
		rankAdapter
				.setPurchaseListener(new BuyBtnListener(this));

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull made while a request is still running is closed straight away, so pulls never
		// stack requests and the refresh indicator does not stay open.
		if (!loadingMore) {
			loadingMore = true;
			// A header pull stamps the current date and time as the last-update label and reloads
			// page 1; a footer pull keeps pageIndex, which the last success already advanced, and
			// so fetches the next page.
			if (refreshListView.isHeaderShown()) {
				String label = DateUtils.formatDateTime(getActivity()
						.getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadFundList(true);
			} else if (refreshListView.isFooterShown()) {
				loadFundList(false);
			}
		} else {
			refreshListView.onRefreshComplete();
		}
	}

	/**
	 * Example: after pages 1 and 2 have loaded, pageIndex is 3, so loadFundList(false) asks for
	 * page 3 while loadFundList(true) goes back to page 1.
	 */
	void loadFundList(boolean refresh) {
		if (firstLoad) {
			loadingBoard.startLoading();
			pageIndex = 1;
		}
		if (refresh) {
			pageIndex = 1;
		}
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("PageSize", String.valueOf(PAGE_SIZE));
		params.put("PageIndex", "" + pageIndex);
		params.put("Sort", "desc");
		String tradeUrl = UrlConfig.getFundApiUrl()
				+ "FundTradeFundRankList.ashx";
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(tradeUrl, null));
		request.params = RequestParams.buildBasicParams(getActivity(),
				params);
		request.code = 2224;
		request.responseCharset = "UTF-8";
		handleRequestResult(request);
	}

	@Override
	public void handleResponse(NetworkResponse response) {
		if (response == null || !(response instanceof StringResponse)) {
			return;
		}
		StringResponse stringResp = (StringResponse) response;
		switch (stringResp.requestId) {

			case 2224:
				try {
					JSONObject object = new JSONObject(stringResp.content);
					// A missing ErrCode defaults to -1 and, like any non-zero code, counts as a
					// failure.
					if (object.optInt("ErrCode", -1) == 0) {
						totalCount = object.optInt("TotalCount");

						// With no results at all the list is emptied and the success path still
						// runs; since 0 is not less than 0, pulling from the end is turned off.
						if (totalCount == 0) {
							fundItems.clear();
							handler.sendEmptyMessage(100);
							return;

						}

						if (object.opt("Datas") != null) {
							JSONArray array = object.optJSONArray("Datas");
							// An empty page still sends the success message, so loading ends and
							// later pulls load again.
							if (array.length() == 0) {
								handler.sendEmptyMessage(100);
								return;
							}
							// Page 1 replaces the list and later pages are appended to it.
							if (pageIndex == 1) {
								fundItems.clear();
							}
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonItem = array.optJSONObject(i);
								// JSON keys map onto HoldingItem setters as follows, and anything
								// reading these items must use the matching getters: MINSG into
								// shares, ISBUY into remark, BUY into selected, PERIODNAME into
								// bank card number, RATE into account number, SOURCERATE into bank
								// name and SYL into balance.
								HoldingItem item = new HoldingItem();
								item.setFundCode(jsonItem.optString("FCODE"));
								item.setFundName(jsonItem.optString("SHORTNAME"));
								item.setShares(jsonItem.optDouble("MINSG"));
								item.setRemark(jsonItem.optString("ISBUY"));
								item.setSelected(jsonItem.optBoolean("BUY",
										false));
								item.setBankCardNo(jsonItem
										.optString("PERIODNAME"));
								item.setAccountNo(jsonItem.optString("RATE"));
								item.setBankName(jsonItem
										.optString("SOURCERATE"));

								item.setBalance(jsonItem.optDouble("SYL"));

								fundItems.add(item);

							}
						}
						handler.sendEmptyMessage(100);
					} else {
						// A non-zero ErrCode and any exception during parsing both end in message
						// 103 through exception.
						exception(null, null);
					}
				} catch (Exception e) {
					exception(e, null);
				}
				break;

		}

	}

	@Override
	public void exception(Exception e, RequestError error) {
		// Network errors and parse failures alike become message 103, so obtainMsg handles every
		// failure in one place.
		handler.sendEmptyMessage(103);
	}

	@Override
	public void obtainMsg(Message msg) {
		// Messages can arrive after the fragment is detached; getActivity() could then be null for
		// the toast.
		if (!isAdded())
			return;
		switch (msg.what) {

			case 100:// 成功
				if (rankAdapter != null) {
					contentLayout.setVisibility(View.VISIBLE);
					rankAdapter.setItems(fundItems);
					rankAdapter.notifyDataSetChanged();
					loadingMore = false;
					refreshListView.onRefreshComplete();
					// Advancing only on success means a failed request retries the same page on
					// the next footer pull. Example: with TotalCount 25 and pages of 10, the first
					// two pages leave 10 and then 20 items, both below 25, so both pull directions
					// stay on; the third brings 25 and limits the list to pulling from the start.
					pageIndex++;
					if (pullBothWays) {
						if (hasMorePages()) {
							refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
						} else {
							refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
					}
					contentLayout.setVisibility(View.VISIBLE);
					if (firstLoad) {
						loadingBoard.stopLoading();
						firstLoad = false;
					}
				}
				break;
			// Ends a pull without changing the data and re-evaluates whether more pages can still
			// be loaded.
			case 102:
				loadingMore = false;
				refreshListView.onRefreshComplete();
				if (pullBothWays) {
					if (hasMorePages()) {
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
				}
				break;
			case 103:
				// Before any success the loading board shows its error and retry; afterwards a
				// failure during a pull is closed through message 102 and reported with a short
				// toast.
				if (firstLoad) {
					loadingBoard.showError();
					pageIndex = 0;
				} else {
					if (refreshListView.isRefreshing()) {
						handler.sendEmptyMessage(102);
						Toast.makeText(getActivity(), "网络异常，请稍后重试",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}

	}

	private boolean hasMorePages() {
		if (fundItems.size() < totalCount) {
			return true;
		}
		return false;
	}

	/* 设置后退栈 */
	@Override
	public void setGoBack() {
		// Pushes an entry naming FundTradePurchaseMainActivity under the key back2 onto
		// GoBackStack.
		Bundle b = new Bundle();
		b.putString("back2", FundTradePurchaseMainActivity.class.getName());
		GoBackStack.pushBundle(b);
	}


	/** 打开基金详情页面 */
	final void openFundAtPosition(int index) {
		if (getActivity() == null) {
			return;
		}
		// The detail page receives the code and name of every loaded fund plus the tapped index,
		// not just the one fund.
		ArrayList<FundInfo> data = new ArrayList<>();
		for (HoldingItem oldItem : fundItems) {
			FundInfo item = new FundInfo();
			item.setCode(oldItem.getFundCode());
			item.setName(oldItem.getFundName());
			data.add(item);
		}
		FundDetailLauncher.openFundDetailList(getActivity(), data, index);
	}

	/** 打开买入页面 */
	final void openPurchase(int index) {
		if (getActivity() == null) {
			return;
		}
		// index must be a valid position in fundItems; the back-stack entry is pushed first, then
		// a Fund with code, name and a type looked up from the code by StockQueryHelper is handed
		// to FundPurchaseRouter.
		setGoBack();
		HoldingItem item = fundItems.get(index);
		Fund data = new Fund();
		data.setmFundCode(item.getFundCode());
		data.setmFundName(item.getFundName());
		Intent intent = new Intent();
		data.setmFundType(com.elveza.android.fund.util.stock.StockQueryHelper.getInstance(getActivity())
				.getFormattedFundTypeCode(item.getFundCode()));
		intent.putExtra("fund", data);
		FundPurchaseRouter.openPageForFund(getActivity(),
				"com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", data);
	}

}
