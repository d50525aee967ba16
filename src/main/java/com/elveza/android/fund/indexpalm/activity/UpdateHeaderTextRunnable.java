package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

class UpdateHeaderTextRunnable implements Runnable {
    final FundIndexPurchaseActivity activity;
    final String text;
    final String text2;

    UpdateHeaderTextRunnable(FundIndexPurchaseActivity activity, String text, String text2) {
        this.activity = activity;
        this.text = text;
        this.text2 = text2;
    }

    @Override
    public void run() {
        // A null or blank first text leaves the discount view as it was. The view is only shown
        // when there is text.
        if (text != null && !text.trim().equals("")) {
            activity.hqbDiscountView.setVisibility(View.VISIBLE);
            activity.hqbDiscountView.setText(text);
        }
        // An empty second text is still set. Only null is skipped.
        if (text2 != null) {
            activity.bankCardDiscountView.setText(text2);
        }
    }
}
