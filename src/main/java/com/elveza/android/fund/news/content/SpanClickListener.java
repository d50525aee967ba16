/*
 * Receives clicks from the rich-text spans: a URL, or a fund's code and name.
 */
package com.elveza.android.fund.news.content;

public interface SpanClickListener {
    void onUrlClick(String url);

    void onFundClick(String url, String value);
}
