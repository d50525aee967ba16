/*
 * Hosts the holding-products pager with its sliding tab bar, an up/down arrow, and a newbie guide
 * overlay shown until a preference key exists. onCreate reads the starting page from the "from"
 * extra, then wires the buttons, pager, tabs and their listener classes. It also clears two static
 * fields of FundProductListFragment. The expanded and locked flags steer the back key. While
 * locked it does nothing, while expanded it collapses the current page's menu, and otherwise it
 * leaves through GoBackStack.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.ui.FundHoldProductsTabLayout;
import com.elveza.android.fund.fundtrade.util.TabItem;
import com.elveza.android.fund.ui.FundViewPager;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class FundMyHoldProductsActivity extends FundBaseActivity {
    // 页签数据源
    static List<TabItem> tabItems = new ArrayList<TabItem>();

    // 控件和状态声明
    TextView leftButton, rightButton;
    private FundHoldProductsTabLayout tabLayout;
    private View guideView;
    FundViewPager viewPager;
    HoldProductsPagerAdapter pagerAdapter;
    private Animation rotateInAnim, rotateOutAnim;
    ImageView arrowImage;
    /**
     * Page index from the "from" extra; stays 0 when there is no intent or no extras.
     */
    private int initialPage = 0;
    boolean expanded = false;
    boolean locked = false;
    PageSelectListener pageListener = new HoldProductsPageSelectListener(this);

    static {
        // 页签数据源
        tabItems.add(new TabItem("全部基金产品", 0));
        // The static initializer fills this list once when the class loads, so every instance
        // shares the same entries, numbered 0 to 4 in insertion order.
        tabItems.add(new TabItem("定期宝", 1));
        tabItems.add(new TabItem("指数宝", 2));
        tabItems.add(new TabItem("高端理财", 3));
        tabItems.add(new TabItem("组合宝", 4));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_fund_my_hold_products);
        initData();

        arrowImage = (ImageView) findViewById(FundTradeIds.iv_arrow_type);
        rotateInAnim = AnimationUtils.loadAnimation(this, AnimResources.rotate_anim_180);
        rotateOutAnim = AnimationUtils.loadAnimation(this, AnimResources.rotate_anim_ni_180);

        leftButton = (TextView) findViewById(FundTradeIds.leftbtn);
        rightButton = (TextView) findViewById(FundTradeIds.rightbtn);

        leftButton.setOnClickListener(new HoldProductsActionListener(this));
        rightButton.setOnClickListener(new HoldProductsQueryListener(this));

        viewPager = (FundViewPager) findViewById(FundTradeIds.id_view_pager);

        pagerAdapter = new HoldProductsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (FundHoldProductsTabLayout) findViewById(FundTradeIds.id_sliding_view);
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnStopListener(new ScanLockListener(this));

        tabLayout.setOnItemClickListener(new ScanToggleListener(this));

        // Only a nonzero starting page is selected explicitly.
        if (initialPage != 0) {
            selectPage(initialPage);

        }

        // Resets static card data on the fragment class each time this screen is created, so
        // values left by an earlier use do not carry over.
        FundProductListFragment.cardList = null;
        FundProductListFragment.cardNames = null;

        String ss = preferences.getString("NEWBIE_GUIDE_HOLD", null);
        // The guide appears only while NEWBIE_GUIDE_HOLD is absent from preferences; the stub
        // check matters because findViewById no longer finds a ViewStub once it has been inflated.
        if (ss == null) {
            ViewStub stub = (ViewStub) findViewById(FundTradeIds.fund_hold_guide_stub);
            if (stub != null) {
                guideView = stub.inflate();
                // Fades the guide in from transparent to opaque over 500 ms.
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
                fadeInAnimation.setDuration(500);

                guideView.setAnimation(fadeInAnimation);
                guideView.setVisibility(View.VISIBLE);

                guideView.setOnClickListener(new NewbieGuideDismissListener(this));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    /**
     * Turns swiping between pages on or off on the custom pager.
     */
    public void setScanEnabled(boolean enabled) {
        viewPager.setScanScroll(enabled);
    }

    // 初始化数据
    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                initialPage = b.getInt("from", 0);
            }
        }
    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }

    void updateArrow(boolean toUp) {
        // true plays rotateInAnim and shows the orange up icon; false plays rotateOutAnim and
        // shows the white down icon.
        if (toUp) {
            arrowImage.startAnimation(rotateInAnim);
            arrowImage.setImageResource(DrawableIds.f_arrow_up_orange);
        } else {
            arrowImage.startAnimation(rotateOutAnim);
            arrowImage.setImageResource(DrawableIds.f_arrow_down_white);
        }
    }

    @Override
    public void httpCompleted(NetworkResponse obj) {
    }

    public void pushGoBackEntry() {
        Bundle inBundle = new Bundle();
        // 后退操作类
        inBundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(inBundle);
    }

    final void closeMenuOrGoBack() {
        if (locked) {
            return;
        }
        int selected = viewPager.getCurrentItem();
        if (expanded) {
            // Collapsing restores page swiping and turns the arrow down before the current page's
            // fragment closes its menu.
            expanded = false;
            viewPager.setScanScroll(true);
            updateArrow(expanded);

            FundProductListFragment fragment = (FundProductListFragment) pagerAdapter.getItem(selected);
            fragment.closeMenu();
        } else {
            GoBackStack.goBack(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed, even when locked makes closeMenuOrGoBack do
            // nothing.
            closeMenuOrGoBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
