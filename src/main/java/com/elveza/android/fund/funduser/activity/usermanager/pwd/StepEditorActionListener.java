package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

class StepEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{
    final FundForgetPasswordStep1 step;

    StepEditorActionListener(FundForgetPasswordStep1 step)
    {
        this.step = step;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The key is always consumed, and the click happens only
        // when the title-bar button is enabled, so keyboard submission follows the same rules as a
        // tap.
        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            if (step.titleBar.getRightButton().isEnabled())
                step.titleBar.getRightButton().performClick();
            return true;
        } else
        {
            return false;
        }
    }
}
