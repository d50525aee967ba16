/*
 * Hosts an HtmlFragment for a FundDetail passed in the intent under "fund", optionally with a
 * bottom menu below it. onCreate reads the detail, then adds the fragment and sets up the menu.
 * Title bar button clicks, back-stack registration and key events are forwarded to the fragment,
 * and the menu, when present, follows the activity's resume and pause.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.LeftSpecialButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailBottomMenu;
import com.elveza.android.fund.util.backstack.GoBackListener;

public class FundDetailHtmlActivity extends BaseFundActivity implements LeftButtonListener, LeftSpecialButtonListener, RightSecondButtonListener, GoBackListener {

    private FundDetail fundDetail;
    private HtmlFragment contentFragment;
    private FundDetailBottomMenu bottomMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResIds.f_activity_fund_detail_html);

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bottomMenu != null) {
            bottomMenu.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bottomMenu != null) {
            bottomMenu.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the key first; default handling runs only if the fragment does not
        // consume it, since && binds before ||.
        return contentFragment != null && contentFragment.handleBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        contentFragment = new HtmlFragment();
        contentFragment.setDetail(fundDetail);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(FundMarketIds.f_detail_web_content, contentFragment);
        // Allows the commit even after state has been saved, so the added fragment can be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();

        // The bottom menu appears only when the intent does not set bottomMenu to false and the
        // detail has subscribe state; otherwise the web content's margins are set to zero.
        if (getIntent().getBooleanExtra("bottomMenu", true)
                && fundDetail !=null && fundDetail.getStateSubscribe() != null) {
            bottomMenu = (FundDetailBottomMenu) findViewById(FundMarketIds.f_detail_bottom_menu);
            bottomMenu.bindViews();
            bottomMenu.setDetail(fundDetail);

            String page = getIntent().getStringExtra("page");
            // On the buyinfo.html page the fee tip is hidden.
            if (!TextUtils.isEmpty(page) && page.equals("buyinfo.html")) {
                bottomMenu.setFeeTipVisible(false);
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(FundMarketIds.f_detail_web_content).getLayoutParams();
            params.setMargins(0,0,0,0);
        }
    }

    @Override
    protected void initData() {
        // Any failure reading the extra leaves fundDetail null, and initView then skips the bottom
        // menu.
        try {
            fundDetail = getIntent().getParcelableExtra("fund");
        } catch (Exception e) {

        }

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLeftButtonClick() {
        LogEventUtil.sendLog(this, "pz.nav.return");
        contentFragment.refreshPage();
    }

    @Override
    public void onLeftSpecialButtonClick() {
        contentFragment.goBack();
    }

    @Override
    public void onRightSecondButtonClick() {
        contentFragment.reloadIfNeeded();
    }

    @Override
    public void setGoBack() {
        contentFragment.setGoBack();
    }
}
