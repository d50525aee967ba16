/*
 * Lets the keyboard's Go action on FundForgetPasswordStep2 work like tapping the title-bar right
 * button.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

class Step2EditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{
    final FundForgetPasswordStep2 step;

    Step2EditorActionListener(FundForgetPasswordStep2 step)
    {
        this.step = step;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The key is consumed, and the title-bar button is clicked
        // only while enabled.
        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            // performClick runs the button's click listener just as a tap would.
            if (step.titleBar.getRightButton().isEnabled())
                step.titleBar.getRightButton().performClick();
            return true;
        } else
        {
            // Any other editor action is left unconsumed, so the text view's default handling
            // runs.
            return false;
        }
    }
}
