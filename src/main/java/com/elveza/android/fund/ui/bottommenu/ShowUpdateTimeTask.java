/*
 * Runnable that BottomUpdateTime.showSuccess posts to its view to grow the status bar to full
 * height.
 */
package com.elveza.android.fund.ui.bottommenu;

class ShowUpdateTimeTask implements Runnable {
    final BottomUpdateTime time;

    ShowUpdateTimeTask(BottomUpdateTime time) {
        this.time = time;
    }

    @Override
    public void run() {
        time.expand();
    }
}
