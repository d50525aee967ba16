/*
 * Moves one chart point toward a target in fixed pixel steps. A repeating task calls step() on
 * each point until every point reports isAtTarget(). setTarget replaces the goal mid-move and
 * returns the same instance.
 */
package com.elveza.android.fund.ui.lineCart;

class CartPointAnimator {
    final LineCart cart;
    int speed;
    int currentX, currentY;
    int duration;
    int targetY, targetX;
    Double amount;

    CartPointAnimator(LineCart cart, int currentX, int currentY, int targetX, int targetY,
            Double amount, int duration) {
        this.cart = cart;
        // Step size is 18 dp converted to pixels, and it is applied to each axis per step.
        this.speed = cart.dpToPx(cart.getContext(), 18.0F);
        this.currentX = currentX;
        this.currentY = currentY;
        this.duration = duration;
        setTarget(targetX, targetY, amount, duration);
    }

    CartPointAnimator setTarget(int targetX, int targetY, Double amount, int duration) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.amount = amount;
        this.duration = duration;
        return this;
    }

    boolean isAtTarget() {
        return currentX == targetX && currentY == targetY;
    }

    void step() {
        currentX = approach(currentX, targetX, speed);
        currentY = approach(currentY, targetY, speed);
    }

    /**
     * Moves by speed, then snaps once the point is within speed of the target: from 0 toward 40
     * with speed 18 gives 18, 36, then 40.
     */
    private int approach(int current, int target, int speed) {
        if (current < target) {
            current += speed;
        } else if (current > target) {
            current -= speed;
        }
        if (Math.abs(target - current) < speed) {
            return target;
        }
        return current;
    }
}
