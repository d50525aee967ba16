/*
 * Switches the sell-detail screen between its loading states by message code: 888 shows the tip
 * layout and hides the data layout, 899 does the reverse, and 666 hides the tip and redraws the
 * holdings list.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;

import java.util.List;

class SellDetailHandler extends Handler {
    final FundFixedFundSellDetailActivity activity;

    SellDetailHandler(FundFixedFundSellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than these three change nothing.
        switch (msg.what) {
            // This case leaves dataUpLayout's visibility as it was.
            case 666:
                //隐藏加载提示
                activity.tipLayout.setVisibility(View.GONE);

                List<FixedFundAssetsFundHoldData> holdData = (List) msg.obj;
                // Redraws the rows from the adapter's own list, so that list must already hold the
                // new data.
                activity.holdAdapter.notifyDataSetChanged();
                break;

            case 888:
                activity.tipLayout.setVisibility(View.VISIBLE);
                activity.dataUpLayout.setVisibility(View.GONE);
                break;

            case 899:
                activity.tipLayout.setVisibility(View.GONE);
                activity.dataUpLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

}
