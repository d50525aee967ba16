/*
 * Clears GlobalFlags.enabled; onResume posts it one second after its check.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.util.GlobalFlags;

class ResetFlagRunnable implements Runnable {

    @Override
    public void run() {
        GlobalFlags.enabled = false;
    }
}
