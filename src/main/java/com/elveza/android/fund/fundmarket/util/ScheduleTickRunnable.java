/*
 * Posted by scheduleTick with a 2150 ms delay; it sends message 2, so PeriodicHandler calls
 * onRefresh.
 */
package com.elveza.android.fund.fundmarket.util;

class ScheduleTickRunnable implements Runnable {
    final PeriodicRequester requester;

    ScheduleTickRunnable(PeriodicRequester periodicRequester) {
        this.requester = periodicRequester;
    }

    @Override
    public void run() {
        this.requester.handler.sendEmptyMessage(2);
    }
}
