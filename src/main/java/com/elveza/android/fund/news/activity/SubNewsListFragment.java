/*
 * Shows one news channel's article list with pull-to-refresh and paging. Any cached list from
 * ReadNewsRecords is shown first. loadPage then sends request 21002 for a page of 20 articles.
 * handleResponse either replaces the list and the cache (page 1) or appends to it. The outcome is
 * turned into a message code, and obtainMsg handles that code on messageHandler to update the
 * views. newsList, pageIndex, loadingMore, firstLoad and errorPending are shared by these steps.
 * setChannel must be called before the view is created.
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
import com.elveza.android.fund.news.adapter.SubNewsAdapter;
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

public class SubNewsListFragment extends BaseRequestActivity {
	private View rootView;
	PtrClassicFrameLayout refreshLayout;
	FundMoreRecyclerView recyclerView;
	SubNewsAdapter newsAdapter;
	TextView reloadButton;
	FundRefreshView loadingView;

	List<NewsInfo> newsList = new ArrayList<NewsInfo>();
	int pageIndex = 0;
	int firstVisible, lastVisible;
	ChannelItem channel;
	private boolean firstLoad = true;
	boolean loadingMore = false;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is built once and reused on later calls.
		if (rootView == null) {
			rootView = inflater.inflate(LayoutResources.f_fragment_sub_news, container, false);
			initViews();
			if (getActivity() != null) {
				ReadNewsRecords.getInstance(getActivity()).trimReadNewsList(prefs);
			}
		}
		// A reused root may still be attached to an old parent. A View can have only one parent,
		// so it is detached first.
		ViewGroup v = (ViewGroup) rootView.getParent();
		if (v != null)
			v.removeView(rootView);
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible schedules message 2104 after 500 ms. It refreshes only while firstLoad
		// is still true, that is, before any loadPage call.
		if (isVisibleToUser) {
			// 2104: refresh when the page becomes visible
			messageHandler.sendEmptyMessageDelayed(2104,
					500L);
		} else {
			// Hiding the page cancels that pending refresh and stops the refresh indicator. The
			// catch covers a refreshLayout that does not exist yet.
			try {
				messageHandler.removeMessages(2104);
				refreshLayout.refreshComplete();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (recyclerView == null || recyclerView.getAdapter() == null)
			return;
		// When the web cache was cleared, all rows are rebound.
		if (WebCacheManager.cacheCleared) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	public void setChannel(ChannelItem channel) {
		this.channel = channel;
	}

	private void initViews() {
		// Views are bound only while the fragment is attached. The cache lookup below runs either
		// way.
		if (getActivity() != null) {
			loadingView = (FundRefreshView) rootView.findViewById(NewsResourceIds.loading_board);
			loadingView.setOnWholeClickListener(new RetryClickListener(this));
			recyclerView = (FundMoreRecyclerView) rootView.findViewById(NewsResourceIds.list);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(NewsResourceIds.refresh_layout);
			refreshLayout.setPtrHandler(new PullRefreshHandler(this));
			recyclerView.setLoadMoreListener(new LoadMoreListener(this));
			recyclerView.setScrollStateListener(new ScrollStateListener(this));
			recyclerView.setScrollListener(new ScrollPositionListener(this));
		}
		String news = ReadNewsRecords.getInstance(getActivity()).loadNewsList(channel);
		// A cached list is parsed and shown through 2100. A parse error is ignored silently. An
		// empty cache shows the loading board instead.
		if (news != null && !news.equals("")) {

			try {
				JSONObject result = new JSONObject(news);
				newsList = NewsJsonParser.parseArticleList(result);
				messageHandler.sendEmptyMessage(2100);
			} catch (Exception e) {

			}
		} else
			loadingView.startLoading();
	}

	void loadPage(boolean isNext) {
		try {
			HttpRequest request = new HttpRequest(UrlConfig.appNewsUrl + "PagedInfoListByColumn");
			Hashtable<String, String> params = new Hashtable<String, String>();
			// pageIndex is advanced before it is sent: with pageIndex 1, loadPage(true) requests
			// PageIndex 2.
			if (isNext)
				pageIndex += 1;
			params.put("ColumnId", channel.getId());
			params.put("PageIndex", pageIndex + "");
			params.put("PageSize", "20");

			// The request is built with channel.getId(); a null channel throws, which the catch
			// below logs, and nothing is sent.
			request.params = RequestParams.buildPostParams(getActivity(), params);
			// 21002: paged article list request
			request.code = 21002;
			handleRequest(request);
			// Once any load has been attempted, later 2104 messages no longer trigger a refresh.
			firstLoad = false;
			// The full-screen loader appears only when there is nothing to show yet.
			if (newsList.size() == 0)
				loadingView.startLoading();
			if (channel != null) {
				ClickEventLogger.logEventOld(getActivity(), "news.label." + channel.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleResponse(NetworkResponse response) {
		if (response instanceof StringResponse) {
			StringResponse res = (StringResponse) response;
			switch (res.requestId) {
			case 21002:
				try {
					JSONObject jsonObject = new JSONObject(res.content);
					// A false "Succeed" is thrown so that it follows the same error path as bad
					// JSON.
					if (jsonObject.getBoolean("Succeed")) {
						JSONObject result = jsonObject.getJSONObject("Data");
						// A missing PageIndex defaults to 1 and is treated as the first page: the
						// list is replaced, shown through 2100, and the raw Data is cached for
						// this channel.
						if (result.optInt("PageIndex", 1) == 1) {
							newsList = NewsJsonParser.parseArticleList(jsonObject.getJSONObject("Data"));
							messageHandler.sendEmptyMessage(2100);
							ReadNewsRecords.getInstance(getActivity()).saveNewsList(channel, result.toString());
						} else {
							newsList.addAll(NewsJsonParser.parseArticleList(jsonObject.getJSONObject("Data")));
							// Page 3 of a TotalPage of 3 gives 2103 (all loaded); page 2 of 5
							// gives 2102. A missing TotalPage defaults to -1, so any page counts
							// as the last.
							if (result.optInt("PageIndex", 1) >= result.optInt("TotalPage", -1))
								messageHandler.sendEmptyMessage(2103);
							else
								messageHandler.sendEmptyMessage(2102);
							if (loadingMore)
								loadingMore = false;
						}
					} else {
						throw new Exception("Succeed is false");
					}
				} catch (Exception e) {
					// Failure handling: an empty list shows a full-screen error (2106). Otherwise,
					// when the local pageIndex is 1, a refresh-failed toast is shown (2105). Any
					// other page shows a reload footer (2101).
					if (newsList.size() == 0) {
						Message message = Message.obtain();
						message.what = 2106;
						message.obj = "网络不给力，点击屏幕重新加载";
						messageHandler.sendMessage(message);
					} else {
						if (pageIndex == 1) {
							messageHandler.sendEmptyMessage(2105);
						} else {
							messageHandler.sendEmptyMessage(2101);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void exception(Exception e, RequestError requestBase) {
		// Network errors map to the same three outcomes as a failed or unparseable response.
		if (newsList.size() == 0) {
			Message message = Message.obtain();
			message.what = 2106;
			message.obj = "网络不给力，点击屏幕重新加载";
			messageHandler.sendMessage(message);
		} else {
			if (pageIndex == 1) {
				messageHandler.sendEmptyMessage(2105);
			} else {
				messageHandler.sendEmptyMessage(2101);
			}
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case 2100: // first page ready
			loadingView.stopLoading();
			refreshLayout.refreshComplete();
			// The old recycled rows are cleared and a new adapter is bound, because newsList may
			// now be a different list object.
			recyclerView.getRecycledViewPool().clear();
			recyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(getActivity()));
			newsAdapter = new SubNewsAdapter(recyclerView, getActivity(), newsList);
			recyclerView.setAdapter(newsAdapter);
			recyclerView.setAutoLoadMoreEnable(true);
			newsAdapter.setOnSubNewsClickListener(new NewsItemClickListener(this));
			// A load-more request made during the refresh is sent now, for the next page.
			if (loadingMore)
				loadPage(true);
			break;
		case 2102: // more pages available
			recyclerView.finishLoadMore(true);
			break;
		case 2103: // last page loaded
			// The footer spinner is replaced by a non-clickable "all loaded" text.
			if (recyclerView.getFooter() != null) {
				recyclerView.getFooter().setVisibility(View.GONE);
				reloadButton = (TextView) recyclerView.getFooterView().findViewById(NewsResourceIds.reLoad);
				reloadButton.setVisibility(View.VISIBLE);
				reloadButton.setText("已加载全部");
				reloadButton.setClickable(false);
			}
			break;
		case 2105: // refresh of first page failed
			refreshLayout.refreshComplete();
			Toast.makeText(getActivity(), "刷新失败，请稍候重试", Toast.LENGTH_SHORT).show();
			break;
		case 2101: // loading a further page failed
			refreshLayout.refreshComplete();
			// The footer turns into a clickable reload text, handled by ReloadClickListener.
			if (recyclerView.getFooter() != null) {
				recyclerView.getFooter().setVisibility(View.GONE);
				reloadButton = (TextView) recyclerView.getFooterView().findViewById(NewsResourceIds.reLoad);
				reloadButton.setVisibility(View.VISIBLE);
				reloadButton.setClickable(true);
				reloadButton.setOnClickListener(new ReloadClickListener(this));
			}
			break;
		case 2106: // nothing to show, display error
			// errorPending stays true for about one second, until 2107 clears it.
			errorPending = true;
			messageHandler.sendEmptyMessageDelayed(2107, 1000L);
			if (refreshLayout != null && refreshLayout.isRefreshing())
				refreshLayout.refreshComplete();
			loadingView.stopLoading();
			// A null or empty message falls back to the loading board's default error.
			if (msg.obj != null && !((String) msg.obj).equals(""))
				loadingView.showError((String) msg.obj);
			else
				loadingView.showError();
			break;
		case 2107: // error display timeout over
			errorPending = false;
			break;
		case 2104: // initial refresh
			if (firstLoad) {
				startRefresh();
			}
			break;
		default:
			break;
		}
	}

	boolean errorPending = false;

	public void startRefresh() {
		// Nothing is done while refreshLayout is null; isRefreshing() reports a refresh in
		// progress, and refreshing again is skipped.
		if (refreshLayout != null && !refreshLayout.isRefreshing()) {
			// The list is scrolled to the top before the refresh starts.
			scrollToTop();
			refreshLayout.autoRefresh();
		}
	}

	public void scrollToTop() {
		// Scroll failures are ignored.
		try {
			if (recyclerView != null) {
				recyclerView.scrollToItem(0);
			}
		} catch (Exception e) {
		}
	}
}
