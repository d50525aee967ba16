/*
 * Runs a screen with three navigation-bar sections: plans, revocation, and trade records. All
 * three share one ExpandableListView, and the adapter is swapped when the section changes. A panel
 * slides down to offer ways to start a new plan. In onResume, if the network is up, the tab stored
 * in currentTab is reopened by clicking its button or the navigation bar. Package-visible request
 * methods build a session request, store it in currentRequest and show progress. httpCompleted
 * routes each reply by request code, drops replies whose tab is no longer current, and posts the
 * parsed JSON arrays to runnables on the UI thread.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentApplyDetail;
import com.elveza.android.fund.bean.fundtrade.InvestmentConfirmDetail;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundWithdrawalHelper;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowHomeOldActivity extends FundBaseActivity implements View.OnClickListener, DismissListener, MenuSelectListener,
        GoBackListener {

    /**
     * Labels for the three navigation-bar buttons, in the order onMenuSelected handles them as
     * indices 0, 1 and 2.
     */
    private final String[] tabNames = { "定投计划", "撤单", "定投查询" };

    /**
     * Rows asked for per page in the apply and confirm requests, where it is sent as CountOfPage.
     */
    private final int pageSize = 20;

    /**
     * initAnimations builds both: slideInAnimation drops the add panel from one own-height above,
     * and slideOutAnimation moves it back up.
     */
    private TranslateAnimation slideInAnimation, slideOutAnimation;

    ExpandableListView listView;

    /**
     * One adapter per kind of list shown in listView; setListAdapter swaps between them when the
     * tab changes.
     */
    ThrowHomePlanListAdapter planAdapter;
    ThrowHomeZsbPlanAdapter searchAdapter;
    ThrowHomeRevokeAdapter repealAdapter;
    ThrowHomeApplyListAdapter applyAdapter;// 交易申请
    ThrowHomeConfirmListAdapter confirmAdapter;// 交易确认
    /**
     * Filled from the reply with request code 15001.
     */
    private String nextTradeDay;

    NavigateBarNoAnim navigateBar;
    LayoutInflater inflater;

    // 计划
    LinearLayout planTabLayout;
    /**
     * All three plan buttons sit in planTabLayout and share one ActiveTabClickListener, set up in
     * initTabs.
     */
    Button planTab0, planTab1, planTab2;
    // 登记、查询
    LinearLayout tradeTabLayout;
    /**
     * Both trade buttons share one DtcxTabClickListener; tradeTab1 is bound to the layout's third
     * button, not its second.
     */
    Button tradeTab0, tradeTab1;

    String defaultDate;

    /**
     * Only listScrollListener is attached, in initView, and requestNewCToken detaches it;
     * secondaryScrollListener is only created here.
     */
    AbsListView.OnScrollListener listScrollListener;
    AbsListView.OnScrollListener secondaryScrollListener;

    /**
     * footerView comes from the pull-to-refresh footer layout and helpFooterView opens the help
     * page; removeFooterViews detaches both.
     */
    RelativeLayout footerView;
    TextView helpFooterView;

    private View emptyLayout;
    private TextView noResultText;
    TextView suspendedText;
    private TextView retryText;
    LinearLayout retryLayout;

    /**
     * The last request sent. acceptResponse compares each incoming response with it, so replies to
     * older requests are ignored.
     */
    Request currentRequest;

    /**
     * Builds the revocation query request and receives the cancel options carried by request code
     * 11.
     */
    FundWithdrawalHelper planRequestBuilder;

    /**
     * Lets onDismiss and the back key decide whether to hide or show the add panel.
     */
    private boolean addPanelShowing = false;
    LinearLayout addPanelParent, addPanel;
    View coverView;

    ArrayList<InvestmentPlanDetail> planList = new ArrayList<InvestmentPlanDetail>();
    ArrayList<InvestmentPlanDetail> hqbPlanList = new ArrayList<InvestmentPlanDetail>();
    ArrayList<InvestmentPlanDetail> zsbPlanList = new ArrayList<InvestmentPlanDetail>();
    ArrayList<RevokeDetail> revokeList = new ArrayList<RevokeDetail>();
    ArrayList<InvestmentApplyDetail> applyList = new ArrayList<InvestmentApplyDetail>();
    ArrayList<InvestmentConfirmDetail> confirmList = new ArrayList<InvestmentConfirmDetail>();

    /**
     * Set to true by requestNewCToken and again when the revoke section is entered.
     */
    boolean needsRefresh = true;
    boolean autoExpand = true;

    /**
     * Defaults to the first page; the request methods take their own pageIndex argument, which
     * shadows this field.
     */
    int pageIndex = 0;// 默认首页

    /**
     * Internal tab ids, separate from the navigation-bar indices: 0 to 2 are the plan sub-tabs, 3
     * is the revoke list, and 4 to 5 are the trade sub-tabs.
     */
    private final int tabPlanHqb = 0, tabPlanZsb = 1, tabPlanAll = 2, tabRepeal = 3, tabTradeApply = 4,
            tabTradeConfirm = 5;
    int currentTab = tabPlanHqb;

    /**
     * Cleared when an apply or confirm reply arrives or when a request fails.
     */
    boolean loading = false;
    final int kindOne = 1;
    final int kindTwo = 2;
    final int kindThree = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_home);

        planRequestBuilder = new FundWithdrawalHelper(this,5);

        // initView runs before currentTab is read from the "toIndex" extra (default 0, the first
        // plan sub-tab). The tab is only opened later, by onResume through onDownloadComplete.
        initView();

        // 获取要打开的tab
        currentTab = getIntent().getIntExtra("toIndex", 0);
    }

    /**
     * 根据当前tab刷新显示
     */
    final void onDownloadComplete() {
        // Hides the retry layout through a UI-thread runnable before the tab is reopened, so the
        // message from an earlier failure does not stay on screen.
        runOnUiThread(new HideRetryLayoutRunnable(this));

        switch (currentTab) {
            case tabPlanHqb:
            	// Tags the layout with the button about to be clicked, then simulates the click so
            	// that button's own listener runs; the trade cases below follow the same pattern.
            	planTabLayout.setTag(planTab0);
                planTab0.performClick();
                break;
            case tabPlanZsb:
                planTabLayout.setTag(planTab1);
                planTab1.performClick();
                break;
            case tabPlanAll:
                planTabLayout.setTag(planTab2);
                planTab2.performClick();
                break;
            case tabRepeal:
                // The revoke tab has no sub-tabs, so it is reached through the navigation bar.
                // That runs onMenuSelected(1).
                navigateBar.clickButton(1);
                break;
            case tabTradeApply:
                tradeTabLayout.setTag(tradeTab0);
                tradeTab0.performClick();
                break;
            case tabTradeConfirm:
                tradeTabLayout.setTag(tradeTab1);
                tradeTab1.performClick();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no network nothing is reloaded, and the list keeps whatever it showed before.
        if (NetworkUtil.isNetworkAvailable(FundThrowHomeOldActivity.this)) {
            onDownloadComplete();
        }
    }

    /**
     * 隐藏无结果、重试和悬浮视图，并去掉footerview
     */
    final void requestNewCToken() {
        // Resets the list area before a new tab loads. The empty, retry and suspended views are
        // hidden, the scroll listener is detached, footers are removed, and needsRefresh is set.
        emptyLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        listView.setOnScrollListener(null);
        suspendedText.setVisibility(View.GONE);

        // 去掉listview的footerview
        removeFooterViews();

        needsRefresh = true;
    }

    private void removeFooterViews() {
        // Each footer is removed only while the list still has footers. removeFooterView just
        // returns false for a view that is not attached.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(helpFooterView);
        }
    }

    /**
     * Builds every view and listener once. The order matters because setListAdapter needs
     * listView, and the adapters and listeners are all handed this activity.
     */
    @Override
    protected void initView() {
        inflater = LayoutInflater.from(this);

        // 设置标题条
        GTitleBar titleBar = (GTitleBar) findViewById(ViewIds.titleBar);

        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投");
        TextView rightButton = titleBar.getRightButton();

        // Clearing the background and matching the bar height turns the title bar's right button
        // into a plain text button.
        rightButton.setBackgroundResource(0);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("+添加定投");
        ViewGroup.LayoutParams params = rightButton.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rightButton.setLayoutParams(params);

        // Inflated without a parent so it can be added to and removed from the list as a footer.
        footerView = (RelativeLayout) inflater.inflate(LayoutIds.pull_to_refresh_footer, null);

        // 帮助的footer
        helpFooterView = new TextView(this);
        helpFooterView.setTextColor(getResources().getColor(ColorResourceIds.showsafe));
        helpFooterView.setText("点此了解定投常见问题");
        // The size is read in pixels from a dimension resource, and COMPLEX_UNIT_PX keeps it from
        // being scaled a second time.
        helpFooterView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(Dimen.sp_14));
        // Its clicks reach onClick, which matches this view by reference rather than by id.
        helpFooterView.setOnClickListener(this);
        helpFooterView.setBackgroundResource(FundThrowDrawables.listview_selector);
        int padding10dip = getResources().getDimensionPixelSize(Dimen.dip_10);
        helpFooterView.setPadding(padding10dip, padding10dip, padding10dip, padding10dip);

        // "无结果"
        emptyLayout = findViewById(ViewIds.layout_empty);
        noResultText = (TextView) findViewById(ViewIds.textview_noresult);

        // 导航栏
        navigateBar = (NavigateBarNoAnim) findViewById(ViewIds.navigatebar);
        // Three buttons whose clicks come back to onMenuSelected with index 0, 1 or 2.
        navigateBar.setButtonCount(3);
        navigateBar.setButtonText(tabNames);
        navigateBar.setOnNavigateClickedListener(this);

        coverView = findViewById(ViewIds.view_cover);
        // The cover behind the add panel gets its own click listener.
        coverView.setOnClickListener(new ActionClickListener(this));

        addPanel = (LinearLayout) findViewById(ViewIds.layout_add);
        addPanelParent = (LinearLayout) findViewById(ViewIds.layout_add_parent);

        // The three entries inside the add panel, handled by id in onClick.
        findViewById(ViewIds.textView_hqp_throw).setOnClickListener(this);
        findViewById(ViewIds.textView_zsb_throw).setOnClickListener(this);
        findViewById(ViewIds.textView_other_throw).setOnClickListener(this);

        initAnimations();
        initTabs();

        // 显示可展开/折叠的列表
        listView = (ExpandableListView) findViewById(ViewIds.expandebleListView);
        listView.setFooterDividersEnabled(false);

        planAdapter = new ThrowHomePlanListAdapter(this);
        searchAdapter = new ThrowHomeZsbPlanAdapter(this);
        repealAdapter = new ThrowHomeRevokeAdapter(this);
        applyAdapter = new ThrowHomeApplyListAdapter(this);
        confirmAdapter = new ThrowHomeConfirmListAdapter(this);

        // A null group indicator removes the default expand arrow from each group row.
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new ThrowHomeGroupClickListener(this));
        listView.setOnChildClickListener(new ThrowHomeChildClickListener(this));

        // The plan adapter is shown first; onDownloadComplete switches the tab later.
        setListAdapter(planAdapter);

        suspendedText = (TextView) findViewById(ViewIds.textview_suspended);

        secondaryScrollListener = new ThrowHomeLoadMoreScrollListener(this);
        listScrollListener = new ThrowHomeStickyHeaderScrollListener(this);

        retryLayout = (LinearLayout) findViewById(ViewIds.linearlayout_retry);
        retryText = (TextView) findViewById(ViewIds.textview_retry);
        retryText.setOnClickListener(new ThrowHomeActionClickListener(this));

        listView.setOnScrollListener(listScrollListener);
    }

    void setListAdapter(BaseExpandableListAdapter adapter) {
        // Every group is expanded right after the adapter is set. An adapter with 3 groups calls
        // expandGroup for 0, 1 and 2; an empty adapter expands nothing.
        listView.setAdapter(adapter);

        // 展开全部分组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    private void initAnimations() {
        // Moves from y equal to minus 100 percent of the panel's own height to 0 in 200 ms,
        // decelerating, so the panel seems to slide down from above.
        slideInAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(200);
        slideInAnimation.setInterpolator(new DecelerateInterpolator());
        slideInAnimation.setAnimationListener(new ThrowHomeShowAnimationListener(this));

        // The reverse path, from 0 to minus 100 percent, also over 200 ms; the listener passed in
        // handles the end of the animation.
        slideOutAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        slideOutAnimation.setDuration(200);
        slideOutAnimation.setInterpolator(new DecelerateInterpolator());
        slideOutAnimation.setAnimationListener(new ThrowHomeHideAnimationListener(this));
    }

    private void initTabs() {
        // 计划中的tab
        planTabLayout = (LinearLayout) findViewById(ViewIds.linearlayout_top_plan);

        planTab0 = (Button) planTabLayout.findViewById(ViewIds.button_tab0);
        planTab1 = (Button) planTabLayout.findViewById(ViewIds.button_tab1);
        planTab2 = (Button) planTabLayout.findViewById(ViewIds.button_tab2);

        ActiveTabClickListener activeTabListener = new ActiveTabClickListener(this);
        planTab0.setOnClickListener(activeTabListener);
        planTab1.setOnClickListener(activeTabListener);
        planTab2.setOnClickListener(activeTabListener);

        tradeTabLayout = (LinearLayout) findViewById(ViewIds.linearlayout_top_trade);

        tradeTab0 = (Button) tradeTabLayout.findViewById(ViewIds.button_tab0);
        // The trade layout reuses the same three-button layout with the middle button hidden, so
        // tradeTab1 is taken from button_tab2.
        tradeTabLayout.findViewById(ViewIds.button_tab1).setVisibility(View.GONE);
        tradeTab1 = (Button) tradeTabLayout.findViewById(ViewIds.button_tab2);

        // 交易申请、交易确认
        tradeTab0.setText("交易申请");
        tradeTab1.setText("交易确认");

        DtcxTabClickListener dtcxTabListener = new DtcxTabClickListener(this);
        tradeTab0.setOnClickListener(dtcxTabListener);
        tradeTab1.setOnClickListener(dtcxTabListener);
    }

    private void showAddPanel() {
        // The parent is made visible before the animation starts, since a child inside a hidden
        // parent would not be seen moving.
        addPanelShowing = true;
        addPanelParent.setVisibility(View.VISIBLE);
        addPanel.startAnimation(slideInAnimation);
    }

    final void hideAddPanel() {
        // Only the flag and the animation change here; this method does not hide the parent.
        addPanelShowing = false;
        addPanel.startAnimation(slideOutAnimation);
    }

    /**
     * 请求计划
     */
    void requestPlanState(int planState) {
        // httpCompleted matches request code 2210 and sends the reply to handlePlanResponse;
        // PlanState is sent as a decimal string.
        HttpRequest request = new HttpRequest(ApiUrls.investmentPlanUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("PlanState", "" + planState);

        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 2210;
        sendRequest(request);

        showProgress();

        // Stored after sendRequest; acceptResponse then passes only responses that equal this
        // request.
        currentRequest = request;
    }

    /**
     * 请求撤单列表
     */
    private void requestPlanList() {
        // Progress is shown before the helper builds the query, which is then sent and stored as
        // currentRequest.
        showProgress();

        currentRequest = planRequestBuilder.createQueryRequest();
        sendRequest(currentRequest);
    }

    /**
     * 请求交易申请记录
     */
    void requestApplyPage(int pageIndex) {
        // Code 2213 routes the reply to handleApplyResponse. For example, pageIndex 2 asks for
        // page 2 with CountOfPage 20.
        HttpRequest request = new HttpRequest(ApiUrls.investmentApplyListUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("CountOfPage", "" + pageSize);
        params.put("PageIndex", "" + pageIndex);

        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 2213;
        sendRequest(request);

        showProgress();

        currentRequest = request;
    }

    /**
     * 请求确认记录
     */
    void requestConfirmPage(int pageIndex) {
        // Works like the apply request but uses the confirmation list URL and code 2214, whose
        // reply goes to handleConfirmResponse.
        HttpRequest request = new HttpRequest(ApiUrls.investmentCfmsListUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("CountOfPage", "" + pageSize);
        params.put("PageIndex", "" + pageIndex);

        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 2214;
        sendRequest(request);

        showProgress();

        currentRequest = request;
    }

    /**
     * On failure loading is cleared and the retry layout is shown on the UI thread. The base class
     * then handles the error and progress is closed.
     */
    @Override
    public void exception(Exception e, RequestError error) {
        loading = false;
        runOnUiThread(new ShowRetryLayoutRunnable(this));

        super.exception(e, error);
        closeProgress();
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Progress is closed first for every response, including those with codes that are not
        // handled below.
        closeProgress();

        if (response instanceof StringResponse) {
            StringResponse data = (StringResponse) response;

            DebugLogger.info(data.content);

            JSONObject object;

            switch (data.requestId) {
                case 10:// 撤单
                    // A revoke reply that arrives after the user has left the revoke tab is
                    // dropped.
                    if (currentTab == tabRepeal) {
                        handleRevokeResponse(data);

                        closeProgress();
                    }
                    break;
                case 11:// 获取撤销计划选项
                    // Code 11 is not tied to any tab. On success its Data object goes to the
                    // helper; otherwise FirstError is shown.
                    object = new JSONObject(data.content);
                    if (object.optBoolean("Success")) {
                        planRequestBuilder.handleCancelOptions(object.getJSONObject("Data"));
                    } else {
                        dialogUtil.showMessage(object.optString("FirstError"));
                    }
                    break;
                case 2210:// 计划
                    // Any of the three plan sub-tabs accepts this reply, since one response
                    // carries all three plan arrays.
                    if (currentTab == tabPlanHqb || currentTab == tabPlanZsb || currentTab == tabPlanAll) {
                        handlePlanResponse(data);

                        closeProgress();
                    }
                    break;
                case 2213:// 交易申请
                    // loading is cleared even when the reply is dropped because the tab has
                    // changed.
                    loading = false;
                    if (currentTab == tabTradeApply) {
                        handleApplyResponse(data);

                        closeProgress();
                    }
                    break;
                case 2214:// 交易确认
                    loading = false;
                    if (currentTab == tabTradeConfirm) {
                        handleConfirmResponse(data);

                        closeProgress();
                    }
                    break;
                case 15001:
                    // The next trade day is stored whatever tab is current.
                    handleNextTradeDayResponse(data);
                    closeProgress();
                    break;

                default:
                    break;
            }
        }
    }

    private void handlePlanResponse(StringResponse data) throws JSONException {
        // getJSONObject and getJSONArray throw JSONException if Data or any of the three arrays is
        // missing, and the exception leaves httpCompleted. On success the arrays go to a runnable
        // posted on the UI thread.
        JSONObject object = new JSONObject(data.content);
        if (object.optBoolean("Success")) {
            JSONObject dataObject = object.getJSONObject("Data");
            JSONArray hqbPlanArray = dataObject.getJSONArray("HqbPlanList");

            JSONArray zsbPlanArray = dataObject.getJSONArray("ZsbPlanList");
            JSONArray planArray = dataObject.getJSONArray("PlanList");
            runOnUiThread(new PlanListParseRunnable(this, hqbPlanArray,zsbPlanArray, planArray));
        } else {
            // On failure the server's FirstError text is shown, and nothing in the list is
            // touched.
            dialogUtil.showMessage(object.optString("FirstError"));
        }
    }

    private void handleRevokeResponse(StringResponse data) throws JSONException {
        JSONObject object = new JSONObject(data.content);
        if (object.optBoolean("Success")) {
            JSONArray list = object.getJSONObject("Data").getJSONArray("RevokeList");

            runOnUiThread(new RevokeListRunnable(this, list));
        } else {
            dialogUtil.showMessage(object.optString("FirstError"));
        }
    }

    void createProgressDialog(String text) {
        // Shows the empty-result layout with the given message.
        noResultText.setText(text);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void handleApplyResponse(StringResponse data) throws JSONException {
        JSONObject object = new JSONObject(data.content);
        if (object.optBoolean("Success")) {
            // The runnable receives both the Data object and its InvestmentApplyList array.
            JSONObject dataObject = object.getJSONObject("Data");
            JSONArray list = dataObject.getJSONArray("InvestmentApplyList");

            runOnUiThread(new ApplyListRunnable(this, dataObject, list));
        } else {
            dialogUtil.showMessage(object.optString("FirstError"));
        }
    }

    private void handleConfirmResponse(StringResponse data) throws JSONException {
        JSONObject object = new JSONObject(data.content);
        if (object.optBoolean("Success")) {
            // Same shape as handleApplyResponse, but the rows are under CfmSearchList.
            JSONObject dataObject = object.getJSONObject("Data");
            JSONArray list = dataObject.getJSONArray("CfmSearchList");

            runOnUiThread(new ConfirmListRunnable(this, dataObject, list));
        } else {
            dialogUtil.showMessage(object.optString("FirstError"));
        }
    }

    /**
     * 解析下两个工作日
     */
    private void handleNextTradeDayResponse(StringResponse response) throws JSONException {
        // Success is read with getString and compared with "true", which matches a JSON boolean
        // true as well as the string. Any other value leaves nextTradeDay unchanged and shows
        // nothing.
        JSONObject nextWorkdayJSONObject = new JSONObject(response.content);
        if (nextWorkdayJSONObject.getString("Success").equals("true")) {
            JSONObject NextWorkdayJSONObject = nextWorkdayJSONObject.getJSONObject("Data");
            nextTradeDay = NextWorkdayJSONObject.getString("NextTwoWorkday");
        }
    }

    // / ---------------------------------------------------------
    // / interfaces
    // / ---------------------------------------------------------

    @Override
    public void onDismiss() {
        // The event is logged on every toggle, then the panel is opened or closed according to
        // addPanelShowing.
        ClickEventLogger.logEventOld(this, "trade.regular.add");
        if (addPanelShowing) {
            hideAddPanel();
        } else {
            showAddPanel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back first closes an open add panel; only when the panel is closed does GoBackStack
        // navigate away. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (addPanelShowing) {
                hideAddPanel();
            } else {
                GoBackStack.goBack(this);
            }

            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored before any id is checked.
        if (AppUtils.isRapidClick()) {
            return;
        }
        int id = v.getId();

        if (id == ViewIds.textView_hqp_throw) {
            ClickEventLogger.logEventOld(this, "trade.tjdt.hqb");
            // Each add option closes the panel and pushes this class as the back target before
            // starting the next screen.
            hideAddPanel();
            setGoBack();
            startActivity(new Intent(FundThrowHomeOldActivity.this, FundThrowFundSelectActivity.class));
        } else if (id == ViewIds.textView_zsb_throw) {
        	ClickEventLogger.logEventOld(this, "trade.tjdt.dqb");
            hideAddPanel();
            setGoBack();
            Intent intent = new Intent();
            intent.setClassName(FundThrowHomeOldActivity.this,
                    "com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity");
            startActivity(intent.putExtra("from","fundthrow"));
        } else if (id == ViewIds.textView_other_throw) {
        	ClickEventLogger.logEventOld(this, "trade.tjdt.zsb");
            hideAddPanel();
            setGoBack();
            startActivity(new Intent(FundThrowHomeOldActivity.this, FundThrowActivity.class));
        } else if (v == helpFooterView) {// 打开帮助中心
            ClickEventLogger.logEventOld(this, "trade.regular.cjwt");
            setGoBack();
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            // The URL carries the app version, the OS name and the current time in milliseconds,
            // so each request URL differs.
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_375.html?version=" + AppUtils.getVersionName(this) + "&os=android&random="
                    + System.currentTimeMillis());
            intent.putExtra("style", 11);
            startActivity(intent);
        }
    }

    /**
     * 将两段文本处理后分别设置到两个TextView
     */
    final void setTexts(TextView textView0, TextView textView1, String text0, String text1) {
        // Both strings are shortened together by the utility, whose result must hold at least two
        // entries: the first for textView0, the second for textView1.
        String[] texts = TextFormatUtil.splitTextEllipsis(text0, text1);

        textView0.setText(texts[0]);
        textView1.setText(texts[1]);
    }

    // 设置返回
    @Override
    public void setGoBack() {
        // Pushes onto the shared back stack a bundle whose "back2" entry is this activity's class
        // name.
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Compares with equals against the last request sent; a response to an older request gives
        // false.
        return request.equals(currentRequest);
    }

    @Override
    public void onMenuSelected(int index) {
        switch (index) {
            case 0:// 计划
                ClickEventLogger.logEventOld(this, "trade.regular.plan");
                // The plan and trade sections use a 1-pixel divider; the revoke section sets it to
                // 0.
                listView.setDividerHeight(1);
                planTab0.performClick();
                break;
            case 1:// 撤单
                ClickEventLogger.logEventOld(this, "trade.regular.repeal");
                // The reset runs first. Then both sub-tab bars are hidden, the revoke query is
                // sent, footers are removed once more and the revoke adapter is swapped in.
                requestNewCToken();
                planTabLayout.setVisibility(View.GONE);
                tradeTabLayout.setVisibility(View.GONE);
                needsRefresh = true;

                currentTab = tabRepeal;

                requestPlanList();

                // 去掉listview的footerview
                removeFooterViews();

                // 设定不显示分隔线
                listView.setDividerHeight(0);

                setListAdapter(repealAdapter);
                break;
            case 2:// 登记、查询
                ClickEventLogger.logEventOld(this, "trade.regular.chaxun");
                listView.setDividerHeight(1);
                // Entering the trade section always opens the apply sub-tab first.
                tradeTab0.performClick();
                break;

            default:
                break;
        }
    }

}
