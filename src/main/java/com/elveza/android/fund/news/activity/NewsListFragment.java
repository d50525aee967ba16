/*
 * Shows one news channel as a paged list. Any cached JSON for the channel is shown at once, then
 * pages of 20 items are fetched by ColumnId and PageIndex. Pull-to-refresh, the loading board, the
 * end-of-list trigger and the retry footer all use small listener classes that call back into
 * loadData or startRefresh and read or set this class's package-visible fields. Request results
 * and failures become message codes, which obtainMsg uses to update the pull frame, loading board
 * and footer.
 */
package com.elveza.android.fund.news.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.NewsAdapter;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.NewsJsonParser;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.ui.FundPinnedHeaderListView;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;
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

public class NewsListFragment extends BaseRequestActivity {
    private View rootView;
    private FundRefreshView refreshView;
    private FundPinnedHeaderListView listView;
    private PtrClassicFrameLayout ptrFrame;
    private View footerView;

    FundLoadFooterView loadMoreView;
    TextView footerText;
    NewsAdapter adapter;
    ChannelItem channel;
    /**
     * Replaced by the parsed cache in initViews before the adapter is built, so the adapter is
     * handed the list holding the cached items.
     */
    List<NewsInfo> newsList = new ArrayList<NewsInfo>();
    /**
     * Set while a next-page or retry request is outstanding so onLoadMore does not send another;
     * only the 2202 and 2203 cases clear it.
     */
    boolean loadingMore = false;
    int pageStart = 1;
    /**
     * Set by loadData when page 1 is requested with an empty list, so exception shows the
     * full-screen error instead of only closing the pull header.
     */
    boolean hasNoData = false;
    /**
     * Page last requested, where 0 means none yet. loadData(true) increments before sending, so a
     * refresh from 0 asks for page 1 and later load-mores ask for 2, 3 and so on.
     */
    int pageIndex = 0;
    /**
     * Cleared by the first loadData, so the delayed 2204 message auto-refreshes only while nothing
     * has been requested yet.
     */
    private boolean needsRefresh = true;

