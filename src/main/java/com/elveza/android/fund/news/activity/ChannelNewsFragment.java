/*
 * Shows one news channel's articles as a paged list with pull-to-refresh. On first view creation
 * it shows the list cached for the channel, or a loading board if there is none, and becoming
 * visible schedules an auto refresh 500 ms later. requestPage posts a paged request, and
 * handleResponse and exception turn the outcome into messages that obtainMsg uses to update the
 * views. A page-1 result replaces the list and is cached; later pages are appended. On failure the
 * error shown depends on whether the list is empty and which page was asked for.
 */
package com.elveza.android.fund.news.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.SimpleNewsAdapter;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.NewsJsonParser;
import com.elveza.android.fund.news.content.NonScrollingLinearLayoutManager;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.news.ui.FundMoreRecyclerView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.ptrviews.PtrClassicFrameLayout;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WebCacheManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.sqlite.ChannelItem;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * 文章列表
 */
public class ChannelNewsFragment extends BaseRequestActivity {
	/**
	 * Message codes posted to messageHandler and dispatched in obtainMsg.
	 */
	private static final int RESET_ERROR = 2017;
	private static final int UPDATE_LIST_VIEW = 2100;
	private static final int UPDATE_LIST_ERROR = 2101;
	private static final int UPDATE_LIST = 2102;
	private static final int UPDATE_LIST_FINISH = 2103;
	private static final int AUTO_REFRESH = 2104;
	private static final int REFRESH_LIST_ERROR = 2105;
	private static final int INIT_ERROR = 2106;
	/**
	 * Request code set on the list request and matched against requestId in handleResponse, so
	 * other responses are ignored.
	 */
	private static final int NET_REQUEST_MY_NEWS = 21002;

	/**
	 * Kept across onCreateView calls so views and list state survive the fragment view being
	 * detached and re-created.
	 */
	private View rootView;
	FundRefreshView loadingBoard;
	PtrClassicFrameLayout refreshLayout;
	FundMoreRecyclerView recyclerView;
	TextView reloadView;
	SimpleNewsAdapter adapter;
	/**
	 * Stays true until requestPage has handed a request to handleRequest; AUTO_REFRESH only starts
	 * a refresh while it is set.
	 */
	private boolean autoRefreshPending = true;
	/**
	 * When set as UPDATE_LIST_VIEW runs, the next page is requested right away; it is cleared when
	 * a later page arrives.
	 */
	boolean loadingMore = false;
	ChannelItem channel;
	/**
	 * Replaced by page-1 results and appended to by later pages; its size decides which error
	 * state is shown.
	 */
	List<NewsInfo> newsList = new ArrayList<NewsInfo>();
	/**
	 * Starts at 0; a refresh resets it to 0 and requestPage(true) raises it to 1, so the error
	 * branches treat 1 as a refresh.
	 */
	int pageIndex = 0;
	int firstVisiblePosition, visibleItemCount;
	/**
	 * Set while the init error is shown and cleared 1 s later by RESET_ERROR;
	 * LoadingBoardClickListener ignores taps during that second.
	 */
	boolean errorShown = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates and initialises only once; later calls reuse rootView.
		if (rootView == null) {
			rootView = inflater.inflate(
					LayoutResources.f_fragment_sub_news, container,
					false);
			initViews();
			// Trims the stored read records, but only while attached to an activity.
			if (getActivity() != null)
				ReadNewsRecords.getInstance(getActivity()).trimReadNewsList(
						prefs);
		}

		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，
		// 要不然会发生这个rootView已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When visible, schedules AUTO_REFRESH 500 ms later. When hidden, cancels the pending one
		// and ends any running refresh. The catch covers a call made before the views exist, when
		// refreshLayout is still null.
		if (isVisibleToUser) {
			messageHandler.sendEmptyMessageDelayed(AUTO_REFRESH, 500);
		} else {
			try {
				messageHandler.removeMessages(AUTO_REFRESH);
				refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
		}
	}

	public void setChannel(ChannelItem channel) {
		this.channel = channel;
	}

