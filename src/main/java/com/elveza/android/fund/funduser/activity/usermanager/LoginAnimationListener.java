/*
 * Finishes the slide of the login form as the saved-account list opens or closes. When an opening
 * slide starts, the list is made visible so it shows during the move. At the end the form's top
 * margin is set to the list height, or to 0 when closing. The animation is then cleared so the
 * layout holds the final place. A close also resets and hides the triangle and restores the first
 * row's background.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.elveza.android.fund.funduser.DrawableIds;

class LoginAnimationListener implements Animation.AnimationListener {
    final FundLoginActivity activity;
    final boolean show;

    LoginAnimationListener(FundLoginActivity fundLoginActivity, boolean show) {
        activity = fundLoginActivity;
        this.show = show;
    }

    public void onAnimationStart(Animation animation) {
        if (show) {
            activity.accountListView.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.translateLayout.getLayoutParams();
        if (show) {
            params.topMargin = activity.accountListView.getHeight();
        } else {
            params.topMargin = 0;
            activity.accountListView.setVisibility(View.GONE);
        }
        activity.translateLayout.setLayoutParams(params);
        activity.translateLayout.clearAnimation();
        if (!show) {
            activity.triangleView.setImageResource(DrawableIds.name_arrow);
            activity.triangleView.setVisibility(View.GONE);
            View first = activity.accountListView.getChildAt(0);
            if (null != first) {
                first.setBackgroundResource(DrawableIds.bg_saved_account);
            }
        }
    }
}
