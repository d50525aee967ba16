/*
 * Keeps link navigation inside the same web view: each requested URL is loaded into the calling
 * view, and true tells the web view that the load is already handled.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChartWebViewClient extends WebViewClient{
        final FundDetailPTChart chart;

        ChartWebViewClient(FundDetailPTChart fundDetailPTChart) {
            chart = fundDetailPTChart;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
}
