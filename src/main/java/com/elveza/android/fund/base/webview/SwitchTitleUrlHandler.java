/*
 * Extends FundBarUrlHandler with a two-tab switch in the title area. An intercepted value of
 * "showswitch" shows the tab bar and wires it up, while any other value hides the bar and becomes
 * the title text. The resulting showSwitch flag later decides, in onPauseHook, whether the web
 * view steps back in its history or the page is left.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;
import android.webkit.WebView;

import com.elveza.android.fund.ui.TabClickCallback;

public class SwitchTitleUrlHandler extends FundBarUrlHandler {
    private String[] tabTitles = {"在途", "全部"};

    /**
     * True only while the tab bar is shown. It is set by onUrlIntercepted and read by onPauseHook.
     */
    private boolean showSwitch;

    String switchAllJs = "javascript:window.switchTitle_all()";
    String switchTransitJs = "javascript:window.switchTitle_inTransit()";

    TabClickCallback tabListener = new UrlSwitchListener(this);

    public SwitchTitleUrlHandler(HtmlBridge htmlBridge) {
        super(htmlBridge);
    }

    @Override
    protected boolean handleUrl(WebView view, String url) {

        if (super.handleUrl(view, url)) {

            return true;
        } else {


            return false;
        }
    }

    @Override
    public void onUrlIntercepted(String url) {
        // Compared case-insensitively, so "ShowSwitch" also counts. Any other string, including
        // the empty one, is shown as the title.
        if (url.toLowerCase().equals("showswitch")) {
            onLoginSucceeded();
            showSwitch = true;

        } else {
            showSwitch = false;
            if (host.getFundTab() != null) {
                host.getFundTab().setVisibility(View.GONE);
            }
            host.getTitleBar().setTitleName(url);

        }
    }

    @Override
    protected void onPauseHook() {
        // History navigation inside the web view is skipped while the switch is shown. Otherwise a
        // page that needs login returns to the root activity, and any other page exits.
        if (host.webView.canGoBack() && !showSwitch) {
            host.webView.goBack();
        } else if (host.loginNeeded) {
            host.openRootActivity();
        } else {
            host.exitPage();
        }
    }

    private void onLoginSucceeded() {
        // Clears the title text so the tabs take its place, then sets both tab titles and routes
        // tab clicks to tabListener.
        if (host.getTitleBar() != null) {
            host.getTitleBar().setTitleName("");
            host.getFundTab().setVisibility(View.VISIBLE);
            host.getFundTab().setViewTitle(tabTitles);
            host.getFundTab().setOnTabClick(tabListener);
        }
    }

}
