/*
 * Shows a paged, pull-to-refresh list of funds fetched from the fund rank list endpoint, ten rows
 * per page. requestFundList sends a request with the current page; handleResponse parses the JSON
 * reply into HoldingItem rows in the shared fundList and posts a message to a WeakHandler.
 * obtainMsg then refreshes the adapter, advances pageIndex and turns pull-up paging on or off by
 * comparing the loaded rows with the server's TotalCount. Failures of any kind pass through
 * exception to the same handler. Row taps come back through two small listener classes to
 * onFundSelected, which starts a transfer in the host buy activity, and onFundBuySelected, which
 * opens the fund detail list.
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
import com.elveza.android.fund.fundtrade.adapter.HotTransferAdapter;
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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlmightFundListFragment extends BaseRequestActivity implements PullToRefreshCallback<ListView>,
        MessageCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt only on first creation or while the loading board is still visible
        // from an unfinished load; otherwise the cached rootView is reused and keeps its rows and
        // paging state.
        if (rootView == null || rootView.findViewById(FundTradeIds.loading_board).getVisibility() == View.VISIBLE) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_hot, container, false);
            bindViews();
            requestFundList(true);
        }
        // A reused rootView can still be attached to its earlier parent, and Android rejects
        // adding a view that already has one, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler delivers messages to this object's obtainMsg, which is where all view
        // updates happen.
        handler = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public void onDestroy() {
        // Clearing these makes obtainMsg's listAdapter null check skip view updates for a
        // rank-updated message that arrives after destroy.
        pullListView = null;
        listAdapter = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Must run right after rootView is inflated: it looks up all views, wires the loading board's
     * retry to RefreshClickListener and binds the adapter to fundList.
     */
    private void bindViews() {
        listContainer = (LinearLayout) rootView.findViewById(FundTradeIds.ll);
        loadingBoard = (FundRefreshView) rootView.findViewById(FundTradeIds.loading_board);
        loadingBoard.setOnRefreshClick(new RefreshClickListener(this));

        pullListView = (PullToRefreshListView) rootView.findViewById(FundTradeIds.product_expand_list);
        pullListView.getRefreshableView().setDivider(null);
        pullListView.getRefreshableView().setSelector(android.R.color.transparent);
        pullListView.setOnRefreshListener(this);
        // bothModeEnabled is never reassigned in this class, so BOTH is set here; obtainMsg later
        // narrows it to pull-from-start once every row is loaded.
        if (bothModeEnabled) {
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // The (false, true) arguments select the end loading layout, so these three labels apply
        // to the pull-up footer only.
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");
        ListView mListView = pullListView.getRefreshableView();
        // The adapter is built over the same fundList that handleResponse fills, and obtainMsg
        // hands that list to it again before notifying.
        listAdapter = new HotTransferAdapter(getActivity(), fundList, mListView);
        mListView.setAdapter(listAdapter);
        mListView.setCacheColorHint(Color.TRANSPARENT);

        // A row tap goes through FundInfoSelectListener to onFundBuySelected; the purchase action
        // goes through FundItemClickListener to onFundSelected.
        listAdapter.setItemClickListener(new FundInfoSelectListener(this));
        listAdapter.setPurchaseListener(new FundItemClickListener(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // loadingMore keeps requests from overlapping: a pull made while one is in flight only
        // ends the refresh animation. It is cleared when obtainMsg handles a rank-updated or
        // error-updated message.
        if (!loadingMore) {
            loadingMore = true;
            // A shown header means a pull-down, which stamps the last-updated label and reloads
            // from page 1; a shown footer means a pull-up, which fetches the page pageIndex points
            // to.
            if (pullListView.isHeaderShown()) {
                // 下拉
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                requestFundList(true);
            } else if (pullListView.isFooterShown()) {
                // 上拉
                requestFundList(false);
            }
        } else {
            // Ending the refresh here stops the animation the second pull started, while the first
            // request keeps running.
            pullListView.onRefreshComplete();
        }
    }

    /**
     * init true restarts at page 1; false asks for pageIndex, which obtainMsg advanced after the
     * last page. Example: after page 1 loads pageIndex is 2, so a pull-up sends PageIndex=2 with
     * PageSize=10.
     */
    void requestFundList(boolean init) {
        // While the first load has not yet succeeded, every request shows the loading board and
        // restarts at page 1, whatever init is.
        if (firstLoad) {
            loadingBoard.startLoading();
            pageIndex = 1;
        }
        if (init) {
            pageIndex = 1;
        }
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("PageSize", pageSize + "");
        params.put("PageIndex", pageIndex + "");
        params.put("Sort", "desc");
        params.put("FundInWhiteList", "true");

        String host = UrlConfig.getFundApiUrl() + "FundTradeFundRankList.ashx";

        HttpRequest request = new HttpRequest(ApiUrls.fillParams(host, null));
        request.params = RequestParams.buildBasicParams(getActivity(), params);
        // Code 2224 is what handleResponse switches on to recognise this reply.
        request.code = 2224;
        request.responseCharset = "UTF-8";
        // The base class sends the request; the reply comes back through handleResponse, and
        // failures come back through exception.
        handleRequestResult(request);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // Null replies and anything but a StringResponse are ignored.
        if ((response != null) && (response instanceof StringResponse)) {
            StringResponse tReponse = (StringResponse) response;
            switch (tReponse.requestId) {
                case 2224:
                    try {
                        JSONObject result = new JSONObject(tReponse.content);
                        // A missing ErrCode defaults to -1, so only an explicit 0 counts as
                        // success; any other value takes the exception path.
                        if (result.optInt("ErrCode", -1) != 0) {
                            exception(null, null);
                            return;
                        }

                        // TotalCount drives hasMorePages; a total of 0 posts rank-updated with the
                        // list left unchanged.
                        totalCount = result.optInt("TotalCount");

                        if (totalCount == 0) {
                            handler.sendEmptyMessage(MSG_rank_updated);
                            return;
                        }

                        if (null != result.opt("Datas")) {
                            JSONArray datas = result.optJSONArray("Datas");
                            if (datas.length() == 0) {
                                return;
                            }

                            // Page 1 replaces the rows, as on a pull-down refresh; later pages are
                            // appended.
                            if (pageIndex == 1) {
                                fundList.clear();
                            }

                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject data = datas.optJSONObject(i);
                                // Rank fields are stored through HoldingItem setters whose names
                                // don't match them, for example PERIODNAME goes into bank card
                                // number and SYL into balance, so readers of fundList must use the
                                // matching getters.
                                HoldingItem info = new HoldingItem();
                                info.setFundCode(data.optString("FCODE"));
                                info.setFundName(data.optString("SHORTNAME"));
                                info.setShares(data.optDouble("MINSG"));
                                info.setRemark(data.optString("ISBUY"));
                                info.setSelected(data.optBoolean("BUY", false));

                                info.setBankCardNo(data.optString("PERIODNAME"));
                                info.setAccountNo(data.optString("RATE"));
                                info.setBankName(data.optString("SOURCERATE"));
                                info.setBalance(data.optDouble("SYL"));
                                fundList.add(info);
                            }

                            // Parsing only fills fundList; the views are updated later in
                            // obtainMsg through the handler.
                            handler.sendEmptyMessage(MSG_rank_updated);
                        }
                    } catch (Exception e) {
                        // Any failure while parsing, such as malformed JSON, is reported the same
                        // way as a network failure.
                        exception(e, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError re) {
        // Both arguments are ignored; every failure becomes one MSG_exception for obtainMsg.
        handler.sendEmptyMessage(MSG_exception);
    }

    /**
     * Acts only when the host is FundTransferAlmightBuyActivity, passing the code and name of row
     * idx to startTransfer; idx must be a valid index into fundList.
     */
    final void onFundSelected(int idx) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof FundTransferAlmightBuyActivity) {
                HoldingItem item = fundList.get(idx);
                FundInfo info = new FundInfo();
                info.setCode(item.getFundCode());
                info.setName(item.getFundName());
                ((FundTransferAlmightBuyActivity) activity).startTransfer(info);
            }
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        // Messages can arrive after this screen is detached, and view work is skipped then.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case MSG_rank_updated:
                if (listAdapter != null) {
                    listContainer.setVisibility(View.VISIBLE);
                    listAdapter.setItems(fundList);
                    listAdapter.notifyDataSetChanged();

                    loadingMore = false;
                    pullListView.onRefreshComplete();
                    // Advancing here makes the next pull-up ask for the following page. Example:
                    // with TotalCount 25, after two pages there are 20 rows, fewer than 25, so
                    // BOTH stays; after the third there are 25 and only pull-down remains.
                    pageIndex++;

                    if (bothModeEnabled) {
                        if (hasMorePages()) {
                            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }

                    listContainer.setVisibility(View.VISIBLE);
                    // The first success hides the loading board and clears firstLoad, so later
                    // requests stop resetting to page 1 on their own.
                    if (firstLoad) {
                        loadingBoard.stopLoading();
                        firstLoad = false;
                    }
                }
                break;

            // Only the refresh state and pull mode are reset; rows already shown are kept.
            case MSG_error_updated:
                loadingMore = false;
                pullListView.onRefreshComplete();

                if (bothModeEnabled) {
                    if (hasMorePages()) {
                        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                break;
            case MSG_exception:
                // A failure before the first success shows the board's error state, whose retry
                // reloads through RefreshClickListener. Later failures act only while a pull
                // refresh is running, by ending it through MSG_error_updated and showing a toast.
                if (firstLoad) {
                    loadingBoard.showError();
                    pageIndex = 0;
                } else {
                    if (pullListView.isRefreshing()) {
                        handler.sendEmptyMessage(MSG_error_updated);
                        Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True while fewer rows are loaded than the server's TotalCount.
     */
    private boolean hasMorePages() {
        if (fundList.size() < totalCount) {
            return true;
        }
        return false;
    }

    @Override
    public void setGoBack() {
        // The bundle's "back2" entry names FundTradePurchaseMainActivity and is pushed onto the
        // shared GoBackStack.
        Bundle bundle = new Bundle();
        bundle.putString("back2", FundTradePurchaseMainActivity.class.getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * Turns every row into a FundInfo, keeping the order, so the detail list opens at idx within
     * the full list.
     */
    final void onFundBuySelected(int idx) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList<FundInfo> allInfo = new ArrayList<FundInfo>();
            for (HoldingItem item : fundList) {
                FundInfo info = new FundInfo();
                info.setCode(item.getFundCode());
                info.setName(item.getFundName());
                allInfo.add(info);
            }
            FundDetailLauncher.openFundDetailList(getActivity(), allInfo, idx);
        }
    }

    /**
     * Message codes posted to the handler and handled in obtainMsg.
     */
    private static final int MSG_rank_updated = 100;
    private static final int MSG_error_updated = 102;
    private static final int MSG_exception = 103;

    /**
     * Rows per page, sent as PageSize.
     */
    private final int pageSize = 10;

    private boolean bothModeEnabled = true;
    /** 列表容器 */
    private LinearLayout listContainer;

    /** 基金加载框 */
    FundRefreshView loadingBoard;

    /** 列表停靠组件 */
    private PullToRefreshListView pullListView;

    /** 列表适配器 */
    private HotTransferAdapter listAdapter;
    /** 基金列表 */
    private List<HoldingItem> fundList = new ArrayList<HoldingItem>();
    /** 加载控制参数 */
    private boolean loadingMore;

    private int requestCode = 6363;
    private int totalCount;
    private int pageIndex = 1;

    /**
     * Stays true until the first successful load.
     */
    private boolean firstLoad = true;

    /** 本控制器对应的布局 */
    private View rootView;

    private WeakHandler handler;

}
