/*
 * Shows four news channels as tabs in a pull-to-refresh list, each backed by its own in-memory
 * list seeded from a per-tab local cache. Selecting a tab sets currentTab, fills that tab's list
 * from cache when it is empty and starts a refresh. onRefresh and onLoadMore call requestPage,
 * which stores the new request so acceptResponse can match the reply. handleResponse decodes
 * fixed-width binary records, filters them and hands the result to the UI thread. Tapping an item
 * records the visit in FundHistoryStore, flags it as clicked and opens a detail screen with the
 * whole tab list; onResume re-applies those visit flags.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.busi.data.FundHistoryStore;
import com.elveza.android.fund.busi.data.bean.FundInfoListBean;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.ui.NewsAdapter;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.TimeFormatter;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.BulkRequest;
import com.elveza.android.network.request.CountedResponse;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.PackageReader;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestBuilder;
import com.elveza.android.network.request.RequestError;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundInfoHomeFragment extends BaseRequestActivity implements LeftButtonListener, RightSecondButtonListener, MenuSelectListener,
        PullToRefreshListener {

    /**
     * The request most recently built by requestPage; acceptResponse compares incoming requests
     * against it.
     */
    private Request request;

    /**
     * Passed to BulkRequest and getCached for tab 1 only, in place of pageSize; see pageSizeOf.
     */
    public final int pageSizeSpecial = 29;

    public final int pageSize = 20;

    // 滚动新闻编号
    public final int channelIdGdxw = 12;

    /**
     * Channel ids sent as the first field of each page request; channelIdOf maps tab 0 to this
     * one, tab 1 to channelIdGdxw, tab 2 to channelIdJjgd and tab 3 to channelIdJjxx.
     */
    public final int channelIdJjyw = 590;

    public final int channelIdJjgd = 591;

    public final int channelIdJjxx = 594;

    private final int defaultPageSize = 20;

    /**
     * Tab labels in index order; channelIdOf, the logging switch in onMenuSelected and the channel
     * name chosen in openDetail all assume this same order.
     */
    private final String[] tabNames = new String[]{"基金要闻", "滚动新闻", "基金观点", "基金学校"};

    /**
     * One list per tab, indexed by currentTab; the adapter is pointed at the selected tab's list.
     */
    ArrayList<FundInfoListBean>[] tabLists = new ArrayList[4];

    /**
     * Page number written into the next request: reset to 0 by onRefresh and incremented by
     * onLoadMore.
     */
    int pageIndex = 1;

    int currentTab = 0;

    FundRefreshView refreshView;
    PullableList listView;
    NewsAdapter adapter;

    private FundHistoryStore infoCache;

    public FundInfoHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.f_fragment_fund_info_home, container, false);

        infoCache = new FundHistoryStore(getActivity());

        // All four lists must exist before onActivityCreated calls onMenuSelected(0), which reads
        // tabLists[index].size().
        tabLists[0] = new ArrayList<>();
        tabLists[1] = new ArrayList<>();
        tabLists[2] = new ArrayList<>();
        tabLists[3] = new ArrayList<>();

        initViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Selects the first tab once the views exist, which loads its cached list and starts the
        // first refresh.
        onMenuSelected(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only when the stored root_tab_id preference is 1, every bean in the adapter is checked
        // against the visit store so articles opened since the last pass show as clicked.
        if (prefs.getInt("root_tab_id", 0) == 1) {
            if (adapter != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    FundInfoListBean fundInfoListBean = adapter.getBean(i);
                    markClicked(fundInfoListBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the clicked flag when the info code is in the visit store; it never clears a flag
     * already set.
     */
    private void markClicked(FundInfoListBean fundInfoListBean) {
        if (infoCache.hasVisit(fundInfoListBean.getInfoCode())) {
            fundInfoListBean.setClicked();
        }
    }

    @Override
    public void handleResponse(NetworkResponse resp) {
        int infoIndex = 0;

        CountedResponse response = (CountedResponse) resp;

        // The same size value used when building the BulkRequest is used to read the cached
        // payload; an empty or missing payload sends message 2346 with no text, so obtainMsg only
        // shows the error view.
        byte[] bytes = response.getCached(pageSizeOf(currentTab));
        if (bytes == null || bytes.length == 0) {
            observer.sendEmptyMessage(2346);
            return;
        }

        PackageReader reader = new PackageReader(bytes);
        FundInfoListBean pugcArticleResult;
        int totalRecord = response.getResultCode();
        // Pages are rounded up using pageSize for every tab: for 45 records, 45 % 20 is 5, so 45 /
        // 20 + 1 gives 3 pages; for 40 records it gives exactly 2.
        int totalPageNum = (totalRecord % pageSize == 0) ? totalRecord / pageSize : totalRecord / pageSize + 1;

        int count = reader.readInt();

        DebugLogger.debug("count = " + count);
        ArrayList<FundInfoListBean> fundInfoListBeanArrayList = new ArrayList<>();

        // Each record is a fixed layout: int code, 60-byte title, 30-byte source and 30-byte
        // author (all gb2312), int date, int time, 200-byte summary, 25-byte UTF-8 comment field
        // and a one-byte flag; every field is read before filtering so the reader stays aligned
        // for the next record.
        while (infoIndex < count) {
            pugcArticleResult = new FundInfoListBean();
            pugcArticleResult.setInfoCode(reader.readInt() + "");
            String infoTitle = reader.readString(60, "gb2312").trim();
            pugcArticleResult.setInfoTitle(infoTitle);
            pugcArticleResult.setInfoSource(reader.readString(30, "gb2312").trim());
            pugcArticleResult.setInfoAuthor(reader.readString(30, "gb2312").trim());

            int infoTimeInt = reader.readInt();
            int infoClockInt = reader.readInt();
            String infoTime = TimeFormatter.formatDate(infoTimeInt).trim();
            String infoClock = TimeFormatter.formatTime(infoClockInt).trim();

            pugcArticleResult.setInfoShowTime(infoTime + " " + infoClock);
            pugcArticleResult.setInfoSimTitle(reader.readString(200, "gb2312").trim());
            String commentId = reader.readString(25, "UTF-8");
            DebugLogger.debug("commentId = " + commentId);
            // Keeps the segment between the first and second '|', so the comment field must
            // contain at least one '|'; for "a|b|c" the id is "b".
            commentId = commentId.trim().split("\\|")[1];
            DebugLogger.debug(">>>commentId = " + commentId);
            pugcArticleResult.setInfoCommentId(commentId);

            boolean isRecommend = reader.readByte() == 1;

            // 只保留标记为 1 且不属于东方视点的新闻
            if (!isRecommend || infoTitle.contains("东方视点")) {
                infoIndex++;
                continue;
            }
            // 初始化点击状态
            markClicked(pugcArticleResult);
            DebugLogger.debug(pugcArticleResult.toString());
            fundInfoListBeanArrayList.add(pugcArticleResult);

            infoIndex++;
        }

        // The decoded list and total page count are handed to the UI thread to update the views.
        getActivity().runOnUiThread(new NewsListUpdater(this, fundInfoListBeanArrayList, totalPageNum));

    }

    @Override
    public boolean acceptResponse(Request request) {
        // A response is handled only if its request equals the one stored by the latest
        // requestPage call.
        return request.equals(this.request);
    }

    @Override
    public void exception(Exception exception, RequestError info) {
        // On a failed request only the refresh-finishing task is posted to the UI thread; the tab
        // lists are left unchanged.
        getActivity().runOnUiThread(new NewsRefreshFinisher(this));
    }

    protected void initViews(View parent) {
        refreshView = (FundRefreshView) parent.findViewById(NewsResourceIds.loading_board);
        refreshView.setOnRefreshClick(new FundInfoLoadingCallback(this));

        NavigateBarNoAnim navi = (NavigateBarNoAnim) parent.findViewById(NewsResourceIds.navi);
        navi.setButtonCount(tabNames.length);
        navi.setButtonText(tabNames);
        navi.setOnNavigateClickedListener(this);

        listView = (PullableList) parent.findViewById(NewsResourceIds.newinfolist);
        listView.setOnRefreshListener(this);

        // The adapter starts with no items; onMenuSelected supplies the selected tab's list.
        adapter = new NewsAdapter(getActivity(), null);
        adapter.bindPullableList(listView);

        adapter.setItemClickListener(new FundInfoItemClickListener(this));

        listView.setAdapter(adapter);
    }

    @Override
    public void onMenuSelected(int index) {
        currentTab = index;
        switch (index) {
            case 0:
                ClickEventLogger.logEventOld(getActivity(), "news.label.jjyw");
                break;
            case 1:
                ClickEventLogger.logEventOld(getActivity(), "news.label.gdxw");
                break;
            case 2:
                ClickEventLogger.logEventOld(getActivity(), "news.label.jjgd");
                break;
            case 3:
                ClickEventLogger.logEventOld(getActivity(), "news.label.jjxx");
                break;
        }

        // A tab's list is filled from the local cache only while it is empty, and load-more is
        // disabled at that point.
        if (tabLists[index].size() == 0) {
            tabLists[index].addAll(loadCachedList(index));
            listView.setBottomEnable(false);
        }

        adapter.setItems(tabLists[index]);
        adapter.notifyDataSetChanged();

        // Load-more is also disabled when even the cache gave nothing to show.
        if (adapter.getCount() == 0) {
            listView.setBottomEnable(false);
        }
        listView.startRefresh();
    }

    @Override
    public void onRefresh() {
        refreshView.startLoading();
        // A refresh resets the page counter to 0 before requesting the current tab.
        pageIndex = 0;
        requestPage(currentTab);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        requestPage(currentTab);
    }

    public void requestPage(int index) {
        RequestBuilder builder = new RequestBuilder();
        // Request body: channel id, page number, then a fixed 20 items per page whatever the tab.
        builder.writeInt(channelIdOf(index));
        builder.writeInt(pageIndex);
        builder.writeInt(20);

        request = new BulkRequest(builder, pageSizeOf(index));

        handleRequestResult(request);
        // The builder is closed only after handleRequestResult has used it.
        builder.close();
    }

    private int channelIdOf(int index) {
        switch (index) {
            case 0:
                return channelIdJjyw;
            case 1:
                return channelIdGdxw;
            case 2:
                return channelIdJjgd;
            case 3:
                return channelIdJjxx;
        }

        // Indexes outside 0..3 yield channel 0.
        return 0;
    }

    private int pageSizeOf(int index) {
        // Tab 1 gets 29, every other tab 20.
        return (index == 1 ? pageSizeSpecial : pageSize);
    }

    final void openDetail(int index) {
        int count = adapter.getCount();
        // Taps outside the adapter's current range are ignored.
        if (index >= 0 && index < count) {
            ClickEventLogger.logEventOld(getActivity(), "news.body.title");

            FundInfoListBean fundInfoListBean = adapter.getBean(index);
            // 存储点击事件
            infoCache.recordVisit(fundInfoListBean.getInfoCode());
            // 标记已点击
            fundInfoListBean.setClicked();
            // Redraws so the item shows as clicked before the detail screen opens.
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();

            Bundle bun = new Bundle();

            intent.setClassName(getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            // position is the adapter index and is sent together with the current tab's full list
            // under fundInfoListBeanArray.
            bun.putInt("position", index);
            // The channel name follows tabNames order; a tab outside 0..3 gives an empty name.
            bun.putString("channelName", currentTab == 0 ? "基金要闻" : currentTab == 1 ? "滚动新闻" : currentTab == 2 ? "基金观点" : currentTab == 3 ? "基金学校" : "");
            bun.putParcelableArrayList("fundInfoListBeanArray", tabLists[currentTab]);

            putAdExtras(bun, fundInfoListBean);

            // The comment id serves as the ad id here, as the ArtID in the share URL and in the
            // infourl query string.
            intent.putExtra("adid", fundInfoListBean.getInfoCommentId());
            intent.putExtras(bun);
            setGoBack();
            startActivity(intent);
        }

    }

    private void putAdExtras(Bundle bun, FundInfoListBean fundInfoListBean) {
        AdBean adbean = new AdBean();
        // Share data for the detail screen: the article URL built from the comment id, the summary
        // as content and the title.
        adbean.setWxUrl(buildArticleUrl(fundInfoListBean.getInfoCommentId()));
        adbean.setWxContent(fundInfoListBean.getInfoSimTitle());
        adbean.setHasWx(true);
        adbean.setWxTitle(fundInfoListBean.getInfoTitle());
        bun.putSerializable("AdBean", adbean);

        // Display flags plus the article id are encoded into the infourl query string.
        Hashtable<String, String> valueTable = new Hashtable<>();
        valueTable.put("showNavbar", "0");
        valueTable.put("showShareButton", "0");
        valueTable.put("fromPlat", "1");
        valueTable.put("ArtID", fundInfoListBean.getInfoCommentId());

        bun.putString("infourl", RequestParams.toQueryString(valueTable));
    }

    private String buildArticleUrl(String commentId) {
        // For comment id "123" this yields newsTestUrl followed by "?ArtID=123".
        return ApiUrls.newsTestUrl + "?ArtID=" + commentId;
    }

    @Override
    public void obtainMsg(Message msg) {
        // Message codes: 2344 shows the list and stops loading, 2345 starts loading, 2346 shows
        // the error state plus the text in msg.obj when one is given; other codes are ignored.
        switch (msg.what) {
            case 2344:
                listView.setVisibility(View.VISIBLE);
                refreshView.stopLoading();
                break;
            case 2345:
                refreshView.startLoading();
                break;
            case 2346:
                refreshView.showError();
                if (msg.obj != null) {
                    loadingHelper.showMessage((String) msg.obj);
                }
                break;

        }

    }

    @Override
    public void onRightSecondButtonClick() {
        ClickEventLogger.logEventOld(getActivity(), "news.nav.refresh");
        listView.startRefresh();
    }

    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(getActivity(), "news.nav.return");
        ActivityNavigator.GoBackStack.goBack(getActivity());
    }

    /**
     * 保存历史新闻数组到本地
     */
    public void saveList(ArrayList<FundInfoListBean> titleList, int currentTab) {
        // Each bean becomes one JSON object, and the array text is stored under the tab index, so
        // every tab keeps its own history.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < titleList.size(); i++) {
            JSONObject obj = titleList.get(i).convert2JSONObject();
            jsonArray.put(obj);
        }
        String text = jsonArray.toString();
        infoCache.saveInfo(text, currentTab);
    }

    /**
     * 从本地获取缓存的历史新闻
     */
    public ArrayList<FundInfoListBean> loadCachedList(int currentTab) {
        String historyString = infoCache.getInfo(currentTab);
        ArrayList<FundInfoListBean> list = new ArrayList<>();

        // A missing cache entry gives an empty list.
        if (null != historyString) {
            JSONArray jsonArrays;

            try {
                jsonArrays = new JSONArray(historyString);
                for (int i = 0; i < jsonArrays.length(); i++) {
                    FundInfoListBean fundInfoListBean = FundInfoListBean.convert2Bean((JSONObject) jsonArrays.get(i));
                    // 初始化点击状态
                    markClicked(fundInfoListBean);
                    list.add(fundInfoListBean);
                }
            } catch (JSONException e) {
                // On malformed JSON the beans parsed before the error are still returned.
                e.printStackTrace();
            }
        }

        DebugLogger.info("SaveList", "size = " + list.size());
        return list;
    }

}
