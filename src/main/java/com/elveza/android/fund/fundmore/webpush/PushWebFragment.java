/*
 * Web fragment that hands the page title, network responses, start URL and web view setup to
 * PushWebUtil. When a new token is requested, it applies read bookkeeping taken from the launching
 * intent: marking a message read, decrementing PushCounter, and reporting the read message to
 * PMRequestHelper.
 */
package com.elveza.android.fund.fundmore.webpush;

import android.content.Intent;
import android.webkit.WebView;

import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.bean.pushmessage.FundPMDatabase;
import com.elveza.android.fund.bean.pushmessage.PushCounter;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.pm.util.PMRequestHelper;

import org.json.JSONException;

public class PushWebFragment extends BaseWebFragment {
    /**
     * 页面标题就绪<br/>
     */
    @Override
    protected void onPageTitleReady(WebView view, String title) {
        PushWebUtil.onPageTitle(title);
    }

    @Override
    public void handleResponse(NetworkResponse response) throws JSONException {
        // The base handler runs first, then PushWebUtil receives the same response.
        super.handleResponse(response);
        PushWebUtil.onResponse(response);
    }

    @Override
    protected String getInitialUrl() {
        return PushWebUtil.getUrl();
    }

    public boolean initWebView() {
        return PushWebUtil.prepareWebView();
    }

    @Override
    protected void requestNewCToken() {
        Intent activityIntent = getActivityIntent();
        // Runs only when there is a launching intent and PushWebUtil allows handling.
        if (activityIntent != null && PushWebUtil.shouldHandlePushIntent()) {
            // -1772 is the default used when the extra is absent, and the check below must use the
            // same value.
            long messageId = activityIntent.getLongExtra("fundPMMessageID",
                    -1772);
            if (messageId != -1772) {
                FundPMDatabase.getInstance(getActivity())
                        .markReadById(messageId);
                // The database instance is closed right after the update.
                FundPMDatabase.getInstance(getActivity()).close();
            }
            if (activityIntent.getBooleanExtra("minus_one", false)) {
                // This decrement depends only on the flag, not on whether an id was present.
                PushCounter.decrement();
            }
            if (activityIntent.getBooleanExtra("fundPMSetCount", false)) {
                // Runs even when messageId is still the -1772 default.
                PMRequestHelper.setReadMessageNumber(this, messageId);
            }
        }
    }
}
