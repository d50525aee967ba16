/*
 * Runnable that runs five seconds after a status message and collapses the BottomUpdateTime bar.
 */
package com.elveza.android.fund.ui.bottommenu;

class HideUpdateTimeTask implements Runnable {
    final BottomUpdateTime time;

    HideUpdateTimeTask(BottomUpdateTime time) {
        this.time = time;
    }

    @Override
    public void run() {
        time.collapse();
    }

}
