/*
 * Forwards a click on a URL anchor to RichTextParser's static listener with the stored url. It
 * keeps ClickableSpan's default link styling, and a click does nothing while no listener is set.
 */
package com.elveza.android.fund.news.content;

import android.text.style.ClickableSpan;
import android.view.View;

final class UrlLinkSpan extends ClickableSpan {
    final String url;

    UrlLinkSpan(String url) {
        super();
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (RichTextParser.clickListener != null) RichTextParser.clickListener.onUrlClick(url);
    }
}
