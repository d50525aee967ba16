/*
 * Delivers a delayed click, which DebounceClickThread sends, on this handler's thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DebounceClickHandler extends Handler {
    final DebounceClickListener owner;

    DebounceClickHandler(DebounceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj carries the clicked View, which is passed to the owner's primary-click
        // callback.
        this.owner.callback.onPrimaryClick((View) message.obj);
    }
}
