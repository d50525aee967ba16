/*
 * Opens the fund detail page when a plan's fund name is tapped. It builds a FundInfo from the
 * detail's code and name, calls requestNewCToken on the hosting activity, then hands the info to
 * FundDetailLauncher. The cast requires the product view's context to be a
 * FundThrowDetailProductActivity.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.activity.FundThrowDetailProductActivity;
import com.elveza.android.fund.util.FundDetailLauncher;

class ProductNameClickListener implements View.OnClickListener {
    final FundThrowDetailProductView productView;
    final InvestmentPlanDetail detail;

    ProductNameClickListener(FundThrowDetailProductView productView, InvestmentPlanDetail detail) {
        this.productView = productView;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        FundInfo info = new FundInfo();
        info.setCode(detail.FundCode);
        info.setName(detail.FundName);
        ((FundThrowDetailProductActivity) productView.context).requestNewCToken();
        FundDetailLauncher.openFundDetail(productView.context, info);

    }
}
