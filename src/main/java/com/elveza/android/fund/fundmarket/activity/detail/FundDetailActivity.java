/*
 * Shows detail pages for one fund, or for a list of funds that can be swiped through with
 * wraparound, using a three-page pager of previous, current and next fragments centred on the
 * current fund. onCreate resolves the fund list from the launch intent, seeds a remembered chart
 * tab for each fund category, and builds either a single fragment or the first page; initFragments
 * fills all three slots. Each swipe rotates currentIndex and rebinds fragments from a per-code
 * detail cache. Fragment callbacks rewrite the title bar subtitle as headers scroll in and out.
 * Chart scale and tab choices are shared across fragments and cached details, and each fund viewed
 * is recorded as a footprint, which is saved on pause.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.StyleIds;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.adapter.DetailPagerAdapter;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailViewPager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FootprintStore;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback, chart-action and orientation listener for every fragment it creates, so
 * chart, scroll, gesture and full-screen events all come back here to coordinate the pager and
 * title bar.
 */
public class FundDetailActivity extends FundBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        ChartActionListener, DetailScrollListener,
        ChartGestureListener, GoBackListener{
    /**
     * Menu dialog opened from the title bar's right button; it is built on the first click and
     * reused afterwards.
     */
    private Dialog topMenuDialog;
    /**
     * Records the funds viewed; the records are persisted in onPause.
     */
    private FootprintStore statsHelper;
    /**
     * Resolves fund codes and names inside fillFundInfo.
     */
    private StockQueryHelper fundManager;

    private GTitleBar titleBar;
    FundDetailViewPager viewPager;

    private List<FundInfo> fundList;
    /**
     * Index into fundList of the fund shown on the centre page; swipes always wrap it back into
     * range.
     */
    private int currentIndex;
    /**
     * Pager contents by position: 0 previous, 1 current, 2 next. A single fund uses only position
     * 0.
     */
    private SparseArray<FundDetailFragment> pageFragments;
    FundDetailFragment prevFragment;
    FundDetailFragment currentFragment;
    FundDetailFragment nextFragment;
    /**
     * Details delivered by fragments, keyed by fund code; loadFundDetail reuses an entry only when
     * its subscribe state is set.
     */
    private HashMap<String, FundDetail> detailCache = new HashMap<>();

    /**
     * Set when a swipe lands on an edge page; onPageScrollStateChanged clears it once scrolling is
     * idle and snaps the pager to selectedPage.
     */
    private boolean pendingPageChange;
    /**
     * Pager position that getCurrentFragment treats as visible; it starts on the centre slot.
     */
    private int selectedPage = 1;
    // Keyed by fund type: 1 common, 2 monetary, 4 new, 6 pit
    private SparseArray<Integer> pageTypeMap = new SparseArray<>();
    /**
     * Chart scale given to freshly bound fragments; onChartScaleChanged updates it.
     */
    private int chartStyle = FundDetailLauncher.scaleOneYear;
    /**
     * Remains null unless onCreate inflates the detail guide.
     */
    ViewStub guideStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResIds.f_activity_fund_detail);

        statsHelper = FootprintStore.getInstance(FundDetailActivity.this);
        fundManager = StockQueryHelper.getInstance(this);
        Intent intent = getIntent();
        fundList = FundDetailLauncher.getFundList(intent);

        FundInfo currentFund = null;
        // There are four outcomes here. With no list, one fund is read from the intent, and an
        // unknown fund ends the activity before any views are set up. A one-entry list uses that
        // entry. An empty list finishes the activity. With more than one fund, currentFund stays
        // null and the multi-page branch below runs.
        if (fundList == null) {
            currentFund = FundDetailLauncher.getFundFromIntent(this, intent);
            if (currentFund == null) {
                Toast.makeText(this, "该基金不存在", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } else if (fundList.size() == 1) {
            currentFund = fundList.get(0);
        } else if (fundList.size() == 0) {
            Toast.makeText(FundDetailActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Both values come from the intent; currentIndex must address fundList because
        // onDownloadComplete indexes it directly.
        currentIndex = FundDetailLauncher.getPosition(intent);
        int pageType = FundDetailLauncher.getTab(intent);

        // Every category starts at tab 0, so getPageType never reads a missing key. The requested
        // tab then overrides only the categories it belongs to: for example, tabAccumulatedNav
        // sets keys 1 and 4, while keys 2 and 6 stay 0.
        pageTypeMap.put(1, 0);
        pageTypeMap.put(4, 0);
        pageTypeMap.put(2, 0);
        pageTypeMap.put(6, 0);
        if (pageType == FundDetailLauncher.tabAccumulatedYield
                || pageType == FundDetailLauncher.tabUnitNav) {
            pageTypeMap.put(1, pageType);
        } else if (pageType == FundDetailLauncher.tabAccumulatedNav
                || pageType == FundDetailLauncher.tabFundCompany) {
            pageTypeMap.put(1, pageType);
            pageTypeMap.put(4, pageType);
        } else if (pageType == FundDetailLauncher.tabPer10kIncome
                || pageType == FundDetailLauncher.tab7DayAnnualized) {
            pageTypeMap.put(2, pageType);
        } else if ((FundDetailLauncher.tabMinute == pageType) || (FundDetailLauncher.tabDay == pageType)
                || (FundDetailLauncher.tabWeek == pageType)
                || (FundDetailLauncher.tabMonth == pageType) || (FundDetailLauncher.tabNetValue == pageType)) {
            pageTypeMap.put(6, pageType);
        }

        viewPager = (FundDetailViewPager) findViewById(FundMarketIds.f_detail_pages);
        pageFragments = new SparseArray<>();

        // Single-fund mode: the fund is completed first, then wrapped into a one-entry list that
        // later lookups through onDownloadComplete read, and shown as page 0 only.
        if (currentFund != null) {
            fillFundInfo(currentFund);

            fundList = new ArrayList<>();
            fundList.add(currentFund);
            currentFragment = new FundDetailFragment();
            currentFragment.logTag = "CURRENT";
            currentFragment.initFundDetail(this, currentFund, pageType, FundDetailLauncher.scaleOneYear);
            currentFragment.setCallback(this);
            currentFragment.setChartActionListener(this);
            currentFragment.setOrientationListener(this);

            pageFragments.put(0, currentFragment);

            viewPager.setAdapter(new DetailPagerAdapter(pageFragments, getSupportFragmentManager()));

            if (guideStub == null && !preferences.getBoolean("chart_guide", false)) {
                currentFragment.notifyTitleBarFinish();
            }

            // The opened fund is recorded as a footprint; onPageSelected does the same for funds
            // reached by swiping.
            Fund stat = new Fund();
            stat.setmFundCode(currentFund.getCode());
            stat.setmFundName(currentFund.getName());
            statsHelper.addFootprint(stat);

        } else if (fundList.size() > 1) {
            // Keeps up to three pages on each side attached, which covers the whole three-page
            // rotation.
            viewPager.setOffscreenPageLimit(3);

            prevFragment = new FundDetailFragment();
            // Only the previous slot exists at this point, marked dead; initFragments reuses this
            // same instance rather than creating a new one, so it must exist first.
            prevFragment.setDead(true);
            prevFragment.logTag = "PREV";
            pageFragments.put(0, prevFragment);

            viewPager.setAdapter(new DetailPagerAdapter(pageFragments, getSupportFragmentManager()));

            scheduleGuideShow();
        }

        // Must run after fundList and currentIndex are settled, because it reads the current fund
        // through onDownloadComplete.
        initTitleBar();

        // The detail guide overlay is inflated only while the detail_guide preference is unset.
        if (!preferences.getBoolean("detail_guide", false)) {
            guideStub = (ViewStub) findViewById(FundMarketIds.f_view_fund_detail_guide_stub);
            guideStub.setOnInflateListener(new GuideInflateListener(this));
            guideStub.inflate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Footprints added during this visit are written out whenever the activity leaves the
        // foreground.
        statsHelper.saveFootprints();
    }

    /**
     * Does not call super, so neither this activity nor the framework adds anything to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the back press first; normal back navigation runs only if the
        // fragment declines it or there is no fragment.
        if (currentFragment == null || !currentFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }


    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(FundMarketIds.title_fund);
        titleBar.setOnClickListener(this);
        // Reading the fund through onDownloadComplete also completes its code and name before they
        // are displayed.
        FundInfo fund = onDownloadComplete();
        TitleBarConfigurator.setupTitleBar(this,
                titleBar,
                10,
                TextUtils.isEmpty(fund.getName()) ? "基金名称" : fund.getName());
        TextView rightBtn = titleBar.getRightButton();
        rightBtn.setBackgroundResource(DrawableResources.ic_menu);
        rightBtn.setText("菜单");
        // Moves the menu button in from the right edge by the dip_12 dimension.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightBtn.getLayoutParams();
        params.rightMargin = getResources().getDimensionPixelSize(DimensionIds.dip_12);
        rightBtn.setLayoutParams(params);
        rightBtn.setVisibility(View.VISIBLE);

        // Clicks on the right container and on the left button both go to onClick, which tells
        // them apart by id and by identity.
        titleBar.findViewById(FundMarketIds.title_bar_right_btn_container).setOnClickListener(this);
        titleBar.getLeftButton().setOnClickListener(this);

        titleBar.getRightSecondButton().setVisibility(View.GONE);

        titleBar.getSubTitleNameView().setVisibility(View.VISIBLE);
        // The subtitle starts as the fund code; onDetailUpdated, onHeaderGone and onHeaderVisible
        // rewrite it later.
        titleBar.getSubTitleNameView().setText(fund.getCode());

    }

    /**
     * Builds the current and next slots around the existing prevFragment and registers this
     * activity on all three, producing pages 0, 1 and 2. The current fragment is bound at once to
     * the fund at currentIndex, with its category's remembered tab and chartStyle, while next
     * starts dead. Throws if fundList is empty.
     */
    final void initFragments() {
        if (fundList.size() > 0) {
            currentFragment = new FundDetailFragment();
            currentFragment.logTag = "CURRENT";
            FundInfo currentFund = onDownloadComplete();
            currentFragment.initFundDetail(this, currentFund, getPageType(currentFund), chartStyle);
            currentFragment.setCallback(this);
            currentFragment.setChartActionListener(this);
            currentFragment.setOrientationListener(this);

            nextFragment = new FundDetailFragment();
            nextFragment.logTag = "NEXT";
            nextFragment.setDead(true);
            nextFragment.setCallback(this);
            nextFragment.setChartActionListener(this);
            nextFragment.setOrientationListener(this);

            prevFragment.setCallback(this);
            prevFragment.setChartActionListener(this);
            prevFragment.setOrientationListener(this);

            pageFragments.put(0, prevFragment);
            pageFragments.put(1, currentFragment);
            pageFragments.put(2, nextFragment);
        } else {
            throw new IllegalArgumentException("No fund found!");
        }
    }

    /**
     * Posts DelayedGuideTask on the main looper with a 500 ms delay, so it runs only after
     * onCreate has returned.
     */
    private void scheduleGuideShow() {
        final Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new DelayedGuideTask(this), 500);
    }

    /**
     * Every detail a fragment reports is cached by code, but the subtitle changes only when the
     * detail belongs to the centre fund and is not a pit fund. The subscribe and redemption states
     * are appended once when they are equal, otherwise both are appended in that order.
     */
    public void onDetailUpdated(FundDetail detail) {
        if (detail != null) {
            detailCache.put(detail.getFundCode(), detail);
            if (onDownloadComplete().getCode().equals(detail.getFundCode())
                    && !detail.isPit()) {
                titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
                titleBar.getSubTitleNameView().setText(detail.getFundCode());
                if (detail.getStateSubscribe() != null
                        && detail.getStateRedemption() != null){
                    if (detail.getStateSubscribe().equals(detail.getStateRedemption())) {
                        titleBar.getSubTitleNameView().append(" " + detail.getStateSubscribe());
                    } else {
                        titleBar.getSubTitleNameView().append(" " +
                                detail.getStateSubscribe() + " " + detail.getStateRedemption());
                    }
                }

            }
        }
    }

    @Override
    public void httpCompleted(NetworkResponse result) {
    }

    /**
     * Returns the centre fund, fundList[currentIndex], after fillFundInfo has completed its code,
     * name and type; most methods use it as their current-fund lookup.
     */
    public FundInfo onDownloadComplete() {
        FundInfo fund = fundList.get(currentIndex);
        fillFundInfo(fund);
        return fund;
    }

    /**
     * Returns the neighbour before currentIndex, wrapping to the last entry, without moving
     * currentIndex; for example, with 5 funds and currentIndex 0 it returns index 4.
     */
    public FundInfo getPrevFund(){
        int index = currentIndex - 1;
        if (index < 0) {
            index = fundList.size() - 1;
        }
        FundInfo newPrevFund = fundList.get(index);
        fillFundInfo(newPrevFund);
        return newPrevFund;
    }

    /**
     * Works the same way in the other direction: with 3 funds and currentIndex 2 it wraps to index
     * 0.
     */
    public FundInfo getNextFund() {
        int index = currentIndex + 1;
        if (index >= fundList.size()) {
            index = 0;
        }
        FundInfo newNextFund = fundList.get(index);
        fillFundInfo(newNextFund);
        return newNextFund;
    }

    /**
     * Completes a fund only once, because the flag makes later calls skip the lookups. The code is
     * replaced when the lookup returns a non-empty value, a missing name is looked up by the
     * possibly updated code, and the secondary type is then set.
     */
    private void fillFundInfo(FundInfo fund) {
        if (!fund.isFlag()) {
            String code = fundManager.findCodeByAnyCode(fund.getCode());
            if (!TextFormatUtil.isEmptyValue(code)) {
                fund.setCode(code);
            }

            if (TextUtils.isEmpty(fund.getName())) {
                fund.setName(fundManager.getFundName(fund.getCode()));
            }

            fund.setFundType(WatchlistManager.lookupSecondary(FundDetailActivity.this, code));
            fund.setFlag(true);
        }

    }

    /**
     * Maps the fund's secondary type to a category key and returns that category's remembered tab.
     * The checks run in order, so a type that passes the monetary test wins over the later tests,
     * and any unmatched type falls back to key 1.
     */
    public int getPageType(FundInfo fund) {
        String secondType = fund.getFundType();
        FundTypeUtil fundTypeUtil = FundTypeUtil.getInstance();

        if (fundTypeUtil.isFundClassCode(secondType) || fundTypeUtil.isCurrencyCode(secondType)) {
            return pageTypeMap.get(2).intValue();
        }

        if (FundTypeUtil.isNewProductSegment(secondType)) {
            return pageTypeMap.get(4).intValue();
        }

        if (FundTypeUtil.isQdiiEtfSegment(secondType)) {
            return pageTypeMap.get(6).intValue();
        }
        return pageTypeMap.get(1).intValue();
    }

    /**
     * Uses the detail's fund type directly as the key, so it must be 1, 2, 4 or 6; any other value
     * makes get return null and intValue throw.
     */
    public int getDetailPageType(FundDetail detail) {
        return pageTypeMap.get(detail.getFundType()).intValue();
    }

    /**
     * Translates selectedPage into a fragment; any value outside 0 to 2 returns null.
     */
    public FundDetailFragment getCurrentFragment() {
        FundDetailFragment fragment = null;
        switch (selectedPage) {
            case 0:
                fragment = prevFragment;
                break;
            case 1:
                fragment = currentFragment;
                break;
            case 2:
                fragment = nextFragment;
                break;
            default:
                break;
        }
        return fragment;
    }



    /**
     * Rebinds the fragment to toFund. A cached detail with subscribe state set is restored
     * together with its saved state and returned. Otherwise the fragment is reset and bound for a
     * fresh load with the category tab and chartStyle, and null is returned so callers can fall
     * back to showing only the code.
     */
    private FundDetail loadFundDetail(FundDetailFragment fragment, FundInfo toFund) {
        FundDetail detail = detailCache.get(toFund.getCode());
        if (detail != null && detail.getStateSubscribe() != null) {
            fragment.setFundInfo(toFund);
            fragment.setDetail(detail);
            fragment.restoreState(detail.getSaveState());
        } else {
            fragment.reset();
            fragment.bindFund(toFund, getPageType(toFund), chartStyle);
            detail = null;
        }

        return detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the title bar scrolls the visible page back to the top.
        if (v == titleBar) {
            getCurrentFragment().scrollToTop();
        } else if (v.getId() == FundMarketIds.title_bar_right_btn_container) {
            // The dialog is built and wired only on first use; later clicks reuse it.
            if (topMenuDialog == null) {
                topMenuDialog = dialogUtil.inflateDialog(LayoutResIds.f_view_detail_top_menu);
                final Window window = topMenuDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.y = getResources()
                        .getDimensionPixelSize(DimensionIds.titlebar_height);
                // Anchored at the top right just below the title bar height, with no dimming
                // behind it.
                params.dimAmount = 0;
                window.setWindowAnimations(StyleIds.scaleTopRight_animation);

                topMenuDialog.findViewById(FundMarketIds.f_detail_menu_home).setOnClickListener(this);
                topMenuDialog.findViewById(FundMarketIds.f_detail_menu_search).setOnClickListener(this);
                topMenuDialog.findViewById(FundMarketIds.f_detail_menu_footprints).setOnClickListener(this);
                topMenuDialog.findViewById(FundMarketIds.f_detail_menu_refresh).setOnClickListener(this);
            }

            topMenuDialog.show();
        } else if (v == titleBar.getLeftButton()){
            LogEventUtil.sendLog(this,"pz.nav.return");
            GoBackStack.goBack(this);
        }
        else if(id == FundMarketIds.f_detail_menu_home) {
            GoBackStack.goBackToClassName(this,
                    "com.elveza.android.fund.centralis.activity.FundRootActivity");
        } else if(id == FundMarketIds.f_detail_menu_search) {
            topMenuDialog.dismiss();
            LogEventUtil.sendLog(this, "pz.nav.search");

            // If the search screen is already on the back stack, return to it; otherwise record
            // this activity with setGoBack before launching, so the stack can route back here.
            if(GoBackStack.containsBundle("com.elveza.android.fund.fundmarket.activity.FundSearchActivity"))
                GoBackStack.goBackToClass(this, FundSearchActivity.class);
            else
            {
                setGoBack();
                Intent intent = new Intent(this, FundSearchActivity.class);
                startActivity(intent);
            }
        } else if(id == FundMarketIds.f_detail_menu_footprints) {
            topMenuDialog.dismiss();
            // Same reuse pattern for footprints; after returning to an existing entry,
            // resizeStack(1) is applied.
            if(GoBackStack.containsBundle("com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity"))
            {
                GoBackStack.goBackToClassName(this,
                        "com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity");
                GoBackStack.resizeStack(1);
            }
            else
            {
                setGoBack();
                Intent intent = new Intent();
                intent.setClassName(this, "com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity");
                startActivity(intent);
            }
        } else if(id == FundMarketIds.f_detail_menu_refresh) {
            topMenuDialog.dismiss();
            // Acts on whichever fragment getCurrentFragment returns, calling startRefresh and then
            // reloadAll.
            FundDetailFragment current = getCurrentFragment();
            current.startRefresh();
            current.reloadAll();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Drives the wraparound carousel. Landing on page 0 or 2 moves currentIndex by one with
     * wraparound, loads the new fund into currentFragment, sets selectedPage back to 1 and flags
     * pendingPageChange so the pager snaps to the centre once idle. Selecting page 1 refills the
     * next and previous slots around the current index.
     */
    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
        FundInfo toFund;
        if (fundList.size() > 1) {
            // Pages 0/1/2 hold previous/current/next; after a swipe the content is rotated and the pager recentred
            switch (position) {
                case 0:
                    pendingPageChange = true;
                    toFund = getPrevFund();
                    // For example, with 4 funds and currentIndex 0, a swipe to page 0 makes toFund
                    // index 3, and currentIndex wraps to 3.
                    currentIndex--;
                    if (currentIndex < 0) {
                        currentIndex = fundList.size() - 1;
                    }

                    // saveState runs on both pages before currentFragment is rebound to another
                    // fund.
                    prevFragment.saveState(null);
                    currentFragment.saveState(null);
                    FundDetail detail = loadFundDetail(currentFragment, toFund);
                    // Without a usable cached detail, the subtitle shows only the code until a
                    // detail arrives through onDetailUpdated.
                    if (detail == null) {
                        titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
                        titleBar.getSubTitleNameView().setText(toFund.getCode());
                    }
                    selectedPage = 1;

                    break;
                case 1:
                    // Both neighbours are bound relative to the updated currentIndex; with 2 funds
                    // they get the same fund, since index 1 is both next and previous of index 0.
                    toFund = getNextFund();
                    loadFundDetail(nextFragment, toFund);
                    toFund = getPrevFund();
                    loadFundDetail(prevFragment, toFund);
                    break;
                case 2:
                    pendingPageChange = true;
                    toFund = getNextFund();
                    currentIndex++;
                    if (currentIndex >= fundList.size()) {
                        currentIndex = 0;
                    }
                    nextFragment.saveState(null);
                    currentFragment.saveState(null);
                    detail = loadFundDetail(currentFragment, toFund);
                    if (detail == null) {
                        titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
                        titleBar.getSubTitleNameView().setText(toFund.getCode());
                    }
                    selectedPage = 1;

                    break;
                default:
                    break;
            }
        } else {
            // With one fund, position 0 maps to slot 1, so getCurrentFragment returns
            // currentFragment.
            switch (position) {
                case 0:
                    selectedPage = 1;
                    break;
                case 3:
                    selectedPage = 0;
                    break;
            }
        }


        // After any selection, the title, view log and footprint all reflect the fund now at
        // currentIndex.
        FundInfo currentFund = onDownloadComplete();
        titleBar.setTitleName(TextUtils.isEmpty(currentFund.getName()) ? "基金名称" : currentFund.getName());

        LogEventUtil.sendViewLog(null, "pz.link", currentFund.getCode());

        Fund stat = new Fund();
        stat.setmFundCode(currentFund.getCode());
        stat.setmFundName(currentFund.getName());
        statsHelper.addFootprint(stat);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Recentering waits until the swipe has settled. Jumping without animation keeps the same
        // content on screen, because currentFragment already holds the new fund.
        if (state == ViewPager.SCROLL_STATE_IDLE && pendingPageChange) {
            pendingPageChange = false;
            viewPager.setCurrentItem(selectedPage, false);
        }
    }

    @Override
    public void onScrollHorizontal(View header) {
        viewPager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onScrollHorizontalEnd(View header) {
        viewPager.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onHeaderGone(FundDetail detail) {
        if (detail != null && !detail.isNew()) {
            if (detail.getFundCode().equals(onDownloadComplete().getCode())) {
                FundLogger.debug(detail.getFundName() + " onHeaderGone");
                if (detail.isPit() && detail.getClose() != null && detail.getChange() != null && detail.getChangePercent() != null) {
                    // An unparsable change string leaves 0 and gives white; for example, "-0.05"
                    // parses as negative and turns the text green.
                    double change = 0;
                    try {
                        change = Double.parseDouble(detail.getChange());
                    } catch (NumberFormatException e) {

                    }
                    if (change > 0) {
                        titleBar.getSubTitleNameView().setTextColor(Color.RED);
                    } else if (change < 0) {
                        titleBar.getSubTitleNameView().setTextColor(Color.GREEN);
                    } else {
                        titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
                    }
                    titleBar.getSubTitleNameView().setText(detail.getClose() + "   " +
                            detail.getChange() + "   " +
                            TextFormatUtil.formatWithUnit(detail.getChangePercent(), 2, "%"));

                } else if (detail.getValue() != null) {
                    double increase = detail.getIncrease();
                    if (increase > 0) {
                        titleBar.getSubTitleNameView().setTextColor(Color.RED);
                    } else if (increase < 0) {
                        titleBar.getSubTitleNameView().setTextColor(Color.GREEN);
                    } else {
                        titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
                    }
                    titleBar.getSubTitleNameView().setText(TextFormatUtil.formatStringDecimals(detail.getValue(), 4)
                            + "   " + TextFormatUtil.formatWithUnit(increase, (detail.isMonetary() ? 4 : 2), "%"));
                }
            }
        }
    }

    @Override
    public void onHeaderVisible(FundDetail detail) {
        if (detail != null && detail.getFundCode().equals(onDownloadComplete().getCode())) {
            FundLogger.debug(detail.getFundName() + " onHeaderVisible");
            titleBar.getSubTitleNameView().setTextColor(Color.WHITE);
            titleBar.getSubTitleNameView().setText(detail.getFundCode());
            if (detail.isPit()) {
                titleBar.getSubTitleNameView().setText(detail.getFundCode());
            } else if (detail.getStateSubscribe() != null
                    && detail.getStateRedemption() != null){
                if (detail.getStateSubscribe().equals(detail.getStateRedemption())) {
                    titleBar.getSubTitleNameView().append(" " + detail.getStateSubscribe());
                } else {
                    titleBar.getSubTitleNameView().append(" " +
                            detail.getStateSubscribe() + " " + detail.getStateRedemption());
                }
            }
        }
    }

    @Override
    public void onToggle(boolean fullScreen, View view) {
        viewPager.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        titleBar.setVisibility(!fullScreen ? View.VISIBLE : View.GONE);
        ViewGroup container = (ViewGroup) findViewById(FundMarketIds.f_detail_container);
        if (fullScreen) {
            container.addView(view);
        } else {
            container.removeView(view);
        }

        setRequestedOrientation(!fullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    @Override
    public void onChartScaleChanged(int scale) {
        if (chartStyle != scale) {
            chartStyle = scale;
            if (prevFragment != null) {
                prevFragment.setChartScale(scale);
            }
            if (nextFragment != null) {
                nextFragment.setChartScale(scale);
            }
            for (String key : detailCache.keySet()) {
                FundDetail detail = detailCache.get(key);
                detail.getSaveState().setTabIndex(scale);
            }

        }

    }


    @Override
    public void onChartTabChanged(FundDetail detail, int newTap) {
        if (getDetailPageType(detail) == newTap) {
            return;
        }

        if (prevFragment != null
                && prevFragment.getFundDetail().getFundType() == detail.getFundType()) {
            prevFragment.setChartTab(newTap);
        }
        if (nextFragment != null
                && nextFragment.getFundDetail().getFundType() == detail.getFundType()) {
            nextFragment.setChartTab(newTap);
        }
        // The remembered category tab is updated only through matching cache entries, with the key
        // chosen by testing pit, new and monetary in that order, otherwise common.
        for (String key : detailCache.keySet()) {
            FundDetail cached = detailCache.get(key);
            if (cached.getFundType() == detail.getFundType()) {
                if (cached.isPit()) {
                    pageTypeMap.put(6, newTap);
                } else if (cached.isNew()) {
                    pageTypeMap.put(4, newTap);
                } else if (cached.isMonetary()) {
                    pageTypeMap.put(2, newTap);
                } else {
                    pageTypeMap.put(1, newTap);
                }
                cached.getSaveState().setTab(newTap);
            }
        }


    }

    @Override
    public void onChartGestureStart(View chartView) {
        viewPager.addExcludedView(chartView);
        FundDetailFragment current = getCurrentFragment();
        if (current != null) {
            current.setDisallowIntercept(true);
        }
    }

    @Override
    public void onChartGestureEnd(View chartView) {
        viewPager.removeExcludedView(chartView);
        FundDetailFragment current = getCurrentFragment();
        if (current != null) {
            current.setDisallowIntercept(false);
        }
    }

    @Override
    public void onChartGuideClosed() {
        preferences.edit().putBoolean("chart_guide", true).commit();
        if (currentFragment != null) {
            currentFragment.requestNewCToken();
        }
        if (prevFragment != null) {
            prevFragment.requestNewCToken();
        }
        if (nextFragment != null) {
            nextFragment.requestNewCToken();
        }
        
    }

    @Override
    public void setGoBack() {
        Bundle extras = new Bundle();
        extras.putString("back2", getClass().getName());
        GoBackStack.pushBundle(extras);
    }

    public FundDetailViewPager getViewPager() {
        return viewPager;
    }
}
