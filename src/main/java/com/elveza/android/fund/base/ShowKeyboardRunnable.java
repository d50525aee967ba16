/*
 * Runnable that toggles the soft keyboard for TradePwdCheckActivity, which posts it 100 ms after
 * onCreate. toggleSoftInput hides the keyboard if it is already shown.
 */
package com.elveza.android.fund.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final TradePwdCheckActivity owner;

    ShowKeyboardRunnable(TradePwdCheckActivity tradePwdCheckActivity) {
        owner = tradePwdCheckActivity;
    }

    @Override
    public void run() {
        InputMethodManager im = (InputMethodManager) owner
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
