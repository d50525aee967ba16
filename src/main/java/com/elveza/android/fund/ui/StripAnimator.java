/*
 * Runs one frame of the pager strip's indicator slide. Each run moves currentWidth and currentLeft
 * a fifth of the remaining way toward itemWidth and targetLeft and clamps any overshoot. It then
 * redraws and reposts slideRunnable 10 ms later, until the left edge arrives.
 */
package com.elveza.android.fund.ui;

class StripAnimator implements Runnable {


    final FundPagerStrip strip;

    StripAnimator(FundPagerStrip param) {
        strip = param;
    }

    @Override
    public void run() {
        // Dividing by 50 and multiplying by 10 takes one fifth of the gap. From currentLeft 0 to
        // targetLeft 100, the left edge goes to 20, then 36, then 48.8.
        float dw = (strip.itemWidth - strip.currentWidth) / 50.0f * 10;
        float dx = (strip.targetLeft - strip.currentLeft) / 50.0f * 10;

        if (dw != 0) {
            strip.currentWidth += dw;
            if ((dw > 0 && (strip.currentWidth > strip.itemWidth))
                    || (dw < 0 && (strip.currentWidth < strip.itemWidth))) {
                strip.currentWidth = strip.itemWidth;
            }
        } else
            strip.currentWidth = strip.itemWidth;
        if (dx != 0) {
            float before = strip.currentLeft;
            strip.currentLeft += dx;
            // The slide ends when the float addition no longer changes currentLeft or when the
            // step overshoots the target. Reposting depends only on the left edge, so a width
            // change alone does not schedule another frame.
            if (strip.currentLeft == before
                    || (dx > 0 && (strip.currentLeft > strip.targetLeft))
                    || (dx < 0 && (strip.currentLeft < strip.targetLeft))) {
                strip.currentLeft = strip.targetLeft;
                strip.removeCallbacks(this);
            }else {
				strip.invalidate();
				strip.postDelayed(strip.slideRunnable, 10L);
			}
        } else {
            strip.currentLeft = strip.targetLeft;
            strip.removeCallbacks(this);
        }
    }
}
