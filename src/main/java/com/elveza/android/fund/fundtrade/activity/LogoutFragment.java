/*
 * Shows the page for users without a trade key: an open-account guide grid, two ad lists, an info
 * view, and open and login buttons inside a swipe-refresh container. The view tree is inflated
 * once and reused, and the loading board spins until data arrives. Loading is driven from outside:
 * the host calls showRefreshing and onDataLoaded. A successful load posts message 6671, which
 * obtainMsg turns into loadGuideAndAds to fill every list from MeConfigManager. Retry taps go back
 * to the host through the WeakHandler given to setMessageHandler.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.BottomMenuAdapter;
import com.elveza.android.fund.fundtrade.adapter.GridMenuAdapter;
import com.elveza.android.fund.fundtrade.bean.TradeOrderInfo;
import com.elveza.android.fund.fundtrade.ui.FundMeInfoView;
import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.fund.fundtrade.util.MeConfigManager;
import com.elveza.android.fund.funduser.activity.usermanager.AccountDbHelper;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

import java.lang.reflect.Field;
import java.util.List;

public class LogoutFragment extends BaseRequestActivity {

    private View logoutRootView;

    private View newUserModule, regularUserModule;

    // 顶部标题
    private TextView topTitleView;

    // 鼓励开户Grid列表
    private GridView adGridView;

    private GridMenuAdapter adGridAdapter;

    /**
     * Package-visible so AdGridItemClickListener can look up the tapped ad by position; replaced
     * on each loadGuideAndAds.
     */
    List<AdItem> adGridData;

    // 广告列表
    private MyListView adList1View;

    private BottomMenuAdapter adList1Adapter;

    /**
     * Read by AdList1ItemClickListener by position; holds the fixed product ads from the last
     * load.
     */
    List<AdItem> adList1Data;

    // 底部广告列表
    private MyListView adList2View;

    private BottomMenuAdapter adList2Adapter;

    /**
     * Read by AdList2ItemClickListener by position; holds the other product ads from the last
     * load.
     */
    List<AdItem> adList2Data;

    /**
     * Package-visible because LoadingRefreshListener checks isLoading before asking for a retry.
     */
    FundRefreshView loadingBoard;

    private FundSwipeRefreshLayout refreshContainer;

    // 开户和登录按钮
    private Button openButton, loginButton;

    private FundMeInfoView meInfoView;

    private AccountDbHelper userManager;

    /**
     * Makes the fade-in animation run only on the first successful content load.
     */
    private boolean firstShow = true;

    /**
     * Host handler; until setMessageHandler is called it is null, and retry taps are ignored.
     */
    WeakHandler messageHandler;

    public void setMessageHandler(WeakHandler handler) {
        messageHandler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once; later calls return the same tree.
        if (logoutRootView == null) {
            logoutRootView = inflater.inflate(FundTradeLayout.f_fragment_me_logout, container, false);
            animation = AnimationUtils.loadAnimation(getActivity(), AnimResources.s_show_gradually2);
            initViews();
        }
        // A view can belong to only one parent, so the cached tree is detached from its previous
        // container before it is returned for reuse.
        ViewGroup parent = (ViewGroup)logoutRootView.getParent();
        if (parent != null) {
            parent.removeView(logoutRootView);
        }
        return logoutRootView;
    }

    /**
     * One listener serves both the open and the login buttons.
     */
    View.OnClickListener buttonClickListener = new AccountButtonListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Account entry 0 decides the layout: a null or empty name shows the new-user module, any
        // other name the regular-user module. Failures leave visibility unchanged.
        try {
            if (userManager != null) {
                String accountName = userManager.getAccountName(0);
                if (accountName == null || accountName.equals("")) {
                    newUserModule.setVisibility(View.VISIBLE);
                    regularUserModule.setVisibility(View.GONE);
                } else {
                    newUserModule.setVisibility(View.GONE);
                    regularUserModule.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        userManager = new AccountDbHelper(getActivity());
        newUserModule = logoutRootView.findViewById(FundTradeIds.newUserModule);
        regularUserModule = logoutRootView.findViewById(FundTradeIds.regularUserModule);
        meInfoView = (FundMeInfoView)logoutRootView.findViewById(FundTradeIds.meInfoView);

        loadingBoard = (FundRefreshView)logoutRootView.findViewById(FundTradeIds.loading_board);
        loadingBoard.setOnRefreshClick(new LoadingRefreshListener(this));
        // The board spins from here until onDataLoaded(false) or the end of loadGuideAndAds stops
        // it.
        loadingBoard.startLoading();
        refreshContainer = (FundSwipeRefreshLayout)logoutRootView.findViewById(FundTradeIds.refresh_container);
        refreshContainer.setColorSchemeResources(AppConfig.guideDotColors);
        refreshContainer.setOnRefreshListener(new LogoutSwipeRefreshListener(this));

        openButton = (Button)logoutRootView.findViewById(FundTradeIds.open_btn);
        openButton.setOnClickListener(buttonClickListener);

        loginButton = (Button)logoutRootView.findViewById(FundTradeIds.login_btn);
        loginButton.setOnClickListener(buttonClickListener);
        // With a config already saved, content is loaded at once instead of waiting for the host's
        // network result.
        if (MeConfigManager.getInstance().hasConfig(getActivity())) {
            onDataLoaded(true);
        }

    }

    public void showRefreshing() {
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(true);
        }
    }

    public void onDataLoaded(boolean successed) {
        // A swipe refresh ends in either case. Success then defers the content fill by 500 ms
        // through message 6671, while failure only stops the loading board, which lets
        // LoadingRefreshListener accept a retry.
        if (refreshContainer != null && refreshContainer.isRefreshing()) {
            refreshContainer.setRefreshing(false);
        }
        if (!successed) {
            loadingBoard.stopLoading();
        } else {
            observer.sendEmptyMessageDelayed(6671, 500);
        }
    }

    /**
     * 加载开户引导和广告内容
     */
    public void loadGuideAndAds() {
        // Skipped while detached, since every lookup, adapter and config read needs the activity.
        if (getActivity() != null) {
            // 鼓励开户
            topTitleView = (TextView)logoutRootView.findViewById(FundTradeIds.topTitle);
            topTitleView.setText(MeConfigManager.getInstance().getOpenAcctGuideTitle(getActivity()));
            adGridView = (GridView)logoutRootView.findViewById(FundTradeIds.gridAd);
            adGridData = MeConfigManager.getInstance().getOpenAcctGuideAds(getActivity());
            if (getActivity() != null) {
                adGridAdapter = new GridMenuAdapter(getActivity(), adGridData);
            }
            adGridView.setAdapter(adGridAdapter);
            adGridAdapter.setListener(new AdGridItemClickListener(this));
            // 广告列表
            adList1View = (MyListView)logoutRootView.findViewById(FundTradeIds.adList1);
            adList1Data = MeConfigManager.getInstance().getProductsAdFixed(getActivity());
            adList1Adapter = new BottomMenuAdapter(getActivity(), adList1Data);
            adList1View.setAdapter(adList1Adapter);
            adList1Adapter.setListener(new AdList1ItemClickListener(this));
            // 底部广告list
            adList2View = (MyListView)logoutRootView.findViewById(FundTradeIds.adList2);
            adList2Data = MeConfigManager.getInstance().getProductsAdOthers(getActivity());

            adList2Adapter = new BottomMenuAdapter(getActivity(), adList2Data);
            adList2View.setAdapter(adList2Adapter);
            adList2Adapter.setListener(new AdList2ItemClickListener(this));

            meInfoView = (FundMeInfoView)logoutRootView.findViewById(FundTradeIds.meInfoView);
            meInfoView.refresh();
            refreshContainer.setVisibility(View.VISIBLE);
            // The fade-in plays once; later reloads just show the container.
            if (firstShow) {
                refreshContainer.startAnimation(animation);
                firstShow = false;
            }
            // Ends the spinner started in initViews.
            loadingBoard.stopLoading();
        }
    }

    public void setUserInfo(TradeOrderInfo userInfo) {
        // Does nothing until initViews has found the info view, so calls made before the view
        // exists are dropped.
        if (meInfoView != null) {
            meInfoView.bindCommunity(userInfo);
        }
    }

    /**
     * Responses are ignored; content comes from MeConfigManager in loadGuideAndAds.
     */
    @Override
    public void handleResponse(NetworkResponse response) {

    }

    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        switch (msg.what) {
        // Posted by onDataLoaded(true) 500 ms after a successful load.
        case 6671:
            loadGuideAndAds();
            break;
        default:
            break;
        }
    }

    /**
     * Pushes a bundle whose "back2" entry is the context's class name onto GoBackStack;
     * AdGridItemClickListener calls it right after opening an ad.
     */
    public static void openFundTradePage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("back2", context.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onDetach() {
        // Clears the base Fragment's private child fragment manager by reflection after detaching,
        // so a later getChildFragmentManager builds a new one. A missing or inaccessible field is
        // rethrown as a RuntimeException.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
