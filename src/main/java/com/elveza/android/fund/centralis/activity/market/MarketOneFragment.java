/*
 * Builds the market page: an eight-cell grid, a product list and an ad list, all read from
 * MarketSudokuManager and refreshed by two requests. On first view creation it wires the refresh
 * layout and posts delayed messages to messageHandler; obtainMsg then loads the grid (3100) and,
 * from there, the products (3101). A refresh, started by pull or by notifyTitleBarFinish, requests
 * ids 2209 and 1445; handleResponse turns each reply into a message, and obtainMsg saves it to
 * MarketSudokuManager and rebuilds the matching views. loadCount and refreshCooling decide when
 * the spinner closes and when a new refresh may start. Taps on grid cells and products meet in
 * handleItemClick, which either signals the host handler or starts an activity.
 */
package com.elveza.android.fund.centralis.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.MarketSudokuItemBean;
import com.elveza.android.fund.centralis.AnimationResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.FundGridAdapter;
import com.elveza.android.fund.centralis.adapter.MarketAdAdapter;
import com.elveza.android.fund.centralis.adapter.ProductListAdapter;
import com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity;
import com.elveza.android.fund.ui.FundLisenerScrollView;
import com.elveza.android.fund.ui.MyGridView;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.MarketAdItem;
import com.elveza.android.fund.util.MarketSudokuManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides onCreateView and is cast from the pager's page list in MarketHomeFragment, so it runs
 * as a page of that pager; handleResponse, exception and obtainMsg are the callbacks it overrides
 * from BaseRequestActivity.
 */
public class MarketOneFragment extends BaseRequestActivity {
    private View rootView;
    private MyGridView gridView;
    FundGridAdapter gridAdapter;
    private FundSwipeRefreshLayout refreshLayout;
    private Handler handler;

