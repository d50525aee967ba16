/*
 * A home-screen banner that shows ad items in a CyclingViewPager with a PointView page indicator.
 * The constructor inflates the layout and sizes the pager, then calls refreshAds once with a
 * single blank placeholder item. setData later replaces the list from JSON and rebuilds the
 * adapter. With more than one item, the pager can be swiped, auto-scrolls with the 3000L interval
 * set in adjustHeight, and shows the indicator. With one item, it stays still. Taps go through
 * AdItemClickListener, which calls setGoBack before leaving for an ad page.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.AnimationResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.BannerPagerAdapter;
import com.elveza.android.fund.centralis.ui.bean.FundHomeTitleAdItem;
import com.elveza.android.fund.centralis.ui.bean.FundTitleAdBean;
import com.elveza.android.fund.ui.PointView;
import com.elveza.android.fund.ui.cyclescroll.CyclingViewPager;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppLog;

import java.util.ArrayList;

public class FundHomeTitleAdView extends LinearLayout {

    Context context;
    private BannerPagerAdapter adapter;
    /**
     * Never empty after refreshAds runs, because an empty list is replaced with one blank
     * FundHomeTitleAdItem.
     */
    private ArrayList<FundHomeTitleAdItem> items;
    private PointView pointView;
    private CyclingViewPager viewPager;

    public FundHomeTitleAdView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.f_layout_fund_home_title_ad, this);
        items = new ArrayList<>();
        viewPager = (CyclingViewPager) findViewById(CentralisResourceIds.gallery);
        pointView = (PointView) findViewById(CentralisResourceIds.point);
        adjustHeight();
        refreshAds();
    }


    public void setData(String value) {
        // Null or empty input is ignored and the current banners stay.
        if (!TextUtils.isEmpty(value)) {
            AppLog.warn("FundHomeTitleAdView", value);
            FundTitleAdBean ads = JsonUtils.fromJson(value, FundTitleAdBean.class);
            if (ads != null && ads.getItems() != null && ads.getItems().size() > 0) {
                items.clear();
                items.addAll(ads.getItems());
            } else {
                items.clear();
                items.add(new FundHomeTitleAdItem());
            }
            refreshAds();
        }
    }

    private void adjustHeight() {
        if (context != null) {
            viewPager.setInterval(3000L);
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            // The height is 4/15 of the first value from getScreenInfo, using integer arithmetic;
            // for example, 1080 gives 1080*4/15 = 288.
            params.height = (int) DeviceUtils.getScreenInfo(context)[0] * 4 / 15;
            viewPager.setLayoutParams(params);
        }
    }

    private void refreshAds() {
        if (context == null) {
            return;
        }
        if (items.size() <= 0) {
            // Reached only from the constructor, where items starts empty; setData always leaves
            // at least one item.
            items = new ArrayList<FundHomeTitleAdItem>();
            items.add(new FundHomeTitleAdItem());
        }

        findViewById(CentralisResourceIds.relatuplayout).setVisibility(VISIBLE);
        // A fresh adapter and click listener are made on every refresh.
        adapter = new BannerPagerAdapter<>(context, items);
        adapter.setListener(new AdItemClickListener(this));

        viewPager.setAdapter(adapter);
        pointView.setViewPager(viewPager);
        // If loading or starting the animation throws, the loading image is hidden here instead of
        // by AdAnimationListener.
        try {
            Animation anim = AnimationUtils.loadAnimation(context, AnimationResources.s_show_gradually);
            viewPager.startAnimation(anim);
            anim.setAnimationListener(new AdAnimationListener(this));

        } catch (Exception e) {
            findViewById(CentralisResourceIds.ad_loading_img).setVisibility(View.GONE);
        }
        // Example: two items turn on swiping, auto-scroll and the dots; one item turns all three
        // off.
        if (items.size() > 1) {
            viewPager.setCanScroll(true);
            viewPager.startAutoScroll();
            pointView.setVisibility(View.VISIBLE);
        } else {
            viewPager.setCanScroll(false);
            pointView.setVisibility(View.GONE);
            viewPager.stopAutoScroll();
        }
    }

    public void setGoBack() {
        AppLog.info("GoBackStack", "Fragment.setGoBack:" + context.getClass().getName());
        Bundle bundle = new Bundle();
        // The host context's class name is passed under "back2" to ActivityNavigator.pushBundle.
        bundle.putString("back2", context.getClass().getName());
        ActivityNavigator.pushBundle(bundle);
    }
}
