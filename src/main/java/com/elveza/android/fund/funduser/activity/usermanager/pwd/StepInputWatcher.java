/*
 * Re-checks FundForgetPasswordStep1's confirm state after each edit of a watched field; the
 * before-change and on-change callbacks are left empty.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.text.Editable;

import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;

class StepInputWatcher
    implements EditTextChangeListener
{
    final FundForgetPasswordStep1 step;

    StepInputWatcher(FundForgetPasswordStep1 step)
    {
        this.step = step;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Runs after the text has changed, so updateConfirmState sees the new value.
        step.updateConfirmState();
    }
}
