/*
 * Handles a tap on the stock index strip. It records the current screen on the go-back stack,
 * starts the named activity with a title and the stock market URL, and then logs the click.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.UrlConfig;

class IndexClickListener implements android.view.View.OnClickListener
{
    final StockIndexView view;

    IndexClickListener(StockIndexView indexView)
    {
        view = indexView;
    }

    @Override
    public void onClick(View v)
    {
        // Nothing happens when the view has no context to start an activity from, or when the tap
        // counts as a rapid repeat.
        if(view.context != null && !AppUtils.isRapidClick())
        {
            view.markGoBack();
            Intent intent = new Intent();
            intent.putExtra("title", "\u884C\u60C5\u4E2D\u5FC3");
            intent.putExtra("commonurl", UrlConfig.stockMarketUrl);
            intent.setClassName(view.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            view.context.startActivity(intent);
            LogEventUtil.sendLog(view.context, "jjsy.zs.szzs");
        }
    }
}
