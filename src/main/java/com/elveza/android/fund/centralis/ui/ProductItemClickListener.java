/*
 * Click handler for the standard product card: it opens the captured bean's link, then logs an
 * event named from the last parsed product's module code if it has one.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundSingleProductBean;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class ProductItemClickListener implements View.OnClickListener {
    final FundSingleProductView owner;

    final FundSingleProductBean bean;

    ProductItemClickListener(FundSingleProductView view,
                                    FundSingleProductBean bean) {
        owner = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Taps for which AppUtils.isRapidClick() returns true are dropped before any navigation or
        // logging.
        if(!AppUtils.isRapidClick()){
            // The order differs from NewProductItemClickListener, which logs before opening the
            // link.
            LinkRouter.openLink(owner.context, bean.getLink());
            if (owner.product != null && owner.product.getModuleCode() != null) {
                LogEventUtil.sendLog(owner.context, "jjsy." + owner.product.getModuleCode());
            }
        }
    }
}
