/*
 * Base for pages hosted by a web container, holding the container, its activity, the requester and
 * the page URL. attach must run before load, because load calls the subclass init, which reads the
 * activity and container that attach sets.
 */
package com.elveza.android.fund.base.webview;

import android.app.Activity;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.network.request.NetworkResponse;

import org.json.JSONException;

public abstract class BaseWebPage {
    protected BaseRequestActivity requester;
    protected HtmlBridge container;
    protected Activity activity;
    protected String url;

    public abstract String getPageType();

    public abstract void init();

    public void onPostMessage(String message) {
    }

    public boolean isShareEnabled() {
        return false;
    }

    public void attach(HtmlBridge container) {
        this.container = container;
        this.activity = this.container.getActivity();
    }

    public void load(BaseRequestActivity requester) {
        this.requester = requester;
        init();
        if (this.container != null) {
            // Reset to false after init has run; skipped when attach was never called.
            this.container.setPendingCallback(false);
        }
    }

    public void handleResponse(NetworkResponse response) throws JSONException {
    }

    public boolean isRefreshOnResume() {
        return false;
    }
}
