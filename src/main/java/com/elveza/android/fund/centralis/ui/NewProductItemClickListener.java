/*
 * Click handler for the newer product card: it logs an event built from the product's module code
 * when one exists, then opens the bean's link through LinkRouter.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundSingleProductBean;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class NewProductItemClickListener implements View.OnClickListener {
    final FundSingleProductView owner;

    final FundSingleProductBean bean;

    NewProductItemClickListener(FundSingleProductView owner, FundSingleProductBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens, not even logging, while AppUtils.isRapidClick() returns true.
        if(!AppUtils.isRapidClick()){
            if (owner.product != null && owner.product.getModuleCode() != null) {
                LogEventUtil.sendLog(owner.context, "jjsy." + owner.product.getModuleCode());
            }
            // Opens the bean captured at creation, while the log above reads owner.product, the
            // last parsed one.
            LinkRouter.openLink(owner.context, bean.getLink());
        }
    }
}