	/**
	 * channel is read here as the cache key and in requestPage for its id, so setChannel must be
	 * called before the view is created.
	 */
	private void initViews() {
		if (getActivity() != null) {
			loadingBoard = (FundRefreshView) rootView.findViewById(NewsResourceIds.loading_board);
			loadingBoard.setOnWholeClickListener(new LoadingBoardClickListener(this));
			recyclerView = (FundMoreRecyclerView) rootView.findViewById(NewsResourceIds.list);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(NewsResourceIds.refresh_layout);
			refreshLayout.setPtrHandler(new RefreshHandler(this));
			recyclerView.setLoadMoreListener(new ChannelNewsLoadMoreListener(this));
			recyclerView.setScrollStateListener(new ScrollStateChangeListener(this));
			recyclerView.setScrollListener(new ChannelNewsScrollPositionListener(this));
		}
		String oldList = ReadNewsRecords.getInstance(getActivity()).loadNewsList(
				channel);
		// Cached JSON is parsed the same way as a page response; a parse failure is ignored.
		if (oldList != null && !oldList.equals("")) {
			try {
				newsList = NewsJsonParser
						.parseArticleList(new JSONObject(oldList));
				messageHandler.sendEmptyMessage(UPDATE_LIST_VIEW);
			} catch (Exception e) {
			}
		} else {
			// With no cache, the loading board spins until the first response or error.
			loadingBoard.startLoading();
		}

	}

