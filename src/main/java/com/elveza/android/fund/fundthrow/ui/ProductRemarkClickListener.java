/*
 * Forwards a remark-row tap to the view's remarkListener, which setOnClickRemark must already have
 * set.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

class ProductRemarkClickListener implements View.OnClickListener {
    final FundThrowDetailProductView productView;

    ProductRemarkClickListener(FundThrowDetailProductView view) {
        productView = view;
    }

    @Override
    public void onClick(View v) {
        productView.remarkListener.onRemarkClick();

    }
}
