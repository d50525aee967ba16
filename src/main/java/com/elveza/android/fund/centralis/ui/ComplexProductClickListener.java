/*
 * Handles taps on rows of the complex product block held by FundHomeComplexProduct. A tap takes
 * the row's ProductItem from the owner's productItems, drops rows whose jump id is empty, and then
 * sends a log event chosen by the product kind. Kinds 0 to 3 open FundAdActivity with the jump id
 * as ad id and then call goBack on the owner. Kind 4 opens fund details for the fund whose code is
 * the jump id. The owner supplies the context, the item list and goBack.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.centralis.model.ProductItem;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.logging.LogEventUtil;

/**
 * 复杂产品点击事件
 */

class ComplexProductClickListener implements com.elveza.android.fund.centralis.adapter.ProductRowListener {

    /**
     * Owner whose context, productItems and goBack are used on every click.
     */
    final FundHomeComplexProduct product;

    ComplexProductClickListener(FundHomeComplexProduct owner) {
        this.product = owner;
    }

    @Override
    public void onRowClick(int itemId, int position) {

        // The position argument is used as the row index into the item list; rows past the list are
        // ignored.
        if (position < product.productItems.size()) {
            final ProductItem item = product.productItems.get(position);
            // An empty jump id means the row has no destination, so no log is sent and nothing
            // opens.
            if (item.getJumpId()
                    .equals("")) return;
            // The itemId argument selects the product kind; cases 0 to 3 open the ad page, and case
            // 4 opens fund details.
            switch (itemId) {
                case 0:
                    LogEventUtil.sendLog(product.context, "jjsy.hot3.hqb");
                    Intent intentHQB = new Intent(product.context, FundAdActivity.class);
                    intentHQB.putExtra("adid", item.getJumpId());
                    intentHQB.putExtra("commonNet", true);
                    product.context.startActivity(intentHQB);
                    product.goBack();
                    break;
                // The log key follows the period in value2; for example "3-6" logs
                // jjsy.hot3.dqb6y. Any other value2 sends no log, but the ad page still opens.
                case 1:
                    if (item.getValue2()
                            .equals("3")) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.dqb3y");
                    } else if (item.getValue2()
                            .equals("3-6")) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.dqb6y");
                    } else if (item.getValue2()
                            .equals("6-12")) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.dqb12y");
                    } else if (item.getValue2()
                            .equals("12")) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.dqb1n");
                    }

                    Intent intentDQB = new Intent(product.context, FundAdActivity.class);
                    intentDQB.putExtra("adid", item.getJumpId());
                    intentDQB.putExtra("commonNet", true);
                    product.context.startActivity(intentDQB);
                    product.goBack();
                    break;
                case 2:
                    LogEventUtil.sendLog(product.context, "jjsy.hot3.zcs");
                    Intent intentZCS = new Intent(product.context, FundAdActivity.class);
                    intentZCS.putExtra("adid", item.getJumpId());
                    intentZCS.putExtra("commonNet", true);
                    product.context.startActivity(intentZCS);
                    product.goBack();
                    break;
                // Here the row position also picks the log key, so only the first three rows are
                // logged; later rows still open the ad page.
                case 3:
                    if (position == 0) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.zsb1");
                    } else if (position == 1) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.zsb2");
                    } else if (position == 2) {
                        LogEventUtil.sendLog(product.context, "jjsy.hot3.zsb3");
                    }
                    Intent intentZSB = new Intent(product.context, FundAdActivity.class);
                    intentZSB.putExtra("adid", item.getJumpId());
                    intentZSB.putExtra("commonNet", true);
                    product.context.startActivity(intentZSB);
                    product.goBack();
                    break;
                // Unlike kinds 0 to 3, this opens fund details and does not call goBack on the
                // owner.
                case 4:
                    LogEventUtil.sendLog(product.context, "jjsy.hot3.pinzhong");
                    FundInfo fundInfo = new FundInfo();
                    fundInfo.setCode(item.getJumpId());
                    // The name is looked up from the code through StockQueryHelper, since the item
                    // carries only the code as its jump id.
                    String fundName = StockQueryHelper.getInstance(product.context)
                            .getFundName(fundInfo.getCode());
                    fundInfo.setName(fundName);
                    FundDetailLauncher.openFundDetail(product.context, fundInfo);
                    break;
                // Other kinds send no log and open nothing.
                default:
                    break;
            }
        }
    }

}
