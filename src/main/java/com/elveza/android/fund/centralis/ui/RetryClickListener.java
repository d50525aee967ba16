/*
 * Retry action for the index strip's time line. It makes the line unclickable, shows the loading
 * text, and sends a new request through the view.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener
{
    final IndexUpdateHandler handler;

    RetryClickListener(IndexUpdateHandler updateHandler)
    {
        handler = updateHandler;
    }

    @Override
    public void onClick(View view)
    {
        handler.view.timeView.setClickable(false);
        handler.view.timeView.setText("\u884C\u60C5\u6570\u636E\u52A0\u8F7D\u4E2D...");
        handler.view.requestData();
    }
}
