/*
 * Receives the four quote strings posted by BottomInfo.handleResponse and caches them in
 * lastPrices. It makes the four value views visible, then either writes the values directly or
 * starts the slide animation.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 处理底部信息
 */
class InfoHandler extends Handler {
    final BottomInfo info;

    InfoHandler(BottomInfo info) {
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        String[] prices = (String[]) msg.obj;
        BottomInfo.lastPrices = prices;
        info.infoPrice1.setVisibility(View.VISIBLE);
        info.infoDelta1.setVisibility(View.VISIBLE);
        info.infoPrice2.setVisibility(View.VISIBLE);
        info.infoDelta2.setVisibility(View.VISIBLE);
        // 第一次不滑出
        if (info.firstLoad) {
            info.updatePrices(prices[0], prices[1], prices[2], prices[3]);
        } else {
            //data update
            if (!info.infoDelta2.getText().toString().trim().equals(prices[3])
                    || !info.infoDelta1.getText().toString().trim().equals(prices[1])) {
                // Only a difference in either change figure starts the slide; if both match the
                // shown text, nothing is rewritten, even when a price differs.
                info.slideOutAndShow(BottomInfo.lastPrices);
            }
        }
    }
}
