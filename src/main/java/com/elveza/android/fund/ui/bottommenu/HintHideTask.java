/*
 * Runnable that BottomHint.show schedules to collapse the hint five seconds later.
 */
package com.elveza.android.fund.ui.bottommenu;

class HintHideTask implements Runnable {
    final BottomHint hint;

    HintHideTask(BottomHint hint) {
        this.hint = hint;
    }

    @Override
    public void run() {
        hint.collapse();
    }

}
