/*
 * Clears the branch-validation activity's requesting flag once an animation ends; start and repeat
 * do nothing.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.animation.Animation;

final class ResetFlagAnimationListener implements Animation.AnimationListener {
    final FundBankBranchValidateActivity activity;

    ResetFlagAnimationListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After this, list taps on that screen are handled again.
        activity.requesting = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
