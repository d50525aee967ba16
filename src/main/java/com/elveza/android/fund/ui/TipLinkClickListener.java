/*
 * Clickable text span that opens the stored url in an in-app web activity, which is named by class
 * string, passing the url as the commonurl extra. If the view's context implements GoBackListener,
 * setGoBack is called on it first. If that class name is not a declared activity, startActivity
 * throws ActivityNotFoundException.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;

class TipLinkClickListener extends ClickableSpan {

    TipLinkClickListener(FundTopTipView view, String url) {
        this.view = view;
        this.url = url;
    }

    final FundTopTipView view;
    private String url;

    @Override
    public void onClick(View widget) {
        Context con = view.getContext();
        if (con instanceof GoBackListener) {
            ((GoBackListener) con).setGoBack();
        }

        Intent intent = new Intent();
        intent.setClassName(con, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("commonurl", url);
        DebugLogger.info("FundTopTipView", url);
        con.startActivity(intent);
    }
}
