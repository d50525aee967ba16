/*
 * Applies UI updates for the sell-and-appoint screen on the handler's thread. Code 998 delivers a
 * FixedFundDataHolder whose records fill the assets list, which is scrolled back to the top. Code
 * 997 delivers a Boolean that switches between the assets list and the no-fund layout. Other codes
 * are ignored.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SellAndAppointHandler extends Handler {
    final FundFixedFundSellAndAppointActivity activity;

    SellAndAppointHandler(FundFixedFundSellAndAppointActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 998:
                this.activity.assetsList.setFixedFundInfo(((FixedFundDataHolder) message.obj).records);
                this.activity.assetsList.scrollTo(0, 0);
                // The no-fund layout is shown when the records are null or empty.
                this.activity.noFundLayout.setVisibility((((FixedFundDataHolder) message.obj).records != null && ((FixedFundDataHolder) message.obj).records.size() != 0) ? View.GONE : View.VISIBLE);
                break;
            case 997:
                // Unboxing the payload throws NullPointerException if a 997 message carries no
                // Boolean.
                boolean visible = (boolean) message.obj;
                this.activity.assetsList.setVisibility(visible ? View.VISIBLE : View.GONE);
                this.activity.noFundLayout.setVisibility(!visible ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }

    }
}