    private FundLisenerScrollView scrollView;
    private MyListView productListView;
    private ProductListAdapter productAdapter;
    private MyListView bottomAdList;
    MarketAdAdapter bottomAdAdapter;
    /**
     * Message codes for messageHandler; obtainMsg also handles the literal codes 3100, which loads
     * the grid, and 3101, which loads the product list.
     */
    private final int msgData2209 = 3102;
    private final int msgData1445 = 3103;
    private final int msgRefreshDone = 3104;
    private final int msgAutoRefresh = 3106;
    private final int msgRefreshCooldown = 3107;
    /**
     * Holds exactly eight entries after loadGridItems, some of which may be null padding;
     * handleItemClick indexes it by grid position.
     */
    private List<MarketSudokuItemBean> gridItems = new ArrayList<MarketSudokuItemBean>();
    /**
     * Package-visible because ProductClickListener reads it; it is null whenever
     * MarketSudokuManager has no bottom ads.
     */
    List<MarketAdItem> productItems = new ArrayList<MarketAdItem>();
    private List<MarketAdItem> adItems = new ArrayList<MarketAdItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.f_fragment_market_one, container, false);

            // Runs only on first inflation, so the listeners and startup messages below are set up
            // once per view.
            requestNewCToken();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void requestNewCToken() {
        refreshLayout = (FundSwipeRefreshLayout) rootView.findViewById(CentralisResourceIds.refresh_container);
        refreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        scrollView = (FundLisenerScrollView) rootView.findViewById(CentralisResourceIds.scrollview);
        // Queued before any refresh can run, so it only makes sure refreshCooling is false two
        // seconds after startup.
        messageHandler.sendEmptyMessageDelayed(msgRefreshCooldown, 2000);
        // The two identical messages make obtainMsg run loadGridItems twice, and each run queues
        // its own 3101 product load.
        messageHandler.sendEmptyMessageDelayed(3100, 200);
        messageHandler.sendEmptyMessageDelayed(3100, 200);
        rootView.findViewById(CentralisResourceIds.tvShowSafe).setOnClickListener(new ShowSafeClickListener(this));
        // With no stored config, an automatic refresh starts one second later through
        // notifyTitleBarFinish.
        if (!MarketSudokuManager.getInstance().hasConfig(getActivity())) {
            messageHandler.sendEmptyMessageDelayed(msgAutoRefresh, 1000);
        }
    }

    /**
     * Rebuilds the grid from the stored sudoku items, then schedules the product list 300 ms
     * later; the fade-in animation plays only when showAnimation is true, as on startup.
     */
    private void loadGridItems(boolean showAnimation) {
        if (getActivity() == null)
            return;
        animation = AnimationUtils.loadAnimation(getActivity(), AnimationResources.s_show_gradually2);
        List<MarketSudokuItemBean> beans = MarketSudokuManager.getInstance().getSudokuItems(getActivity());

        // 九宫格固定为8项：多则截断，少则补空
        if (beans.size() > 8) {
            // subList keeps the first eight items. The padding branch appends nulls to the
            // returned list, so five items get three nulls to make eight, and the adapter draws
            // those as empty cells.
            gridItems = beans.subList(0, 8);
        } else if (beans.size() < 8) {
            int s = 8 - beans.size();
            for (int i = 0; i < s; i++) {
                beans.add(null);
            }
            gridItems = beans;
        } else
            gridItems = beans;
        gridView = (MyGridView) rootView.findViewById(CentralisResourceIds.gv_home);
        gridAdapter = new FundGridAdapter(getActivity(), gridItems, gridView);
        // Four columns over eight cells gives two rows.
        gridView.setNumColumns(4);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        refreshLayout.setVisibility(View.VISIBLE);

        if (showAnimation)
            refreshLayout.startAnimation(animation);
        messageHandler.sendEmptyMessageDelayed(3101, 300);
        // The border listener is replaced on every rebuild; it loads the ad list on the first pull
        // if that list is still missing.
        scrollView.setOnBorderListener(new ScrollBorderListener(this));
    }

    private boolean firstLoad = true;

    /**
     * Rebuilds the product list from getBottomAds; it needs an attached fragment, and any
     * exception while building is swallowed.
     */
    private void loadProducts(boolean showAd) {
        FragmentActivity activity = getActivity();
        try {
            if (activity != null) {

                productItems = MarketSudokuManager.getInstance().getBottomAds(getActivity());
                if (productItems == null) {

                    // Both views are hidden when getBottomAds returns null and shown again once it
                    // returns a list.
                    rootView.findViewById(CentralisResourceIds.a).setVisibility(View.GONE);
                    rootView.findViewById(CentralisResourceIds.b).setVisibility(View.GONE);
                } else {

                    rootView.findViewById(CentralisResourceIds.a).setVisibility(View.VISIBLE);
                    rootView.findViewById(CentralisResourceIds.b).setVisibility(View.VISIBLE);

                    productListView = (MyListView) rootView.findViewById(CentralisResourceIds.products_zone);

                    if (firstLoad) {
                        firstLoad = false;

                    }

                    // A new adapter and a new ProductClickListener are created on each call, so
                    // taps always index the latest productItems.
                    productAdapter = new ProductListAdapter(getActivity(), productItems, productListView);
                    productListView.setAdapter(productAdapter);
                    productAdapter.setListener(new ProductClickListener(this));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the ad list from getTopAds and routes its taps to NewsClickListener. It returns early
     * and leaves bottomAdAdapter null when there are no items, so ScrollBorderListener tries again
     * on the next pull.
     */
    final void loadBottomAds() {
        if (getActivity() != null) {
            adItems = MarketSudokuManager.getInstance().getTopAds(getActivity());
            if (adItems == null) {
                return;
            }
            bottomAdList = (MyListView) rootView.findViewById(CentralisResourceIds.bottom_ad);
            if (getActivity() != null) {
                bottomAdAdapter = new MarketAdAdapter(getActivity(), adItems, bottomAdList);
                bottomAdList.setAdapter(bottomAdAdapter);
                bottomAdAdapter.setListener(new NewsClickListener(this));
            }
        }
    }

    /**
     * Issues the two requests of one refresh, with the same ids that handleResponse matches.
     */
    final void requestHomeData() {
        if (getActivity() != null) {
            handleRequestResult(MarketSudokuManager.getInstance().buildAppInfoUrl(getActivity(),
                    (short) 2209));
            handleRequestResult(MarketSudokuManager.getInstance().buildFundInfoUrl((short) 1445,
                    getActivity()));
        }
    }

    /**
     * Only parses replies and posts them to messageHandler; saving and rebuilding views happens
     * later in obtainMsg.
     */
    @Override
    public void handleResponse(NetworkResponse response) {
        if (response != null && response instanceof StringResponse) {
            StringResponse output = (StringResponse) response;

            switch (output.requestId) {
                case 2209:// 商城九宫格设置、顶部、底部广告位配置

                    // Because of the fall-through, one 2209 reply produces two messages:
                    // msgData2209 with the raw body and msgData1445 with its datas object.
                    Message message = messageHandler.obtainMessage();
                    message.what = msgData2209;
                    message.obj = output.content;
                    messageHandler.sendMessage(message);
                    // 继续按九宫格数据解析
                case 1445:// 商城九宫格数据
                    try {
                        JSONObject jsonObject = new JSONObject(output.content);
                        String r = jsonObject.optString("resultCode");

                        String value = null;
                        // optString gives "" for a missing resultCode, so this comparison cannot
                        // throw; any value other than "0" posts a null payload.
                        if (r.equals("0")) {
                            JSONObject j = jsonObject.optJSONObject("datas");
                            value = j.toString();
                        }
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = value;
                        msg.what = msgData1445;
                        messageHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError error) {
        // The refresh spinner is closed on error whatever root tab is current, so a later refresh
        // requests again.
        try {
            messageHandler.sendEmptyMessage(msgRefreshDone);
        } catch (Exception exception) {

        }
    }

    /**
     * type 0 reads gridItems and any other type reads productItems at the same position. The
     * typeId picks a destination: four destinations are handed to the host handler, and the rest
     * open an activity, which is redirected to the ad page when the item has an ad id.
     */
    void handleItemClick(int type, int position) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        int typeId = 0;
        if (type == 0) {
            typeId = gridItems.get(position).getTypeId();
        } else {
            // Product items carry their type as the ad id string, so a non-numeric id throws
            // NumberFormatException here.
            typeId = Integer.parseInt(productItems.get(position).getAdId());
        }

        String packageName = "";
        boolean mNeedLogin = false;
        String adId = "";
        Intent intent = new Intent();

        // Cases 1 to 4 set mNeedLogin and later go through FundPurchaseRouter; an unmatched typeId
        // leaves packageName empty.
        switch (typeId) {
            case 0:

                packageName = "com.elveza.android.fund.fundmore.activity.FundAdActivity";

                break;
            // 买基金
            case 1:
                mNeedLogin = true;
                packageName = "com.elveza.android.fund.fundtrade.activity.FundTradeMainActivity";

                break;
            // 现金宝
            case 2:
                mNeedLogin = true;
                packageName = "com.elveza.android.fund.cashpalm.FundCashTreasureActivity";

                break;

            case 3:
                mNeedLogin = true;
                packageName = "com.elveza.android.fund.fixedpalm.activity.FundFixedHomeActivity";
                break;

            // 指数派
            case 4:
                mNeedLogin = true;
                packageName = "com.elveza.android.fund.indexpalm.activity.FundIndexPalmHomeActivity";
                break;

            // 自选
            case 5:
                packageName = "com.elveza.android.fund.fundmarket.activity.self.FundSelfSelectedActivity";

                break;

            // 净值日历
            case 6:
                packageName = "com.elveza.android.fund.fundmarket.activity.FundMarketNetWorthActivity";

                break;

            // 估值直播
            case 7:
                packageName = "com.elveza.android.fund.fundmarket.activity.FundMarketEstimateActivity";

                break;

            // 排行榜
            case 8:
                packageName = "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity";

                break;

            // 明星经理
            case 9:
                packageName = "com.elveza.android.fund.fundmarket.activity.FundMarketStarsActivity";

                break;

            // 基金资讯
            case 10:
                packageName = "com.elveza.android.fund.news.activity.FundInfoHomeActivity";

                break;

            // 社区
            case 11:
                packageName = "com.elveza.android.fund.fundbar.activity.FundbarHomeActivity";

                break;

            case 12:
                packageName = "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity";

                break;
            case 13:
                packageName = "com.elveza.android.fund.centralis.activity.FundHomeMore9GridActivity";
                break;

            case 14:
                packageName = "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity";

                break;
            case 15:
                intent.putExtra("html5type", 3);
                packageName = "com.elveza.android.fund.fundmore.activity.FundAdActivity";
                break;
            default:
                break;
        }
        if (getActivity() != null) {
            // Event names are one-based: position 2 logs "market.label.3".
            ClickEventLogger.logEventOld(getActivity(), "market.label." + (position + 1));
        }
        // These four destinations are not started here; the host handler gets a code instead, and
        // for the trade page only when no warning dialog was shown.
        if (packageName == "com.elveza.android.fund.fundmarket.activity.self.FundSelfSelectedActivity") {
            handler.sendEmptyMessage(3301);
        } else if (packageName == "com.elveza.android.fund.fundtrade.activity.FundTradeMainActivity") {
            if (getActivity() != null && !WarningDialogHelper.checkAndShowWarning(getActivity())) {
                handler.sendEmptyMessage(3303);
            }
        } else if (packageName == "com.elveza.android.fund.news.activity.FundInfoHomeActivity") {
            handler.sendEmptyMessage(3304);
        } else if (packageName == "com.elveza.android.fund.fundbar.activity.FundbarHomeActivity") {
            handler.sendEmptyMessage(3305);
        } else {
            if (type == 0)
                adId = gridItems.get(position).getAdId();
            else
                adId = productItems.get(position).getAdId();

            // An ad id other than empty or "0" overrides the chosen page: typeId 6 with ad id "0"
            // opens FundMarketNetWorthActivity, while with ad id "57" it opens the ad page with
            // adid "57".
            if (!TextFormatUtil.isEmptyValue(adId) && !(adId.equals("0"))
                    ) {
                packageName = "com.elveza.android.fund.fundmore.activity.FundAdActivity";
                intent.putExtra("adid", adId);
            }

            if (getActivity() != null) {
                intent.setClassName(getActivity(), packageName);

                Bundle b = new Bundle();
                intent.putExtras(b);
                // Only typeId 14 adds tab = 1; case 8 opens the same ranking activity without it.
                if (typeId == 14) {
                    intent.putExtra("tab", 1);
                }
                // The pass page starts directly, without setGoBack.
                if (packageName.equals(FundEastMoneyPassActivity.CLASS_NAME)) {
                    startActivity(intent);
                } else if (mNeedLogin) {
                    if (!WarningDialogHelper.checkAndShowWarning(getActivity())) {
                        setGoBack();
                        FundPurchaseRouter.startPageIfNotCurrent(getActivity(), packageName, b);
                    }

                } else if (!mNeedLogin) {
                    if (!packageName.equals(FundEastMoneyPassActivity.CLASS_NAME)) {
                        setGoBack();
                    }

                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void obtainMsg(Message msg) {

        // The base class sees every message before this switch.
        super.obtainMsg(msg);

        switch (msg.what) {
            case 3100:
                loadGridItems(true);
                break;
            case 3101:
                loadProducts(true);
                break;

            case msgData1445:
                // loadCount starts at 0: the first data message raises it to 1, and from the
                // second on each one schedules msgRefreshDone after 3 s. A 2209 reply alone yields
                // two messages, which is enough to close the spinner.
                if (loadCount == 1) {
                    messageHandler.sendEmptyMessageDelayed(msgRefreshDone, 3000);
                } else {
                    loadCount++;
                }
                if (getActivity() != null) {
                    // When resultCode was not "0", obj is null and String.valueOf saves the text
                    // "null".
                    String gridSetting = String.valueOf(msg.obj);
                    MarketSudokuManager.getInstance().saveSudoku(getActivity(), gridSetting);
                    loadGridItems(false);
                }
                break;

            case msgData2209:
                if (loadCount == 1) {
                    messageHandler.sendEmptyMessageDelayed(msgRefreshDone, 3000);
                } else {
                    loadCount++;
                }
                if (getActivity() != null) {

                    String config = (String) msg.obj;
                    MarketSudokuManager.getInstance().saveConfig(getActivity(), config);
                    // Products and the ad list are rebuilt from the config just saved.
                    loadProducts(false);

                    loadBottomAds();

                }

                break;

            case msgAutoRefresh:
                notifyTitleBarFinish();
                break;

            case msgRefreshCooldown:
                refreshCooling = false;
                break;

            // Closing the spinner starts a 1.5 s cooldown that notifyTitleBarFinish honours; when
            // no refresh is showing, the case falls through to default and does nothing.
            case msgRefreshDone:
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                    refreshCooling = true;
                    messageHandler.sendEmptyMessageDelayed(msgRefreshCooldown, 1500);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * handleItemClick sends codes to this handler, so it must be set before grid or product taps
     * reach those branches.
     */
    public void setHandler(Handler h) {
        this.handler = h;
    }

    private int loadCount = 0;
    private boolean refreshCooling = false;

    /**
     * Starts a visible refresh unless one is already running or cooling down. A call 1 s after the
     * spinner closed returns at once; a call at 2 s scrolls to the top, shows the spinner and
     * requests both payloads.
     */
    public void notifyTitleBarFinish() {
        if (refreshCooling || (refreshLayout != null && refreshLayout.isRefreshing())) {
            return;
        }
        // scrollView is assigned in requestNewCToken, so this must not run before the view is
        // created.
        if (scrollView.getScrollY() != 0) {
            scrollView.smoothScrollTo(0, 0);
        }
        refreshLayout.setRefreshing(true);
        requestHomeData();

    }
}
