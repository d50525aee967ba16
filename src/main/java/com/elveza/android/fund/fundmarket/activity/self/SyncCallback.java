/*
 * Gets the result of a remote fund delete: on finish it marks the activity changed and removes the
 * fund by code; on a message it calls requestNewCToken and shows a toast.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.widget.Toast;

import com.elveza.android.fund.util.ResultCallback;

class SyncCallback implements ResultCallback {
    final ConfirmDeleteListener parent;
    final String stockCode;

    SyncCallback(ConfirmDeleteListener confirmDeleteListener, String s) {
        parent = confirmDeleteListener;
        stockCode = s;
    }

    @Override
    public void onFinished() {
        parent.outer.owner.hasChanged = true;
        parent.outer.owner.removeFundByCode(stockCode);
    }

    @Override
    public void onMessage(String msg) {
        parent.outer.owner.requestNewCToken();
        Toast.makeText(parent.outer.owner, msg, Toast.LENGTH_SHORT).show();
    }
}
