/*
 * A runnable bound to a cart whose run does nothing.
 */
package com.elveza.android.fund.ui.lineCart;

class NoopRunnable implements Runnable {
 final FundLineCart cart;

 NoopRunnable(FundLineCart cart) {
     this.cart = cart;
 }

 @Override
 public void run() {
 }
}
