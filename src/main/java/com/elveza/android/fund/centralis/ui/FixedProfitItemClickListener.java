/*
 * Handles taps on one fixed-income row. Rapid repeat taps are ignored. Otherwise it logs a key
 * built from the module code and the 1-based row number, such as jjsy.<moduleCode>.1 for the first
 * row, then opens the item's own link.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.ui.bean.FundFixedProfitItemBean;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;

class FixedProfitItemClickListener implements View.OnClickListener {
    final FixedProfitCard owner;
    final int position;
    final FundFixedProfitItemBean item;

    FixedProfitItemClickListener(FixedProfitCard owner, int position, FundFixedProfitItemBean item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isRapidClick()) {
            if (owner.data != null && owner.data.getModuleCode() != null) {
                LogEventUtil.sendLog(owner.context,"jjsy."+owner.data.getModuleCode()+"."+(position + 1));
            }
            LinkRouter.openLink(owner.context,item.getLink());
        }
    }
}
