/*
 * Runnable that closes the second SMS step's progress dialog when it is run, so the close can be
 * posted.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

class CloseProgressRunnable implements Runnable {
    final VerifySmsStep2 step;

    CloseProgressRunnable(VerifySmsStep2 step2) {
        step = step2;
    }

    public void run() {
        step.closeProgressDialog();
    }
}
