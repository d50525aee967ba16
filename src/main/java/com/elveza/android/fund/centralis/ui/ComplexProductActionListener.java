/*
 * Reacts to button taps on product rows of FundHomeComplexProduct. The row is picked from
 * product.productItems by position, and a row with an empty jump id does nothing. Action 0 logs an
 * event and opens the cash-treasure page asking for its recharge screen. Action 4 logs an event
 * and opens the purchase page for a fund built from the row. Both actions stop if
 * WarningDialogHelper reports a warning, and both cast the context to Activity, so the product
 * view needs an Activity context.
 */
package com.elveza.android.fund.centralis.ui;

import android.app.Activity;
import android.os.Bundle;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.cashpalm.FundCashTreasureActivity;
import com.elveza.android.fund.centralis.adapter.ProductButtonListener;
import com.elveza.android.fund.centralis.model.ProductItem;
import com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class ComplexProductActionListener
        implements ProductButtonListener {
    final FundHomeComplexProduct product;

    ComplexProductActionListener(FundHomeComplexProduct complexProduct) {
        product = complexProduct;
    }

    /**
     * itemId selects the action and position the row in product.productItems; only actions 0 and 4 do anything.
     */
    @Override
    public void onButtonClick(int itemId, int position) {
        ProductItem productItem = product.productItems.get(position);
        // An empty jump id disables every action for this row, including action 0, which does not
        // use the id.
        if (!productItem.getJumpId().equals("")) {
            Bundle hqBundle;
            switch (itemId) {
                case 0:
                    ClickEventLogger.logEventOld(product.context, "jjsy.hot3.chongzhi");
                    // Nothing opens when this returns true.
                    if (!WarningDialogHelper.checkAndShowWarning((Activity) product.context)) {
                        hqBundle = new Bundle();
                        hqBundle.putString("cashtreasure_gopage", "recharge");
                        // The "cashtreasure_gopage" key set to "recharge" is passed to the
                        // cash-treasure page in the bundle.
                        FundPurchaseRouter.startPageIfNotCurrent(product.context, FundCashTreasureActivity.class.getName(), hqBundle);
                        product.goBack();
                    }
                    break;
                case 4:
                    ClickEventLogger.logEventOld(product.context, "jjsy.hot3.fundbuy");
                    if (!WarningDialogHelper.checkAndShowWarning((Activity) product.context)) {
                        Fund fund = new Fund();
                        // The row's jump id serves as the fund code and value1 as the fund name.
                        String code = productItem.getJumpId();
                        String name = productItem.getValue1();
                        fund.setmFundCode(code);
                        fund.setmFundName(name);
                        product.goBack();
                        FundPurchaseRouter.openPageForFund((Activity) product.context, FundPurchaseActivity.class.getName(), fund);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
