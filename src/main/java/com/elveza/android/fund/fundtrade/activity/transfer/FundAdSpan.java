/*
 * Clickable span that opens a URL in the in-app FundAdActivity page. ShowTipsRunnable places one
 * over each link in a tip; a click first records a go-back entry when the activity supports it,
 * then starts the page with the URL in the commonurl extra.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;

class FundAdSpan extends ClickableSpan {
    private String url;
    final FundTransferFromActivity activity;

    FundAdSpan(FundTransferFromActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Context context = this.activity;
        // setGoBack is called only when the activity implements GoBackListener, and always before
        // the new page is started.
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }

        Intent intent = new Intent();
        // The target page is named by a class string, so it is resolved at run time against this
        // context's package.
        intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("commonurl", this.url);
        DebugLogger.info("FundTopTipView", this.url);
        context.startActivity(intent);
    }
}
