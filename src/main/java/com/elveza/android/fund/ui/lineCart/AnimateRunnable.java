/*
 * Moves every point in cart.points one step toward its target on each run. While any point is
 * still moving, it hides extremes and reposts itself every 100 ms.
 */
package com.elveza.android.fund.ui.lineCart;

import java.util.Iterator;

class AnimateRunnable implements Runnable {
    final FundLineCart cart;

    AnimateRunnable(FundLineCart cart) {
        this.cart = cart;
    }

    @Override
    public void run() {
        boolean animating = false;
        Iterator iterator = cart.points.iterator();

        while (iterator.hasNext()) {
            AnimatedPoint p = (AnimatedPoint) iterator.next();
            p.step();
            if (!p.isAtTarget()) animating = true;

        }

        if (animating) {
            cart.showExtremes = false;
            // Rescheduling keeps the animation going; when a run finds no point still moving, no
            // repost happens and showExtremes turns back on.
            cart.postDelayed(this, 100L);
        } else {
            cart.showExtremes = true;
        }
        // Invalidates on every run, including the last, so the final resting frame is also drawn.
        cart.invalidate();
    }
}
