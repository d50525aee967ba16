/*
 * Colors a fund marker and forwards a click with its code and name to the listener set on
 * RichTextParser. A click does nothing while no listener is set.
 */
package com.elveza.android.fund.news.content;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class FundLinkSpan extends ClickableSpan {

    final String code;
    final String name;

    FundLinkSpan(String code, String name) {
        super();
        this.code = code;
        this.name = name;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Because super is not called, ClickableSpan's default underline and link color are
        // dropped; only this fixed color is applied.
        paint.setColor(Color.parseColor("#0088FE"));
    }

    @Override
    public void onClick(View view) {
        if (RichTextParser.clickListener != null) RichTextParser.clickListener.onFundClick(code, name);
    }
}
