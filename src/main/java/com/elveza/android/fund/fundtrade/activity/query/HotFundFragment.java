/*
 * Shows a paged, pull-to-refresh list of newly issued funds from the FundTheNewList.ashx endpoint,
 * ten per page. loadFunds builds a request from pageIndex, and handleResponse parses the JSON into
 * HoldingItems held in fundList. handleResponse then posts a code to the handler, and obtainMsg
 * does the view work: 100 for data or an empty result, 103 for failure, 102 to close a pull.
 * pageIndex moves forward only on 100. firstLoad decides whether progress and errors appear on the
 * full-screen loading board or as list feedback and a toast. Row and button taps come back through
 * openFundInfo and openPurchase.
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
import com.elveza.android.fund.fundtrade.adapter.HotFundAdapter;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.stock.StockQueryHelper;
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

    private HotFundAdapter adapter;

    private View rootView;

    private WeakHandler handler;

    /**
     * Package-private so RefreshClickListener can check isLoading before it starts a retry.
     */
    FundRefreshView loadingBoard;

    private LinearLayout listContainer;

    /**
     * This one list instance is handed to the adapter and indexed by click positions, so a
     * position from the adapter is also a position here.
     */
    private List<HoldingItem> fundList = new ArrayList<HoldingItem>();

    private PullToRefreshListView listView;

    /**
     * TotalCount from the last successful response. Comparing it with fundList.size() decides
     * whether pull-up paging stays on.
     */
    private int totalCount;

    private final int pageSize = 10;

    /**
     * When false, the list keeps pull-down refresh only and is never switched to Mode.BOTH.
     */
    private boolean pullBothEnabled = true;

    /**
     * Blocks overlapping loads from repeated pulls. onRefresh sets it, and messages 100 and 102
     * clear it.
     */
    private boolean refreshing;

    private int requestCode = 6363;

    /**
     * Stays true until the first 100 message. While true, the loading board shows progress and
     * errors.
     */
    private boolean firstLoad = true;

    /**
     * The 1-based page to request next. After page 1 is shown it is 2, so a pull-up asks for page
     * 2.
     */
    private int pageIndex = 1;

    public HotFundFragment() {
    }

    // Lets the refresh click listener trigger a reload of the private loader.
    static void reloadFunds(HotFundFragment fragment, boolean reFresh) {
        fragment.loadFunds(reFresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached rootView is reused when the view is recreated. It is inflated and loaded again
        // only when there is none yet or its loading board is still visible, that is, the first
        // load never finished.
        if (rootView == null || rootView.findViewById(FundTradeIds.loading_board).getVisibility() == View.VISIBLE) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_hot, container, false);
            bindViews();
            loadFunds(true);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained in onCreate, which runs before onCreateView, so the handler exists before the
        // first loadFunds can post to it.
        handler = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public void onDestroy() {
        // With adapter null, obtainMsg's null check turns any late 100 message into a no-op.
        listView = null;
        adapter = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Must run after rootView is inflated and before loadFunds, because loadFunds calls
     * loadingBoard.startLoading.
     */
    private void bindViews() {
        listContainer = (LinearLayout) rootView.findViewById(FundTradeIds.ll);
        loadingBoard = (FundRefreshView) rootView.findViewById(FundTradeIds.loading_board);
        loadingBoard.setOnRefreshClick(new RefreshClickListener(this));
        listView = (PullToRefreshListView) rootView.findViewById(FundTradeIds.product_expand_list);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.setOnRefreshListener(this);
        if(pullBothEnabled){
            listView.setMode(Mode.BOTH);
        }else{
            listView.setMode(Mode.PULL_FROM_START);
        }
        // getLoadingLayoutProxy(false, true) targets only the end (footer) layout, so these labels
        // apply to pull-up paging and not to the pull-down header.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");
        ListView actualListView = listView.getRefreshableView();
        // The adapter gets the same fundList that handleResponse fills. obtainMsg then only has to
        // hand it back and notify.
        adapter = new HotFundAdapter(getActivity(), fundList, actualListView);
        actualListView.setAdapter(adapter);
        actualListView.setCacheColorHint(Color.TRANSPARENT);
        adapter.setHotItemListener(new XfjjPzListener(this));
        adapter.setPurchaseListener(new XfjjBtnListener(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // While a load is in flight, a second pull just closes its indicator and requests nothing.
        if (!refreshing) {
            refreshing = true;
            // A header pull reloads from page 1 and stamps the last-updated time. A footer pull
            // fetches the page at the current pageIndex.
            if (listView.isHeaderShown()) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadFunds(true);
            } else if (listView.isFooterShown()) {
                loadFunds(false);
            }
        } else {
            listView.onRefreshComplete();
        }
    }

    private void loadFunds(boolean reFresh) {
        // On the first load the board spins and paging starts at 1. This also undoes the pageIndex
        // of 0 set after a first-load error.
        if (firstLoad) {
            loadingBoard.startLoading();
            pageIndex = 1;
        }
        // Without reFresh, the pageIndex already advanced by obtainMsg is used, so the next page
        // is requested.
        if(reFresh)
        {
            pageIndex = 1;
        }
        
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("PageSize", "" + pageSize);
        params.put("PageIndex", ""+pageIndex);
        String url = UrlConfig.getFundApiUrl() + "FundTheNewList.ashx";
        HttpRequest newRequest = new HttpRequest(ApiUrls.fillParams(url, null));
        newRequest.params = RequestParams.buildBasicParams(getActivity(), params);
        // handleResponse only acts on responses whose requestId is 2224.
        newRequest.code = 2224;
        newRequest.responseCharset = "UTF-8";
        handleRequest(newRequest);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse stringResponse = (StringResponse) response;
        switch (stringResponse.requestId) {
            case 2224:
                int i;
                try {
                    DebugLog.log("AAA", "新发基金:" + stringResponse.content);
                    JSONObject jsonObject = new JSONObject(stringResponse.content);
                    // A missing ErrCode defaults to -1, so it is treated as a failure and goes
                    // through exception to message 103.
                    if (jsonObject.optInt("ErrCode", -1) == 0) {
                        totalCount = jsonObject.optInt("TotalCount");
                        // A total of zero empties the list before posting 100, so a refresh that
                        // finds nothing clears any rows shown before. The break leaves the switch.
                        if(totalCount ==0)
                        {
                            fundList.clear();
                            handler.sendEmptyMessage(100);
                            break;
                        }
                        // If Datas is absent, the list is left as it is and 100 is still posted
                        // further down.
                        if (jsonObject.opt("Datas") != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("Datas");
                                // An empty page still posts 100 so the spinner, the refreshing
                                // flag and the loading board are reset.
                                if(jsonArray.length()==0)
                                {
                                    handler.sendEmptyMessage(100);
                                    break;
                                }
                                // Page 1 replaces the list, and later pages append to it. A
                                // refresh after paging therefore drops the old pages.
                                if (pageIndex == 1) {
                                    fundList.clear();
                                }
                                for (i = 0; i < jsonArray.length(); i++) {
                                    // Each Datas entry becomes one HoldingItem. Missing string
                                    // fields become empty strings, a missing MINRG becomes NaN,
                                    // and a missing BUY becomes false.
                                    JSONObject json = jsonArray.optJSONObject(i);
                                    HoldingItem fundListItem = new HoldingItem();
                                    fundListItem.setFundCode(json.optString("FCODE"));
                                    fundListItem.setFundName(json.optString("SHORTNAME"));
                                    fundListItem.setNote(json.optString("JJJL"));
                                    fundListItem.setShares(json.optDouble("MINRG"));
                                    fundListItem.setTradeType(json.optString("FTYPE"));
                                    fundListItem.setTradeDate(json.optString("ISSEDATE"));
                                    fundListItem.setRemark(json.optString("ISBUY"));
                                    fundListItem.setSelected(json.optBoolean("BUY", false));
                                    fundList.add(fundListItem);
                                }
                                handler.sendEmptyMessage(100);
                                break;
                            
                        }
                        handler.sendEmptyMessage(100);
                    } else {
                        exception(null, null);
                    }
                } catch (Exception e) {
                    DebugLog.log("AAA", "error:" + e.getMessage());
                    exception(e, null);
                }
                break;
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Every failure comes down to message 103, and obtainMsg decides how to show it based on
        // firstLoad.
        handler.sendEmptyMessage(103);
    }

    @Override
    public void obtainMsg(Message msg) {
        // Once the fragment is detached, getActivity and the views can no longer be used, so all
        // messages are dropped.
        if(!isAdded())
        {
            return;
        }
        switch (msg.what) {
            case 100:
                if (adapter != null) {
                    adapter.setItems(fundList);
                    adapter.notifyDataSetChanged();
                    refreshing = false;
                    listView.onRefreshComplete();
                    // pageIndex advances on every 100, including empty or Datas-less results. For
                    // example, after page 1 arrives with 10 items it becomes 2.
                    pageIndex++;
                    if (pullBothEnabled) {
                        // With totalCount 23, fundList holds 20 after two pages, so pull-up stays
                        // on. After the third page it holds 23, and the mode drops to pull-down
                        // only.
                        if (hasMorePages()) {
                            listView.setMode(Mode.BOTH);
                        } else {
                            listView.setMode(Mode.PULL_FROM_START);
                        }
                    }
                    listContainer.setVisibility(View.VISIBLE);
                    // The first success hides the loading board for good. Later loads report only
                    // through the list's pull indicators.
                    if (firstLoad) {
                        loadingBoard.stopLoading();
                        firstLoad = false;
                    }
                }
                break;
            case 103:
                // A first-load failure leaves the error on the board for RefreshClickListener to
                // retry. loadFunds resets pageIndex to 1 then, because firstLoad is still true.
                if (firstLoad) {
                    loadingBoard.showError();
                    pageIndex = 0;
                } else {
                    // After the first load, a failure is reported only while a pull is showing.
                    // Message 102 closes that pull.
                    if (listView.isRefreshing()) {
                        handler.sendEmptyMessage(102);
                        Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 102:
                // 102 closes the pull without touching fundList or pageIndex, so the next pull-up
                // asks for the same failed page again.
                refreshing = false;
                listView.onRefreshComplete();
                if (pullBothEnabled) {
                    if (hasMorePages()) {
                        listView.setMode(Mode.BOTH);
                    } else {
                        listView.setMode(Mode.PULL_FROM_START);
                    }
                }
                break;

        }
    }

    private boolean hasMorePages() {
        // True while fewer rows are loaded than the server's TotalCount.
        if (fundList.size() < totalCount) {
            return true;
        }
        return false;
    }

    @Override
    public void setGoBack() {
        // Pushes a bundle naming FundTradePurchaseMainActivity under back2 onto GoBackStack.
        // openPurchase calls this before leaving.
        Bundle bundle = new Bundle();
        bundle.putString("back2", FundTradePurchaseMainActivity.class.getName());
        GoBackStack.pushBundle(bundle);
    }

    final void openFundInfo(int i) {
        if (getActivity() != null) {
            // The detail screen receives code and name for every loaded fund, plus the tapped
            // index i.
            ArrayList<FundInfo> codeList = new ArrayList<FundInfo>();
            for (HoldingItem stockInfo : this.fundList) {
                FundInfo fundinfo = new FundInfo();
                fundinfo.setCode(stockInfo.getFundCode());
                fundinfo.setName(stockInfo.getFundName());
                codeList.add(fundinfo);
            }
            FundDetailLauncher.openFundDetailList(getActivity(), codeList, i);
        }
    }

    final void openPurchase(int index) {
        if (getActivity() != null) {
            setGoBack();
            // index comes from the adapter row and must lie within fundList.
            HoldingItem bean = fundList.get(index);
            Fund fund = new Fund();
            fund.setmFundCode(bean.getFundCode());
            fund.setmFundName(bean.getFundName());
            Intent intent = new Intent();
            // The fund type is looked up from the fund code through StockQueryHelper, not read
            // from the list item.
            fund.setmFundType(StockQueryHelper.getInstance(getActivity()).getFormattedFundTypeCode(bean.getFundCode()));
            intent.putExtra("fund", fund);
            FundPurchaseRouter.openPageForFund(getActivity(), "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
        }
    }
}
