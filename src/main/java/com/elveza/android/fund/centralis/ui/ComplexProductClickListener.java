package com.elveza.android.fund.centralis.ui;

import android.content.Intent;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.centralis.model.ComplexProductItem;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.logevent.EventLogger;

/**
 * 复杂产品点击事件
 */

class ComplexProductClickListener implements com.elveza.android.fund.centralis.adapter.PairSizeListener {

    /**
     * Holds the owning product; its items, context and refresh are used on every click.
     */
    final FundHomeComplexProduct product;

    ComplexProductClickListener(FundHomeComplexProduct owner) {
        this.product = owner;
    }

    @Override
    public void onPairChanged(int width, int height) {

        // The height argument is used as the row index into the item list; rows past the list are
        // ignored.
        if (height < product.items.size()) {
            final ComplexProductItem item = product.items.get(height);
            // Items with an empty ad id are not clickable. A null ad id would throw here, since
            // equals is called on it.
            if (item.getAdId()
                    .equals("")) return;
            // The width argument selects the product kind; cases 0 to 3 open the ad page, and case
            // 4 opens fund details.
            switch (width) {
                case 0:
                    EventLogger.logEvent(product.context, "jjsy.hot3.hqb");
                    Intent intentHQB = new Intent(product.context, FundAdActivity.class);
                    intentHQB.putExtra("adid", item.getAdId());
                    intentHQB.putExtra("commonNet", true);
                    product.context.startActivity(intentHQB);
                    // The refresh runs after the activity has been started, so it does not delay
                    // the navigation.
                    product.refresh();
                    break;
                case 1:
                    // Only the four listed period values log an event. Any other period still
                    // opens the ad page, just without logging.
                    if (item.getPeriod()
                            .equals("3")) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.dqb3y");
                    } else if (item.getPeriod()
                            .equals("3-6")) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.dqb6y");
                    } else if (item.getPeriod()
                            .equals("6-12")) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.dqb12y");
                    } else if (item.getPeriod()
                            .equals("12")) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.dqb1n");
                    }

                    Intent intentDQB = new Intent(product.context, FundAdActivity.class);
                    intentDQB.putExtra("adid", item.getAdId());
                    intentDQB.putExtra("commonNet", true);
                    product.context.startActivity(intentDQB);
                    product.refresh();
                    break;
                case 2:
                    EventLogger.logEvent(product.context, "jjsy.hot3.zcs");
                    Intent intentZCS = new Intent(product.context, FundAdActivity.class);
                    intentZCS.putExtra("adid", item.getAdId());
                    intentZCS.putExtra("commonNet", true);
                    product.context.startActivity(intentZCS);
                    product.refresh();
                    break;
                case 3:
                    // Only the first three rows have their own event key; later rows open the page
                    // without logging.
                    if (height == 0) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.zsb1");
                    } else if (height == 1) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.zsb2");
                    } else if (height == 2) {
                        EventLogger.logEvent(product.context, "jjsy.hot3.zsb3");
                    }
                    Intent intentZSB = new Intent(product.context, FundAdActivity.class);
                    intentZSB.putExtra("adid", item.getAdId());
                    intentZSB.putExtra("commonNet", true);
                    product.context.startActivity(intentZSB);
                    product.refresh();
                    break;
                // For this kind, the ad id holds a fund code rather than an ad id.
                case 4:
                    EventLogger.logEvent(product.context, "jjsy.hot3.pinzhong");
                    FundInfo fundInfo = new FundInfo();
                    fundInfo.setCode(item.getAdId());
                    // The name is looked up locally from the code; nothing here checks whether
                    // that lookup found a name.
                    String fundName = StockQueryHelper.getInstance(product.context)
                            .getFundName(fundInfo.getCode());
                    fundInfo.setName(fundName);
                    FundDetailLauncher.openFundDetail(product.context, fundInfo);
                    // Unlike the other cases, the product is not refreshed here.
                    break;
                default:
                    break;
            }
        }
    }

}
