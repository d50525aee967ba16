/*
 * Web fragment for fund detail pages. It builds a URL from the hosting intent's extras and the
 * fund detail set on it, loads that URL, and sets up an ad-style title bar. A url extra is loaded
 * as is; otherwise a page extra is combined with the fund code and optional query flags.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.text.TextUtils;
import android.webkit.WebView;

import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.UrlConfig;

public class HtmlFragment extends BaseWebFragment {

  private FundDetail detail;

  public HtmlFragment() {

  }

  /**
   * Must run before requestNewCToken for the page path to work. Without a detail, only a url extra
   * can load.
   */
  public void setDetail(FundDetail detail) {
    this.detail = detail;
  }

  /**
   * A url extra wins. Otherwise base + page + ?id=code is built. With no url and no detail or
   * page, nothing loads.
   */
  @Override
  protected void requestNewCToken() {
    String url = getActivityIntent().getStringExtra("url");
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    } else if (detail != null) {
      String page = getActivityIntent().getStringExtra("page");
      if (!TextUtils.isEmpty(page)) {
        String finalUrl = UrlConfig.getFundTypeUrl() + page + "?id=" + detail.getFundCode();

        // Example: multiplechannel.html for monetary fund 000001 gives base +
        // multiplechannel.html?id=000001&hb=1.
        if(page.equals("multiplechannel.html")&&detail.isMonetary())
          finalUrl +="&hb=1";

        // filter and index default to -1 and are appended only when 0 or more. With filter 1 and
        // index 2, the URL ends &filter=1&index=2.
        final int filter = getActivityIntent().getIntExtra("filter", -1);
        if (filter >= 0) {
          finalUrl += "&filter=" + filter;
        }
        final int index = getActivityIntent().getIntExtra("index", -1);
        if (index >= 0) {
          finalUrl += "&index=" + index;
        }

        webView.loadUrl(finalUrl);
      }
    }
  }

  @Override
  protected void initTitleBar() {
    titleBar = (GTitleBar) rootView.findViewById(FundMarketIds.titlebar_ad);
    style = 11;
    TitleBarConfigurator.setupTitleBar(getActivity(), titleBar, style, title);
  }

  @Override
  protected String getInitialUrl() {
    return "pzy";
  }

  @Override
  public boolean shouldOverride(final WebView view, final String url) {
    return false;
  }
}
