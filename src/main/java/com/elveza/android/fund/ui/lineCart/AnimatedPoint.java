/*
 * A chart point whose current pixel position moves toward a target by a fixed 18 dp on each axis
 * per step() call, snapping onto the target once it is less than one step away.
 */
package com.elveza.android.fund.ui.lineCart;

class AnimatedPoint {
    final FundLineCart cart;
    int currentX;
    int currentY;
    int targetX;
    int targetY;
    Double targetValue;
    int index;
    int stepSize;

        AnimatedPoint(FundLineCart cart, final int currentX, final int currentY, final int targetX, final int targetY, Double targetValue, int index) {
        this.cart = cart;
        this.stepSize = cart.dipToPx(cart.getContext(), 18.F);
        this.currentX = currentX;
        this.currentY = currentY;
        this.index = index;
        this.setTarget(targetX, targetY, targetValue, index);
    }

    /**
     * Returns this so the call can be chained when a point is retargeted.
     */
    AnimatedPoint setTarget(int targetX, int targetY, Double targetValue, int index) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetValue = targetValue;
        this.index = index;
        return this;
    }

    boolean isAtTarget() {
        return currentX == targetX && currentY == targetY;
    }
    void step() {
        currentX = approach(currentX, targetX, stepSize);
        currentY = approach(currentY, targetY, stepSize);
    }
    /**
     * Moves one step toward to, then snaps to to if the gap left is under a step, so it never
     * overshoots: from 0 to 40 with step 18 gives 18, then 36, which snaps to 40.
     */
    private int approach(int from, int to, int step) {
        if (from < to) from += step;
            else if (from > to) from -= step;
        return (Math.abs(to - from) < step ? to : from);
    }

}
