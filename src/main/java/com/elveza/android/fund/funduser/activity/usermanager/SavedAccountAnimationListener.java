package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.elveza.android.fund.funduser.DrawableIds;

/**
 * Listener for the login form's slide while the saved-account list stays open. At start it
 * restores the first row's background and the triangle image. At end it sets the form's top margin
 * to the list's current height and clears the animation.
 */
class SavedAccountAnimationListener implements Animation.AnimationListener {
    final FundLoginActivity activity;

    SavedAccountAnimationListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public void onAnimationStart(Animation animation) {
        View first = activity.accountListView.getChildAt(0);
        if (null != first) {
            first.setBackgroundResource(DrawableIds.bg_saved_account);
        }
        activity.triangleView.setImageResource(DrawableIds.name_arrow);
        // With no accounts left, the activity refreshes its account area and marks the dropdown
        // closed, and the end handler also hides the triangle.
        if (activity.accountAdapter.getCount() == 0) {
            activity.refreshAccountArea(true);
            activity.dropdownShown = false;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.translateLayout.getLayoutParams();
        params.topMargin = activity.accountListView.getHeight();
        activity.translateLayout.setLayoutParams(params);
        activity.translateLayout.clearAnimation();
        if (activity.accountAdapter.getCount() == 0) {
            activity.triangleView.setVisibility(View.GONE);
        }
    }
}
