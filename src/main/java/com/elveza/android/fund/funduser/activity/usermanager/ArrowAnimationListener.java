/*
 * Ends the dropdown arrow animation on the login screen. It clears the animation from
 * rightIconView and sets the down or up arrow image by the show flag. Once the saved-account
 * adapter is empty, it asks the activity to refresh the arrow.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.animation.Animation;

import com.elveza.android.fund.funduser.DrawableIds;

class ArrowAnimationListener implements Animation.AnimationListener {
    final FundLoginActivity activity;
    final boolean show;

    ArrowAnimationListener(FundLoginActivity fundLoginActivity, boolean show) {
        activity = fundLoginActivity;
        this.show = show;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        activity.rightIconView.clearAnimation();
        activity.rightIconView.setImageResource(show ? DrawableIds.drawable_right_down : DrawableIds.drawable_right_up);
        if (activity.accountAdapter.getCount() == 0) {
            activity.updateDropdownArrow();
        }
    }
}
