package com.elveza.android.fund.fundmarket.ui.detail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation inside the same WebView instead of handing it to another app.
 */
class ChartWebViewClient extends WebViewClient{
        final FundDetailPTChart chart;

        ChartWebViewClient(FundDetailPTChart paramFundDetailPTChart) {
            chart = paramFundDetailPTChart;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
        {
            // Loads the URL here, and returning true marks it handled so the system does not open
            // it too.
            paramWebView.loadUrl(paramString);
            return true;
        }
}
