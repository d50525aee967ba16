/*
 * Runs StockIndexView's UI updates on the looper of the thread that built it, reacting to two
 * message codes: 10030 after applyData has parsed fresh rows, and 10031 to offer a retry.
 */
package com.elveza.android.fund.centralis.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

class IndexUpdateHandler extends Handler
{
    final StockIndexView view;

    IndexUpdateHandler(StockIndexView indexView)
    {
        view = indexView;
    }

    @Override
    public void handleMessage(Message message)
    {
        // If waitingForData is still true, no data has been drawn yet, so the views are filled
        // directly; otherwise the price row is animated out first.
        if(message.what == 10030)
        {
            view.firstLoad = false;
            if(view.waitingForData)
                view.updateViews();
            else
                view.animateOut();
        } else
        if(message.what == 10031)
        {
            TextView textview = view.price1View;
            // The failure text replaces the time line only while the first price still shows the
            // placeholder; the retry listener is attached either way.
            if(textview.getText().equals("--"))
                view.timeView.setText(Html.fromHtml((new StringBuilder()).append("\u884C\u60C5\u6570\u636E\u8BF7\u6C42\u5931\u8D25,").append("<font color='#3675dc'>\u70B9\u51FB\u5237\u65B0</font>").toString()));
            textview = view.timeView;
            textview.setClickable(true);
            textview.setOnClickListener(new RetryClickListener(this));
        }
    }
}
