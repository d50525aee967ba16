/*
 * Applies network results on the looper thread that built the bar. Code 10030, sent after a
 * successful parse, shows the new quotes; code 10031, sent on request failure, offers a retry.
 */
package com.elveza.android.fund.ui.pricebar;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

/** 行情数据更新 Handler 处理 */
class PriceBarHandler extends Handler {
    final StockInfoBar bar;

    PriceBarHandler(StockInfoBar stockInfoBar) {
        this.bar = stockInfoBar;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10030) {
            bar.loading = false;
            if (bar.displayPending) {
                // 解析后直接显示处理
                bar.updateQuotesView();
            } else
                // 触发动画，更新UI
                bar.slideOut();
        } else if (msg.what == 10031) {
            // The failure text replaces the time line only while no price has ever been shown, but
            // retry is enabled either way.
            if (bar.priceView1.getText().equals("--"))
                bar.timeView.setText(Html.fromHtml("行情数据请求失败,<font color='#3675dc'>点击刷新</font>"));
            bar.timeView.setClickable(true);
            bar.timeView.setOnClickListener(new RetryClickListener(this));
        }
    }
}
