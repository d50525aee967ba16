/*
 * Hosts the market tab: a title bar with a search button and a guide button, and a pager whose
 * pages come from CentralisPagerAdapter with the two tab titles. The root view is inflated once
 * and reused across onCreateView calls. The handler given to the adapter is either the one passed
 * through setHandler or the root activity's. refreshCurrentPage lets the host ask the first page
 * to start a refresh.
 */
package com.elveza.android.fund.centralis.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.base.BaseFragment;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.CentralisPagerAdapter;
import com.elveza.android.fund.centralis.activity.market.MarketOneFragment;
import com.elveza.android.fund.ui.FundCategoryTab;
import com.elveza.android.fund.ui.FundViewPager;
import com.elveza.android.fund.ui.OnPageIndexListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.WeakHandler;

public class MarketHomeFragment extends BaseFragment implements OnPageIndexListener {
    private View rootView;
    private FundViewPager viewPager;
    private FundCategoryTab categoryTab;
    private WeakHandler rootHandler;
    private String[] tabTitles = {"理财", "股票"};
    private CentralisPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its wiring survive view recreation, so initViews runs only on the first
        // inflation.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.f_fragment_market_home, container, false);

            initViews();
        }

        // A cached view may still be attached to the container from an earlier call, and Android
        // throws if a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void initViews() {

        GTitleBar bar = (GTitleBar) rootView.findViewById(CentralisResourceIds.titleBar);
        TitleBarConfigurator.setupTitleBar(getActivity(), bar, 22, "市场");
        bar.getRightButton().setText("搜索");
        bar.getRightButton().setOnClickListener(new SearchClickListener(this));
        bar.getLeftButton().setVisibility(View.GONE);
        bar.getLeftSpecialButton().setVisibility(View.VISIBLE);
        bar.getLeftSpecialButton().setText("新手指南");
        bar.getLeftSpecialButton().setOnClickListener(new AdClickListener(this));

        viewPager = (FundViewPager) rootView.findViewById(CentralisResourceIds.first_pager);
        viewPager.setScanScroll(false);
        // A handler set with setHandler before the first view creation takes precedence; otherwise
        // getActivity must be a FundRootActivity or this cast throws.
        if (rootHandler == null) {
            rootHandler = ((FundRootActivity) getActivity()).getmHandler();
        }
        pagerAdapter = new CentralisPagerAdapter(getActivity(), getChildFragmentManager(), tabTitles, rootHandler);
        viewPager.setAdapter(pagerAdapter);

        categoryTab = (FundCategoryTab) rootView.findViewById(CentralisResourceIds.category_strip);
        // The strip is still bound to the pager and reports page selections to onPageIndex, which
        // ignores them, even though it is hidden below.
        categoryTab.setViewPager(viewPager);
        categoryTab.setOnPageSelected(this);

        //隐藏分类标签
        categoryTab.setVisibility(View.GONE);
    }

    @Override
    public void onPageIndex(int page) {

    }

    public void setHandler(WeakHandler h) {
        this.rootHandler = h;
    }

    public void refreshCurrentPage() {
        // Only page 0 is refreshed, and only while it is visible; a failed cast or any other
        // exception from this call is swallowed, so the host never sees it.
        if (pagerAdapter != null && pagerAdapter.getFragment(0) != null) {
            try {
                MarketOneFragment firstFragment = (MarketOneFragment) pagerAdapter.getFragment(0);
                if (firstFragment.isVisible()) {
                    firstFragment.notifyTitleBarFinish();
                }
            } catch (Exception e) {
            }
        }
    }
}