    /**
     * True for one second after the full-screen error appears, so taps on the board right after a
     * failure do not restart the refresh at once.
     */
    boolean reloadBlocked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so initViews runs only on the first
        // inflate and loaded items are reused.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResources.f_fragment_sub_date, container, false);
            initViews();
        }
        // A view can have only one parent, so the reused root is detached from its previous
        // container before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void setChannel(ChannelItem channelItem) {
        channel = channelItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The refresh is deferred by 500 ms. Hiding the page before then removes the pending
            // 2204, so swiping past a page does not load it.
            messageHandler.sendEmptyMessageDelayed(2204, 500);
        } else {
            // ptrFrame is null until initViews runs, and this hint can arrive before onCreateView,
            // so the catch absorbs that case.
            try {
                messageHandler.removeMessages(2204);
                ptrFrame.refreshComplete();
            } catch (Exception e) {

            }
        }
    }

    private void initViews() {
        if (getActivity() == null)
            return;

        refreshView = (FundRefreshView) rootView.findViewById(NewsResourceIds.loading_board);
        refreshView.setOnWholeClickListener(new NewsListClickListener(this));

        ptrFrame = (PtrClassicFrameLayout) rootView.findViewById(NewsResourceIds.refresh_layout);
        ptrFrame.setPtrHandler(new NewsListRefreshHandler(this));

        // 顶部或者底部更多刷新视图
        listView = (FundPinnedHeaderListView) rootView.findViewById(NewsResourceIds.listview);
        View headerView = getActivity().getLayoutInflater().inflate(LayoutResources.listview_item_header, listView, false);
        listView.setPinnedHeader(headerView);
        // The footer carries both the load-more spinner and the text used for retry and
        // end-of-list. The 2203 and 2205 cases and NewsListReloadListener switch between them.
        footerView = getActivity().getLayoutInflater().inflate(LayoutResources.pull_to_refresh_footer_2, null);
        footerText = (TextView) footerView.findViewById(NewsResourceIds.reLoad);
        footerText.setOnClickListener(new NewsListReloadListener(this));
        listView.addFooterView(footerView);
        loadMoreView = (FundLoadFooterView) footerView.findViewById(NewsResourceIds.pull_to_refresh_progress);
        loadMoreView.setTips("正在努力加载更多...");

        // Cached JSON for this channel is parsed and shown through 2200 with arg1 0, which only
        // stops the loading views and redraws. An empty or missing cache shows the loading board
        // instead.
        String channelNews = ReadNewsRecords.getInstance(getActivity()).loadNewsList(channel);
        if (channelNews != null && !channelNews.equals("")) {
            try {
                newsList = NewsJsonParser.parseArticleList(new JSONObject(channelNews));
                messageHandler.sendEmptyMessage(2200);
            } catch (Exception e) {

            }
        } else {
            refreshView.startLoading();
        }
        // Built after the cache step so it wraps the list that step produced. The adapter also
        // acts as the scroll listener and reports load-more, actions and item taps to the three
        // listeners set below.
        adapter = new NewsAdapter(getActivity(), newsList);
        adapter.setListView(listView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
        adapter.setLoadMoreListener(new NewsListLoadMoreListener(this));
        adapter.setActionListener(new NewsListItemListener(this));
        adapter.setItemClickCallback(new NewsListItemActionListener(this));
    }

    void loadData(boolean loadMore) {
        try {
            HttpRequest request = new HttpRequest(UrlConfig.appNewsUrl + "PagedInfoListByColumn");
            Hashtable<String, String> params = new Hashtable<String, String>();
            // Only load-more and pull refresh advance the page. A retry passes false and re-sends
            // the same page, for example a failed page 3 is requested again as page 3.
            if (loadMore)
                pageIndex++;
            params.put("ColumnId", channel.getId());// 栏目ID
            params.put("PageIndex", "" + pageIndex);
            params.put("PageSize", "20");
            request.params = RequestParams.buildPostParams(getActivity(), params);
            request.code = 21002;
            handleRequest(request);

            needsRefresh = false;
            // On page 1 with cached items, only the pull header shows progress. On page 1 with
            // nothing to show, the full-screen board appears and hasNoData is set so a failure can
            // offer tap-to-retry.
            if (newsList.size() > 0 && pageIndex == 1) {
                // 已有缓存内容时不显示加载页

            } else if (newsList.size() == 0 && pageIndex == 1) {
                refreshView.startLoading();
                hasNoData = true;
            }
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
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 21002:
                    // Replies with request code 21002 are processed by NewsPageLoadTask run on the
                    // UI thread; other ids are ignored.
                    getActivity().runOnUiThread(new NewsPageLoadTask(this, stringResponse));
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null && adapter != null) {
            if (WebCacheManager.cacheCleared) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // A failed page 1 with nothing shown gives the full-screen error with a retry text. A
        // failed page 1 over existing items only closes the pull header. A failed later page, such
        // as a load-more of page 2, sends 2205 for the retry footer.
        if (hasNoData && pageIndex == 1) {
            Message msg = Message.obtain();
            msg.what = 2201;
            msg.obj = "网络不给力，点击屏幕重新加载";
            messageHandler.sendMessage(msg);
        } else if (pageIndex == 1) {
            messageHandler.sendEmptyMessage(2208);
        } else {
            messageHandler.sendEmptyMessage(2205);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case 2204:
                if (needsRefresh) {
                    startRefresh();
                }
                break;
            case 2200:// 成功
                refreshView.stopLoading();
                ptrFrame.refreshComplete();
                adapter.notifyDataSetChanged();
                // An arg1 of 1 also runs the end-of-list case, so the footer switches to its
                // no-more-updates text.
                if (msg.arg1 == 1) {
                    messageHandler.sendEmptyMessage(2203);
                }
                break;
            case 2201:// 网络不给力,加载失败
                // Board taps are ignored until 2207 clears the flag one second later.
                reloadBlocked = true;
                messageHandler.sendEmptyMessageDelayed(2207, 1000);
                if (ptrFrame != null && ptrFrame.isRefreshing()) {
                    ptrFrame.refreshComplete();
                }
                refreshView.stopLoading();
                if (msg.obj != null && !((String) msg.obj).equals("")) {
                    refreshView.showError((String) msg.obj);
                } else {
                    refreshView.showError();
                }
                break;
            case 2208: // 加载异常
                if (ptrFrame != null && ptrFrame.isRefreshing()) {
                    ptrFrame.refreshComplete();
                }
                break;
            case 2202:// 加载更多
                adapter.notifyDataSetChanged();
                loadMoreView.stopLoading();
                loadingMore = false;
                break;
            case 2203:// 完成加载
                adapter.notifyDataSetChanged();
                loadMoreView.stopLoading();
                loadMoreView.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText("已无更新");
                loadingMore = false;
                break;
            // loadingMore stays set here, so end-of-list events are ignored until a later 2202 or
            // 2203 clears it; tapping the footer text is the way back in.
            case 2205: // 加载失败，编辑底部信息
                loadMoreView.stopLoading();
                footerText.setVisibility(View.VISIBLE);
                footerText.setText("加载失败，请点击重试");
                break;
            case 2207: // 防抖
                reloadBlocked = false;
                break;
        }
    }

    public void startRefresh() {
        // Skipped while a refresh is running so no second request starts. Scrolling to the top
        // first brings the pull header into view before autoRefresh, whose refresh goes through
        // NewsListRefreshHandler.
        if (ptrFrame != null && !ptrFrame.isRefreshing()) {
            scrollToTop();
            ptrFrame.autoRefresh();

        }
    }

    public void scrollToTop() {
        try {
            if (listView != null)
                listView.smoothScrollToPosition(0);
        } catch (Exception e) {

        }
    }

}
