/*
 * Runnable that drives FundDetailCountdown by taking one second off its shared remainingMillis on
 * each run and reposting itself on that view.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

/** 每秒减少一次剩余时间并重绘，不足一秒时停止 */
class FundDetailCountdownTask implements Runnable {
    final FundDetailCountdown countdown;

    FundDetailCountdownTask(FundDetailCountdown fundDetailCountdown) {
        countdown = fundDetailCountdown;
    }

    @Override
    public void run() {
        // The decrement comes before the check: 3500 becomes 2500, then 1500, then 500, so the
        // third run ends at 0.
        countdown.remainingMillis = countdown.remainingMillis - 1000L;
        if (countdown.remainingMillis >= 1000L) {
            countdown.postInvalidate();
            countdown.postDelayed(this, 1000L);
        } else {
            countdown.remainingMillis = 0L;
            countdown.postInvalidate();
            // Removes any copy of this task still queued on the view, so no further tick fires.
            countdown.removeCallbacks(this);
        }
    }
}
