package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.view.View;

// A second click within 350 ms goes to onSecondaryClick; a lone click goes to onPrimaryClick after the delay.
final class DebounceClickListener implements View.OnClickListener {
    final ViewActionListener callback;
    boolean ready;
    Handler handler;

    DebounceClickListener(ViewActionListener callback) {
        this.callback = callback;
        this.ready = true;
        // The handler is created on the thread that builds this listener, so onPrimaryClick runs
        // on that thread's looper.
        this.handler = new DebounceClickHandler(this);
    }

    @Override
    public void onClick(View view) {
        // The first click sets the state to waiting. A click that comes while it is waiting resets
        // the state and counts as the second click.
        if (this.ready) {
            this.ready = false;
            (new DebounceClickThread(this, view)).start();
        } else {
            this.ready = true;
            this.callback.onSecondaryClick(view);
        }

    }
}
