/*
 * Shows the index-fund home screen: an asset summary and held-fund list inside a scroll view, a
 * market info bar, a hint banner and a pull-to-refresh container. Loading is two independent
 * requests sent by onDownloadComplete: the asset summary (code 5681) and the position list (code
 * 5684). Their responses arrive in httpCompleted and their failures in exception. Results reach
 * the views through messageHandler, whose messages obtainMsg handles. The assetsLoaded and
 * fundsLoaded flags are shared by both responses, so the refresh indicator stops once both succeed
 * or as soon as either fails.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.indexpalm.ui.FundIndexPalmHomeScrollView;
import com.elveza.android.fund.indexpalm.ui.RefreshListener;
import com.elveza.android.fund.indexpalm.ui.SafeClickListener;
import com.elveza.android.fund.indexpalm.ui.WithdrawClickListener;
import com.elveza.android.fund.ui.pricebar.StockInfoBar;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ToastUtil;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指数宝项目首页
 *
 */
public class FundIndexPalmHomeActivity extends FundBaseActivity implements LeftButtonListener, RefreshListener,
        WithdrawClickListener, SafeClickListener, MessageCallback, GoBackListener {

    public static final String CLASS_NAME = FundIndexPalmHomeActivity.class.getName();

    private GTitleBar titleBar;
    FundIndexPalmHomeScrollView scrollView;
    RelativeLayout hintLayout;
    TextView hintText;
    private ImageView closeButton;
    private StockInfoBar stockInfoBar;
    FundSwipeRefreshLayout refreshLayout;

    private ArrayList<FundIndexPalmFundBean> fundList;
    private boolean assetsLoaded;
    private boolean fundsLoaded;
    private WeakHandler messageHandler;
    /**
     * Message codes for messageHandler; obtainMsg switches on them, so their values must stay
     * distinct.
     */
    private final int MSG_REFRESH_DONE = 919;
    private final int MSG_SHOW_SUMMARY = 888;
    private final int MSG_IDLE = 666;
    private final int MSG_FUND_LOAD_FAILED = 898;
    private final int MSG_ASSETS_LOAD_FAILED = 866;
    private final int MSG_RESET_VIEWS = 989;
    private final int MSG_RESERVED_717 = 717;
    private final int MSG_START_REFRESH = 3105;
    private final int MSG_STOP_REFRESH = 3106;

    private final String EXIT_PROMPT = "确认退出";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fund_index_palm_home);

        // The handler is obtained for this activity, which as a MessageCallback receives its
        // messages in obtainMsg; sendMessage and every other post in this class go through it.
        messageHandler = HandlerManager.getInstance().getHandler(this);
        String tip = GlobalConfigManager.getInstance().getConfigJson(this);
        // The tip is posted to the UI thread only when the config string is non-empty.
        if (!TextFormatUtil.isEmptyValue(tip)) {
            runOnUiThread(new ShowTipRunnable(this, tip));
        }
    }

    @Override
    protected void initView() {
        scrollView = findViewById(CentralisResourceIds.fixedcontent_data);
        scrollView.setSafeOnClick(this);
        scrollView.setOrderwithdrawlClick(this);
        scrollView.setMyRefreshListener(this);
        titleBar = findViewById(CentralisResourceIds.title_myFixed_home);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 77, "指数宝");
        titleBar.getRightButton().setText("了解指数宝");
        titleBar.getRightButton().setOnClickListener(new HelpPageClickListener(this));
        hintLayout = findViewById(CentralisResourceIds.rlHintFixedHome);
        stockInfoBar = findViewById(CentralisResourceIds.stockinfo);
        stockInfoBar.reloadColors();
        stockInfoBar.setOnClickListener(new MarketCenterClickListener(this));
        hintText = findViewById(CentralisResourceIds.tvTradeMainHint);
        closeButton = findViewById(CentralisResourceIds.ivTradeMainClose);
        closeButton.setOnClickListener(new HideViewClickListener(this));

        refreshLayout = findViewById(CentralisResourceIds.refresh_container);
        refreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        // Every call of initView ends by starting a refresh, so re-running it also starts a new
        // refresh.
        beginRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastUtil.cancelToast();
        // Views are re-bound and a refresh started only when there is a network connection and a
        // logged-in user.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            initView();
        }
        // stockInfoBar is assigned only in initView, hence the null check here and in onPause.
        if (stockInfoBar != null) {
            stockInfoBar.startRefresh();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (stockInfoBar != null) {
            stockInfoBar.stopRefresh();
        }
    }

    public void onDownloadComplete() {
        // Both flags are cleared first, so MSG_REFRESH_DONE from either response waits for the
        // other new response, and exception treats both parts as not yet loaded.
        assetsLoaded = false;
        fundsLoaded = false;
        requestNewCToken();
        requestFundList();
    }

    /**
     * Builds a message carrying obj; it is used for the summary strings that obtainMsg casts back
     * to String[].
     */
    private void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        messageHandler.sendMessage(message);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    protected void requestNewCToken() {
        // The user stored in preferences is preferred, falling back to the account manager's user.
        User user = AccountManager.getUserFromPreferences(preferences) != null?AccountManager.getUserFromPreferences(preferences):AccountManager.getInstance().getUser();
        HttpRequest request = new HttpRequest(
                ApiUrls.fillParams(ApiUrls.indexBagMainUrl, null));
        // Sent once, with no retries.
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        Hashtable<String, String> tempHash = new Hashtable<>();
        tempHash.put("CustomerNo", user.getCustomerNo(this));
        // httpCompleted matches this code against the response's requestId to parse the asset
        // summary.
        request.code = 5681;
        request.params = RequestParams.buildSessionParams(this, tempHash);
        sendRequest(request);
    }

    protected void requestFundList() {
        User user = AccountManager.getUserFromPreferences(preferences) != null?AccountManager.getUserFromPreferences(preferences):AccountManager.getInstance().getUser();
        HttpRequest request = new HttpRequest(
                ApiUrls.fillParams(ApiUrls.indexBagPositionListUrl, null));
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        Hashtable<String, String> tempHash = new Hashtable<>();
        tempHash.put("CustomerNo", user.getCustomerNo(this));
        // Code 5684 routes the response to the position-list branch of httpCompleted.
        request.code = 5684;
        request.params = RequestParams.buildSessionParams(this, tempHash);
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Null or non-string responses are dropped without changing the flags or sending any
        // message.
        if (response == null)
            return;

        if (!(response instanceof StringResponse)) {
            return;
        }

        StringResponse stringRsp = (StringResponse) response;

        switch (stringRsp.requestId) {
            case 5681:

                DebugLogger.verbose("AAA", "***:::" + stringRsp.content);
                JSONObject json;
                json = new JSONObject(stringRsp.content);
                // optBoolean yields false when Success is missing, so that case takes the failure
                // branch.
                if (json.optBoolean("Success")) {
                    assetsLoaded = true;
                    // getJSONObject throws JSONException when Data is missing, and the exception
                    // leaves httpCompleted through its throws clause.
                    JSONObject dataJson = json.getJSONObject("Data");
                    // The summary is a two-element array, market value then profit value;
                    // optString gives an empty string for a missing key.
                    sendMessage(MSG_SHOW_SUMMARY, new String[] { dataJson.optString("TotalMarketValue"),
                            dataJson.optString("TotalProfitValue") });
                    JSONArray fundInfoArray = dataJson.optJSONArray("FundInformation");
                    // A missing FundInformation array is treated as empty, so both lists below end
                    // up empty.
                    if (fundInfoArray == null) {
                        fundInfoArray = new JSONArray();
                    }
                    ArrayList<FundIndexPalmFundBean> validFundList = new ArrayList<FundIndexPalmFundBean>();
                    ArrayList<AssetsData> unConfirmList = new ArrayList<AssetsData>();
                    for (int i = 0, count = fundInfoArray.length(); i < count; i++) {
                        JSONObject fundInfoJson = fundInfoArray.getJSONObject(i);
                        FundIndexPalmFundBean fundInfo = new FundIndexPalmFundBean(fundInfoJson);
                        // optDouble returns NaN for a missing or non-numeric value, and NaN fails
                        // the > 0 test. So only funds with a positive unconfirmed share, e.g.
                        // 100.5, become AssetsData entries, with the share formatted to 2
                        // decimals.
                        double unConfirmedVol = fundInfoJson.optDouble("UnConfirmedShare");
                        if (unConfirmedVol != Double.NaN && unConfirmedVol > 0) {
                            AssetsData ad = new AssetsData();
                            ad.setAssetsDataV2(fundInfoJson);
                            ad.setUnconfirmShare(TextFormatUtil.formatDecimalOrDash(unConfirmedVol, 2));
                            unConfirmList.add(ad);
                            FundLogger.debug(ad.getFundName() + " " + ad.getUnconfirmShare());
                        }

                        // Only funds with a positive total volume are listed; "0.00" is dropped,
                        // and a value that fails to parse is skipped by the empty catch.
                        try {
                            if (Float.parseFloat(fundInfo.getTotalVol()) > 0)
                                validFundList.add(fundInfo);
                        } catch (Exception e) {
                        }
                    }
                    // The lists go to the UI thread. The indicator is stopped here only if the
                    // position list has already succeeded; otherwise the 5684 branch stops it.
                    runOnUiThread(new UpdateListRunnable(this, unConfirmList, validFundList));
                    if (fundsLoaded)
                        messageHandler.sendEmptyMessage(MSG_REFRESH_DONE);
                } else {
                    // On failure the asset error view is shown and the indicator stopped at once,
                    // without waiting for the other request.
                    messageHandler.sendEmptyMessage(MSG_ASSETS_LOAD_FAILED);
                    messageHandler.sendEmptyMessage(MSG_REFRESH_DONE);
                }
                break;
            case 5684:
                DebugLogger.verbose("AAA", "***:::" + stringRsp.content);
                json = new JSONObject(stringRsp.content);
                if (json.optBoolean("Success")) {
                    // fundsLoaded is set before the array is parsed, so a JSONException during
                    // parsing still leaves it true.
                    fundsLoaded = true;
                    JSONArray dataArray = json.optJSONArray("Data");
                    if (dataArray == null) {
                        dataArray = new JSONArray();
                    }
                    ArrayList<FundIndexPalmFundBean> fundList = new ArrayList<FundIndexPalmFundBean>();
                    for (int i = 0, count = dataArray.length(); i < count; i++) {
                        JSONObject fundJson = dataArray.getJSONObject(i);
                        FundIndexPalmFundBean fund = new FundIndexPalmFundBean(fundJson);
                        fundList.add(fund);
                    }
                    // Replaces the list that onWithdrawClick passes to the redeem screen; it stays
                    // null until the first successful 5684 response.
                    this.fundList = fundList;
                    if (assetsLoaded)
                        messageHandler.sendEmptyMessage(MSG_REFRESH_DONE);
                } else {
                    messageHandler.sendEmptyMessage(MSG_FUND_LOAD_FAILED);
                    messageHandler.sendEmptyMessage(MSG_REFRESH_DONE);
                }
                break;
        }
    }

    @Override
    public void exception(Exception exception, RequestError mystate) {
        // Only the parts not yet loaded switch to their error view, and the refresh indicator stops.
        if (!assetsLoaded) {
            messageHandler.sendEmptyMessage(MSG_ASSETS_LOAD_FAILED);
        }
        if (!fundsLoaded) {
            messageHandler.sendEmptyMessage(MSG_FUND_LOAD_FAILED);
        }
        messageHandler.sendEmptyMessage(MSG_REFRESH_DONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            // Back is consumed and handed to GoBackStack rather than passed to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                /** Go back Logic */
                GoBackStack.goBack(this);
                flag = true;
                break;

            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }

        return flag;
    }

    @Override
    public void onWithdrawClick() {
        // The return target is pushed onto GoBackStack before the redeem screen starts.
        setGoBack();
        Intent intent = new Intent(this, FundIndexPalmRedeemChooseActivity.class);
        // fundList is still null here if the position list hasn't loaded.
        intent.putExtra("list", fundList);
        startActivity(intent);
    }

    @Override
    public void setGoBack() {
        // Records this class name under "back2" on GoBackStack.
        Bundle bd = new Bundle();
        bd.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bd);
    }

    @Override
    public void onAssetsRetry() {
        // Resends only the asset request and leaves the flags untouched, so its success path stops
        // the indicator only if fundsLoaded is already true.
        requestNewCToken();
    }

    @Override
    public void onListRetry() {
        // Resends only the position-list request, under the same flag rule.
        requestFundList();
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case MSG_ASSETS_LOAD_FAILED:
                scrollView.showAssetsNetworkError();
                break;
            case MSG_SHOW_SUMMARY:
                String[] summary = (String[]) msg.obj;
                scrollView.setValue(summary);
                break;
            case MSG_FUND_LOAD_FAILED:
                scrollView.showNetworkError();
                break;
            case MSG_REFRESH_DONE:
                // Turns the indicator off only if it is showing.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
                break;
            case MSG_RESET_VIEWS:
                scrollView.showAssetsLoading();
                scrollView.showLoading();
                break;
            // Shows the indicator and schedules MSG_STOP_REFRESH 800 ms later.
            case MSG_START_REFRESH:
                refreshLayout.setRefreshing(true);
                messageHandler.sendEmptyMessageDelayed(MSG_STOP_REFRESH, 800);
                break;
            case MSG_STOP_REFRESH:
                // If the indicator is still showing after those 800 ms, asks the layout to fire
                // its refresh.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.triggerRefresh();
                    }
                }
                break;
        }
    }

    @Override
    protected GTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(this, "zsb.nav.return");
        GoBackStack.goBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stockInfoBar is set only in initView; this removes its network registration.
        stockInfoBar.unregisterNetwork();
    }


    /**
     * Starts a refresh unless one is already showing; a null refreshLayout also counts as not
     * refreshing. At the top of the scroll view, MSG_START_REFRESH is sent at once. Otherwise the
     * view scrolls to the top first and the message waits 300 ms, so the layout's refresh fires
     * about 300 + 800 = 1100 ms after the call.
     */
    public void beginRefresh() {
        if (refreshLayout == null || !refreshLayout.isRefreshing()) {
            if (scrollView.getScrollY() == 0) {
                messageHandler.sendEmptyMessage(MSG_START_REFRESH);
            } else {
                scrollView.smoothScrollTo(0, 0);
                messageHandler.sendEmptyMessageDelayed(MSG_START_REFRESH, 300);
            }
        }
    }
}
