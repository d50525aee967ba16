/*
 * Shows one product type's fund holdings in a pull-to-refresh list, with one drop-down option list
 * that serves three menus: product type, bank card and sort order. requestProducts builds a
 * request from fundTypeCode and the selected card. handleResponse parses the reply into
 * productInfo or the static cardList and posts a message code, which obtainMsg applies to the
 * views. menuMode is the shared state that decides which labels the option list shows, which
 * header is highlighted and how OptionItemClickListener reads a tapped position. readTypeArgument
 * must run before bindViews, and initAnimations before any menu opens, since the animations drive
 * the list's visibility.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.fundtrade.bean.BankCardInfo;
import com.elveza.android.fund.fundtrade.bean.FundTradeRecord;
import com.elveza.android.fund.fundtrade.ui.FundProductListView;
import com.elveza.android.fund.fundtrade.util.FundTradeRequests;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.FundEmptyTips;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;

/**
 * Acts as the click listener for the two header menus, the cover, and the buy and invest buttons.
 * It is also the title bar's left-button handler and a GoBackListener that records where to
 * return.
 */
public class FundProductListFragment extends BaseRequestActivity implements View.OnClickListener, LeftButtonListener, GoBackListener {

    private TextView cardMenuText, otherMenuText;
    private ImageView cardArrow, otherArrow;
    private RelativeLayout cardMenuLayout, otherMenuLayout, contentLayout, emptyHintLayout;
    private View rootView;
    private FundSwipeRefreshLayout swipeRefresh;
    FundRefreshView failView;
    private GTitleBar titleBar;
    LinearLayout sortBar;
    private LinearLayout bottomMenuLayout;
    private View dividerView;

    private TextView investButton;
    private TextView buyButton;

    FundProductListView productListView;

    ListView optionListView;
    OptionListAdapter optionAdapter;

    View coverView;
    private TextView emptyHintText;

    private int productType;

    private TranslateAnimation showAnim, hideAnim;
    private Animation arrowRotateIn, arrowRotateOut;

    /**
     * Indexed by typeIndex, so there must be one label per product type, 0 through 4; assetTitles
     * and typeTrackKeys follow the same order.
     */
    private String[] typeNames = {"全部基金产品", "定期宝", "指数宝", "高端理财", "组合宝"};
    private String[] assetTitles = {"基金资产", "定期宝资产", "指数宝资产", "高端理财资产", "组合总资产"};
    /**
     * holdSortNames are the labels listed in the sort menu and sortNames the header text shown
     * after a pick; both are indexed by the same position, so they must keep the same length and
     * order.
     */
    private String[] holdSortNames = {"持仓资产序", "持仓盈亏序", "基金代码序"};
    private String[] sortNames = {"资产排序", "盈亏排序", "代码排序"};


    /**
     * Tracking keys parallel to typeNames, sent when a type is picked in the type menu.
     */
    String[] typeTrackKeys = {"jjcp.type.all", "jjcp.type.dqb", "jjcp.type.zsb", "jjcp.type.gaoduan", "jjcp.type.zhb"};
    String[] assetTrackKeys = {"jjcp.asset.def", "jjcp.asset.cczc", "jjcp.asset.ljyk", "jjcp.asset.code"};

    /**
     * typeIndex picks the type labels and asset title, cardIndex feeds the empty-list tip, and
     * sortIndex sets the list's display order.
     */
    int typeIndex = 0, cardIndex = 0, sortIndex = 0;
    int menuMode; // 0-type, 1-bank, 2-other
    /**
     * Type code sent with every product request, derived from productType in readTypeArgument.
     */
    private int fundTypeCode = 0;

    /**
     * Null until a card is picked in the card menu; its card number then goes into every product
     * request.
     */
    BankCardInfo selectedCard;

    private FundTradeRecord productInfo;
    /**
     * Only the latest request objects are kept; acceptResponse compares by identity, so replies to
     * superseded requests are dropped.
     */
    private HttpRequest productRequest;
    private HttpRequest cardRequest;

    /**
     * Static, so the card list is fetched once and shared by every instance; cardNames is rebuilt
     * from cardList in the same order, so one menu position indexes both.
     */
    public static String[] cardNames;
    public static ArrayList<BankCardInfo> cardList;


    /**
     * Set by openTypeMenu; receives the chosen type position, since a type change is handed to the
     * host instead of triggering a request here.
     */
    PageSelectListener typeSelectListener;


