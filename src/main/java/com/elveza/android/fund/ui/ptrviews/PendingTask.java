/*
 * Runnable that runs its work at most once per reset and runs a completion callback, even when the
 * callback is supplied after the work has already finished.
 */
package com.elveza.android.fund.ui.ptrviews;

public abstract class PendingTask implements Runnable {

    private Runnable callback;
    /**
     * 0 means not started, 1 running, 2 finished; reset() returns it to 0.
     */
    private byte pendingState;

    public void start() {
        startWith(null);
    }

    public void startWith(Runnable callback) {
        // A null argument keeps any callback set earlier.
        if (callback != null) {
            this.callback = callback;
        }
        switch (pendingState) {
            case 0:
                pendingState = 1;
                run();
                break;
            // Already finished, so the callback runs at once instead of re-running the work.
            case 2:
                finish();
                break;
            case 1:
            default:
                break;
        }
    }

    public void reset() {
        pendingState = 0;
    }

    public void finish() {
        if (null != callback) {
            callback.run();
        }
        pendingState = 2;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
