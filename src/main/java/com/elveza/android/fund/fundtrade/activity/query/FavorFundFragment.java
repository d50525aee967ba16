/*
 * Shows the user's watchlist funds as a tradable list fetched from the server. loadSelectedCodes
 * joins the codes from four watchlist groups into fundCodes, and loadFavorList posts them as
 * request 2224. handleResponse parses the JSON, puts funds flagged BUY ahead of the rest in
 * favorList, and signals 100 (data), 101 (empty) or 103 (error) through the weak handler.
 * obtainMsg then switches the loading board, the empty and list layouts and the pull-to-refresh
 * state. A full reload runs when the joined codes differ on resume or when a result with code 1
 * comes back, and row callbacks route to the detail or purchase screens.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.SelectedFundAdapter;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.xml.FundSyncManager;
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
 * 交易基金列表
 */
public class FavorFundFragment extends BaseRequestActivity implements PullToRefreshCallback<ListView>, MessageCallback {
    private PullToRefreshListView refreshList;
    /**
     * Rows shown by the adapter; it is only cleared and refilled in place, and adapter.setItems is
     * handed this same list.
     */
    private List<HoldingItem> favorList = new ArrayList<HoldingItem>();
    /**
     * Comma-separated watchlist codes sent as Fcodes; it holds an empty string when no codes were
     * found.
     */
    private String fundCodes = "";

    /**
     * Sent as PageSize, so one request can cover up to 10000 funds, which matches pagingEnabled
     * being false.
     */
    private final int pageSize = 10000;// 每页的条目数目
    private int requestId = 6363;
    /**
     * TotalCount from the last successful response; hasMorePages compares the list size against
     * it.
     */
    private int totalCount;
    /**
     * Sent as PageIndex; it is reset to 1 on a first load, on a refresh and after a first-load
     * error.
     */
    private int pageIndex = 1;// 当前获取的是第几页
    /**
     * While false, the list allows only pull-from-start, and the mode switching after each load is
     * skipped.
     */
    private boolean pagingEnabled = false;// 是否分页

    /**
     * True until a data load succeeds; while it is set, a load shows the full loading board and an
     * error shows its error state instead of a toast.
     */
    private boolean firstLoad = true;// 是否是第一次加载

    private View rootView;
    FundRefreshView loadingBoard;//loading界面
    private WeakHandler handler;
    private LinearLayout emptyLayout, listLayout;
    private SelectedFundAdapter adapter;

    private Button addFundButton;

