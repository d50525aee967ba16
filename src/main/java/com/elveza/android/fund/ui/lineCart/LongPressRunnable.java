/*
 * When run, checks that the cart's latest raw touch is still within touch slop of the recorded
 * point on both axes and that the cart is idle. If so, it switches to the dragging state, stops
 * the parent intercepting, moves the touch point and redraws.
 */
package com.elveza.android.fund.ui.lineCart;

class LongPressRunnable implements Runnable {
    final FundLineCart cart;

    LongPressRunnable(FundLineCart cart) {
        this.cart = cart;
    }

    @Override
    public void run() {
        if ((Math.abs(cart.rawX - cart.touchX) <= cart.touchSlop) &&
                (Math.abs(cart.rawY - cart.touchY) <= cart.touchSlop) &&
                (cart.state == FundLineCart.STATE_IDLE)) {
            cart.state = FundLineCart.STATE_DRAGGING;
            cart.getParent().requestDisallowInterceptTouchEvent(true);
            cart.touchX = cart.rawX;
            cart.touchY = cart.rawY;
            cart.invalidate();
        }
    }
 }
