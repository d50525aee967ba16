/*
 * Shows a paged list of funds from the FundTheNewList endpoint in a pull-to-refresh list, ten rows
 * per page. loadData builds a request for the current pageIndex. handleResponse turns the JSON
 * into HoldingItem rows in the shared fundList and posts message 100 on success or 103 on failure
 * to the WeakHandler. obtainMsg then updates the views, advances pageIndex, and allows footer
 * pulls only while fewer rows than TotalCount are loaded. The firstLoad flag picks between the
 * full-screen loading board and the in-list refresh indicator.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.fundtrade.adapter.TransferHotFundAdapter;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotFundFragment extends BaseRequestActivity implements PullToRefreshCallback<ListView>, MessageCallback {

    private View rootView;

    private LinearLayout listLayout;
    private PullToRefreshListView refreshList;

    FundRefreshView loadingView;

    private TransferHotFundAdapter adapter;

    /**
     * When true, footer pulls (load more) are offered while hasMorePages holds; bindViews and
     * obtainMsg both read it.
     */
    private boolean loadMoreEnabled = true;

    /**
     * Set when a pull starts a load and cleared by messages 100 and 102, so overlapping pulls
     * don't send a second request.
     */
    private boolean refreshing;

    /**
     * TotalCount from the last successful response; hasMorePages compares the loaded row count
     * against it.
     */
    private int totalCount;

    /**
     * The adapter is built on this same list, so handleResponse edits it in place and obtainMsg
     * only has to notify.
     */
    private List<HoldingItem> fundList = new ArrayList<>();

    private final int pageSize = 10;

    private WeakHandler handler;

    private int requestCode = 6363;

    /**
     * Stays true until the first successful load; while true, loads use the full-screen loading
     * board and failures show its error state.
     */
    private boolean firstLoad = true;
    /**
     * 1-based number of the next page to request; obtainMsg increments it after each successful
     * response.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The existing view is kept unless there is none yet or its loading board is still
        // visible, meaning the first load never finished; only then is it inflated, bound and
        // loaded again.
        if (rootView == null || rootView.findViewById(FundTradeIds.loading_board).getVisibility() == View.VISIBLE) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_hot, container, false);
            bindViews();
            loadData(true);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is obtained here, and onCreate runs before onCreateView starts the first
        // request, so it exists before any response is posted.
        handler = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public void onDestroy() {
        // With adapter null, a late message 100 skips its UI work through its adapter check.
        refreshList = null;
        adapter = null;
        System.gc();
        super.onDestroy();
    }

    private void bindViews() {
        listLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll);
        loadingView = (FundRefreshView) rootView.findViewById(FundTradeIds.loading_board);

        // Tapping the loading board's retry reloads page one through LoadingRetryListener.
        loadingView.setOnRefreshClick(new LoadingRetryListener(this));
        refreshList = (PullToRefreshListView) rootView.findViewById(FundTradeIds.product_expand_list);
        refreshList.getRefreshableView().setDivider(null);
        // 点击listview背景变色问题
        refreshList.getRefreshableView().setSelector(android.R.color.transparent);
        refreshList.setOnRefreshListener(this);
        // Initial pull mode: both directions when load-more is enabled, otherwise header pull
        // only.
        if (loadMoreEnabled) {
            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // These labels apply to the footer (end) loading layout only; the header keeps its
        // defaults.
        refreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        refreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        refreshList.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");
        ListView listView = refreshList.getRefreshableView();

        // The empty view appears whenever the adapter has no rows.
        refreshList.setEmptyView(rootView.findViewById(FundTradeIds.empty));

        // The adapter receives fundList itself, not a copy, which the in-place updates in
        // handleResponse rely on.
        adapter = new TransferHotFundAdapter(getActivity(), fundList, listView);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);

        adapter.setTransferItemListener(new CompareClickListener(this));

        adapter.setTransferPurchaseListener(new HotFundTransferClickListener(this));

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull during an active load is closed at once so its indicator does not spin without a
        // request. Otherwise a header pull reloads page one and a footer pull fetches pageIndex,
        // the next page.
        if (!refreshing) {
            refreshing = true;
            if (refreshList.isHeaderShown()) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // 更新显示刷新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // 刷新
                loadData(true);
            } else if (refreshList.isFooterShown()) {
                // 加载更多
                loadData(false);
            }
        } else {
            refreshList.onRefreshComplete();
        }
    }

    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     */
    void loadData(boolean refresh) {
        // A first load shows the full-screen loading board instead of the list's own indicator.
        if (firstLoad) {
            loadingView.startLoading();
            pageIndex = 1;
        }
        // A refresh always restarts at page one. Load-more keeps the pageIndex that obtainMsg
        // already advanced, so after page 1 succeeds the footer pull asks for page 2.
        if (refresh) {
            pageIndex = 1;
        }
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        // 加载数据
        hashtable.put("PageSize", pageSize + "");
        hashtable.put("PageIndex", "" + pageIndex);

        // 对白名单内的基金处理
        hashtable.put("FundInWhiteList", "true");

        StringBuilder sb = new StringBuilder();

        // Builds the fund API base URL plus "FundTheNewList.ashx".
        String url = sb.append(UrlConfig.getFundApiUrl()).append("FundTheNewList").append(".ashx").toString();
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(url, null));
        request.params = RequestParams.buildBasicParams(getActivity(), hashtable);
        // handleResponse processes only responses whose requestId is 2224, the value set here.
        request.code = 2224;
        request.responseCharset = "UTF-8";
        handleRequestResult(request);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse resp = (StringResponse) response;
        JSONObject object;
        switch (resp.requestId) {
            case 2224:
                try {
                    DebugLog.debug("AAA", "新发基金:" + resp.content);
                    object = new JSONObject(resp.content);
                    // A missing ErrCode defaults to -1, so it takes the failure path like any
                    // non-zero code.
                    if (object.optInt("ErrCode", -1) == 0) {
                        totalCount = object.optInt("TotalCount");
                        // A TotalCount of 0, or a missing Datas, still falls through to message
                        // 100 with fundList unchanged.
                        if (totalCount > 0 && object.opt("Datas") != null) {
                            JSONArray array = object.optJSONArray("Datas");
                            if (array.length() != 0) {
                                // Page one replaces the list; later pages append. An empty page
                                // leaves the old rows in place.
                                if (pageIndex == 1) {
                                    fundList.clear();
                                }
                                // Each server field goes into the HoldingItem setter shown here;
                                // keep this pairing when either side changes.
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject item = array.optJSONObject(j);
                                    HoldingItem fund = new HoldingItem();
                                    fund.setFundCode(item.optString("FCODE"));
                                    fund.setFundName(item.optString("SHORTNAME"));
                                    fund.setNote(item.optString("JJJL"));
                                    fund.setShares(item.optDouble("MINRG"));
                                    fund.setTradeType(item.optString("FTYPE"));
                                    fund.setTradeDate(item.optString("ISSEDATE"));
                                    fund.setRemark(item.optString("ISBUY"));
                                    fund.setSelected(item.optBoolean("BUY", false));
                                    fundList.add(fund);
                                }
                            }
                        }
                        // Posted even when no rows were added, so the refresh indicator still
                        // completes.
                        handler.sendEmptyMessage(100);
                    } else {
                        exception(null, null);
                    }
                } catch (Exception e) {
                    DebugLog.debug("AAA", "error:" + e.getMessage());
                    // Covers malformed JSON, and also a Datas value that is not an array:
                    // optJSONArray then returns null and array.length() throws. Both are reported
                    // the same way as a network failure.
                    exception(e, null);
                }
                break;
        }
    }

    @Override
    public void exception(Exception ex, RequestError error) {
        // Network errors and parse or ErrCode failures all end as message 103 on the UI handler.
        handler.sendEmptyMessage(103);
    }

    /**
     * Works only when hosted by FundTransferAlmightBuyActivity. index must be a valid position in
     * fundList, and only the code and name are passed to startTransfer.
     */
    final void onFundClicked(int index) {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof FundTransferAlmightBuyActivity)) {
            return;
        }
        HoldingItem item = fundList.get(index);
        FundInfo fund = new FundInfo();
        fund.setCode(item.getFundCode());
        fund.setName(item.getFundName());
        ((FundTransferAlmightBuyActivity) activity).startTransfer(fund);

    }

    @Override
    public void obtainMsg(Message msg) {
        // Messages can arrive after the fragment is detached; they are dropped then, because the
        // views may be gone.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case 100:
                if (adapter != null) {
                    adapter.setItems(fundList);
                    adapter.notifyDataSetChanged();
                    refreshing = false;
                    refreshList.onRefreshComplete();

                    // After page 1 loads pageIndex becomes 2. A later refresh resets it to 1 in
                    // loadData, and it becomes 2 again here.
                    pageIndex++;
                    if (loadMoreEnabled) {
                        // With TotalCount 25, after two pages 20 < 25 keeps the footer pull
                        // available. After the third page 25 is not below 25, so only header pull
                        // remains.
                        if (hasMorePages()) {
                            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                    listLayout.setVisibility(View.VISIBLE);
                    // The loading board is hidden only once; later loads rely on the list's
                    // indicator.
                    if (firstLoad) {
                        loadingView.stopLoading();
                        firstLoad = false;
                    }
                }
                break;
            case 103:
                if (firstLoad) {
                    // 第一次访问
                    loadingView.showError();
                    // The retry or next load still restarts at page one, because firstLoad is
                    // still true and loadData resets pageIndex in that case.
                    pageIndex = 0;
                } else {
                    // 加载更多
                    if (refreshList.isRefreshing()) {
                        handler.sendEmptyMessage(102);
                        Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 102:
                // Ends a failed pull without touching the data, recomputing the mode from the rows
                // already loaded.
                refreshing = false;
                refreshList.onRefreshComplete();
                if (loadMoreEnabled) {
                    if (hasMorePages()) {
                        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                break;
        }
    }


    private boolean hasMorePages() {
        // True while fewer rows are loaded than the server's TotalCount; a TotalCount of 0 gives
        // false.
        return fundList.size() < totalCount ? true : false;
    }

    @Override
    public void setGoBack() {
        Bundle bb = new Bundle();
        // Records FundTradePurchaseMainActivity under "back2" on GoBackStack, as the screen to
        // return to.
        bb.putString("back2", FundTradePurchaseMainActivity.class.getName());
        GoBackStack.pushBundle(bb);
    }

    final void openFundCompare(int index) {
        if (getActivity() == null) {
            return;
        }
        // Builds a FundInfo list in the same order as fundList, so index still points at the
        // tapped fund. The local name shadows the field, hence this.fundList in the loop.
        ArrayList<FundInfo> fundList = new ArrayList<>();
        for (HoldingItem item : this.fundList) {
            FundInfo f = new FundInfo();
            f.setCode(item.getFundCode());
            f.setName(item.getFundName());
            fundList.add(f);
        }
        FundDetailLauncher.openFundDetailList(getActivity(),fundList,index);
    }
}
