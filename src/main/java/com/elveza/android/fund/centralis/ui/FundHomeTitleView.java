package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppUtils;

import java.util.Timer;

/**
 * Title bar of the home page: search, sign-in, wealth tools and the notification centre with its
 * unread count, plus a banner that shows while the network is down. A timer checks the network
 * every few seconds while the bar is attached to a window.
 */
public class FundHomeTitleView extends LinearLayout {

    /**
     * Interval of the network check, in milliseconds.
     */
    private static final long NETWORK_CHECK_PERIOD = 5000;

    Context context;
    boolean isLoggedIn;
    View networkBreakLayout;
    Handler messageHandler;
    RefreshCallback netRefreshListener;
    private TextView unreadText;
    private Timer networkTimer;

    public FundHomeTitleView(Context context) {
        super(context);
        this.context = context;
        messageHandler = new TitleHandler(this);
        LayoutInflater.from(context).inflate(LayoutIds.f_layout_fund_home_title, this);
        networkBreakLayout = findViewById(CentralisResourceIds.network_break);
        unreadText = (TextView) findViewById(CentralisResourceIds.notification_center_text);
        findViewById(CentralisResourceIds.layout_search).setOnClickListener(new SearchClickListener(this));
        findViewById(CentralisResourceIds.notification_center).setOnClickListener(new NotificationClickListener(this));
        findViewById(CentralisResourceIds.ll_sign_in).setOnClickListener(new SignInClickListener(this));
        findViewById(CentralisResourceIds.ll_richcoin).setOnClickListener(new ToolClickListener(this));
        networkBreakLayout.setOnClickListener(new TitleToggleClickListener(this));
        networkBreakLayout.setVisibility(View.GONE);
        refreshStatus("");
    }

    /**
     * Called when the user taps the network banner while the network is still down.
     */
    public void setNetRefreshListener(RefreshCallback listener) {
        netRefreshListener = listener;
    }

    public Handler getMessageHandler() {
        return messageHandler;
    }

    boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(context);
    }

    /**
     * Shows count on the notification centre; zero or less hides the badge.
     */
    public void setUnreadCount(int count) {
        if (count > 0) {
            unreadText.setText(String.valueOf(count));
            unreadText.setVisibility(View.VISIBLE);
        } else {
            unreadText.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the login state, which decides how the tools entry opens.
     */
    public void refreshStatus(String status) {
        isLoggedIn = AccountManager.getInstance().hasLogined(context);
    }

    /**
     * Records the screen that holds this bar as the target of the next back action.
     */
    void setGoBackToCurrent() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", context.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (networkTimer == null) {
            networkTimer = new Timer(true);
            networkTimer.schedule(new NetworkCheckTask(this), NETWORK_CHECK_PERIOD, NETWORK_CHECK_PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (networkTimer != null) {
            networkTimer.cancel();
            networkTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
