package com.elveza.android.fund.ui.bottommenu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 处理底部信息
 */
class InfoHandler extends Handler {
    final BottomInfo info;

    InfoHandler(BottomInfo paramBottomInfo) {
        this.info = paramBottomInfo;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        String[] arrayOfString = (String[]) paramMessage.obj;
        // Cached even when no slide happens, so a new BottomInfo restores these values.
        BottomInfo.lastPrices = arrayOfString;
        info.infoPrice1.setVisibility(View.VISIBLE);
        info.infoDelta1.setVisibility(View.VISIBLE);
        info.infoPrice2.setVisibility(View.VISIBLE);
        info.infoDelta2.setVisibility(View.VISIBLE);
        // 第一次不滑出
        if (info.firstLoad) {
            info.updatePrices(arrayOfString[0], arrayOfString[1], arrayOfString[2], arrayOfString[3]);
        } else {
            //data update
            if (!info.infoDelta2.getText().toString().trim().equals(arrayOfString[3])
                    && !info.infoDelta1.getText().toString().trim().equals(arrayOfString[1])) {
                info.slideOutAndShow(BottomInfo.lastPrices);
            }
        }
    }
}
