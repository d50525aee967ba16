/*
 * Runnable that writes discount texts into the purchase screen's header. The hqb text is set and
 * made visible only when it is not blank, so "  " leaves that view as it was. The bank-card text
 * is written whenever it is non-null, even when empty, and its visibility is left unchanged.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

class UpdateHeaderTextRunnable implements Runnable {
    final FundIndexPurchaseActivity activity;
    final String hqbDiscountText;
    final String bankCardDiscountText;

    UpdateHeaderTextRunnable(FundIndexPurchaseActivity activity, String hqbDiscountText, String bankCardDiscountText) {
        this.activity = activity;
        this.hqbDiscountText = hqbDiscountText;
        this.bankCardDiscountText = bankCardDiscountText;
    }

    @Override
    public void run() {
        if (hqbDiscountText != null && !hqbDiscountText.trim().equals("")) {
            activity.hqbDiscountView.setVisibility(View.VISIBLE);
            activity.hqbDiscountView.setText(hqbDiscountText);
        }
        if (bankCardDiscountText != null) {
            activity.bankCardDiscountView.setText(bankCardDiscountText);
        }
    }
}
