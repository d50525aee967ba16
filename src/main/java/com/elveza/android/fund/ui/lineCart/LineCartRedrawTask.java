/*
 * Animation loop for a LineCart. Each run steps every point and reposts itself after 100 ms while
 * any point is short of its target. It invalidates on every run, so the final positions get drawn.
 */
package com.elveza.android.fund.ui.lineCart;

class LineCartRedrawTask implements Runnable {
    final LineCart cart;

    LineCartRedrawTask(LineCart cart) {
        this.cart = cart;
    }

    @Override
    public void run() {
        boolean animating = false;
        for (CartPointAnimator point : cart.points) {
            point.step();
            if (!animating && !point.isAtTarget()) {
                animating = true;
            }
        }
        if (animating) {
            cart.postDelayed(this, 100);
        }
        cart.invalidate();
    }
}
