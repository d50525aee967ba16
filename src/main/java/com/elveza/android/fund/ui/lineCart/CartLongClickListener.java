/*
 * Consumes long clicks on the chart and prints a marker line to standard output; returning true
 * marks the event handled.
 */
package com.elveza.android.fund.ui.lineCart;

import android.view.View;

class CartLongClickListener implements View.OnLongClickListener {
    final FundLineCart cart;

    CartLongClickListener(FundLineCart cart) {
        this.cart = cart;
    }

    @Override
    public boolean onLongClick(View v) {
        System.out.println("**********");
        return true;
    }
 }
