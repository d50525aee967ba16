/*
 * Waits 350 ms on its own thread. If the owner's ready flag is still false, it then sets the flag
 * and sends the view to the owner's handler, which runs the primary click.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Message;
import android.view.View;

class DebounceClickThread extends Thread {
    final DebounceClickListener owner;
    final View view;

    DebounceClickThread(DebounceClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // An interrupted sleep is logged and the check below runs at once.
            Thread.sleep(350L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Setting ready here lets only the first thread that finds it false send a click.
        if (!this.owner.ready) {
            this.owner.ready = true;
            Message message = this.owner.handler.obtainMessage();
            message.obj = this.view;
            this.owner.handler.sendMessage(message);
        }

    }
}
