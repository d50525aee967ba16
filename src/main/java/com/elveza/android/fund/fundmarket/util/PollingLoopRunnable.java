package com.elveza.android.fund.fundmarket.util;

import com.elveza.android.fund.util.MarketTimeUtil;

/**
 * Loops while polling is true, sleeping one interval and then sending a request each time.
 */
class PollingLoopRunnable implements Runnable {
    final PeriodicRequester requester;

    PollingLoopRunnable(PeriodicRequester periodicRequester) {
        this.requester = periodicRequester;
    }

    @Override
    public void run() {
        while (this.requester.polling) {
            try {
                if (!MarketTimeUtil.isRegularTradingTime(this.requester.context)) {
                    // Outside trading time the flag is cleared, so this pass is the last one after
                    // its sleep.
                    this.requester.polling = false;
                }
                Thread.sleep(PeriodicRequester.pollIntervalMs);
                this.requester.setActive(true);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop ends once stopPolling has cleared polling.
                Thread.currentThread().interrupt();
            }
        }
    }
}
