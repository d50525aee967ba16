/*
 * Timer task that clears the helper's shown flag so showOnce can post again.
 */
package com.elveza.android.fund.util.sync.notify;

import java.util.TimerTask;

class ResetShownTask extends TimerTask {
    final NotificationHelper helper;

    ResetShownTask(NotificationHelper helper){

        this.helper = helper ;
    }

    @Override
    public void run() {
        helper.shown = false;
    }
}