    /**
     * Puts the title and the product type into the arguments bundle; readTypeArgument later reads
     * the type, which must be 0 to 4 to index typeNames and assetTitles.
     */
    public static FundProductListFragment newInstance(CharSequence title, int type) {
        FundProductListFragment fragment = new FundProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls so views and list state survive; setup runs only
        // on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(FundTradeLayout.f_activity_fund_products, container, false);

            readTypeArgument();
            bindViews();

            initAnimations();
            // Lets the first showOptions call on a non-zero type schedule one delayed adapter
            // refresh.
            firstLoad = true;
        }

        // A View can have only one parent, so the cached root is detached from its previous
        // container before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page goes out of view, the spinner is stopped and any open menu closed so
        // neither stays up on a hidden page.
        if (!isVisibleToUser) {
            try {
                swipeRefresh.setRefreshing(false);
                if (optionListView.getVisibility() == View.VISIBLE) {
                    hideOptionList();
                }
            } catch (Exception ex) {
                // 尝试捕获视图暂未初始化前异常
            }
        }
    }

    /**
     * Pull-to-refresh entry point; unlike onResume it calls no showProgress, going straight to the
     * request.
     */
    final void reload() {
        requestProducts();
    }

    protected void readTypeArgument() {

        if (getArguments() != null) {
            productType = getArguments().getInt("type");
            typeIndex = productType;
            // Type 0 keeps code 0 and every other type is shifted up by one; for example type 3
            // sends code 4, so code 1 is never produced here.
            if (productType == 0) {
                fundTypeCode = productType;
            } else {
                fundTypeCode = productType + 1;
            }
        }

    }

    /**
     * This method finds and wires up every view. It must run after the arguments
     * are read, because it passes fundTypeCode to the list view.
     */
    protected void bindViews() {
        titleBar = (GTitleBar) rootView.findViewById(FundTradeIds.title_tradeMain);
        TitleBarConfigurator.setupTitleBar(getActivity(), titleBar, 10, "基金产品");

        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.setRightButton(0, "交易查询", new NavQueryClickListener(this));

        productListView = (FundProductListView) rootView.findViewById(FundTradeIds.lvFundProduct);
        productListView.setFundType(fundTypeCode);

        coverView = rootView.findViewById(FundTradeIds.vCover);
        coverView.setOnClickListener(this);

        optionListView = (ListView) rootView.findViewById(FundTradeIds.lvOption);
        // The option list starts with the type labels; showOptions swaps in the labels of
        // whichever menu opens.
        optionAdapter = new OptionListAdapter(this, typeNames);

        optionListView.setAdapter(optionAdapter);

        cardMenuLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.rlBank);
        cardMenuLayout.setOnClickListener(this);

        otherMenuLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.rlOther);
        otherMenuLayout.setOnClickListener(this);

        cardMenuText = (TextView) rootView.findViewById(FundTradeIds.tv_menu_bankcard);
        otherMenuText = (TextView) rootView.findViewById(FundTradeIds.tv_menu_other);

        cardArrow = (ImageView) rootView.findViewById(FundTradeIds.iv_arrow_bank);
        otherArrow = (ImageView) rootView.findViewById(FundTradeIds.iv_arrow_other);

        emptyHintLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.rl_fund_product_not_fund_hint);
        emptyHintText = (TextView) rootView.findViewById(FundTradeIds.tv_fund_product_not_fund);

        swipeRefresh = (FundSwipeRefreshLayout) rootView.findViewById(FundTradeIds.refresh_container);
        swipeRefresh.setColorSchemeResources(AppConfig.guideDotColors);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        // The spinner starts on so the first load shows progress; message 1501 turns it off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.prepareRefresh();

        sortBar = (LinearLayout) rootView.findViewById(FundTradeIds.llsortbar);
        dividerView = rootView.findViewById(FundTradeIds.v_divider);

        failView = (FundRefreshView) rootView.findViewById(FundTradeIds.tvhint_webviewloadfail);
        contentLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.rlcontent);

        bottomMenuLayout = (LinearLayout) rootView.findViewById(FundTradeIds.ll_bottomMenu);
        productListView.setButtomMenu(bottomMenuLayout);

        buyButton = (TextView) rootView.findViewById(FundTradeIds.tv_buy);
        investButton = (TextView) rootView.findViewById(FundTradeIds.tv_invest);

        buyButton.setOnClickListener(this);
        investButton.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        DebugLogger.info("All:" + GlobalFlags.enabled + " " + productType);

        // Loads only with a network, and only when nothing is loaded yet or the shared
        // GlobalFlags.enabled flag asks for a reload; ResetFlagRunnable clears the flag one second
        // later, so a page resumed within that second also reloads.
        if (NetworkUtil.isNetworkAvailable(getActivity()) && (productInfo == null || GlobalFlags.enabled)) {
            new Handler().postDelayed(new ResetFlagRunnable(), 1000);

            showProgress();
            requestProducts();
        }
    }

    final void requestProducts() {
        // The card argument is the selected card number, or an empty string when no card has been
        // picked.
        productRequest = FundTradeRequests.buildFundAssetRequest(getActivity(), String.valueOf(fundTypeCode), getSelectedCardCode());
        handleRequestResult(productRequest);
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Only the most recent product request and the most recent card-list request are
        // accepted.
        return request == productRequest || request == cardRequest;
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // Replies are only parsed here; the views are updated in obtainMsg under code 1 for
        // products and code 2 for cards.
        if (response != null && response instanceof StringResponse) {
            StringResponse strRes = (StringResponse) response;

            switch (strRes.requestId) {
                // The first two ids both fill productInfo, each with its own parser, and lead to
                // the same display step.
                case 26523:
                    productInfo = FundTradeRequests.parseAssetSummary(strRes.content, loadingHelper);
                    messageHandler.sendEmptyMessage(1);
                    DebugLogger.info("FundProduct", strRes.content);
                    break;

                case 26528:
                    productInfo = FundTradeRequests.parseZhAssetSummary(strRes.content, loadingHelper);
                    messageHandler.sendEmptyMessage(1);
                    DebugLogger.info("FundProduct", strRes.content);
                    break;

                case 26520:
                    cardList = FundTradeRequests.parseBankCardList(strRes.content, loadingHelper);
                    messageHandler.sendEmptyMessage(2);
                    break;
            }
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Order matters: 1501 stops the spinner and hides any fail view, then 1502 hides the
        // content and shows the fail view with a retry listener, so the error page is what
        // remains.
        messageHandler.sendEmptyMessage(1501);
        messageHandler.sendEmptyMessage(1502);
    }

    /**
     * Attached to failView on failure; a tap shows loading and requests products again.
     */
    protected View.OnClickListener retryListener = new RetryClickListener(this);


    @Override
    public void setGoBack() {
        // Records the host activity's class name under back2 on GoBackStack before another screen
        // is opened.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getActivity().getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onClick(View v) {
        // Tapping an open menu's own header closes it; otherwise that menu opens, replacing
        // whatever labels were showing.
        if (v.getId() == cardMenuLayout.getId()) {
            LogEventUtil.sendLog(getActivity(), "jjcp.card");
            if (menuMode == 1 && optionListView.getVisibility() == View.VISIBLE) {
                hideOptionList();
            } else {
                sortBar.bringToFront();
                // With no card list yet, the list is fetched first and the menu opens from message
                // 2 when it arrives.
                if (cardList == null) {
                    cardRequest = FundTradeRequests.buildCustomerInfoRequest(getActivity());
                    handleRequestResult(cardRequest);
                    showProgress();
                } else {
                    menuMode = 1;
                    showOptions(cardNames);
                }
            }
        } else if (v.getId() == otherMenuLayout.getId()) {
            LogEventUtil.sendLog(getActivity(), "jjcp.rank");
            if (menuMode == 2 && optionListView.getVisibility() == View.VISIBLE) {
                hideOptionList();
            } else {
                sortBar.bringToFront();
                menuMode = 2;
                showOptions(holdSortNames);
            }
        } else if (v.getId() == coverView.getId()) {
            hideOptionList();

            // Closing the type menu by tapping outside re-sends the current typeIndex to the
            // listener.
            if (typeSelectListener != null && menuMode == 0) {
                typeSelectListener.onPageSelected(typeIndex);
            }
        } else if (v.getId() == buyButton.getId()) {
            LogEventUtil.sendLog(getActivity(), "jjcp.buy");
            setGoBack();
            Intent intent = new Intent(getActivity(), FundTradePurchaseMainActivity.class);
            // Only a non-zero type is passed as the tab extra.
            if (productType != 0) {
                intent.putExtra("tab", productType);
            }
            startActivity(intent);

        } else if (v.getId() == investButton.getId()) {
            LogEventUtil.sendLog(getActivity(), "jjcp.regular");
            setGoBack();
            // Started by class name, so the target is resolved only at run time.
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity");
            startActivity(intent);
        }
    }

    final void hideOptionList() {
        // The list is set GONE only when the hide animation ends, in OptionHideAnimationListener;
        // until then it still counts as visible.
        if (optionListView.getVisibility() == View.VISIBLE) {
            optionListView.startAnimation(hideAnim);
            resetMenuColors();
        }
    }

    private void animateOptionListIn() {
        // Starts only from GONE, so a second call while the list is up does not replay the slide;
        // the list is made visible first so the slide can be seen.
        if (optionListView.getVisibility() == View.GONE) {
            showOptionListView();
            optionListView.startAnimation(showAnim);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // 返回前拦截 如果菜单弹出 则关闭菜单
        if (optionListView.getVisibility() == View.VISIBLE) {
            hideOptionList();
        } else {
            GoBackStack.goBack(getActivity());
            LogEventUtil.sendLog(getActivity(), "jjcp.nav.return");
        }

    }

    // 是否首次加载
    private boolean firstLoad;


    @Override
    public void obtainMsg(Message msg) {

        switch (msg.what) {

            case 1:
                // hideProgress only posts 1501, so the spinner stops after this case returns.
                hideProgress();

                updateEmptyHint();

                // sortIndex keeps the user's chosen order across reloads.
                productListView.setProduct(productInfo, sortIndex);
                productListView.setAssetLabel(assetTitles[typeIndex]);

                // The extra layout is shown unless a specific bank card is selected, except for
                // type 4, where it always shows.
                if (selectedCard == null || selectedCard.isAllBanks() || typeIndex == 4) {
                    productListView.setLJYK_DQRLY_LayoutVisibility(View.VISIBLE);
                } else {
                    productListView.setLJYK_DQRLY_LayoutVisibility(View.GONE);
                }
                break;


            case 2:
                hideProgress();

                // Short names are copied in cardList order, so menu position i maps to
                // cardList.get(i) in OptionItemClickListener.
                cardNames = new String[cardList.size()];
                for (int i = 0; i < cardNames.length; i++) {
                    cardNames[i] = cardList.get(i).getShortName();
                }

                // Opens the card menu only if no list is showing, so a reply that arrives while
                // another menu is open does not replace it.
                if (optionListView.getVisibility() != View.VISIBLE) {
                    menuMode = 1;
                    showOptions(cardNames);
                }

                break;

            case 1501: // 取消刷新
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.onRefreshComplete();
                }
                // A fail view left from an earlier failure gives way to the content once a load
                // finishes.
                if (failView.getVisibility() == View.VISIBLE) {
                    failView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1502: // 刷新失败
                contentLayout.setVisibility(View.GONE);
                failView.setOnWholeClickListener(retryListener);
                failView.setVisibility(View.VISIBLE);
                failView.showError();
                break;
        }
    }

    private void updateEmptyHint() { // 空白处理
        if (productInfo == null || productInfo.getChildren().size() == 0) {
            emptyHintLayout.setVisibility(View.VISIBLE);
            productListView.setVisibility(View.GONE);

            // Text from getRecordId is preferred as the hint; if productInfo is null or that text
            // is empty, a tip chosen by typeIndex and cardIndex is used.
            String infoText = productInfo == null ? null : productInfo.getRecordId();
            if (productInfo == null || TextFormatUtil.isEmptyValue(infoText)) {
                infoText = FundEmptyTips.getEmptyFundTip(typeIndex, cardIndex);
            }
            emptyHintText.setText(infoText);
        } else {
            emptyHintLayout.setVisibility(View.GONE);
            productListView.setVisibility(View.VISIBLE);
        }
    }

    private void showOptions(String[] optionNames) {
        updateMenuColors();
        optionAdapter.setOptions(optionNames);
        // A fresh item listener is set on each open; it reads menuMode at click time to decide
        // what a position means.
        optionListView.setOnItemClickListener(new OptionItemClickListener(this));

        animateOptionListIn();

        // Runs at most once per created view, and only when the page starts on a non-zero type.
        if (firstLoad && typeIndex != 0) {
            firstLoad = false;

            // 延迟刷新选项列表
            new Handler().postDelayed(new NotifyAdapterRunnable(this), 50);
        }
    }

    private void updateMenuColors() {
        // Mode 0, the type menu, leaves both headers untouched; openTypeMenu greys them itself.
        if (menuMode == 1) {
            cardMenuText.setTextColor(getResources().getColor(ColorResources.red_ff4400));
            otherMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
            cardArrow.startAnimation(arrowRotateIn);
            cardArrow.setImageResource(DrawableIds.f_arrow_up);
            otherArrow.setImageResource(DrawableIds.f_arrow_down_grey);
        } else if (menuMode == 2) {
            otherMenuText.setTextColor(getResources().getColor(ColorResources.red_ff4400));
            cardMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
            otherArrow.startAnimation(arrowRotateIn);
            otherArrow.setImageResource(DrawableIds.f_arrow_up);
            cardArrow.setImageResource(DrawableIds.f_arrow_down_grey);
        }
    }

    private void resetMenuColors() {
        if (menuMode == 1) {
            cardMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
            cardArrow.startAnimation(arrowRotateOut);
            cardArrow.setImageResource(DrawableIds.f_arrow_down_grey);
        } else if (menuMode == 2) {
            otherMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
            otherArrow.startAnimation(arrowRotateOut);
            otherArrow.setImageResource(DrawableIds.f_arrow_down_grey);
        }
    }

    final void updateMenuText(int i) {
        // selectedCard must already be set, which OptionItemClickListener does before calling
        // here; mode 0 changes no header text.
        if (menuMode == 1) {
            cardMenuText.setText(selectedCard.getDisplayName());
        } else if (menuMode == 2) {
            otherMenuText.setText(sortNames[i]);
        }
    }

    private String getSelectedCardCode() {
        // Empty string when no card is chosen, so requests can be built before any card pick.
        return selectedCard == null ? "" : selectedCard.getCardNumber();
    }

    private void initAnimations() {
        // Slides the list down from one full own-height above to its place in 200 ms; hideAnim
        // reverses it, and their listeners, not the callers, switch list and cover visibility.
        showAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(200);
        showAnim.setInterpolator(new DecelerateInterpolator());
        showAnim.setAnimationListener(new OptionShowAnimationListener(this));

        hideAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        hideAnim.setDuration(200);
        hideAnim.setInterpolator(new DecelerateInterpolator());
        hideAnim.setAnimationListener(new OptionHideAnimationListener(this));

        arrowRotateIn = AnimationUtils.loadAnimation(getActivity(), AnimResources.rotate_anim_180);
        arrowRotateOut = AnimationUtils.loadAnimation(getActivity(), AnimResources.rotate_anim_ni_180);
    }

    // 刷新
    public void showProgress() {
        swipeRefresh.prepareRefresh();
        // Checks first so an already running spinner is not restarted.
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public boolean hideProgress() {
        // Always returns true; the spinner stops later, when message 1501 is handled.
        messageHandler.sendEmptyMessage(1501);
        return true;
    }

    public void openTypeMenu(PageSelectListener listener) {
        typeSelectListener = listener;

        LogEventUtil.sendLog(getActivity(), "jjcp.type");

        // Reopening the type menu while it is already open does nothing beyond logging.
        if (menuMode == 0 && optionListView.getVisibility() == View.VISIBLE) {
            return;
        }

        menuMode = 0;
        cardMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
        otherMenuText.setTextColor(getResources().getColor(ColorResources.grey_666666));
        cardArrow.setImageResource(DrawableIds.f_arrow_down_grey);
        otherArrow.setImageResource(DrawableIds.f_arrow_down_grey);

        // The type menu is raised above the sort bar and shifted up by the menu offset to cover
        // it; OptionHideAnimationListener adds the same offset back when the type menu closes, so
        // each open must be matched by a close.
        optionListView.bringToFront();
        ((RelativeLayout.LayoutParams) optionListView.getLayoutParams()).topMargin -= getMenuOffset();

        showOptions(typeNames);
    }

    public void closeMenu() {
        hideOptionList();
    }

    private int menuOffset;

    final int getMenuOffset() {
        // Cached once non-zero; if read before layout the heights are 0 and the sum is recomputed
        // on the next call. Example: a 120-pixel sort bar and a 2-pixel divider give 122.
        if (menuOffset == 0) {
            menuOffset = sortBar.getHeight() + dividerView.getHeight();
        }
        return menuOffset;
    }

    public void showOptionListView() {
        // The host activity must be a FundMyHoldProductsActivity or the cast throws; its scanning
        // is switched off while the list shows and back on in hideOptionListView.
        optionListView.setVisibility(View.VISIBLE);
        ((FundMyHoldProductsActivity) getActivity()).setScanEnabled(false);
    }

    public void hideOptionListView() {
        optionListView.setVisibility(View.GONE);
        ((FundMyHoldProductsActivity) getActivity()).setScanEnabled(true);
    }
}
