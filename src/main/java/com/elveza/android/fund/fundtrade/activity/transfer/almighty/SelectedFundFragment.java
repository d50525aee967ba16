/*
 * Lists the user's watchlist funds for choosing a transfer target. loadSelectedCodes joins the
 * codes from four WatchlistManager entry lists into one comma-separated string. loadData sends
 * that string to FundTradeFavorInformation as a single 10000-row page. handleResponse rebuilds
 * fundList with BUY-flagged funds first and posts message 100 (rows), 101 (nothing to show) or 103
 * (failure). obtainMsg switches between the loading board, the top panel with its button and the
 * list. onResume and onActivityResult reload when the codes change or a child screen returns
 * result 1.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.fundtrade.adapter.TransferSelectedFundAdapter;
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
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.xml.FundSyncManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择基金时使用的自选基金fragment
 */
public class SelectedFundFragment extends BaseRequestActivity implements PullToRefreshCallback<ListView>,
        MessageCallback {

    private View rootView;
    /**
     * Panel shown in place of the list when the watchlist yields no funds (message 101).
     */
    private LinearLayout topLayout;
    private Button selectAllButton;

    private LinearLayout contentLayout;
    private PullToRefreshListView refreshList;

    FundRefreshView loadingView;

    private TransferSelectedFundAdapter adapter;

    /**
     * False, so only header pulls are offered and the hasMorePages branches in obtainMsg never
     * run.
     */
    private boolean loadMoreEnabled = false;

    private boolean refreshing;

    private int totalCount;

    /**
     * Shared with the adapter and replaced wholesale on each successful response, since one page
     * holds every fund.
     */
    private List<HoldingItem> fundList = new ArrayList<>();

    /**
     * Comma-joined watchlist codes, or "" when the watchlist is empty. onResume compares old and
     * new values to spot changes.
     */
    private String fundCodes = "";

    /**
     * loadData sends the literal "10000" rather than this field, so changing this value alone does
     * not change the request.
     */
    private final int pageSize = 10000;

    private WeakHandler handler;

    private int requestCode = 6363;

    private boolean firstLoad = true;
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is rebuilt only when missing or when its loading board is still showing.
        // The steps run in order: sync, read the codes, bind the views, request. loadData needs
        // both fundCodes and the views that bindViews looks up.
        if (rootView == null || rootView.findViewById(FundTradeIds.loading_board).getVisibility() == View.VISIBLE) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_selected, null);
            FundSyncManager.getInstance().loadFunds(getActivity(),
                    WatchlistManager.getInstance().loadPassFlag());
            loadSelectedCodes();
            bindViews();
            loadData(true);
        }
        // A reused view may still be attached to its previous container. Returning it while it
        // still has a parent would make the framework's addView throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the codes were just read in onCreateView, so they match and no
        // second request goes out. A changed watchlist triggers a full reload with the loading
        // board.
        String oldCodes = fundCodes == null ? "" : fundCodes;
        loadSelectedCodes();
        if (!oldCodes.equals(fundCodes)) {
            firstLoad = true;
            loadData(true);
        }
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
        topLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll2);
        selectAllButton = (Button) rootView.findViewById(FundTradeIds.selected_btn);
        selectAllButton.setOnClickListener(new PrimaryClickListener(this));
        contentLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll);
        loadingView = (FundRefreshView) rootView.findViewById(FundTradeIds.loading_board);

        loadingView.setOnRefreshClick(new LoadingFinishListener(this));

        refreshList = (PullToRefreshListView) rootView.findViewById(FundTradeIds.product_expand_list);
        refreshList.getRefreshableView().setDivider(null);
        refreshList.getRefreshableView().setSelector(android.R.color.transparent);
        refreshList.setOnRefreshListener(this);
        // loadMoreEnabled is false, so this always picks header-only pulls.
        if (loadMoreEnabled) {
            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        refreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        refreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        refreshList.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");
        ListView listView = refreshList.getRefreshableView();

        adapter = new TransferSelectedFundAdapter(getActivity(), fundList, listView);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);

        // Footer row appended after the funds; its click is handled by SecondaryClickListener.
        View selectView = LayoutInflater.from(getActivity()).inflate(FundTradeLayout.f_fund_select_footer_view, null);
        selectView.setOnClickListener(new SecondaryClickListener(this));
        listView.addFooterView(selectView);

        adapter.setPurchaseListener(new PositionClickListener(this));
        adapter.setItemListener(new TransferIndexHandler(this));
        adapter.setExtraListener(new TransferEventHandler(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull during an active load is closed at once. Otherwise a header pull reloads and a
        // footer pull asks for pageIndex.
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

    void loadData(boolean refresh) {
        // A first load hides both the top panel and the list so that only the loading board is
        // visible.
        if (firstLoad) {
            topLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            loadingView.startLoading();
            pageIndex = 1;
        }
        if (refresh) {
            pageIndex = 1;
        }
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        // 加载数据
        hashtable.put("Fcodes", fundCodes);

        // One oversized page so the whole watchlist arrives in a single response.
        hashtable.put("PageSize", "10000");
        hashtable.put("PageIndex", "" + pageIndex);

        String url = UrlConfig.getFundApiUrl() + "FundTradeFavorInformation.ashx";
        HttpRequest request = new HttpRequest(url);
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
                    FundLogger.debug("自选基金:" + resp.content);
                    object = new JSONObject(resp.content);
                    // A missing ErrCode defaults to -1 and is treated as a failure.
                    if (object.optInt("ErrCode", -1) == 0) {
                        totalCount = object.optInt("TotalCount");
                        // No matches posts 101 for the empty-watchlist view and leaves fundList
                        // untouched.
                        if (totalCount == 0) {
                            handler.sendEmptyMessage(101);
                        } else if (object.opt("Datas") != null) {
                            JSONArray array = object.optJSONArray("Datas");
                            List<HoldingItem> tempFundList = new ArrayList<>();
                            if (array.length() == 0) {
                                handler.sendEmptyMessage(101);
                            } else {
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject item = array.optJSONObject(j);
                                    String name = item.optString("SHORTNAME");
                                    // Rows whose short name reads "null" after trimming are
                                    // skipped.
                                    if (name == null || name.trim().equals("null")) {//防空
                                        continue;
                                    }
                                    HoldingItem fund = new HoldingItem();
                                    fund.setFundCode(item.optString("FCODE"));
                                    fund.setFundName(item.optString("SHORTNAME"));
                                    fund.setTradeType(item.optString("FTYPE"));
                                    fund.setRemark(item.optString("ISBUY"));
                                    fund.setSelected(item.optBoolean("BUY", false));
                                    // FundInWhite becomes the enabled flag, which onFundClicked
                                    // checks before starting a transfer.
                                    fund.setEnabled(item.optBoolean("FundInWhite", false));
                                    // Funds that are both selected and enabled are inserted at the
                                    // front. Each goes to index 0, so they end up in reverse
                                    // server order.
                                    if (fund.isSelected() && fund.isEnabled()) {
                                        tempFundList.add(0, fund);
                                    } else {
                                        tempFundList.add(fund);
                                    }
                                }
                                //选中和未选中的区分开，选中的在前
                                List<HoldingItem> selectedList = new ArrayList<>();
                                List<HoldingItem> normalList = new ArrayList<>();
                                // A stable split on the selected flag alone: selected funds,
                                // disabled ones included, keep their temp order ahead of
                                // unselected ones. For rows A (selected, enabled), B (unselected),
                                // C (selected, disabled), D (selected, enabled), temp is D, A, B,
                                // C and the final list is D, A, C, B.
                                for (int j = 0; j < tempFundList.size(); j++) {
                                    HoldingItem fund = tempFundList.get(j);
                                    if (fund.isSelected()) {
                                        selectedList.add(fund);
                                    } else {
                                        normalList.add(fund);
                                    }
                                }
                                // The whole list is replaced because each response carries every
                                // fund at once.
                                fundList.clear();
                                fundList.addAll(selectedList);
                                fundList.addAll(normalList);

                                handler.sendEmptyMessage(100);
                            }
                        }
                    } else {
                        // A non-zero ErrCode goes through the same failure path as an exception.
                        exception(null, null);
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a Datas value that is not an array, ends here as message
                    // 103.
                    exception(e, null);
                }
                break;
        }
    }

    @Override
    public void exception(Exception ex, RequestError error) {
        handler.sendEmptyMessage(103);
    }

    /**
     * Works only under FundTransferAlmightBuyActivity. index must be a valid position in fundList.
     */
    final void onFundClicked(int index) {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof FundTransferAlmightBuyActivity)) {
            return;
        }
        HoldingItem item = fundList.get(index);
        if (item.isEnabled()) {
            FundInfo fund = new FundInfo();
            fund.setCode(item.getFundCode());
            fund.setName(item.getFundName());
            ((FundTransferAlmightBuyActivity) activity).startTransfer(fund);
        } else {
            // Funds not flagged FundInWhite are refused with a message instead of starting a
            // transfer.
            loadingHelper.showMessage("该基金暂不支持超级互转，请重新选择");
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            // Shows the top panel without clearing firstLoad, so the next load still uses the full
            // loading board.
            case 101:// 显示自选界面
                loadingView.stopLoading();
                topLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);

                break;
            case 100:
                if (adapter != null) {
                    loadingView.stopLoading();
                    // A non-empty result hides the top panel that message 101 may have shown
                    // earlier.
                    topLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    adapter.setItems(fundList);
                    adapter.notifyDataSetChanged();
                    refreshing = false;
                    refreshList.onRefreshComplete();
                    // Always skipped here, because loadMoreEnabled is false.
                    if (loadMoreEnabled) {
                        if (hasMorePages()) {
                            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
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
                    // The retry restarts at page one, which is also the only page this screen
                    // uses.
                    pageIndex = 1;
                } else {
                    // 加载更多
                    if (refreshList.isRefreshing()) {
                        handler.sendEmptyMessage(102);
                        Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 102:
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Result 1 from any activity started here rereads
        // the codes and does a full reload.
        switch (resultCode) {
            case 1:
                firstLoad = true;
                loadSelectedCodes();
                loadData(true);
                break;
            default:
                break;
        }
    }

    private boolean hasMorePages() {
        // True while fewer rows are loaded than TotalCount; it is only consulted when
        // loadMoreEnabled is true.
        return fundList.size() < totalCount ? true : false;
    }

    private void loadSelectedCodes() {
        // Combines the four watchlist entry lists. Element 0 of each String[] is used as the fund
        // code.
        Vector<String[]> selectPro = new Vector<String[]>();
        selectPro.addAll(WatchlistManager.getInstance().getTypeOneEntries());
        selectPro.addAll(WatchlistManager.getInstance().getTypeTwoEntries());
        selectPro.addAll(WatchlistManager.getInstance().getTypeThreeEntries());
        selectPro.addAll(WatchlistManager.getInstance().getTypeFourEntries());

        if (selectPro != null) {
            fundCodes = "";
            for (int i = 0; i < selectPro.size(); i++) {
                DebugLog.debug("AAA", "代码：：" + selectPro.get(i)[0]);
                // Entries "001" and "002" build "001,002,", and the step below trims it to
                // "001,002". No entries leave "".
                fundCodes += selectPro.get(i)[0] + ",";
            }
            if (!fundCodes.trim().equals("")) {
                fundCodes = fundCodes.substring(0, fundCodes.length() - 1);
            }
        }
    }

    @Override
    public void setGoBack() {
        Bundle bb = new Bundle();
        bb.putString("back2", FundTradePurchaseMainActivity.class.getName());
        GoBackStack.pushBundle(bb);
    }

    final void openAddFund() {
        // The go-back bundle is pushed before the watchlist manager opens.
        setGoBack();
        Intent intent = new Intent();
        // Opens the watchlist manager by class name, with row clicks disabled and a custom title.
        intent.setClassName(getActivity(), "com.elveza.android.fund.fundmarket.activity.self.FundSelfSelectFundManagerActivity");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isItemClickable", false);
        bundle.putString("titleName", "添加自选基金");
        intent.putExtras(bundle);
        // Started with request code 3. A result code of 1 from it triggers the reload in
        // onActivityResult.
        startActivityForResult(intent, 3);
    }

    final void openFundCompare(int index) {
        if (getActivity() == null) {
            return;
        }
        // Built in fundList order so index still refers to the tapped fund. The local list shadows
        // the field.
        ArrayList<FundInfo> fundList = new ArrayList<>();
        for (HoldingItem item : this.fundList) {
            FundInfo f = new FundInfo();
            f.setCode(item.getFundCode());
            f.setName(item.getFundName());
            fundList.add(f);
        }
        FundDetailLauncher.openFundDetailList(getActivity(), fundList, index);
    }

}
