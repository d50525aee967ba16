/*
 * Screen for binding or unbinding the sharing account. Its one button is wired to
 * WeiboBindClickListener, and the button label is refreshed on each resume from WeiboAccount's
 * bound state. Results reaching onActivityResult are forwarded to the SSO handler when one is set,
 * and the back key is routed to GoBackStack.goBack.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.weibo.WeiboUsersClient;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 分享账号绑定
 */
public class FundWeiboManageActivity extends BaseFundActivity implements GoBackListener {

    /**
     * Static, so it is shared by every instance of this screen; onDestroy clears it.
     */
    public static boolean isActive = false;
    private GTitleBar m_title;
    private String moreTitle = "更多";
    /**
     * Package-private, like the fields below, and so reachable from the listeners in this package
     * that receive this activity.
     */
    Button bindButton;

    /**
     * Created by the field initializer, before onCreate runs, and tied to this activity.
     */
    RequestListener requestListener = new WeiboRequestListener(this);
    AuthInfo authInfo;
    SsoHandler ssoHandler;
    Oauth2AccessToken accessToken;
    WeiboUsersClient shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ui_weibomanage);
        setupViews();
    }

    private void setupViews() {
        initTitleBar();
        bindButton = (Button) findViewById(ViewIds.new_tag1);
        bindButton.setOnClickListener(new WeiboBindClickListener(this));
    }

    /**
     * 初始化标题bar
     */
    private void initTitleBar() {
        m_title = (GTitleBar) findViewById(ViewIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, m_title, 10, "分享账号绑定");
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back, so a bind or unbind finished elsewhere updates the
        // label; bindButton is already set by onCreate before the first resume.
        refreshBindButton();
        super.onResume();

    }

    /**
     * 更新解绑按钮状态
     */
    final void refreshBindButton() {
        if (WeiboAccount.getInstance(this).isSinaBound()) {
            bindButton.setText("取消绑定");
        } else {
            bindButton.setText("绑定");
        }
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Besides the "back2" class name, this entry also sets needClean to true.
        bundle.putBoolean("needClean", true);
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While ssoHandler is null, results only go to the base class.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GoBackStack.goBack(FundWeiboManageActivity.this);
                // Returning true consumes the back key, so the base class's back handling is
                // skipped.
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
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
}
