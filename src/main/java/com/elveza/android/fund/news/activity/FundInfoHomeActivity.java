/*
 * Home screen for the news section: it sets up a title bar titled "资讯" in refresh mode and finds
 * the fragment declared in its layout. A click on the right second title bar button is passed
 * straight to that fragment. setGoBack records this class name on GoBackStack.
 */
package com.elveza.android.fund.news.activity;

import android.os.Bundle;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * 资讯主页
 */
public class FundInfoHomeActivity extends BaseFundActivity implements RightSecondButtonListener, GoBackListener {

    FundInfoHomeFragment infoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.f_activity_fund_info_home);
        GTitleBar titleBar = (GTitleBar) findViewById(NewsResourceIds.titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 20, "资讯");
        titleBar.showRefreshMode();
        // The fragment comes from the layout, so this lookup works only after setContentView;
        // onRightSecondButtonClick relies on it being set.
        infoFragment = (FundInfoHomeFragment) getSupportFragmentManager().findFragmentById(NewsResourceIds.fragment);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRightSecondButtonClick() {
        infoFragment.onRightSecondButtonClick();
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

}
