/*
 * Shows a signed-in user's asset overview on the trade tab and keeps it masked, refreshed and in
 * sync with the user's taps. The root view is inflated and bound once, then reused on every
 * onCreateView. A refresh starts the spinner and sends one of two asset requests, chosen by the
 * global show-assets setting. handleResponse parses the JSON and hands the values to Runnables
 * posted through runOnUiThread. Errors and the end of a refresh travel as observer messages 1500
 * and 1501, which obtainMsg turns into prompts and spinner changes. The masking state is stored
 * per customer number in preferences and is applied to every amount by applyHideProfile.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.fundtrade.adapter.TradeBottomAdapter;
import com.elveza.android.fund.fundtrade.bean.TradeCardInfo;
import com.elveza.android.fund.fundtrade.bean.TradeOrderInfo;
import com.elveza.android.fund.fundtrade.ui.FundMeInfoView;
import com.elveza.android.fund.fundtrade.ui.FundMenuContainer;
import com.elveza.android.fund.fundtrade.ui.FundTradeItemView;
import com.elveza.android.fund.fundtrade.ui.FundTradeMainScrollview;
import com.elveza.android.fund.fundtrade.ui.TradeTopMenu;
import com.elveza.android.fund.fundtrade.util.MeConfigManager;
import com.elveza.android.fund.funduser.activity.FundTradeAccountSettingActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.ui.FundTopInfoView;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundTradeMainFragment extends BaseRequestActivity implements View.OnClickListener {
    /**
     * Preference key read by showLoaningHintOnce; once it holds true, the loan tip is no longer
     * posted.
     */
    final String loaningKey;
    final String loaningNotice;
    /**
     * Message codes set in the constructor; obtainMsg switches on the same literal numbers, and
     * 1505 re-runs showTokenPrompt.
     */
    private final int msgShowTopInfo;
    /**
     * Code 1502 turns the spinner on and schedules 1503 after 800 ms.
     */
    private final int msgStartRefreshing;
    /**
     * Code 1503 triggers the swipe refresh, but only if the spinner is still running by then.
     */
    private final int msgPerformRefresh;
    private final int msgReserved;
    private TradeTopMenu tradeTopMenuView;
    FundMenuContainer menuContainer;
    /**
     * Receives codes 6671 and 6677. It is set through setMessageHandler, or taken lazily from the
     * parent TradeMeFragment's observer in refresh.
     */
    WeakHandler messageHandler;
    private FundSwipeRefreshLayout refreshLayout;
    FundTradeMainScrollview scrollView;
    View guideView;
    private boolean loanTipShown;
    View infoClickView;
    /**
     * Holds the friendly tip text from GlobalConfigManager; when it is non-blank, showTokenPrompt
     * posts TopInfoSetupRunnable.
     */
    String sessionToken;
    TradeBottomAdapter bottomAdapter;
    /**
     * Comes from TotalBenifit through optDouble, so a missing key gives NaN, which formatProfit
     * shows as "--"; the field stays null until the first full overview succeeds.
     */
    Double totalBenifit;
    MyListView bottomListView;
    TextView totalValueView;
    /**
     * Formatted total from the full overview; applyHideProfile puts it back when the values are
     * unmasked.
     */
    private String totalValueText;
    private ImageView hideEyeView;
    /**
     * Loaded from the key customer number + "hide_profile" when the view is first created, and
     * flipped by the eye button.
     */
    boolean hideProfile;
    /**
     * Params of the last full overview request; they are written to the client log when FirstError
     * mentions Uid.
     */
    private String requestParams;
    TextView tmpProfitView;
    TextView profitView;// 累计收益
    TextView yesterdayProfitView; // 上日收益
    private TextView loaningTextView;
    LinearLayout loaningLayout;
    private Double totalDailyBenifit;
    private LinearLayout tmpProfitLayout;
    FundTradeItemView primaryBalanceView;
    FundTradeItemView secondaryBalanceView;
    private LinearLayout balanceContainer;
    /**
     * True when the global config says not to show assets; the total-value-only request is then
     * used and both balance containers are hidden.
     */
    boolean useAltApi;
    FundTopInfoView topInfoView;
    private List<TradeCardInfo> assetTypes = new ArrayList<TradeCardInfo>();
    /**
     * animateInfoView slides the info view in when this is true and out when it is false.
     */
    boolean infoExpanded = false;
    private TextView zcsBalanceView;
    private String zcsBalanceText;
    private TextView zcsNoneHintView;
    /**
     * Starts true and is cleared by refreshNow; opening account settings, or a result carrying
     * donotRefresh, sets it again. While it is false, refreshIfCurrentTab re-reads the show-assets
     * setting.
     */
    private boolean needsRefresh;
    /**
     * Cached across onCreateView calls so that bound views and listeners survive a fragment view
     * being recreated.
     */
    View rootView;
    String loaningText;
    private FundMeInfoView meInfoView;
    TextView walletPointView;
    TextView walletCardView;
    TextView walletBankcardView;
    /**
     * BankCount from the full overview; it is passed as the "card" extra to the account settings
     * screen.
     */
    int bankCount;

    /**
     * Only sets the message codes and flags; needsRefresh starts true, so the first
     * refreshIfCurrentTab skips the balance-visibility block.
     */
    public FundTradeMainFragment() {
        this.loaningKey = "KEY_LOANING";
        this.loaningNotice = "为了提升您的资金流转效率，我司在极速回活期宝、超级转换等业务中采用了免费垫资方式。垫资期间，总资产可能会有偏差，交易确认后即可恢复。";
        this.msgStartRefreshing = 1502;
        this.msgPerformRefresh = 1503;
        this.msgReserved = 1504;
        this.msgShowTopInfo = 1505;
        this.requestParams = "";
        this.useAltApi = false;
        this.needsRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflation, the fade-in animation, the view binding and the reading of the masking
        // preference happen only on the first call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(FundTradeLayout.f_fragment_trade_main, viewGroup, false);
            this.rootView.startAnimation(AnimationUtils.loadAnimation(getActivity(), AnimResources.s_show_gradually));
            initViews();
            this.hideProfile = PrefsHelper.getPreferences(getActivity()).getBoolean(AccountManager.getInstance()
                    .getUser().getCustomerNo(getActivity()) + "hide_profile", false);
        }
        // A cached view that is still attached to an earlier container must be detached; Android
        // throws IllegalStateException when a view that already has a parent is added to a new
        // one.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    public void initState() {
        // Dismisses any loading dialog left showing when the screen comes back.
        this.loadingHelper.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        initState();
        // Pushes this host activity's class name onto GoBackStack each time the screen resumes.
        setGoBack();
    }

    /**
     * Does nothing unless the stored root_tab_id is 4. For example, with tab 2 stored, no views
     * change and no request is sent.
     */
    public void refreshIfCurrentTab() {
        boolean hideAssets = false;
        if (this.prefs != null && this.prefs.getInt("root_tab_id", 0) == 4) {
            // Only after a refresh has cleared needsRefresh is the show-assets setting re-read and
            // applied to both balance views.
            if (!this.needsRefresh) {
                if (!GlobalConfigManager.getInstance().isShowAssets(getActivity())) {
                    hideAssets = true;
                }
                this.useAltApi = hideAssets;
                if (this.useAltApi) {
                    this.primaryBalanceView.hideBalanceContainer();
                    this.secondaryBalanceView.hideBalanceContainer();
                } else {
                    this.primaryBalanceView.showBalanceContainer();
                    this.secondaryBalanceView.showBalanceContainer();
                }
            }
            // The name labels are refreshed even when the user is logged out; only the asset fetch
            // needs a login.
            updateUserInfo();
            if (AccountManager.getInstance().hasLogined(getActivity())) {
                refreshNow();
            }
        }
    }

    /**
     * refresh(false) runs before the flag is cleared, so needsRefresh is false when this returns.
     * refreshIfCurrentTab then re-applies the balance visibility on later calls.
     */
    public void refreshNow() {
        refresh(false);
        this.needsRefresh = false;
    }

    /**
     * Fills the nickname and login-name labels from the current user held by AccountManager.
     */
    private void updateUserInfo() {
        ((TextView) this.rootView.findViewById(FundTradeIds.textView_name)).setText(AccountManager.getInstance()
                .getUser().getNickName(getActivity()));
        ((TextView) this.rootView.findViewById(FundTradeIds.textView_account_name)).setText(AccountManager
                .getInstance().getUser().getmLoginName(getActivity()));
    }

    /**
     * Resets the wallet figures, profits and balances to placeholders, but only when values are
     * not masked, so masked "****" text stays as it is.
     */
    public void clearValues() {
        if (!this.hideProfile) {
            // Null checks let this run before initViews has bound the views.
            if (this.walletPointView != null) {
                this.walletPointView.setText("--");
            }
            if (this.walletCardView != null) {
                this.walletCardView.setText("--");
            }
            if (this.walletBankcardView != null) {
                this.walletBankcardView.setText("--");
            }
            if (this.loaningLayout != null) {
                this.loaningLayout.setVisibility(View.GONE);
            }
            if (this.tmpProfitView != null) {
                this.tmpProfitView.setText("");
            }
            if (this.yesterdayProfitView != null) {
                this.yesterdayProfitView.setText("");
            }
            if (this.profitView != null) {
                this.profitView.setText("");
            }
            if (this.totalValueView != null) {
                // The total resets to "0.00" while the profit texts go blank.
                this.totalValueView.setText("0.00");
            }
            if (this.primaryBalanceView != null) {
                this.primaryBalanceView.setBalance(0.0d);
            }
            if (this.secondaryBalanceView != null) {
                this.secondaryBalanceView.setBalance(0.0d);
            }
            // With no data, the zcs hint is shown in place of its balance.
            if (this.zcsNoneHintView != null) {
                this.zcsNoneHintView.setVisibility(View.VISIBLE);
            }
            if (this.zcsBalanceView != null) {

                this.zcsBalanceView.setVisibility(View.GONE);
            }
        }
    }

    public void initViews() {
        // Binding is skipped when the fragment is not attached, but the config check at the end
        // still runs.
        if (getActivity() != null) {
            this.infoClickView = this.rootView.findViewById(FundTradeIds.info_click);
            this.infoClickView.setOnClickListener(new TipDismissListener(this));
            // Errors are not intercepted by the base class, so handleResponse and exception deal
            // with them here.
            setInterceptErrors(false);
            this.refreshLayout = (FundSwipeRefreshLayout) this.rootView.findViewById(FundTradeIds.refresh_container);
            this.refreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
            this.refreshLayout.setOnRefreshListener(new TradeMainSwipeRefreshListener(this));
            this.scrollView = (FundTradeMainScrollview) this.rootView.findViewById(FundTradeIds.scrollview);
            this.guideView = this.rootView.findViewById(FundTradeIds.imageview_guide);
            this.rootView.findViewById(FundTradeIds.view_guide_background).setOnClickListener(new
                    TipCloseClickListener(this));
            this.meInfoView = (FundMeInfoView) this.rootView.findViewById(FundTradeIds.meInfoView);
            this.rootView.findViewById(FundTradeIds.layout_user).setOnClickListener(this);
            this.walletPointView = (TextView) this.rootView.findViewById(FundTradeIds.wallet_point);
            this.walletCardView = (TextView) this.rootView.findViewById(FundTradeIds.wallet_card);
            this.walletBankcardView = (TextView) this.rootView.findViewById(FundTradeIds.wallet_bankcard);
            this.rootView.findViewById(FundTradeIds.wallet_point_container).setOnClickListener(this);
            this.rootView.findViewById(FundTradeIds.wallet_card_container).setOnClickListener(this);
            this.rootView.findViewById(FundTradeIds.wallet_bankcard_container).setOnClickListener(this);

            this.totalValueView = (TextView) this.rootView.findViewById(FundTradeIds.textView_totalValue);
            this.hideEyeView = (ImageView) this.rootView.findViewById(FundTradeIds.hide_eye);
            this.hideEyeView.setOnClickListener(this);
            this.tmpProfitView = (TextView) this.rootView.findViewById(FundTradeIds.tmp_tv_profit);
            this.profitView = (TextView) this.rootView.findViewById(FundTradeIds.tv_profit);
            this.yesterdayProfitView = (TextView) this.rootView.findViewById(FundTradeIds.tv_yesterday);
            this.loaningTextView = (TextView) this.rootView.findViewById(FundTradeIds.textView_loaning);
            this.loaningLayout = (LinearLayout) this.rootView.findViewById(FundTradeIds.layout_loaning);
            this.loaningLayout.setOnClickListener(this);
            this.tmpProfitLayout = (LinearLayout) this.rootView.findViewById(FundTradeIds.tmpprofit);

            // The two balance rows are built in code with type arguments 2 and 1 and added primary
            // first; sortBalanceViews may reorder them later.
            this.primaryBalanceView = new FundTradeItemView(getActivity(), 2);
            this.secondaryBalanceView = new FundTradeItemView(getActivity(), 1);
            this.balanceContainer = (LinearLayout) this.rootView.findViewById(FundTradeIds.layout_container);
            this.balanceContainer.addView(this.primaryBalanceView);
            this.balanceContainer.addView(this.secondaryBalanceView);
            this.rootView.findViewById(FundTradeIds.f_trade_item_zcs_container).setOnClickListener(this);
            this.zcsBalanceView = (TextView) this.rootView.findViewById(FundTradeIds.f_trade_item_zcs_banlance);
            this.zcsNoneHintView = (TextView) this.rootView.findViewById(FundTradeIds.f_trade_item_zcs_none_hint);
            updateUserInfo();
            this.rootView.findViewById(FundTradeIds.to_analy).setOnClickListener(new AssetsNoticeClickListener(this));
            this.bottomListView = (MyListView) this.rootView.findViewById(FundTradeIds.bottomList);
            this.sessionToken = GlobalConfigManager.getInstance().getFriendlyTip(getActivity());
            // A null or whitespace-only tip leaves the top info view untouched.
            if (this.sessionToken == null || this.sessionToken.trim().equals("")) {
            } else {
                showTokenPrompt();
            }
            this.tradeTopMenuView = (TradeTopMenu) this.rootView.findViewById(FundTradeIds.trade_top_menu);
            this.menuContainer = (FundMenuContainer) this.rootView.findViewById(FundTradeIds.f_detail_related_subjects_container);
            this.menuContainer.setMenus(getActivity());
        }
        // When a config is stored, code 6671 is scheduled after 500 ms, and obtainMsg then
        // refreshes meInfoView.
        if (MeConfigManager.getInstance().hasConfig(getActivity())) {
            postDelayedRefresh(true);
        }
    }

    /**
     * userTriggered marks a user-triggered toggle. While a pull-to-refresh is in progress, such a toggle is
     * ignored so half-loaded values are not shown. With userTriggered false, the change always applies. hidden is
     * the new hidden state.
     */
    void applyHideProfile(boolean userTriggered, boolean hidden) {
        // Index for the loop over the balance rows below.
        int i = 0;
        if (!userTriggered || this.refreshLayout == null || !this.refreshLayout.isRefreshing()) {
            this.hideEyeView.setImageResource(hidden ? DrawableIds.ic_close_eye : DrawableIds.ic_open_eye);
            ((TextView) this.rootView.findViewById(R.id.hide_eye_word)).setText(hidden ? "显示" : "隐藏");
            this.hideProfile = hidden;
            this.totalValueView.setText(hidden ? "****" : this.totalValueText);
            if (hidden) {
                this.tmpProfitView.setText("****");
                this.profitView.setText("****");
                this.yesterdayProfitView.setText("****");
                // The masked profit is drawn in black; unmasking recolors it through formatProfit.
                this.tmpProfitView.setTextColor(Color.BLACK);
            } else {
                // Both the temporary and the accumulated profit views show totalBenifit; only the
                // yesterday view uses the daily figure.
                formatProfit(this.tmpProfitView, this.totalBenifit);
                formatProfit(this.profitView, this.totalBenifit);
                formatProfit(this.yesterdayProfitView, this.totalDailyBenifit);
            }
            this.loaningTextView.setText(hidden ? "****" : this.loaningText);
            this.zcsBalanceView.setText(hidden ? "****" : this.zcsBalanceText);
            // The loaning hint is hidden while values are masked.
            this.rootView.findViewById(FundTradeIds.loaning_hint).setVisibility(hidden ? View.GONE : View.VISIBLE);
            // The container holds only the two FundTradeItemView rows added in initViews and
            // sortBalanceViews, so every child can be cast.
            int childCount = this.balanceContainer.getChildCount();
            while (i < childCount) {
                ((FundTradeItemView) this.balanceContainer.getChildAt(i)).setHideProfile(hidden);
                i++;
            }
            // bottomAdapter may not be set yet. The catch swallows the failure and leaves the
            // bottom list unmasked.
            try {
                this.bottomAdapter.setValueHidden(hidden);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Puts rows with a positive balance first and rows with zero or negative balances after them,
     * keeping primary before secondary within each group. Example: primary 0.0 and secondary 150.5
     * give the order secondary, primary; if both are positive, primary stays first.
     */
    final void sortBalanceViews() {
        List positiveViews = new ArrayList();
        List otherViews = new ArrayList();
        if (this.primaryBalanceView.getBalance() <= 0.0d) {
            otherViews.add(this.primaryBalanceView);
        } else {
            positiveViews.add(this.primaryBalanceView);
        }
        if (this.secondaryBalanceView.getBalance() <= 0.0d) {
            otherViews.add(this.secondaryBalanceView);
        } else {
            positiveViews.add(this.secondaryBalanceView);
        }
        // The views are removed and re-added because LinearLayout draws its children in insertion
        // order.
        this.balanceContainer.removeAllViews();
        Iterator it = positiveViews.iterator();
        while (it.hasNext()) {
            this.balanceContainer.addView((FundTradeItemView) it.next());
        }
        it = otherViews.iterator();
        while (it.hasNext()) {
            this.balanceContainer.addView((FundTradeItemView) it.next());
        }
    }

    /**
     * The show-assets setting is read again on every fetch, so a change in config takes effect at
     * the next refresh.
     */
    private void fetchOverview() {
        this.useAltApi = !GlobalConfigManager.getInstance().isShowAssets(getActivity());
        if (this.useAltApi) {
            fetchTotalValue();
        } else {
            fetchFullOverview();
        }
    }

    /**
     * Sends request code 26580 with the customer number as Uid. It does not update requestParams,
     * so a Uid error on this path logs the params of the last full request, or "" if there was
     * none.
     */
    private void fetchTotalValue() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.myAssetTotalUrl);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(getActivity()));
        httpRequest.params = RequestParams.buildSessionParams(getActivity(), hashtable);
        httpRequest.code = 26580;
        sendRequest(httpRequest);
    }

    /**
     * Sends request code 26520 and keeps the built params for the Uid error log in handleResponse.
     */
    private void fetchFullOverview() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.myAssetMainUrl);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(getActivity()));
        httpRequest.params = RequestParams.buildSessionParams(getActivity(), hashtable);
        this.requestParams = httpRequest.params;
        httpRequest.code = 26520;
        sendRequest(httpRequest);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // A null response or a non-string response goes to showErrorMessage(""), which stops the
        // spinner and shows "数据为空".
        if (response != null && (response instanceof StringResponse)) {
            StringResponse stringResponse = (StringResponse) response;

            try {
                DebugLogger.info("资产首页" + stringResponse.content);
                // requestId matches the code set on the HttpRequest, which links each response to
                // fetchFullOverview or fetchTotalValue.
                switch (stringResponse.requestId) {
                    // full asset overview
                    case 26520:
                        JSONObject jsonObject = new JSONObject(stringResponse.content);
                        // A wrong token hands control to SessionExpiredRunnable and returns early,
                        // skipping the 1501 message at the end of this case.
                        if (Boolean.valueOf(jsonObject.optBoolean("HasWrongToken"))) {
                            getActivity().runOnUiThread(new SessionExpiredRunnable
                                    (this));
                            return;
                        } else if (jsonObject.optBoolean("Success")) {
                            JSONObject data = jsonObject.getJSONObject("Data");
                            // optDouble returns NaN for a missing key, so absent amounts reach the
                            // views as NaN rather than 0.
                            String points = data.optString("Points");
                            this.totalValueText = TextFormatUtil.formatAmountTier10M(data.optDouble
                                    ("TotalValue"));
                            this.totalBenifit = data.optDouble("TotalBenifit");
                            this.totalDailyBenifit = data.optDouble("TotalDailyBenifit");
                            double hqbValue = data.optDouble("HqbValue");
                            double hqbDailyBenifit = data.optDouble("HqbDailyBenifit");
                            String hqbDailyBenifitDate = data.optString("HqbDailyBenifitDate");
                            data.optDouble("DqbValue");
                            data.optDouble("FixedBagfdProfit");
                            double totalFundAsset = data.optDouble("TotalFundAsset");
                            double totalFundProfit = data.optDouble("TotalFundProfit");
                            data.optDouble("GDLCShares");
                            data.optDouble("TotalFinancialFdProfit");
                            data.optDouble("ZcsAsset");
                            data.optDouble("ZsbValue");
                            data.optDouble("ZsbBenifit");
                            double advancedAmount = data.optDouble("AdvancedAmount");
                            String hqbTips = data.optString("HqbTips");
                            String ptjjTips = data.optString("PtjjTips");
                            data.optString("ZcsTips");
                            // An absent ZhbAssetCount becomes "" instead of optString's usual
                            // empty default, passed on as is.
                            String zhbAssetCount = data.optString("ZhbAssetCount", "");
                            this.bankCount = data.optInt("BankCount");
                            DebugLogger.info("BankCount  = " + this.bankCount);
                            String cardCoupons = data.optString("CardCoupons");
                            List<TradeCardInfo> assetList = new ArrayList<TradeCardInfo>();
                            // If AssetTypes is missing, optJSONArray returns null and the loop
                            // throws; the catch below then stops the spinner and shows the network
                            // error text.
                            JSONArray assetArray = data.optJSONArray("AssetTypes");
                            for (int i = 0; i < assetArray.length(); i++) {
                                JSONObject assetObject = assetArray.getJSONObject(i);
                                TradeCardInfo cardInfo = new TradeCardInfo();
                                // TradeCardInfo serves as a holder here: AssetName goes into
                                // accountNo, AssetTip into openBank, AssetValue into accountName
                                // and DetailUrl into branch. Code that reads the list must use the
                                // same getters.
                                cardInfo.setAccountNo(assetObject.optString("AssetName"));
                                cardInfo.setOpenBank(assetObject.optString("AssetTip"));
                                cardInfo.setAccountName(assetObject.optString("AssetValue"));
                                cardInfo.setBranch(assetObject.optString("DetailUrl"));
                                assetList.add(cardInfo);
                            }
                            this.assetTypes = assetList;
                            // All the view updates for this response happen in
                            // AssetsUpdateRunnable on the UI thread; this method only parses.
                            getActivity().runOnUiThread(new AssetsUpdateRunnable(this,
                                    points, cardCoupons, advancedAmount, assetList, hqbValue, hqbDailyBenifitDate,
                                    hqbDailyBenifit, hqbTips, totalFundAsset, totalFundProfit, ptjjTips, zhbAssetCount));
                            // A missing BenifitType counts as "1", the branch that derives the
                            // daily figure from totalBenifit.
                            String benifitType = data.optString("BenifitType", "1");
                            String dailyBenifit;
                            String dailyBenifitDate;
                            // Type "0" takes DailyBenifit and DailyBenifitDate from the response,
                            // each defaulting to "0.00".
                            if (benifitType.equals("0")) {
                                dailyBenifit = data.optString("DailyBenifit", "0.00");
                                dailyBenifitDate = data.optString("DailyBenifitDate", "0.00");
                            } else {
                                // Otherwise the accumulated benefit is stored as text and the date
                                // as the literal "null". Example: a totalBenifit of 12.5 gives
                                // "12.5", and a missing one gives "NaN".
                                dailyBenifit = "" + this.totalBenifit;
                                dailyBenifitDate = "null";
                            }
                            // Stored as four comma-joined fields, type, total text, daily figure
                            // and date, for example "1,<total>,12.5,null", under
                            // AppConfig.homeAssertInfoKey.
                            this.prefs.edit().putString(AppConfig.homeAssertInfoKey, benifitType + "," + this.totalValueText + "," + dailyBenifit + "," + dailyBenifitDate).commit();
                        } else {
                            // Both error paths show FirstError through message 1500; the Uid path
                            // also logs the params that were sent. A missing FirstError throws
                            // into the catch.
                            if (!jsonObject.getString("FirstError").contains
                                    ("Uid")) {
                                Message message = Message.obtain();
                                message.what = 1500;
                                message.obj = jsonObject.getString("FirstError");
                                this.observer.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1500;
                                message.obj = jsonObject.getString("FirstError");
                                this.observer.sendMessage(message);
                                FundRequestManager.getInstance(getActivity()).writeClientLog("参数Uid为空：" + this.requestParams);
                            }
                        }
                        // Stops the spinner after both success and failure of the full request.
                        this.observer.sendEmptyMessage(1501);
                        return;
                    // total value only
                    case 26580:
                        JSONObject summaryJson = new JSONObject(stringResponse.content);
                        if (Boolean.valueOf(summaryJson.optBoolean("HasWrongToken"))) {
                            getActivity().runOnUiThread(new FragmentSessionExpiredRunnable(this));
                            return;
                        } else if (summaryJson.optBoolean("Success")) {
                            JSONObject summaryData = summaryJson.getJSONObject("Data");
                            // TotalValue is read with getDouble, so a missing value throws into
                            // the catch, while the two profits fall back to 0.0.
                            double totalValue = summaryData.getDouble("TotalValue");
                            double totalBenifitValue = summaryData.optDouble("TotalBenifit", 0.0d);
                            double totalDailyBenifitValue = summaryData.optDouble("TotalDailyBenifit", 0.0d);
                            getActivity().runOnUiThread(new AssetsSummaryRunnable(this, totalValue, totalBenifitValue, totalDailyBenifitValue));
                        } else if (!summaryJson.getString("FirstError").contains("Uid")) {
                            Message message = Message.obtain();
                            message.what = 1500;
                            message.obj = summaryJson.getString("FirstError");
                            this.observer.sendMessage(message);
                        } else {
                            FundRequestManager.getInstance
                                    (getActivity()).writeClientLog("参数Uid为空：" + this.requestParams);
                        }
                        this.observer.sendEmptyMessage(1501);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                this.observer.sendEmptyMessage(1501);
                Message message = Message.obtain();
                message.what = 1500;
                message.obj = "网络异常，请稍候重试(E)";
                this.observer.sendMessage(message);
            }
        } else {
            showErrorMessage("");
        }
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // Network failures are reported only when the trade tab (root tab id 4) is current. The
        // spinner stops either way, so a later refresh fetches again.
        if (this.prefs.getInt("root_tab_id", 0) == 4) {
            // A 1500 message with no obj makes obtainMsg show the "网络不给力" toast.
            this.observer.sendEmptyMessage(1500);
        }
        this.observer.sendEmptyMessage(1501);
    }

    /**
     * Colors and signs one profit value. NaN shows grey "--", a positive value red with a "+"
     * prefix, a negative value dark green and zero black. Example: 3.2 becomes "+" followed by the
     * formatted amount. A null value throws inside the try, and the view is left unchanged.
     */
    void formatProfit(TextView textView, Double d) {
        try {
            if (d.isNaN()) {
                textView.setTextColor(getResources().getColor(ColorResources.grey_666666));
                textView.setText("--");
            } else {
                if (d.doubleValue() > 0.0d) {
                    textView.setTextColor(getResources().getColor(ColorResources.myassert_color_red));
                } else if (d.doubleValue() < 0.0d) {
                    textView.setTextColor(getResources().getColor(ColorResources.green_dark));
                } else {
                    textView.setTextColor(getResources().getColor(ColorResources.black));
                }
                textView.setText((d.doubleValue() > 0.0d ? "+" : "") + TextFormatUtil.formatAmountTier10M(d.doubleValue()));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void showErrorMessage(String errMsg) {
        this.observer.sendEmptyMessage(1501);
        if (errMsg == null || errMsg.equals("")) {
            errMsg = "数据为空";
        }
        this.loadingHelper.showMessage(errMsg);
    }

    private void showTokenPrompt() {
        // Posts the top-info setup to the UI thread only when the tip has content.
        if (!TextFormatUtil.isEmptyValue(this.sessionToken)) {
            getActivity().runOnUiThread(new TopInfoSetupRunnable(this));
        }
    }

    final void animateInfoView() {
        // When expanded, the view is made visible and slides down from one full own height above
        // its place to its place over 200 ms.
        if (this.infoExpanded) {
            this.infoClickView.setVisibility(View.VISIBLE);
            Animation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation
                    .RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(200);
            this.infoClickView.startAnimation(translateAnimation);
            return;
        }
        // When collapsed, the view is set to GONE and then given a 200 ms slide up by its own full
        // height.
        this.infoClickView.setVisibility(View.GONE);
        Animation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation
                .RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(200);
        this.infoClickView.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == FundTradeIds.layout_user) {
            // Most branches ignore rapid repeat taps through AppUtils.isRapidClick; the eye toggle
            // has no such guard.
            if (!AppUtils.isRapidClick()) {
                setGoBack();
                ClickEventLogger.logEventOld(getActivity(), "trade.top.manage");
                intent = new Intent(getActivity(), FundTradeAccountSettingActivity.class);
                intent.putExtra("card", this.bankCount);
                startActivity(intent);
                // Marks the data as needing a refresh after the account settings screen is opened.
                this.needsRefresh = true;
            }
        } else if (id == FundTradeIds.layout_wallet) {
            if (!AppUtils.isRapidClick()) {
                FundWebLauncher.openJifenPage(getActivity(), "index");
            }
        } else if (id == FundTradeIds.wallet_point_container) {
            if (!AppUtils.isRapidClick()) {
                if (getActivity() != null) {
                    ClickEventLogger.logEventOld(getActivity(), "trade.qb.cfb");
                }
                FundWebLauncher.openJifenHome(getActivity());
            }
        } else if (id == FundTradeIds.wallet_card_container) {
            if (!AppUtils.isRapidClick()) {
                if (getActivity() != null) {
                    ClickEventLogger.logEventOld(getActivity(), "trade.qb.kq");
                }
                FundWebLauncher.openJifenPage(getActivity(), "coupons");
            }
        } else if (id == FundTradeIds.wallet_bankcard_container) {
            if (!AppUtils.isRapidClick()) {
                if (getActivity() != null) {
                    ClickEventLogger.logEventOld(getActivity(), "trade.qb.yhk");
                }
                ClickEventLogger.logEventOld(getActivity(), "trade.zhanghu.yhkgl");
                setGoBack();
                startActivity(new Intent(getActivity(), FundBankCardManagementActivity.class));
            }
        } else if (id == FundTradeIds.layout_loaning) {
            // The loan explanation dialog opens only while values are unmasked, matching the hint
            // hidden by applyHideProfile.
            if (!AppUtils.isRapidClick() && !this.hideProfile) {
                this.loadingHelper.showStyledTwoButtonDialog(null, "为了提升您的资金流转效率，我司在极速回活期宝、超级转换等业务中采用了免费垫资方式。垫资期间，总资产可能会有偏差，交易确认后即可恢复。",
                        "了解详情", 0, "我知道了", getResources().getColor(ColorResources.red_ff4400), new
                        HelpCenterDialogListener(this), null).show();
            }
        } else if (id == FundTradeIds.hide_eye) {
            // The toggled state is saved under the customer number + "hide_profile" key before it
            // is applied, so onCreateView restores it next time.
            PrefsHelper.getPreferences(getActivity()).edit().putBoolean(AccountManager.getInstance().getUser()
                    .getCustomerNo(getActivity()) + "hide_profile", !this.hideProfile).commit();
            applyHideProfile(true, !this.hideProfile);
            if (getActivity() != null) {
                ClickEventLogger.logEventOld(getActivity(), "trade.zc.eye");
            }
        } else if (id == FundTradeIds.f_trade_item_zcs_container && !AppUtils.isRapidClick()) {
            if (getActivity() != null) {
                ClickEventLogger.logEventOld(getActivity(), "trade.zc.zcs");
            }
            setGoBack();
            intent = new Intent();
            // The ad screen is started by class name with the zhongcai URL, which carries the uid
            // and fromWhere=native.
            intent.setClassName(getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("commonurl", UrlConfig.zhongcaiUrl + "?uid=" + AccountManager.getInstance().getUser()
                    .getCustomerNo(getActivity()) + "&fromWhere=native");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger.info("onActivityResult");
        // Only a result that sets donotRefresh to true changes state, setting needsRefresh again;
        // any other result is only logged.
        if (data != null && data.getBooleanExtra("donotRefresh", false)) {
            DebugLogger.info("DonotRefresh");
            this.needsRefresh = true;
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            // Error prompts show only while tab 4 is current. A message with an obj goes through
            // loadingHelper, and one without gets a short toast.
            case 1500:
                if (this.prefs.getInt("root_tab_id", 0) == 4) {
                    if (msg.obj != null) {
                        this.loadingHelper.showMessage(msg.obj.toString());
                        return;
                    } else {
                        Toast.makeText(getActivity(), "网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case 1501:
                // Stopping is skipped when the spinner is not running, so repeated 1501 messages
                // are harmless.
                if (this.refreshLayout != null && this.refreshLayout.isRefreshing()) {
                    this.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 1502:
                // Shows the spinner at once; the 1503 message that follows 800 ms later performs
                // the refresh.
                this.refreshLayout.setRefreshing(true);
                this.observer.sendEmptyMessageDelayed(1503, 800);
                return;
            case 1503:
                // If the spinner was stopped during the 800 ms delay, no refresh is triggered.
                if (this.refreshLayout != null && this.refreshLayout.isRefreshing()) {
                    this.refreshLayout.triggerRefresh();
                    return;
                }
                return;
            case 1505:
                showTokenPrompt();
                return;
            case 6671:
                // Code 6671 comes from postDelayedRefresh, or from another handler that routes it
                // here.
                this.meInfoView.refresh();
                return;
            default:
                return;
        }
    }

    @Override
    public void setGoBack() {
        // Records the host activity's class name under "back2" so GoBackStack can return to it
        // from the screen that opens next.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getActivity().getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * Lets the owner supply the handler that receives 6671 and 6677; without it, refresh looks up
     * the parent fragment's observer.
     */
    public void setMessageHandler(WeakHandler fundHandler) {
        this.messageHandler = fundHandler;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refresh(boolean force) {
        // With no customer number, the spinner is stopped and 6671 is sent to the owner's handler
        // instead of fetching; the cast requires the parent fragment to be a TradeMeFragment.
        if (TextUtils.isEmpty(AccountManager.getInstance().getUser().getCustomerNo(getActivity()))) {
            this.observer.sendEmptyMessage(1501);
            if (this.messageHandler == null) {
                this.messageHandler = ((TradeMeFragment) getParentFragment()).getObserver();
            }
            this.messageHandler.sendEmptyMessage(6671);
            return;
        }
        ClickEventLogger.logEventOld(getActivity(), "trade.nav.refresh");
        // A new fetch starts only when no refresh is running; force=true forces a fetch even during
        // one. On the idle path, the spinner is set before the recursive refresh(false) call, so
        // that call sees a running refresh and returns without fetching again.
        if (this.refreshLayout == null || !this.refreshLayout.isRefreshing()) {
            fetchOverview();
            if (this.messageHandler != null) {
                // Code 6677 goes to the owner's handler one second after each fetch starts.
                this.messageHandler.sendEmptyMessageDelayed(6677, 1000);
            }
            // This checks refreshLayout's scroll rather than scrollView's; fullScroll jumps to the top.
            if (this.refreshLayout.getScrollY() != 0) {
                this.scrollView = (FundTradeMainScrollview) this.rootView.findViewById(FundTradeIds.scrollview);
                this.scrollView.fullScroll(View.FOCUS_UP);
            }
            this.refreshLayout.setRefreshing(true);
            refresh(false);
        } else if (force) {
            fetchOverview();
            if (this.messageHandler != null) {
                this.messageHandler.sendEmptyMessageDelayed(6677, 1000);
            }
        }
    }

    public void showLoaningHintOnce() {
        // Resets the shown flag on each call; the tip is posted after layout through
        // scrollView.post, unless the loaning key is already stored as true.
        this.loanTipShown = false;
        if (getActivity() != null && !this.prefs.getBoolean(this.loaningKey, false)) {
            this.scrollView.post(new LoanTipRunnable(this));
        }
    }

    public void postDelayedRefresh(boolean gentleRefresh) {
        // A false argument schedules nothing; true schedules the meInfoView refresh after 500 ms.
        if (gentleRefresh) {
            this.observer.sendEmptyMessageDelayed(6671, 500);
        }
    }

    public void setMeInfo(TradeOrderInfo me) {
        // Binding is skipped when the view has not been created yet.
        if (this.meInfoView != null) {
            this.meInfoView.bindCommunity(me);
        }
    }
}
