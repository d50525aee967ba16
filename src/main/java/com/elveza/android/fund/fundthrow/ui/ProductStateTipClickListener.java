/*
 * Shows the plan's StateTip in an untitled single-button dialog labelled 知道了 with no button
 * action. bindDetail attaches this listener only for paused plans whose PlanBusinState is "11".
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.DialogManager;

class ProductStateTipClickListener implements View.OnClickListener {
    final FundThrowDetailProductView productView;
    final InvestmentPlanDetail detail;

    ProductStateTipClickListener(FundThrowDetailProductView productView, InvestmentPlanDetail detail) {
        this.productView = productView;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        new DialogManager(productView.context).showSingleButtonDialog(null, detail.StateTip, "知道了", null).show();
    }
}
