package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final VerifySmsStep2 step;

    SubmitEditorActionListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves the event unconsumed, so
        // the keyboard keeps its default handling.
        if (EditorInfo.IME_ACTION_GO == actionId) {
            step.nextButton.performClick();
        }
        return false;
    }
}