	/**
	 * When isNext is true, pageIndex is advanced before sending; when false, the current page is
	 * sent again. Page size is fixed at 20. Any exception, such as a null channel, is printed, no
	 * request is sent, and autoRefreshPending stays set.
	 */
	void requestPage(boolean isNext) {

		try {
			String url = UrlConfig.appNewsUrl
					+ "PagedInfoListByColumn";
			HttpRequest request = new HttpRequest(url);
			Hashtable<String, String> param = new Hashtable<String, String>();
			if (isNext) {
				pageIndex++;
			}
			param.put("ColumnId", channel.getId());
			param.put("PageIndex", pageIndex + "");
			param.put("PageSize", "20");
			request.params = RequestParams.buildPostParams(getActivity(), param);
			request.code = NET_REQUEST_MY_NEWS;
			handleRequest(request);
			autoRefreshPending = false;
			// The full loading board is shown only while there are no articles to display.
			if (newsList.size() == 0) {
				loadingBoard.startLoading();
			}
			if (channel != null)
				ClickEventLogger.logEventOld(getActivity(), "news.label."
						+ channel.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleResponse(NetworkResponse response) {
		// Only string responses carrying NET_REQUEST_MY_NEWS are handled.
		if (response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			switch (stringResponse.requestId) {
			case NET_REQUEST_MY_NEWS:
				try {
					JSONObject object = new JSONObject(stringResponse.content);
					// A false Succeed is turned into an exception so it takes the same error path
					// as malformed JSON.
					if (object.getBoolean("Succeed")) {
						JSONObject dataJson = object.getJSONObject("Data");
						// The server's PageIndex, not the local pageIndex, decides between
						// replacing and appending; a missing PageIndex counts as 1 and replaces
						// the list.
						if (dataJson.optInt("PageIndex", 1) == 1) {
							newsList = NewsJsonParser
									.parseArticleList(object
											.getJSONObject("Data"));
							messageHandler.sendEmptyMessage(UPDATE_LIST_VIEW);
							// Only first-page data is saved as the channel's cache, which
							// initViews reads back.
							ReadNewsRecords.getInstance(getActivity()).saveNewsList(
									channel, dataJson.toString());
						} else {
							newsList.addAll(NewsJsonParser
									.parseArticleList(object
											.getJSONObject("Data")));
							// End-of-list check: for example, PageIndex 3 with TotalPage 3 gives
							// UPDATE_LIST_FINISH, and a missing TotalPage (-1) also counts as the
							// end.
							if (dataJson.optInt("PageIndex", 1) >= dataJson.optInt("TotalPage", -1)) {
								messageHandler.sendEmptyMessage(UPDATE_LIST_FINISH);
							} else {
								messageHandler.sendEmptyMessage(UPDATE_LIST);
							}
							if (loadingMore) {
								loadingMore = false;
							}
						}

					} else {
						throw new Exception("Succeed is false");
					}
				} catch (Exception e) {
					// An empty list gets the full-screen error with retry text, a failed page 1
					// gets a refresh-failure toast, and anything else gets the load-more failure
					// footer.
					if (newsList.size() == 0) {
						Message msg = Message.obtain();
						msg.what = INIT_ERROR;
						msg.obj = "网络不给力，点击屏幕重新加载";
						messageHandler.sendMessage(msg);
					} else if (pageIndex == 1) {
						messageHandler.sendEmptyMessage(REFRESH_LIST_ERROR);
					} else {
						messageHandler.sendEmptyMessage(UPDATE_LIST_ERROR);
					}
				}
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Network failures follow the same three-way error choice as a failed response in
	 * handleResponse.
	 */
	@Override
	public void exception(Exception exception, RequestError requestError) {
		if (newsList.size() == 0) {
			Message msg = Message.obtain();
			msg.what = INIT_ERROR;
			msg.obj = "网络不给力，点击屏幕重新加载";
			messageHandler.sendMessage(msg);
		} else if (pageIndex == 1) {
			messageHandler.sendEmptyMessage(REFRESH_LIST_ERROR);
		} else {
			messageHandler.sendEmptyMessage(UPDATE_LIST_ERROR);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case RESET_ERROR:
			errorShown = false;
			break;
		// Rebuilds the layout manager and adapter from scratch for each page-1 result. The
		// recycled view pool is cleared first so holders from the old adapter are not reused.
		case UPDATE_LIST_VIEW:
			loadingBoard.stopLoading();
			refreshLayout.refreshComplete();
			recyclerView.getRecycledViewPool().clear();
			recyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(
					getActivity()));
			adapter = new SimpleNewsAdapter(recyclerView, getActivity(), newsList);
			recyclerView.setAdapter(adapter);
			recyclerView.setAutoLoadMoreEnable(true);
			adapter.setOnSimpleNewsClickListener(new ChannelNewsItemClickListener(this));
			if (loadingMore)
				requestPage(true);
			break;
		// More pages remain, so the footer's load-more progress is ended normally.
		case UPDATE_LIST:
			recyclerView.finishLoadMore(true);
			break;
		// Last page: the footer progress is hidden and replaced by non-clickable "all loaded"
		// text.
		case UPDATE_LIST_FINISH:
			if (recyclerView.getFooter() != null) {
				recyclerView.getFooter().setVisibility(View.GONE);
				reloadView = (TextView) recyclerView.getFooterView().findViewById(
						NewsResourceIds.reLoad);
				reloadView.setVisibility(View.VISIBLE);
				reloadView.setText("已加载全部");
				reloadView.setClickable(false);
			}
			break;
		// A refresh failed while articles are shown: the old list is kept, the header is closed
		// and a toast is shown.
		case REFRESH_LIST_ERROR:
			refreshLayout.refreshComplete();
			Toast.makeText(getActivity(), "刷新失败，请稍候重试", Toast.LENGTH_SHORT).show();
			break;
		// Loading more failed: the footer becomes a clickable reload text.
		case UPDATE_LIST_ERROR:
			refreshLayout.refreshComplete();
			if (recyclerView.getFooter() != null) {
				recyclerView.getFooter().setVisibility(View.GONE);
				reloadView = (TextView) recyclerView.getFooterView().findViewById(
						NewsResourceIds.reLoad);
				reloadView.setVisibility(View.VISIBLE);
				reloadView.setClickable(true);
				reloadView.setOnClickListener(new ChannelNewsReloadClickListener(this));
			}
			break;
		// Acts only before any request has been sent.
		case AUTO_REFRESH:
			if (autoRefreshPending) {
				startRefresh();
			}
			break;
		// Shows the loading board's error with the message text, or its default if the text is
		// empty, and blocks board taps for 1 s.
		case INIT_ERROR:
			errorShown = true;
			messageHandler.sendEmptyMessageDelayed(RESET_ERROR, 1000);
			if (refreshLayout != null && refreshLayout.isRefreshing()) {
				refreshLayout.refreshComplete();
			}
			loadingBoard.stopLoading();
			if (msg.obj != null && !((String) msg.obj).equals("")) {
				loadingBoard.showError((String) msg.obj);
			} else {
				loadingBoard.showError();
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the rows on resume when WebCacheManager.cacheCleared is set.
		if (recyclerView != null && recyclerView.getAdapter() != null
				&& WebCacheManager.cacheCleared) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Does nothing while a refresh is already running; otherwise it scrolls to the top and starts
	 * the layout's refresh, which RefreshHandler handles by reloading page 1.
	 */
	public void startRefresh() {
		if (refreshLayout == null || !refreshLayout.isRefreshing()) {
			scrollToTop();
			if (refreshLayout != null)
				refreshLayout.autoRefresh();
		}
	}

	public void scrollToTop() {

		// Scroll errors are ignored.
		try {
			if (recyclerView != null)
				recyclerView.scrollToItem(0);
		} catch (Exception e) {
		}
	}
}
