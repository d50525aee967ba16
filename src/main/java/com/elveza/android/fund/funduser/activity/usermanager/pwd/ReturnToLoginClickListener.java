/*
 * Leaves the final forgot-password screen for login. In this order, it trims GoBackStack to one
 * entry, goes back from the step, marks the step with setBackToRoot, then starts
 * FundLoginActivity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.backstack.GoBackStack;

class ReturnToLoginClickListener
    implements android.view.View.OnClickListener
{
    final FundForgetPasswordStep3 step;

    ReturnToLoginClickListener(FundForgetPasswordStep3 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(View v)
    {
        GoBackStack.resizeStack(1);
        GoBackStack.goBack(step);
        step.setBackToRoot();
        step.startActivity(new Intent(step, FundLoginActivity.class));
    }
}