    /**
     * Set when a pull starts and cleared by messages 100 and 102; a pull that arrives while it is
     * set is completed at once without sending a request.
     */
    private boolean refreshing; // 标识当前的数据是否在更新，如果正在更新不响应下拉刷新动作
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and loads only the first time, or again while the cached view's loading board
        // is still visible; otherwise the earlier view and its data are reused.
        if(rootView == null || rootView.findViewById(FundTradeIds.loading_board).getVisibility() == View.VISIBLE) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_selected, null);
            // Runs before loadSelectedCodes, attaching the host context and loading file data with
            // the watchlist manager's pass flag.
            FundSyncManager.getInstance().attachContext(getActivity()).loadFromFiles(WatchlistManager
                    .getInstance().loadPassFlag());
            // The order matters: the codes must exist before the request is built, and bindViews
            // must create the layouts and the loading board that loadFavorList touches while
            // firstLoad is set.
            loadSelectedCodes();
            bindViews();
            loadFavorList(true);
        }

        // A reused view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is set up here because handleResponse and exception both post to it.
        handler = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the old codes so that a reload runs only when the watchlist changed while the
        // screen was away, e.g. "001,002" becoming "001".
        String uncodes = (fundCodes == null) ? "" : fundCodes;
        loadSelectedCodes();
        if (!uncodes.equals(fundCodes)) {
            firstLoad = true;
            loadFavorList(true);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping these references lets the list and adapter be collected; System.gc only
        // requests a collection.
        refreshList = null;
        adapter = null;
        System.gc();
        super.onDestroy();
    }

    private void bindViews() {
        emptyLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll2);
        addFundButton = (Button) rootView.findViewById(FundTradeIds.selected_btn);
        addFundButton.setOnClickListener(new AddFundClickListener(this));
        listLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll);

        loadingBoard = (FundRefreshView) rootView.findViewById(FundTradeIds.loading_board);
        loadingBoard.setOnRefreshClick(new FavorFundRefreshClickListener(this));
        refreshList = (PullToRefreshListView) rootView.findViewById(FundTradeIds.product_expand_list);
        refreshList.getRefreshableView().setDivider(null);
        refreshList.getRefreshableView().setSelector(android.R.color.transparent);
        refreshList.setOnRefreshListener(this);
        // With paging off, only pull-down refresh works; with paging on, pull-up also triggers a
        // load that keeps the page index.
        if (pagingEnabled) {
            refreshList.setMode(Mode.BOTH); // 分页
        } else {
            refreshList.setMode(Mode.PULL_FROM_START); // 不分页
        }
        // These labels apply only to the end (pull-up) loading layout; the header keeps its own
        // labels.
        refreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        refreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        refreshList.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");

        ListView listview = refreshList.getRefreshableView();

        // 创建一个适配器
        adapter = new SelectedFundAdapter(getActivity(), favorList,listview);
        listview.setAdapter(adapter);
        listview.setCacheColorHint(Color.TRANSPARENT);
        // The footer row also opens the add-fund screen, through ManageFavorClickListener.
        View listViewFooter = LayoutInflater.from(getActivity()).inflate(FundTradeLayout.f_fund_select_footer_view, null);
        listViewFooter.setOnClickListener(new ManageFavorClickListener(this));
        listview.addFooterView(listViewFooter);

        adapter.setExtraListener(new FundSelectListener(this));

        // A row tap opens the detail list at that position, and a row's purchase button starts
        // buying that row's fund.
        adapter.setItemListener(new PzClickListener(this));
        adapter.setPurchaseListener(new FundButtonClickListener(this));
    }

    /**
     * 下拉更新
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A second pull while a load is pending only closes the pull indicator.
        if (!refreshing) {
            refreshing = true;

            // A header pull stamps the last-updated time and reloads from page 1; a footer pull
            // loads without resetting the page index.
            if (refreshList.isHeaderShown()) {
                // Do work to refresh the list here.
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadFavorList(true);
            } else if (refreshList.isFooterShown()) {
                loadFavorList(false);
            }
        } else {
            refreshList.onRefreshComplete();
        }
    }

    /**
     * Builds and posts the list request. refresh=true or firstLoad resets pageIndex to 1, and on a
     * first load both layouts are hidden while the loading board spins until a result message
     * arrives.
     */
    void loadFavorList(boolean refresh) {
        if (firstLoad) {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            loadingBoard.startLoading();
            pageIndex = 1;
        }
        if (refresh) {
            pageIndex = 1;
        }
        Hashtable<String, String> pParamMap = new Hashtable<String, String>();
        // e.g. the codes "001,002" go out as Fcodes=001,002, PageSize=10000 and PageIndex=1.
        pParamMap.put("Fcodes", fundCodes);
        pParamMap.put("PageSize", "" + pageSize);
        pParamMap.put("PageIndex", "" + pageIndex);

        HttpRequest requestInfo = new HttpRequest(UrlConfig.getFundApiUrl() + "FundTradeFavorInformation.ashx");
        requestInfo.params = RequestParams.buildBasicParams(getActivity(), pParamMap);
        // handleResponse processes only replies whose requestId is 2224, the value set here.
        requestInfo.code = 2224;
        requestInfo.responseCharset = "UTF-8";
        handleRequestResult(requestInfo);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        DebugLog.log("AAA","自选基金QQQ"+ ActivityStack.getInstance().getCurrentActivity().toString());
        // A null reply, or one that is not a StringResponse, is ignored and sends no message, so
        // the loading state stays as it was.
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            int requestCode = stringResponse.requestId;
            switch (requestCode) {
                case 2224:
                    try {
                        DebugLog.log("AAA","自选基金:"+ stringResponse.content);
                        JSONObject jsonObject = new JSONObject(stringResponse.content);
                        // A missing ErrCode counts as -1, so it takes the error path like any
                        // other non-zero code.
                        int code = jsonObject.optInt("ErrCode", -1);
                        if (code == 0) {
                            totalCount = jsonObject.optInt("TotalCount");
                            // A TotalCount of 0, or a missing one, shows the empty layout without
                            // reading Datas.
                            if (totalCount == 0) {
                                handler.sendEmptyMessage(101);// 返回数据为空
                                break;
                            }
                            // When Datas is absent but TotalCount is positive, no message is sent.
                            if (jsonObject.opt("Datas") != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("Datas");
                                List<HoldingItem> hlist = new ArrayList<HoldingItem>();
                                if (jsonArray.length() == 0) {
                                    handler.sendEmptyMessage(101);// 返回数据为空
                                    break;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    // Android's optString turns a JSON null into the text "null",
                                    // so rows with a null SHORTNAME are skipped.
                                    if (object.optString("SHORTNAME") == null || object.optString("SHORTNAME").trim().equals("null")) {
                                        continue;
                                    }
                                    HoldingItem info = new HoldingItem();

                                    info.setFundCode(object.optString("FCODE"));

                                    info.setFundName(object.optString("SHORTNAME"));
                                    info.setTradeType(object.optString("FTYPE"));

                                    info.setRemark(object.optString("ISBUY"));

                                    // BUY defaults to false; it decides the ordering below.
                                    info.setSelected(object.optBoolean("BUY", false));
                                    hlist.add(info);
                                }
                                // Stable partition: funds with BUY true come first and the rest
                                // follow, each group in server order, e.g. [A false, B true, C
                                // false] becomes [B, A, C].
                                List<HoldingItem> selectedList = new ArrayList<HoldingItem>();
                                List<HoldingItem> unselectedList = new ArrayList<HoldingItem>();
                                HoldingItem item;
                                for (int j = 0; j < hlist.size(); j++) {
                                    item = hlist.get(j);
                                    if (item.isSelected()) {
                                        selectedList.add(item);
                                    } else {
                                        unselectedList.add(item);
                                    }
                                }
                                // favorList is replaced only after parsing succeeds; if every row
                                // was skipped, it ends up empty and message 100 still shows the
                                // list layout.
                                favorList.clear();
                                favorList.addAll(selectedList);
                                favorList.addAll(unselectedList);
                                handler.sendEmptyMessage(100);
                            }
                        } else {
                            // A non-zero ErrCode is reported the same way as a network failure.
                            exception(null, null);
                        }
                    } catch (Exception e) {
                        exception(e, null);
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void exception(Exception e, RequestError error) {
        // Every failure becomes message 103, so all screen changes happen in obtainMsg.
        handler.sendEmptyMessage(103);// 异常处理
    }

    @Override
    public void obtainMsg(Message msg) {
        // Messages that arrive after the fragment is detached are dropped, since its views and
        // host activity may no longer be usable.
        if(!isAdded()) {
            return;
        }
        switch (msg.what) {
            case 100:
                if (null != adapter) {
                    // Message 100 hides the loading board, shows the list, refreshes the adapter
                    // and ends any pull in progress.
                    loadingBoard.stopLoading();
                    emptyLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);

                    adapter.setItems(favorList);
                    adapter.notifyDataSetChanged();
                    refreshing = false;
                    refreshList.onRefreshComplete();
                    // With paging on, pull-up stays enabled only while fewer rows are held than
                    // TotalCount.
                    if (pagingEnabled) {
                        if (hasMorePages()) {
                            refreshList.setMode(Mode.BOTH); // 分页
                        } else {
                            refreshList.setMode(Mode.PULL_FROM_START); // 不分页
                        }
                    }

                    // Leaving first-load mode makes later errors show a toast instead of the error
                    // board.
                    if (firstLoad) {
                        loadingBoard.stopLoading();
                        firstLoad = false;
                    }
                }
                break;
            // Message 101 hides the loading board and shows the empty layout in place of the list.
            case 101:
                loadingBoard.stopLoading();
                emptyLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                break;
            // Message 103 shows the error board on a first load; later, it finishes an active pull
            // through message 102 and shows a toast.
            case 103:
                if (firstLoad) {
                    loadingBoard.showError();
                    pageIndex = 1;
                }
                else {
                    // Without an active pull indicator, nothing changes on screen.
                    if (refreshList.isRefreshing()) {
                        handler.sendEmptyMessage(102);
                        Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Message 102 ends the pull without new data and clears refreshing, so the next pull
            // is accepted.
            case 102:
                refreshing = false;
                refreshList.onRefreshComplete();
                if (pagingEnabled) {
                    if (hasMorePages()) {
                        refreshList.setMode(Mode.BOTH); // 分页
                    } else {
                        refreshList.setMode(Mode.PULL_FROM_START); // 不分页
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1 rereads the watchlist codes and reloads with the full loading
        // board.
        if (resultCode == 1) {
            firstLoad = true;
            loadSelectedCodes();
            loadFavorList(true);
        }
    }

    /**
     * 是否还有后续分页数据
     */
    private boolean hasMorePages() {
        // e.g. 10 rows held with a TotalCount of 25 gives true.
        if (favorList.size() < totalCount) {
            return true;
        }
        return false;
    }

    /**
     * 获取自选基金代码
     */
    private void loadSelectedCodes() {
        // Entries from the four watchlist groups are gathered in this order, and element [0] of
        // each entry is taken as the fund code.
        Vector<String[]> selecteditems = new Vector<String[]>();
        selecteditems.addAll(WatchlistManager.getInstance().getTypeOneEntries());
        selecteditems.addAll(WatchlistManager.getInstance().getTypeTwoEntries());
        selecteditems.addAll(WatchlistManager.getInstance().getTypeThreeEntries());
        selecteditems.addAll(WatchlistManager.getInstance().getTypeFourEntries());
        if (selecteditems != null) {
            // e.g. the codes 001 and 002 give "001,002,", which is trimmed to "001,002"; no
            // entries leave an empty string, and a code listed in two groups appears twice.
            fundCodes = "";
            for (int i = 0; i < selecteditems.size(); i++) {
                DebugLog.log("AAA","代码：："+ selecteditems.get(i)[0]);
                fundCodes += selecteditems.get(i)[0] + ",";
            }
            if (!fundCodes.trim().equals("")) {
                fundCodes = fundCodes.substring(0, fundCodes.length() - 1);
            }
        }
    }

    @Override
    public void setGoBack() {
        // Records the purchase main screen's class name under "back2" on the back stack;
        // openAddFund and purchaseFund call this before leaving the screen.
        Bundle bundle = new Bundle();
        bundle.putString("back2",FundTradePurchaseMainActivity.class.getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * 打开基金自选列表的界面进行添加
     */
    final void openAddFund(){
        setGoBack();
        Intent intent = new Intent();
        // Opens the manager screen by class name, with items not clickable and an add-fund title;
        // request code 3 brings the result back to onActivityResult.
        intent.setClassName(getActivity(),
                "com.elveza.android.fund.fundmarket.activity.self.FundSelfSelectFundManagerActivity");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isItemClickable", false);
        bundle.putString("titleName", "添加自选基金");
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 3);
    }

    /**
     * 打开基金选择的详情列表
     * @param selected 选中的基金
     */
    final void showFundsAt(int selected) {
        // Passes the code and name of every listed fund, together with the tapped position, to the
        // detail list.
        if (getActivity() != null) {
            ArrayList<FundInfo> funds = new ArrayList<FundInfo>();
            for(HoldingItem item : favorList){
                FundInfo fund = new FundInfo();
                fund.setCode(item.getFundCode());
                fund.setName(item.getFundName());
                funds.add(fund);
            }
            FundDetailLauncher.openFundDetailList(getActivity(),funds, selected);
        }
    }

    final void purchaseFund(int index){
        if (getActivity() != null) {
            setGoBack();
            // index must be a valid position in favorList, or get throws.
            HoldingItem item = favorList.get(index);
            Fund model = new Fund();
            model.setmFundCode(item.getFundCode());
            model.setmFundName(item.getFundName());
            Intent intent = new Intent();
            // The fund type comes from the stock query helper's lookup by code, not from the FTYPE
            // value parsed into the row.
            model.setmFundType(StockQueryHelper.getInstance(getActivity())
                    .getFormattedFundTypeCode(item.getFundCode()));
            intent.putExtra("fund", model);

            FundPurchaseRouter.openPageForFund(getActivity(),
                    "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity",model);
        }
    }
}
