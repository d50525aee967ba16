/*
 * Shows the user's investment plans, split by State into active ("0") and paused ("1") lists, with
 * the total amount in a list header. initView builds the title bar, swipe-refresh layout, refresh
 * view and swipe-menu list. onResume then calls onDownloadComplete, which sends the plan request
 * and starts a spinner. httpCompleted parses the reply and passes the outcome to the UI thread
 * through runOnUiThread with HomeUpdateRunnable, HomeMessageRunnable or HomeReloadRunnable.
 * needRefresh, set from onActivityResult, lets a returning screen skip one reload. A newbie guide
 * is inflated from a ViewStub until the NEWBIE_GUIDE_THROW preference is present.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.guide.GuideListener;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.swipe.OnSwipeListener;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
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

public class FundThrowHomeActivity extends FundBaseActivity
        implements View.OnClickListener, GuideListener, DismissListener, OnSwipeListener, GoBackListener {

    FundSwipeRefreshLayout swipeRefreshLayout;
    FundRefreshView refreshView;
    SwipeMenuListView menuListView;
    TextView totalAmountView;
    View guideView;
    /**
     * Rebuilt from each successful reply; both are null until the first one arrives.
     */
    List<InvestmentPlanDetail> activePlans, pausedPlans;
    PlanListAdapter planAdapter;
    /**
     * Starts true. onResume reloads only while it is true and a network is available. In any other
     * case it is set back to true, so a false value suppresses exactly one reload.
     */
    private boolean needRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fund_throw);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh && NetworkUtil.isNetworkAvailable(this)) {
            onDownloadComplete();
        } else {
            needRefresh = true;
        }
    }

    @Override
    protected void initView() {
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.title_bar), 77, "我的定投计划", "定投说明");

        swipeRefreshLayout = (FundSwipeRefreshLayout) findViewById(ViewIds.f_throw_refresh_layout);
        // Pulling down calls HomeRefreshListener, and the spinner colours come from
        // AppConfig.guideDotColors.
        swipeRefreshLayout.setRefreshEnabled(true);
        swipeRefreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        refreshView = (FundRefreshView) findViewById(ViewIds.f_throw_refresh_view);
        // Tapping the refresh view calls HomeLoadingListener.
        refreshView.setOnRefreshClick(new HomeLoadingListener(this));

        menuListView = (SwipeMenuListView) findViewById(ViewIds.f_throw_content_list);
        // Each row gets a swipe menu from HomeSwipeMenuCreator, and PlanMenuClickListener handles
        // its buttons. The menu closes with a bounce.
        menuListView.setMenuCreator(new HomeSwipeMenuCreator(this));
        menuListView.setOnItemClickListener(new HomeItemClickListener(this));
        menuListView.setOnMenuItemClickListener(new PlanMenuClickListener(this));
        menuListView.setCloseInterpolator(new BounceInterpolator());

        // The header is inflated against the list but not attached, so list layout params apply.
        // Added as a header, it takes list position 0, which offsets the item positions the list
        // reports by one from adapter rows.
        View header = getLayoutInflater().inflate(LayoutIds.f_view_fund_throw_plan_head, menuListView, false);
        totalAmountView = (TextView) header.findViewById(ViewIds.f_throw_total_amount);
        header.findViewById(ViewIds.f_throw_amount_warn).setOnClickListener(this);
        menuListView.addHeaderView(header);

        // An empty footer, dip_15 high, adds spacing below the last plan.
        View footer = new View(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(Dimen.dip_15)));
        menuListView.addFooterView(footer);

        findViewById(ViewIds.f_throw_add).setOnClickListener(this);
    }

    /**
     * Sends the plan request for the current customer number with RequestType "1" and code 2210.
     * Then it shows a spinner: the refresh view's own loading state if that view is visible,
     * otherwise the swipe layout's indicator.
     */
    public void onDownloadComplete() {
        HttpRequest request = new HttpRequest(ApiUrls.investmentPlanUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("RequestType", "1");
        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 2210;
        sendRequest(request);
        if (refreshView.getVisibility() == View.VISIBLE) {
            refreshView.startLoading();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public boolean requestNewCToken() {
        // Returns whether a row's swipe menu is currently open.
        return menuListView.isMenuOpened();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 32904 that carries data sets needRefresh from its needRefresh
        // extra, defaulting to false. The next onResume then skips the reload unless the returning
        // screen asked for one.
        if (requestCode == 32904 && data != null) {
            needRefresh = data.getBooleanExtra("needRefresh", false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.f_throw_add) {
            if (!AppUtils.isRapidClick()) {
                LogEventUtil.sendLog(this, "jjdt.bottom.add");
                // This screen is pushed onto GoBackStack before FundThrowAdActivity starts, so the
                // back stack can return here.
                setGoBack();
                startActivity(new Intent(this, FundThrowAdActivity.class));
            }
        } else if (id == ViewIds.f_throw_amount_warn) {
            LogEventUtil.sendLog(this, "jjdt.top.tip");
            Dialog dialog = dialogUtil.showSingleButtonDialog("温馨提示", "每期定投总金额是指，当前所有进行中的定投，下期预计扣款总额。", "知道了", null);
            // The tip dialog can also be dismissed by tapping outside it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Reports a load failure. While the refresh view is visible it shows the message, or its
     * default error when the message is empty; otherwise a generic network toast appears. The
     * swipe spinner is stopped in both cases.
     */
    void createProgressDialog(String msg) {
        if (refreshView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(msg)) {
                refreshView.showError();
            } else {
                refreshView.showError(msg);
            }
        } else {
            dialogUtil.postToast("网络不给力，请稍后重试");
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // Also reached from httpCompleted with a null RequestError when parsing fails.
        runOnUiThread(new HomeReloadRunnable(this));
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // The request code is not checked, so every string reply is parsed as the plan list.
        if (response instanceof StringResponse) {
            StringResponse strResponse = (StringResponse) response;
            try {
                JSONObject json = new JSONObject(strResponse.content);
                if (json.optBoolean("Success")) {
                    JSONObject jsonObject = json.getJSONObject("Data");
                    double allMoney = jsonObject.optDouble("TotalAmount");
                    JSONArray array = jsonObject.getJSONArray("PlanList");
                    // The lists are created on the first success and cleared afterwards, so each
                    // reload replaces the plans instead of appending to them.
                    if (activePlans == null) {
                        activePlans = new ArrayList<InvestmentPlanDetail>();
                    } else {
                        activePlans.clear();
                    }
                    if (pausedPlans == null) {
                        pausedPlans = new ArrayList<InvestmentPlanDetail>();
                    } else {
                        pausedPlans.clear();
                    }
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            InvestmentPlanDetail planDetail = new InvestmentPlanDetail(array.getJSONObject(i));
                            // Plans with any other State are dropped; states "0", "1" and "2" give
                            // one active plan, one paused plan and nothing for the third.
                            if (planDetail.State.equals("0")) {
                                activePlans.add(planDetail);
                            } else if (planDetail.State.equals("1")) {
                                pausedPlans.add(planDetail);
                            }
                        }
                    }
                    // The total comes from optDouble, which yields NaN when TotalAmount is missing
                    // or not numeric.
                    runOnUiThread(new HomeUpdateRunnable(this, allMoney));
                } else {
                    final String msg = json.optString("FirstError");
                    runOnUiThread(new HomeMessageRunnable(this, msg));
                }
            } catch (Exception e) {
                exception(e, null);
            }
        }
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The log event is sent after the default back handling.
        LogEventUtil.sendLog(this, "jjdt.nav.return");
    }

    @Override
    public void onDismiss() {
        if (!AppUtils.isRapidClick()) {
            LogEventUtil.sendLog(this, "jjdt.nav.dtsm");
            // Opens the help page in a titled web view, unless AppUtils.isRapidClick reports true.
            FundWebLauncher.openTitledUrl(this, "帮助中心", "http://help.example/tg.aspx?ID=4972");
        }
    }

    @Override
    public boolean isGuideEnabled() {
        // The guide is offered only while NEWBIE_GUIDE_THROW is absent.
        if (preferences.getString("NEWBIE_GUIDE_THROW", null) != null) {
            return false;
        }
        ViewStub stub = (ViewStub) findViewById(ViewIds.fund_throw_guide_stub);
        // After inflation the stub is replaced in the view tree, so later calls find no stub and
        // return true without inflating again.
        if (stub != null) {
            guideView = stub.inflate();
            guideView.setOnClickListener(new NewbieGuideClickListener(this));
        }
        return true;
    }

    @Override
    public void onGuideShow(View view) {
        // The guide view is handed to HomeGuideLayoutListener, which runs on the view's global
        // layout passes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new HomeGuideLayoutListener(this, view));
    }

    @Override
    public void onGuideHide(View view) {
    }
}
