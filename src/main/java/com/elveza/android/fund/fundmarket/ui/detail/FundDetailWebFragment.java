/*
 * Web fragment for the fund detail page that builds its page URL from a template supplied by the
 * stock query helper. requestNewCToken picks the template by whether the fund is high end, puts
 * the fund code in place of the pipe placeholder, and loads the result into the inherited web
 * view. setFundDetail must run first, because requestNewCToken reads the fund detail directly.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.ui.FundWebView;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.account.AccountManager;

/**
 * 基金详情页的网页 Fragment
 */
public class FundDetailWebFragment extends BaseWebFragment {
    private FundDetail fundDetail;

    public void setFundDetail(FundDetail fundDetail) {
        this.fundDetail = fundDetail;
    }

    @Override
    protected void requestNewCToken() {
        final FragmentActivity activity = getActivity();
        // High-end funds use the normal-version template and also get the customer number and a
        // fromWhere marker appended as query parameters.
        if (fundDetail.isHighEnd()) {
            String url = StockQueryHelper.getInstance(activity).getNormalVersion();
            if (url != null && !url.equals("")) {
                // String.replace swaps every pipe character, so a template with two pipes gets the
                // fund code twice.
                url = url.replace("|", fundDetail.getFundCode());
                url += "&uid=" + AccountManager.getInstance().getUser().getCustomerNo(activity) + "&fromWhere=native";
            }
            webView.loadUrl(url);
        } else {
            // Other funds use the temp-version template with only the code substituted and no
            // extra parameters.
            String url = StockQueryHelper.getInstance(activity).getTempVersion();
            if (url != null && !url.equals("")) {
                url = url.replace("|", fundDetail.getFundCode());
            }
            webView.loadUrl(url);
        }
    }

    @Override
    protected String getInitialUrl() {
        return "pzy";
    }

    @Override
    protected boolean isTitleBarHidden() {
        return true;
    }

    public FundWebView initWebView() {
        return webView;
    }

    /**
     * Never asks to take over a URL load.
     */
    @Override
    public boolean shouldOverride(WebView view, String url) {
        return false;
    }
}
